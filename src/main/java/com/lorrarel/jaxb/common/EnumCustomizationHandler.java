package com.lorrarel.jaxb.common;

import com.sun.tools.xjc.outline.EnumOutline;

/**
 * Handle user plugin options from &lt;bindings&gt; defined in enum definitions of xjc.
 *
 * @param <CUSTOMIZATION> Enum of options to handle
 */
public abstract class EnumCustomizationHandler<CUSTOMIZATION extends Enum<?>> extends CustomizationHandler<EnumOutline, CUSTOMIZATION> {
}
