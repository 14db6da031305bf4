package com.lorrarel.jaxb.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks plugin class properties (fields or methods).
 * Default value must always be present.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface XJCPluginProperty {

	/**
	 * Returns default value of property.
	 *
	 * @return default value
	 */
	String defaultValue();

}
