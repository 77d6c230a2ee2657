/*
 * Sends one signed request: args[0] is the URL, args[1] to args[3] the key, code and account, and
 * args[4] the JSON content; optional args[5] is the secret key.
 */
package kd.bos.service.tips;

import java.util.Map;

import kd.bos.open.res.model.ThirdAppApplyDto;

public class HottipsAuthExample {
	public static void main(String[] args) {
		ThirdAppApplyDto params = new ThirdAppApplyDto();
		params.setPublickey(args[1]);
		params.setThirdcode(args[2]);
		params.setTargetaccountid(args[3]);
		params.setSecretKey(args.length > 5 ? args[5] : null);
		System.out.println(HottipsAuthUtil.doDigestApiRequest(args[0], params, Map.class, args[4]).getData());
	}
}
