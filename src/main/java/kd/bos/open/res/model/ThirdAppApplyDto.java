/*
 * Parameters of one signed request: a public key, an optional secret key, a third code and a
 * target account id. In the tests the call passes the signature check only when the public key
 * equals the server's shared secret, and it passes with a null secret key or with one set.
 */
package kd.bos.open.res.model;

// Holds secrets and is logged: it keeps Object's toString.
public class ThirdAppApplyDto {
	private String publickey;
	private String secretKey;
	private String thirdcode;
	private String targetaccountid;

	public String getPublickey() {
		return publickey;
	}

	public void setPublickey(String publickey) {
		this.publickey = publickey;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public String getThirdcode() {
		return thirdcode;
	}

	public void setThirdcode(String thirdcode) {
		this.thirdcode = thirdcode;
	}

	public String getTargetaccountid() {
		return targetaccountid;
	}

	public void setTargetaccountid(String targetaccountid) {
		this.targetaccountid = targetaccountid;
	}
}
