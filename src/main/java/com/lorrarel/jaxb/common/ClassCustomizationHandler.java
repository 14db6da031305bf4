package com.lorrarel.jaxb.common;

import com.sun.tools.xjc.outline.ClassOutline;

/**
 * Handle user plugin options from &lt;bindings&gt; defined in class definitions of xjc.
 *
 * @param <CUSTOMIZATION> Enum of options to handle
 */
public abstract class ClassCustomizationHandler<CUSTOMIZATION extends Enum<?>> extends CustomizationHandler<ClassOutline, CUSTOMIZATION> {
}
