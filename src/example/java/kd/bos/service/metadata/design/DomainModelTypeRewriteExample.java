/*
 * Reads a DomainModelType from the JSON in args[0], lets DomainModelTypeRewriteHandler change it
 * in place, then prints it as JSON.
 */
package kd.bos.service.metadata.design;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.metadata.domainmodel.DomainModelType;

public class DomainModelTypeRewriteExample {
	public static void main(String[] args) {
		DomainModelType modelType = SerializationUtils.fromJsonString(args[0], DomainModelType.class);
		DomainModelTypeRewriteHandler.rewriteDomainModelType(modelType);
		System.out.println(JSON.toJSONString(modelType));
	}
}
