package com.lorrarel.jaxb.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as XJC plugin (JAXB extension) and sets the name of the plugin.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XJCPlugin {

	/**
	 * Returns plugin name.
	 *
	 * @return plugin name
	 */
	String name();

}
