/*
 * True for null, or for text that is empty or only whitespace.
 */
package kd.bos.entity.earlywarn.kit;

public class StringUtil {
	public static boolean isBlank(String str) {
		return str == null || str.isBlank();
	}
}
