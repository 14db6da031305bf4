package com.lorrarel.jaxb.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Mark XJC plugin (JAXB extension) customizations
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XJCPluginCustomizations {

	/**
	 * Returns namespace of customization options.
	 *
	 * @return namespace
	 */
	String uri();

}
