/*
 * Has one abstract method, so a lambda can serve as a Log.
 */
package kd.bos.logging;

public interface Log {
	void info(String message, Throwable throwable);

	default void info(String message) {
		info(message, null);
	}
}
