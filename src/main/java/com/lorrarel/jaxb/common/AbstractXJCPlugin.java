/*
 * Drives an XJC plugin from annotations and reflection. The constructor collects the subclass's
 * annotated fields and methods as named string properties with defaults, and parseArgument
 * overwrites them from command-line options. run then walks the generated outline (global, classes
 * with their fields, enums, elements) and passes each customization to every registered handler of
 * the matching level whose enum names its tag. getCustomizationURIs and isCustomizationTagName
 * read the handler list when called, so handlers added after those calls are not seen.
 */
package com.lorrarel.jaxb.common;

import com.sun.tools.xjc.Options;
import com.sun.tools.xjc.Plugin;
import com.sun.tools.xjc.model.CPluginCustomization;
import com.sun.tools.xjc.outline.Outline;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Base class of XJC plugins (JAXB extensions): sets their properties and hands user customizations to their handlers.
 */
public abstract class AbstractXJCPlugin extends Plugin {

	/**
	 * Handlers in registration order; handle offers each customization to them in this order.
	 */
	private final List<CustomizationHandler<?, ?>> handlers = new ArrayList<>();

	/**
	 * Property members keyed by their Java name, which is the part after the option name and a
	 * dash on the command line; insertion order sets the order shown by getUsage.
	 */
	private final Map<String, AccessibleObject> properties = new LinkedHashMap<>();

	protected AbstractXJCPlugin() {
		// Only members declared on the concrete subclass itself are scanned, not inherited ones.
		// Each gets its annotated default at once, so a property has a value even if it is never
		// given on the command line. A field and a method with the same name both receive the
		// default, but only the later one stays in the map.
		Stream.concat(Stream.of(this.getClass().getDeclaredFields()), Stream.of(this.getClass().getDeclaredMethods()))
				.filter(member -> member.isAnnotationPresent(XJCPluginProperty.class)).forEach(member -> {
					this.properties.put(member.getName(), member);
					this.set(member, member.getAnnotation(XJCPluginProperty.class).defaultValue());
				});
	}

	/**
	 * Adds handler of user customizations.
	 *
	 * @param handler handler to add
	 */
	protected void addHandler(CustomizationHandler<?, ?> handler) {
		this.handlers.add(handler);
	}

	@Override
	public String getOptionName() {
		// The concrete class must carry the plugin annotation, or getAnnotation returns null and
		// this throws NullPointerException.
		return "X" + this.getClass().getAnnotation(XJCPlugin.class).name();
	}

	@Override
	public String getUsage() {
		final StringBuilder usage = new StringBuilder("  -" + this.getOptionName());
		// Lists each property with its default, e.g. plugin name note and property prefix give "
		// -Xnote -Xnote-prefix=<default>".
		this.properties.forEach((name, member) -> usage.append(" -").append(this.getOptionName()).append('-').append(name)
				.append('=').append(member.getAnnotation(XJCPluginProperty.class).defaultValue()));
		return usage.append('\n').toString();
	}

	@Override
	public int parseArgument(Options opt, String[] args, int i) {
		final String prefix = "-" + this.getOptionName() + "-";
		// equals > 0 also rejects an argument starting with '='. Returning 0 tells XJC the
		// argument is not this plugin's; returning 1 means one argument was consumed.
		final int equals = args[i].indexOf('=');
		if (args[i].startsWith(prefix) && equals > 0) {
			// For "-Xnote-prefix=PS: " the prefix is "-Xnote-", so the key is "prefix" and the
			// value "PS: " keeps everything after the first '=', including spaces and further '='
			// signs.
			final AccessibleObject property = this.properties.get(args[i].substring(prefix.length(), equals));
			if (property != null) {
				this.set(property, args[i].substring(equals + 1));
				return 1;
			}
		}
		return 0;
	}

	@Override
	public List<String> getCustomizationURIs() {
		return this.handlers.stream().map(handler -> handler.getEnumType().getAnnotation(XJCPluginCustomizations.class).uri())
				.collect(Collectors.toList());
	}

	@Override
	public boolean isCustomizationTagName(String nsUri, String localName) {
		// A tag is recognised when some handler's enum namespace equals nsUri and one of its
		// constants matches localName ignoring case.
		return this.handlers.stream().anyMatch(handler -> constant(handler, nsUri, localName) != null);
	}

	@Override
	public boolean run(Outline outline, Options opt, ErrorHandler errorHandler) throws SAXException {
		// Levels are visited in a fixed order: global, then each class followed by its own
		// declared fields, then enums, then elements.
		this.handle(GlobalCustomizationHandler.class, outline, outline.getModel().getCustomizations());
		for (final var clazz : outline.getClasses()) {
			this.handle(ClassCustomizationHandler.class, clazz, clazz.target.getCustomizations());
			for (final var field : clazz.getDeclaredFields()) {
				this.handle(FieldCustomizationHandler.class, field, field.getPropertyInfo().getCustomizations());
			}
		}
		for (final var enumeration : outline.getEnums()) {
			this.handle(EnumCustomizationHandler.class, enumeration, enumeration.target.getCustomizations());
		}
		for (final var info : outline.getModel().getAllElements()) {
			final var element = outline.getElement(info);
			// Elements with no outline counterpart are skipped, so their customizations reach no
			// handler.
			if (element != null) {
				this.handle(ElementCustomizationHandler.class, element, info.getCustomizations());
			}
		}
		return true;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void handle(Class<?> level, Object outline, List<CPluginCustomization> customizations) throws SAXException {
		for (final CPluginCustomization customization : customizations) {
			for (final CustomizationHandler handler : this.handlers) {
				final Enum<?> constant = constant(handler, customization.element.getNamespaceURI(), customization.element.getLocalName());
				// A handler is called only for customizations found at its own level. Several
				// matching handlers each get the customization, and it is acknowledged right after
				// each one runs; a throwing handler stops the walk before acknowledgement.
				if (level.isInstance(handler) && constant != null) {
					handler.handle(outline, constant, customization);
					customization.markAsAcknowledged();
				}
			}
		}
	}

	private static Enum<?> constant(CustomizationHandler<?, ?> handler, String nsUri, String localName) {
		if (handler.getEnumType().getAnnotation(XJCPluginCustomizations.class).uri().equals(nsUri)) {
			for (final Enum<?> constant : handler.getEnumType().getEnumConstants()) {
				if (constant.name().equalsIgnoreCase(localName)) {
					return constant;
				}
			}
		}
		return null;
	}

	/**
	 * Fields are assigned the raw string, so property fields must be String typed and methods must
	 * take one String. Reflective failures become IllegalStateException, also when thrown from the
	 * constructor.
	 */
	private void set(AccessibleObject member, String value) {
		member.setAccessible(true);
		try {
			if (member instanceof Field) {
				((Field) member).set(this, value);
			} else {
				((Method) member).invoke(this, value);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

}
