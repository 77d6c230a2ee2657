/*
 * getType returns the constant's own name, for example PUB_FORM_PLUGIN.
 */
package kd.bos.openapi.common.constant;

public enum ResSystemType {
	PUB_FORM_PLUGIN;

	public String getType() {
		return name();
	}
}
