/*
 * Tests for AcceptanceTestRunner. Most tests write script lines as ats/test.act, run
 * runGUIAcceptanceTests in-process with System.out captured, and then check the printed text and
 * the runner's static pass, fail and invalid counters. One test starts a separate JVM in a
 * "runner" directory to check which files are run and that Results.txp is written. The helpers
 * run, assertCounts, window and W are shared with ProcessGUIActionsTest. Both classes share the
 * ats folder in the working directory, and window instances outlive a single run.
 */
package ralvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Test;

import example.ExampleWindow;

public class AcceptanceTestRunnerTest {
	/**
	 * The trailing space lets a field name be appended directly, as in W + "name".
	 */
	static final String W = "example.ExampleWindow ";

	/** A window class that never registers itself. */
	public static class Plain {
		public Shell shell = new Shell(DisplayFactory.get());
		public String word = "plain";
	}

	@BeforeClass
	public static void setUp() {
		// The event loop is switched off and the pause set to zero before any test;
		// ProcessGUIActionsTest reuses this method.
		EventLoop.setEnabled(false);
		AcceptanceTestRunner.pauseAmount = 0;
	}

	/**
	 * Runs the lines as the one .act file in ats/ and returns what the runner printed; with no
	 * lines there is no ats/ folder.
	 */
	static String run(String... lines) throws Exception {
		File ats = new File("ats");
		ats.mkdirs();
		// Old scripts are deleted so only this call's lines run; the folder must be empty for the
		// delete below to succeed.
		for (File file : ats.listFiles())
			file.delete();
		if (lines.length > 0)
			Files.write(new File(ats, "test.act").toPath(), Arrays.asList(lines));
		else
			ats.delete();
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Output is captured in memory and System.out is restored in the finally block even when
		// the runner throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			AcceptanceTestRunner.runGUIAcceptanceTests();
		} finally {
			System.setOut(out);
		}
		// The captured text is echoed to the real stdout, so it still shows in the test log.
		out.print(bytes);
		return bytes.toString();
	}

	static void assertCounts(int passed, int failed, int invalid) {
		assertEquals("passed", passed, AcceptanceTestRunner.totalTestsPassed);
		assertEquals("failed", failed, AcceptanceTestRunner.totalTestsFailed);
		assertEquals("invalid", invalid, AcceptanceTestRunner.totalInvalidParms);
	}

	static ExampleWindow window() throws Exception {
		return (ExampleWindow) ProcessGUIActions.getInstance("example.ExampleWindow").currentObject;
	}

	@Test
	public void runnerRunsEveryActFileAndCopiesItsOutputToResults() throws Exception {
		File dir = new File("runner");
		new File(dir, "ats").mkdirs();
		Files.write(new File(dir, "ats/greet.act").toPath(), Arrays.asList(
				"UserSetsTextField " + W + "name Ann", "UserClicksButton " + W + "greet",
				"TestTextField " + W + "status \"Hello Ann\"", "TestTextField " + W + "status Ann"));
		Files.write(new File(dir, "ats/notes.txt").toPath(), Arrays.asList("TestTextField x y z"));
		// The child JVM uses the same class path and "runner" as its working directory, so it
		// reads runner/ats.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "ralvetix.AcceptanceTestRunner", "0")
				.directory(dir).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(output, 0, process.waitFor());
		// notes.txt is not run: only greet.act counts, where "Hello Ann" passes and the bare "Ann"
		// fails, giving 1 and 1.
		assertTrue(output, output.contains("Tests passed: 1; tests failed: 1; invalid parameters: 0."));
		assertTrue(output, output.contains(
				"Total tests passed: 1; total tests failed: 1; total invalid parameters: 0."));
		String results = new String(Files.readAllBytes(new File(dir, "Results.txp").toPath()));
		assertEquals(output, results);
		assertTrue(results, results.endsWith("Finished customer tests.\n"));
	}

	@Test
	public void runnerWithoutAtsFolderSaysSo() throws Exception {
		assertTrue(run().contains("*** no act files found. ***"));
	}

	@Test
	public void scriptReportsUnknownWordsAndFailingCommandsAndGoesOn() throws Exception {
		String output = run("# a comment", "", "UserPaints " + W + "name",
				"InvokeMethod " + W + "noSuchMethod", "UserSetsTextField " + W + "name \"Ann Lee\"",
				"TestTextField " + W + "name \"Ann Lee\"");
		assertTrue(output, output.contains("ats/test.act line 3: unknown command UserPaints"));
		assertTrue(output, output.contains("ats/test.act line 4: InvokeMethod failed: "
				+ "java.lang.NoSuchMethodException"));
		assertCounts(1, 0, 0);
	}

	@Test
	public void commandsDriveTheRegisteredWindowAndCreateAnUnregisteredOne() throws Exception {
		String output = run("UserSetsTextField " + W + "name Ann");
		assertFalse(output, output.contains("should be registered"));
		assertEquals("Ann", window().name.getText());

		// Plain never registers itself, so the runner prints a warning, but it still builds the
		// object and the test on word passes.
		output = run("TestString ralvetix.AcceptanceTestRunnerTest$Plain word plain");
		assertTrue(output, output.contains("*****Class ralvetix.AcceptanceTestRunnerTest$Plain should be registered."));
		assertCounts(1, 0, 0);
		// A second script on Plain gets no warning, because the instance created by the first run
		// persists.
		output = run("InvokeMethod ralvetix.AcceptanceTestRunnerTest$Plain toString");
		assertFalse(output, output.contains("should be registered"));
	}
}
