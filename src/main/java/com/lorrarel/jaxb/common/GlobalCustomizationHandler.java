package com.lorrarel.jaxb.common;

import com.sun.tools.xjc.outline.Outline;

/**
 * Handle user plugin options from &lt;bindings&gt; defined on global level of xjc.
 *
 * @param <CUSTOMIZATION> Enum of options to handle
 */
public abstract class GlobalCustomizationHandler<CUSTOMIZATION extends Enum<?>> extends CustomizationHandler<Outline, CUSTOMIZATION> {
}
