package kd.bos.servicehelper.parameter;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.param.CustomParam;

// Custom system parameters are the JVM's system properties, set with -Dkey=value.
public class SystemParamServiceHelper {
	public static Map<String, String> loadCustomParameterFromCache(CustomParam customParam) {
		Map<String, String> parameterMap = new HashMap<>();
		for (String key : customParam.getSearchKeySet()) {
			String value = System.getProperty(key);
			if (value != null) {
				parameterMap.put(key, value);
			}
		}
		return parameterMap;
	}
}
