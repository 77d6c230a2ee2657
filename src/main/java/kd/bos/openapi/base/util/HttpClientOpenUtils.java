/*
 * Posts a UTF-8 string body with the given headers and decodes the reply as UTF-8.
 */
package kd.bos.openapi.base.util;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// Answers the response body whatever the HTTP status.
public class HttpClientOpenUtils {
	/**
	 * One client serves every call; an HttpClient is immutable once built and may be shared across
	 * threads.
	 */
	private static final HttpClient HTTP_CLIENT = HttpClient.newHttpClient();

	public static String post(String url, Map<String, String> headers, String body) throws IOException, InterruptedException {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
		// Restricted names such as Host or Content-Length make header throw
		// IllegalArgumentException.
		headers.forEach(request::header);
		// Blocks until the reply arrives, with no request timeout set; a refused connection throws
		// an IOException.
		return HTTP_CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
	}
}
