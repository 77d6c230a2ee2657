/*
 * Returns a new ApiSecurityServiceImpl on each call; that class is package-private.
 */
package kd.bos.openapi.base.security.api.impl;

import kd.bos.openapi.security.ApiSecurityService;

public class ApiSecurityFactory {
	public static ApiSecurityService getApiSecurityService() {
		return new ApiSecurityServiceImpl();
	}
}
