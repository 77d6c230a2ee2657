/*
 * Creates a new Mac for each call, so calls share no Mac state.
 */
package kd.bos.openapi.base.security.api.impl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kd.bos.openapi.security.ApiSecurityService;
import kd.bos.openapi.security.model.SignInfoDto;

// Base64 of the HMAC-SHA256 over authType, dateTime, signatureNonce and content, one a line.
class ApiSecurityServiceImpl implements ApiSecurityService {
	@Override
	public String signingBySha256(String key, SignInfoDto signInfo) {
		// String.join writes a null field as the word null; for example authType 2, dateTime t,
		// nonce n and content {} give 2\nt\nn\n{}.
		String text = String.join("\n", signInfo.getAuthType(), signInfo.getDateTime(), signInfo.getSignatureNonce(), signInfo.getContent());
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			// A null key throws NullPointerException here, and an empty key makes SecretKeySpec
			// throw IllegalArgumentException.
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			// Checked JCA errors become unchecked, so the interface method needs no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
