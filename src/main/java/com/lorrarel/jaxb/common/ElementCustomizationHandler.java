package com.lorrarel.jaxb.common;

import com.sun.tools.xjc.outline.ElementOutline;

/**
 * Handle user plugin options from &lt;bindings&gt; defined in element definitions of xjc.
 *
 * @param <CUSTOMIZATION> Enum of options to handle
 */
public abstract class ElementCustomizationHandler<CUSTOMIZATION extends Enum<?>> extends CustomizationHandler<ElementOutline, CUSTOMIZATION> {
}
