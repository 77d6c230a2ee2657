/*
 * Marks Hidden properties of a domain model type with a display action, but only when a system
 * custom parameter enables it. The package-level entry point delegates to one rewrite step, which
 * checks the cached parameter first and then scans every element type's properties. Each property
 * named Hidden, in any letter case, gets an action map built from a fixed JSON config.
 */
package kd.bos.service.metadata.design;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.param.CustomParam;
import kd.bos.metadata.domainmodel.DomainModelType;
import kd.bos.metadata.domainmodel.ElementType;
import kd.bos.metadata.domainmodel.Property;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

/**
 * domainModelType重写处理器
 */
class DomainModelTypeRewriteHandler {
	private static final String SHOW_HIDDEN_PROPERTY_KEY = "bos_domainmodel_showhiddenproperty";

	/**
	 * Looks up the single key through the cached custom parameter service; only the exact string
	 * "true" turns it on, so a missing key or any other value gives false.
	 */
	private static boolean getShowHiddenPropertyConfig(){
		CustomParam customParam = new CustomParam();
		Set<String> keys = new HashSet<>();
		keys.add(SHOW_HIDDEN_PROPERTY_KEY);
		customParam.setSearchKeySet(keys);
		Map<String, String> parameterMap = SystemParamServiceHelper.loadCustomParameterFromCache(customParam);
		return Boolean.TRUE.toString().equals(parameterMap.get(SHOW_HIDDEN_PROPERTY_KEY));
	}

	/**
	 * 重写domainModelType
	 * @param modelType 领域模型类型
	 */
	static void rewriteDomainModelType(DomainModelType modelType) {
		rewriteHiddenProperty(modelType);
	}

	private static void rewriteHiddenProperty(DomainModelType modelType) {
		// The parameter is checked before the null guard, so it is read even when the model type
		// is null.
		if(!getShowHiddenPropertyConfig()){
			return;
		}
		if(modelType==null || modelType.getElementTypes()==null){
			return;
		}
		for (Map.Entry<String, ElementType> entry : modelType.getElementTypes().entrySet()) {
			if(entry.getValue() == null){
				continue;
			}
			for (Property property : entry.getValue().getProperties()) {
				if("Hidden".equalsIgnoreCase(property.getPropertyName())){
					// When Hidden is true, the action named hideproperty receives Width, Height,
					// Lock, Visible and Style as arguments. The JSON is parsed again for each
					// match, so no two properties share one map.
					String actionConfig = "{\"items\":[{\"condition\":\"is('Hidden',true)\",\"action\":{\"name\":\"hideproperty\",\"args\":[\"Width\",\"Height\",\"Lock\",\"Visible\",\"Style\"]}}]}";
					Map<String, Object> action = SerializationUtils.fromJsonString(actionConfig, Map.class);
					property.setAction(action);
				}
			}
		}
	}
}
