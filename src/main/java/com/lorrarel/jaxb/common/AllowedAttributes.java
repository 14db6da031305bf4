package com.lorrarel.jaxb.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists the classes allowed as attributes of the annotated field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AllowedAttributes {

	/**
	 * Returns allowed attributes.
	 *
	 * @return allowed attributes, empty by default
	 */
	Class<?>[] value() default {};
}
