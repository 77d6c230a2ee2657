/*
 * Runs HottipsAuthUtil.doDigestApiRequest against CloudOpenApiServer on a free local port. Signed
 * calls get the posted JSON back as data. A wrong key, undecodable data and an unreachable server
 * each end in an OpenApiException, and the test compares its message.
 */
package kd.bos.service.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import kd.bos.open.res.model.ThirdAppApplyDto;
import kd.bos.openapi.common.exception.OpenApiException;

public class HottipsAuthUtilTest {
	private static ThirdAppApplyDto params(String publickey, String secretKey) {
		ThirdAppApplyDto params = new ThirdAppApplyDto();
		params.setPublickey(publickey);
		params.setSecretKey(secretKey);
		params.setThirdcode("app1");
		params.setTargetaccountid("acct1");
		return params;
	}

	/**
	 * Returns the message of the OpenApiException the call must throw; any other outcome fails the
	 * test.
	 */
	private static String fail(String url, ThirdAppApplyDto params, String jsonContent) {
		return assertThrows(OpenApiException.class, () -> HottipsAuthUtil.doDigestApiRequest(url, params, ThirdAppApplyDto.class, jsonContent)).getMessage();
	}

	@Test
	public void signedRequestsReturnTheDataAndFailuresBecomeOpenApiException() throws Exception {
		// Port 0 lets the OS pick a free port, which is read back from the server's address.
		HttpServer cloud = CloudOpenApiServer.start(0, "s3cret");
		String url = "http://127.0.0.1:" + cloud.getAddress().getPort() + "/";
		try {
			for (String secretKey : new String[] { null, "sign1" }) {
				// The value contains % and {0}, which are format syntax; it must come back
				// unchanged.
				assertEquals("50% {0}", HottipsAuthUtil.doDigestApiRequest(url, params("s3cret", secretKey), ThirdAppApplyDto.class,
						"{\"thirdcode\":\"50% {0}\"}").getData().getThirdcode());
			}
			// The server's errorMsg becomes the exception message.
			assertEquals("bad signature", fail(url, params("other", null), "{}"));
			// The echoed data [1] is a JSON array where a ThirdAppApplyDto object is expected.
			assertTrue(fail(url, params("s3cret", null), "[1]").startsWith("doDigestApiRequest receive post error"));
		} finally {
			cloud.stop(0);
		}
		// After stop nothing listens on the port, so the connection fails with the fixed
		// unreachable-address message.
		assertEquals("您填写的云端地址无法连接，请填写正确的云端地址。", fail(url, params("s3cret", null), "{}"));
	}
}
