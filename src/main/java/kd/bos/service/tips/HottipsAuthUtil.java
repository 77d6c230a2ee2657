/*
 * Sends a signed JSON POST to an OpenAPI endpoint and turns the reply into a typed result. A
 * random nonce and a timestamp to the second go into the headers. They are also signed, together
 * with the body, by getSignature. Whether the secret key is blank chooses the auth headers:
 * third-party user headers or an openApiSign header. A connection failure, a login business error
 * in the reply, or a reply that cannot be parsed each end in an OpenApiException.
 */
package kd.bos.service.tips;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.earlywarn.kit.StringUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.open.res.model.ThirdAppApplyDto;
import kd.bos.openapi.base.security.api.impl.ApiSecurityFactory;
import kd.bos.openapi.base.util.HttpClientOpenUtils;
import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.constant.ResSystemType;
import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.openapi.security.ApiSecurityService;
import kd.bos.openapi.security.model.SignInfoDto;

class HottipsAuthUtil {

    private static Log logger = LogFactory.getLog(HottipsAuthUtil.class);

    private static final String FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";  //时间格式



    protected static <T> CustomApiResult<T> doDigestApiRequest(String url, ThirdAppApplyDto params, Class<T> clazz, String jsonContent) throws OpenApiException {
        logger.info(String.format("---------------OpenApiDigestAuthUtil.doDigestApiRequest url:%s, params:%s, jsonContent:%s", url, params, jsonContent));

        // The value from getPublickey is the key passed to signing, and getSecretKey supplies the
        // openApiSign header; the branch below depends on the latter.
        String appSecret = params.getPublickey();
        String openApiSign = params.getSecretKey();

        Map<String, String> headerMap = new HashMap<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_SECOND);
        // Formatted in the JVM's default time zone; the same string goes into the header and the
        // signature, so both must be built from this one value.
        String timestamp = dateFormat.format(new Date());
        String uuid = UUID.randomUUID().toString();
        headerMap.put("signatureNonce", uuid);
        headerMap.put("timestamp", timestamp);

        if (StringUtil.isBlank(openApiSign)) {
            // 没有openApiSign时，按第三方应用用户信息认证
            headerMap.put("appId", params.getThirdcode());
            headerMap.put("accountId", params.getTargetaccountid());
            headerMap.put("user", params.getThirdcode());
            headerMap.put("usertype", "UserName"); // 认证用户类型
        } else {
            // 有openApiSign时，带上openApiSign进行认证
            headerMap.put("OpenApiAuth", "2");
            headerMap.put("openApiSign", openApiSign);
        }
        // Covers only the body, timestamp, nonce and auth type; the appId, user or openApiSign
        // headers are not part of the signed data.
        headerMap.put("signature", getSignature(jsonContent, timestamp, uuid, appSecret));
        headerMap.put("Content-Type", "application/json");
        String responseString = "";
        try {
            responseString = HttpClientOpenUtils.post(url, headerMap, jsonContent);
        } catch (Exception e) {
            // 日志中不输出openApiSign
            Map<String, String> logHeaderMap = new HashMap<>(headerMap);
            logHeaderMap.remove("openApiSign");
            logger.info("request.header:" + JSON.toJSONString(logHeaderMap) + " request.body:" + jsonContent + " response-=" + responseString + " doDigestApiRequest send post error:" + e.getMessage(), e);
            throw new OpenApiException(ApiErrorCode.HTTP_INTERNAL_ERROR, ResManager.loadKDString("您填写的云端地址无法连接，请填写正确的云端地址。", "ThirdAppApplyFormPlugin_23", ResSystemType.PUB_FORM_PLUGIN.getType()));
        }

        // A raw substring test made before any JSON parsing; if the parsed error has no errorMsg,
        // the whole response text becomes the message.
        if(responseString.contains("login.loginBizException")){
            JSONObject errorResponse = JSON.parseObject(responseString);
            String errMsg = (errorResponse.getString("errorMsg") == null) ? responseString : errorResponse.getString("errorMsg");
            throw new OpenApiException(ApiErrorCode.HTTP_INTERNAL_ERROR, errMsg);
        }

        CustomApiResult<T> result = null;
        try {

            // The type argument T is erased in this TypeReference, so data arrives as generic
            // JSON; the next lines serialize it again and convert it to clazz.
            result = JSON.parseObject(responseString, new TypeReference<CustomApiResult<T>>() {
            });


            String dataString = JSON.toJSONString(result.getData());
            T data = JSON.toJavaObject(JSON.parseObject(dataString), clazz);
            result.setData(data);
        } catch (Exception e) {
            // Also catches a null parse result, since getData would then throw, and keeps the raw
            // response in the message.
            throw new OpenApiException(ApiErrorCode.HTTP_INTERNAL_ERROR, "doDigestApiRequest receive post error, responseString:" + responseString, e);
        }
        logger.info(String.format("---------------OpenApiDigestAuthUtil.doDigestApiRequest result:%s ", JSON.toJSONString(result)));
        return result;
    }

    /**
     * Builds the signing input with auth type "2" and delegates the SHA-256 signing to the
     * security service from the factory, keyed by the given key.
     */
    private static String getSignature(String content,String timestamp,String uuid,String publicKey){
        SignInfoDto signInfo = new SignInfoDto();
        signInfo.setContent(content);
        signInfo.setDateTime(timestamp);
        signInfo.setSignatureNonce(uuid);
        signInfo.setAuthType("2");
        ApiSecurityService apiSecurityService = ApiSecurityFactory.getApiSecurityService();
        return apiSecurityService.signingBySha256(publicKey, signInfo);
    }

}
