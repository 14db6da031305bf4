package com.lorrarel.jaxb.common;

import com.sun.tools.xjc.model.CPluginCustomization;

import java.lang.reflect.ParameterizedType;

import org.xml.sax.SAXException;

/**
 * Base class for all user plugin options from &lt;bindings&gt; in xjc-customization.
 * It caches the handled enum type.
 *
 * @param <OUTLINE>       Outline-level to handle options
 * @param <CUSTOMIZATION> Enum of options
 */
abstract class CustomizationHandler<OUTLINE, CUSTOMIZATION extends Enum<?>> {

	/**
	 * Null until getEnumType first resolves it, then reused.
	 */
	private Class<CUSTOMIZATION> enumType = null;

	protected CustomizationHandler() {
	}

	/**
	 * Resolves the enum type from the first type argument of the subclass's generic superclass.
	 *
	 * @return class of enum, that will be handled
	 */
	@SuppressWarnings("unchecked")
	public Class<CUSTOMIZATION> getEnumType() {
		if (this.enumType == null) {
			// Index 0 is the option enum only when the concrete class directly extends a
			// one-parameter handler with a concrete enum argument. A raw or further-derived
			// subclass makes a cast throw ClassCastException.
			this.enumType = (Class<CUSTOMIZATION>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		}
		return this.enumType;
	}

	/**
	 * Run handling of current customization declaration.
	 *
	 * @param outline       on which option will be handled
	 * @param property      option to handle
	 * @param customization user declarations
	 * @throws SAXException if handling failed
	 */
	public abstract void handle(OUTLINE outline, CUSTOMIZATION property, CPluginCustomization customization) throws SAXException;

}
