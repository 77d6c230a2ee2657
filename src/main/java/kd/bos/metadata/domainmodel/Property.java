/*
 * A property with a name and an optional action map; both stay null unless set, and the tests read
 * nested action values by JSON path.
 */
package kd.bos.metadata.domainmodel;

import java.util.Map;

public class Property {
	private String propertyName;
	private Map<String, Object> action;

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Map<String, Object> getAction() {
		return action;
	}

	public void setAction(Map<String, Object> action) {
		this.action = action;
	}
}
