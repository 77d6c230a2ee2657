/*
 * Parses JSON into an instance of the given class with fastjson.
 */
package kd.bos.dataentity.serialization;

import com.alibaba.fastjson.JSON;

public class SerializationUtils {
	public static <T> T fromJsonString(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}
}
