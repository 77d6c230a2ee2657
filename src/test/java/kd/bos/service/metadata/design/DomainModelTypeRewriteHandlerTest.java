/*
 * Checks DomainModelTypeRewriteHandler against the system property named by KEY. When the value is
 * true, the properties named Hidden and hidden each get their own action and Width gets none.
 * Otherwise every action stays null.
 */
package kd.bos.service.metadata.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.alibaba.fastjson.JSONPath;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.metadata.domainmodel.DomainModelType;
import kd.bos.metadata.domainmodel.Property;

public class DomainModelTypeRewriteHandlerTest {
	private static final String KEY = "bos_domainmodel_showhiddenproperty";

	@After
	public void clearSwitch() {
		// System properties are JVM-wide, so a true left over from one test would reach the next
		// test, whose first check expects no value.
		System.clearProperty(KEY);
	}

	private static List<Property> rewrite() {
		// The None entry is null, so the handler has to pass over a null element type without
		// throwing.
		DomainModelType modelType = SerializationUtils.fromJsonString("{\"elementTypes\":{\"None\":null,\"Button\":{\"properties\":["
				+ "{\"propertyName\":\"Hidden\"},{\"propertyName\":\"hidden\"},{\"propertyName\":\"Width\"}]}}}", DomainModelType.class);
		DomainModelTypeRewriteHandler.rewriteDomainModelType(modelType);
		return modelType.getElementTypes().get("Button").getProperties();
	}

	@Test
	public void trueGivesEachHiddenPropertyItsOwnHideAction() {
		System.setProperty(KEY, "true");
		List<Property> properties = rewrite();
		for (Property hidden : properties.subList(0, 2)) {
			assertEquals(Arrays.asList("Width", "Height", "Lock", "Visible", "Style"), JSONPath.eval(hidden.getAction(), "$.items[0].action.args"));
		}
		// The two hidden properties must get separate map instances rather than one shared action.
		assertNotSame(properties.get(0).getAction(), properties.get(1).getAction());
		assertNull(properties.get(2).getAction());
	}

	@Test
	public void noValueOrUpperCaseTrueLeavesTheModel() {
		assertNull(rewrite().get(0).getAction());
		// The check is case-sensitive: TRUE leaves the actions null, unlike true.
		System.setProperty(KEY, "TRUE");
		assertNull(rewrite().get(0).getAction());
	}
}
