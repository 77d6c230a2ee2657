/*
 * Signs the fields of a SignInfoDto with a string key and returns the signature as text.
 */
package kd.bos.openapi.security;

import kd.bos.openapi.security.model.SignInfoDto;

public interface ApiSecurityService {
	String signingBySha256(String key, SignInfoDto signInfo);
}
