package kd.bos.openapi.common.exception;

import kd.bos.openapi.common.constant.ApiErrorCode;

// Its message is the given text, verbatim.
public class OpenApiException extends RuntimeException {
	public OpenApiException(ApiErrorCode errorCode, String message, Object... args) {
		super(message);
	}
}
