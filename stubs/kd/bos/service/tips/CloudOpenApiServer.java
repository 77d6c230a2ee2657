package kd.bos.service.tips;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import kd.bos.openapi.base.security.api.impl.ApiSecurityFactory;
import kd.bos.openapi.security.model.SignInfoDto;

/**
 * Stand-in for the cloud OpenAPI server, which can't be had here. On 127.0.0.1 it checks each
 * POST's signature with the shared secret and answers {"data": the posted JSON}, or a login error.
 */
public class CloudOpenApiServer {
	public static HttpServer start(int port, String secret) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Headers headers = exchange.getRequestHeaders();
			SignInfoDto signInfo = new SignInfoDto();
			signInfo.setContent(body);
			signInfo.setDateTime(headers.getFirst("timestamp"));
			signInfo.setSignatureNonce(headers.getFirst("signatureNonce"));
			signInfo.setAuthType("2");
			boolean signed = ApiSecurityFactory.getApiSecurityService().signingBySha256(secret, signInfo).equals(headers.getFirst("signature"));
			byte[] answer = (signed ? "{\"data\":" + body + "}" : "{\"errorCode\":\"login.loginBizException\",\"errorMsg\":\"bad signature\"}")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(signed ? 200 : 401, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		System.out.println("listening on " + start(Integer.parseInt(args[0]), args[1]).getAddress());
	}
}
