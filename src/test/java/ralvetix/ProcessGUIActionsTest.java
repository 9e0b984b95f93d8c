/*
 * Drives each script command against ExampleWindow, SwingWindow and Locked through the shared run
 * helper, then checks widget state through window() and the counters through assertCounts. In
 * these tests the pass and fail counts track the Test command lines; User commands that succeed
 * add to no counter, so the buttons test expects 0, 0, 0. Windows persist across run calls, and
 * commands within one script see the state that earlier commands left.
 */
package ralvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ralvetix.AcceptanceTestRunnerTest.W;
import static ralvetix.AcceptanceTestRunnerTest.assertCounts;
import static ralvetix.AcceptanceTestRunnerTest.run;
import static ralvetix.AcceptanceTestRunnerTest.window;

import java.awt.Frame;
import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProcessGUIActionsTest {
	static final String S = "example.SwingWindow ";

	/** A window with a read-only combo. */
	public static class Locked {
		public Shell shell = new Shell(DisplayFactory.get());
		/**
		 * A READ_ONLY combo, used only to draw the "is read only" message.
		 */
		public Combo combo = new Combo(shell, SWT.READ_ONLY);
	}

	@BeforeClass
	public static void setUp() {
		// JUnit runs @BeforeClass once for each class, so this class calls the shared setup
		// itself.
		AcceptanceTestRunnerTest.setUp();
	}

	@Test
	public void textFields() throws Exception {
		// UserGetsTextField prints "name: Ann", and the single Test line passes.
		String output = run("UserSetsTextField " + W + "name Ann", "UserGetsTextField " + W + "name",
				"TestTextField " + W + "name Ann");
		assertTrue(output, output.contains("name: Ann"));
		assertEquals("Ann", window().name.getText());
		assertCounts(1, 0, 0);
	}

	@Test
	public void stringFields() throws Exception {
		String output = run("UserGetsString " + W + "title", "UserSetsString " + W + "title \"New title\"",
				"TestString " + W + "title \"New title\"");
		assertTrue(output, output.contains("title: Example"));
		assertEquals("New title", window().title);
		assertCounts(1, 0, 0);
	}

	@Test
	public void combos() throws Exception {
		// color is an editable drop-down, so Purple is accepted as text; selecting index 1 then
		// picks Green. size is set to Large and then to Medium. Two Test lines pass.
		String output = run("UserSetsCombo " + W + "color Purple", "TestComboValue " + W + "color Purple",
				"UserSelectsComboByIndex " + W + "color 1", "UserSelectsComboByValue " + W + "size Large",
				"TestComboValue " + W + "size Large", "UserSetsCombo " + W + "size Medium",
				"UserGetsCombo " + W + "size");
		assertEquals(1, window().color.getSelectionIndex());
		assertTrue(output, output.contains("size: Medium"));
		assertCounts(2, 0, 0);
	}

	@Test
	public void buttons() throws Exception {
		// Clicking greet fires its listener, and clicking the check box turns it on; there are no
		// Test lines, so all counts are 0.
		run("UserSetsTextField " + W + "name Ann", "UserClicksButton " + W + "greet",
				"UserClicksButton " + W + "agree");
		assertEquals("Hello Ann", window().status.getText());
		assertTrue(window().agree.getSelection());
		assertCounts(0, 0, 0);
	}

	@Test
	public void rightClickAndLists() throws Exception {
		// Selecting Pear writes "picked Pear", and the right click then overwrites it with "mouse
		// button 3".
		run("UserSelectsList " + W + "fruits Pear", "TestTextField " + W + "status \"picked Pear\"",
				"UserRightClick " + W + "fruits");
		assertEquals(1, window().fruits.getSelectionIndex());
		assertEquals("mouse button 3", window().status.getText());
		assertCounts(1, 0, 0);
	}

	@Test
	public void menus() throws Exception {
		run("UserSelectsMenu " + W + "file", "TestTextField " + W + "status \"menu shown\"",
				"UserSelectsMenuItem " + W + "open", "TestTextField " + W + "status opened",
				"UserSelectsMenuItem " + W + "copy", "TestTextField " + W + "status copied");
		assertCounts(3, 0, 0);
	}

	@Test
	public void tables() throws Exception {
		// Row 1 is Bob, so column 0 reads Bob. Selecting by Name Ann moves to row 0, whose Age is
		// 30.
		run("UserSelectsTableRowByIndex " + W + "table 1", "TestTableByColumnIndex " + W + "table 0 Bob",
				"UserSelectsTableRowByValue " + W + "table Name Ann",
				"TestTableByColumnLabel " + W + "table Age 30");
		assertEquals(0, window().table.getSelectionIndex());
		assertCounts(2, 0, 0);
	}

	@Test
	public void trees() throws Exception {
		run("UserExpandsTree " + W + "tree Animals");
		assertTrue(window().tree.getItem(0).getExpanded());
		// Lion is found although it is nested two levels deep. The last expand and collapse leave
		// Animals closed.
		run("UserSelectsTree " + W + "tree Lion", "TestTreeSelection " + W + "tree Lion",
				"UserExpandsTree " + W + "tree Animals", "UserCollapsesTree " + W + "tree Animals");
		assertFalse(window().tree.getItem(0).getExpanded());
		assertCounts(1, 0, 0);
	}

	@Test
	public void tabs() throws Exception {
		// Both second tabs sit at index 1 of their own folder types.
		run("UserSelectsTab " + W + "tabTwo", "UserSelectsTab " + W + "cTabTwo");
		assertEquals(1, window().tabTwo.getParent().getSelectionIndex());
		assertEquals(1, window().cTabTwo.getParent().getSelectionIndex());
		assertCounts(0, 0, 0);
	}

	@Test
	public void invokeMethod() throws Exception {
		run("InvokeMethod " + W + "clear");
		assertEquals("cleared", window().status.getText());
	}

	@Test
	public void closeLeavesShellsOpenAndDisposesDisplays() throws Exception {
		// After Close on the shell, the name check fails (0, 1, 0), yet a shell with a Text
		// holding "Closed" can still be found.
		String output = run("UserSetsTextField " + W + "name Closed", "Close " + W + "shell",
				"TestTextField " + W + "name Closed");
		assertCounts(0, 1, 0);
		assertTrue(Arrays.stream(DisplayFactory.get().getShells()).flatMap(s -> Arrays.stream(s.getChildren()))
				.anyMatch(c -> c instanceof Text && ((Text) c).getText().equals("Closed")));
		Display display = DisplayFactory.get();
		// Closing the display disposes the very Display object fetched before the call.
		output += run("Close " + W + "display");
		assertTrue(display.isDisposed());
		assertFalse(output, output.contains("Could not close"));
	}

	@Test
	public void swingWindow() throws Exception {
		// The Swing greet listener replaces the name text itself, so the field reads "Hello Ann".
		// Close on the frame leaves no displayable frame.
		String output = run("UserSetsTextField " + S + "name Ann", "UserClicksButton " + S + "greet",
				"TestTextField " + S + "name \"Hello Ann\"", "UserGetsTextField " + S + "name",
				"Close " + S + "frame");
		assertTrue(output, output.contains("name: Hello Ann"));
		assertFalse(output, output.contains("Could not close"));
		assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(Frame::isDisplayable));
		assertCounts(1, 0, 0);
	}

	@Test
	public void badInputIsCountedAsInvalidOrFailed() throws Exception {
		// There are thirteen bad lines: the TestTextField mismatch counts as the one failure, and
		// the other twelve count as invalid, including the TestTreeSelection line.
		String output = run("TestTreeSelection " + W + "tree Lion", "UserSetsTextField " + W + "table x",
				"UserClicksButton " + W + "nothing", "UserSelectsComboByIndex " + W + "color 9",
				"UserSelectsComboByValue " + W + "size Huge", "UserSelectsList " + W + "fruits Plum",
				"UserSelectsTableRowByIndex " + W + "table x",
				"UserSelectsTableRowByValue " + W + "table Town Ann",
				"UserSelectsTableRowByValue " + W + "table Name Zed", "UserExpandsTree " + W + "tree Fish",
				"UserSetsCombo ralvetix.ProcessGUIActionsTest$Locked combo x",
				"TestTextField " + W + "name Zed", "Close " + W + "name");
		for (String message : new String[] { "Tree item Lion is not selected.",
				"Field table is not a text object.", "Field nothing does not exist.",
				"9 is not a valid combo index.", "Element Huge was not found in the list.",
				"Element Plum was not found in the list.", "x is not a valid table index.",
				"Table column Town was not found.", "Value Zed was not found in column Name.",
				"Item Fish was not found in the tree.", "Combo combo is read only.",
				"Field values do not match: -", "Field name is not a JFrame/Shell/Display object." })
			assertTrue(message, output.contains(message));
		assertCounts(0, 1, 12);
	}
}
