/*
 * Carries the four inputs of a signature. ApiSecurityServiceImpl joins them as authType, dateTime,
 * signatureNonce and then content, so the signer and the checker must fill the same four values
 * for their results to match.
 */
package kd.bos.openapi.security.model;

public class SignInfoDto {
	private String content;
	private String dateTime;
	private String signatureNonce;
	private String authType;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getSignatureNonce() {
		return signatureNonce;
	}

	public void setSignatureNonce(String signatureNonce) {
		this.signatureNonce = signatureNonce;
	}

	public String getAuthType() {
		return authType;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}
}
