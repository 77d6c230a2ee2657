/*
 * Carries the keys of the parameters to look up; the set stays null until it is set.
 */
package kd.bos.entity.param;

import java.util.Set;

public class CustomParam {
	private Set<String> searchKeySet;

	public Set<String> getSearchKeySet() {
		return searchKeySet;
	}

	public void setSearchKeySet(Set<String> searchKeySet) {
		this.searchKeySet = searchKeySet;
	}
}
