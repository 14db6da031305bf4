package com.lorrarel.jaxb.common;

import com.sun.tools.xjc.outline.FieldOutline;

/**
 * Handle user plugin options from &lt;bindings&gt; defined in field definitions of xjc.
 *
 * @param <CUSTOMIZATION> Enum of options to handle
 */
public abstract class FieldCustomizationHandler<CUSTOMIZATION extends Enum<?>> extends CustomizationHandler<FieldOutline, CUSTOMIZATION> {
}
