package com.lorrarel.jaxb.example;

import com.lorrarel.jaxb.common.AbstractXJCPlugin;
import com.lorrarel.jaxb.common.ClassCustomizationHandler;
import com.lorrarel.jaxb.common.ElementCustomizationHandler;
import com.lorrarel.jaxb.common.EnumCustomizationHandler;
import com.lorrarel.jaxb.common.FieldCustomizationHandler;
import com.lorrarel.jaxb.common.GlobalCustomizationHandler;
import com.lorrarel.jaxb.common.XJCPlugin;
import com.lorrarel.jaxb.common.XJCPluginCustomizations;
import com.lorrarel.jaxb.common.XJCPluginProperty;
import com.sun.codemodel.JDocCommentable;
import com.sun.tools.xjc.model.CPluginCustomization;
import com.sun.tools.xjc.outline.ClassOutline;
import com.sun.tools.xjc.outline.ElementOutline;
import com.sun.tools.xjc.outline.EnumOutline;
import com.sun.tools.xjc.outline.FieldOutline;
import com.sun.tools.xjc.outline.Outline;

/**
 * Example plugin: adds the text of each &lt;note:note&gt; to the javadoc of what it stands on.
 */
@XJCPlugin(name = "note")
public class NotePlugin extends AbstractXJCPlugin {

	/**
	 * The URI must equal the schema's namespace for the tag; NOTE matches the local name "note".
	 */
	@XJCPluginCustomizations(uri = "urn:note")
	enum Note {
		NOTE
	}

	/**
	 * No initializer on purpose: it would run after the base constructor and overwrite the default
	 * it set. "-Xnote-prefix=..." replaces the default.
	 */
	@XJCPluginProperty(defaultValue = "Note: ")
	private String prefix;

	public NotePlugin() {
		this.addHandler(new GlobalCustomizationHandler<Note>() {
			@Override
			public void handle(Outline outline, Note property, CPluginCustomization customization) {
				// A global note lands in every package's ObjectFactory.
				for (final var pkg : outline.getAllPackageContexts()) {
					NotePlugin.this.note(pkg.objectFactory(), customization);
				}
			}
		});
		this.addHandler(new ClassCustomizationHandler<Note>() {
			@Override
			public void handle(ClassOutline outline, Note property, CPluginCustomization customization) {
				NotePlugin.this.note(outline.implClass, customization);
			}
		});
		this.addHandler(new FieldCustomizationHandler<Note>() {
			@Override
			public void handle(FieldOutline outline, Note property, CPluginCustomization customization) {
				// The generated field is looked up by the property name as the field is named,
				// first letter kept lowercase.
				NotePlugin.this.note(outline.parent().implClass.fields().get(outline.getPropertyInfo().getName(false)), customization);
			}
		});
		this.addHandler(new EnumCustomizationHandler<Note>() {
			@Override
			public void handle(EnumOutline outline, Note property, CPluginCustomization customization) {
				NotePlugin.this.note(outline.clazz, customization);
			}
		});
		this.addHandler(new ElementCustomizationHandler<Note>() {
			@Override
			public void handle(ElementOutline outline, Note property, CPluginCustomization customization) {
				NotePlugin.this.note(outline.implClass, customization);
			}
		});
	}

	private void note(JDocCommentable target, CPluginCustomization customization) {
		// Each matching customization adds its own line, prefixed.
		target.javadoc().add(this.prefix + customization.element.getTextContent());
	}

}
