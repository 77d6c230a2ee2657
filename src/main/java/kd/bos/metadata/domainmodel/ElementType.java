/*
 * The property list starts empty and has no setter, so callers change it through getProperties.
 */
package kd.bos.metadata.domainmodel;

import java.util.ArrayList;
import java.util.List;

public class ElementType {
	private List<Property> properties = new ArrayList<>();

	public List<Property> getProperties() {
		return properties;
	}
}
