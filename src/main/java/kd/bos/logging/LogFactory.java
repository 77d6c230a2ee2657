/*
 * Each Log is a lambda that writes at INFO to the logger named after the class, with any throwable
 * attached.
 */
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands logging on to java.util.logging.
 */
public class LogFactory {
	public static Log getLog(Class<?> clazz) {
		Logger logger = Logger.getLogger(clazz.getName());
		return (message, throwable) -> logger.log(Level.INFO, message, throwable);
	}
}
