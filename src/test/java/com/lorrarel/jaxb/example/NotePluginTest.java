/*
 * Runs XJC end to end with -Xnote on a test schema and checks the generated sources for notes at
 * every customization level, with both the default and a custom prefix.
 */
package com.lorrarel.jaxb.example;

import static org.junit.Assert.assertTrue;

import com.sun.tools.xjc.Driver;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NotePluginTest {

	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	private int xjc(String option, Path schema) throws Exception {
		// Driver.run returns XJC's exit code; sources go into the temporary folder, so each test
		// starts empty.
		return Driver.run(new String[] {"-extension", "-Xnote", option, "-d", this.folder.getRoot().getPath(), schema.toString()}, System.out, System.out);
	}

	private void assertNotes(String option, String prefix) throws Exception {
		// The option argument lets a test pass a plugin property, with "-quiet" used when none is
		// needed. Sources are read from the generated directory and joined, so one contains check
		// covers all files.
		this.xjc(option, Path.of("src/test/resources/note.xsd"));
		String sources = "";
		for (final File file : new File(this.folder.getRoot(), "generated").listFiles()) {
			sources += Files.readString(file.toPath());
		}
		for (final String level : new String[] {"global", "class", "field", "enum", "element"}) {
			assertTrue(level, sources.contains(prefix + level));
		}
	}

	@Test
	public void notesAtEachLevel() throws Exception {
		this.assertNotes("-quiet", "Note: ");
	}

	@Test
	public void prefixOption() throws Exception {
		this.assertNotes("-Xnote-prefix=PS: ", "PS: ");
	}

	@Test
	public void unknownTagRefused() throws Exception {
		final Path schema = this.folder.newFile().toPath();
		// The renamed tag keeps the same namespace prefix but uses a name this test expects no
		// handler to accept, so compilation must end with a nonzero code.
		Files.writeString(schema, Files.readString(Path.of("src/test/resources/note.xsd")).replace("note:note", "note:other"));
		assertTrue(this.xjc("-quiet", schema) != 0);
	}

}
