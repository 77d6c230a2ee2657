/*
 * Maps element type names to ElementType objects; the map stays null unless set, and a value may
 * be null.
 */
package kd.bos.metadata.domainmodel;

import java.util.Map;

public class DomainModelType {
	private Map<String, ElementType> elementTypes;

	public Map<String, ElementType> getElementTypes() {
		return elementTypes;
	}

	public void setElementTypes(Map<String, ElementType> elementTypes) {
		this.elementTypes = elementTypes;
	}
}
