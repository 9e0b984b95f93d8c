/*
 * Drives Swing and SWT widgets for keyword-based acceptance tests. It reads a named field of an
 * application object through reflection, checks the field's runtime type, and then sets text,
 * makes a selection or sends a synthetic SWT event. A static registry of parallel arrays maps
 * class names to wrappers: register fills it with live objects, and getInstance fills it lazily by
 * building the object itself. Most actions follow one path: getFieldObject resolves the field,
 * forceActiveShell raises the object's "shell" field, the widget is changed or notified through
 * generateEvent, the shell is repainted, and sleep paces the run. Results are reported only by
 * printing and by raising the pass, fail and invalid-parameter counters on AcceptanceTestRunner.
 * Swing is driven only for buttons, text fields and closing a frame.
 */
package ralvetix;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * <p> ProcessGUIActions - this class works hand in hand with acceptance test
 * keywords to drive GUI components. This class handles GUI component
 * interactions like:
 * <ul>
 * <li> setting/getting a text field,
 * <li> setting/getting a combo box,
 * <li> clicking on a button,
 * <li> selecting a list item,
 * <li> etc.
 * </ul>
 */

public class ProcessGUIActions {

	/**
	 * Registered instances, allowing multiple objects to be registered for use
	 * with class methods.
	 */

	private static ProcessGUIActions[] instances = new ProcessGUIActions[20];
	/**
	 * Parallel to instances: slot i holds the class name under which instances[i] was registered,
	 * and null marks a slot freed by removeInstance.
	 */
	private static String[] instanceNames = new String[20];
	/**
	 * The wrapper most recently built or returned by register or getInstance; it is static, so
	 * every lookup overwrites it.
	 */
	private static ProcessGUIActions instance;
	/**
	 * Number of slots in use from the front of both arrays, counting slots nulled by
	 * removeInstance; searches stop here and new entries are written here.
	 */
	private static int numEntries = 0;
	/**
	 * When set, register, getInstance and removeInstance print trace lines; nothing resets it to
	 * false.
	 */
	private static boolean debug = false;
	/**
	 * Static, and copied from AcceptanceTestRunner.pauseAmount by every constructor, so all
	 * wrappers share whatever value was read last.
	 */
	private static int pauseAmount;
	/**
	 * Set from Display.getCurrent() at construction and again by each event helper, so it is null
	 * unless those run on the SWT UI thread.
	 */
	private Display display;
	/**
	 * Cached by shellIsActive from the object's "shell" field; the other shell methods read that
	 * field afresh each time.
	 */
	private Shell shell;
	public String className;
	/**
	 * Class of the wrapped object, used for every reflective field and method lookup.
	 */
	public Class currentClass;
	/**
	 * Application object whose fields are read; the public no-argument constructor leaves this and
	 * currentClass null.
	 */
	public Object currentObject;
	/**
	 * While true, getFieldObject stays silent about a field that does not exist; only
	 * shellIsActive sets and clears it.
	 */
	private boolean ignoreInvalidParm;

	/**
	 * From getDeclaredMethods: every method declared by the class itself, of any access, but none
	 * inherited; only listMethods reads it.
	 */
	public Method[] methodsList;
	/**
	 * From getFields: public fields only, inherited ones included; getFieldObject does its own
	 * lookup and does not use this array.
	 */
	public Field[] fieldsList;

	/**
	 * Public no-argument constructor.
	 */

	public ProcessGUIActions() throws Exception {
	}

	/**
	 * Creates an instance for the named class, instantiating that class by
	 * reflection. Exits if the class cannot be created.
	 */

	private ProcessGUIActions(String className) throws Exception {
		this.className = className;
		display = Display.getCurrent();
		// The class needs an accessible no-argument constructor; any failure to load or build it
		// prints two messages and ends the whole JVM with status 0, so the lines below only run
		// with currentClass set.
		try {
			currentClass = Class.forName(className);
			currentObject = currentClass.newInstance();
		} catch (Exception e) {
			invalidParm("Unable to find class " + className);
			invalidParm("  Probable cause: did not register the object.");
			java.lang.System.exit(0);
		}
		methodsList = currentClass.getDeclaredMethods();
		fieldsList = currentClass.getFields();
		pauseAmount = AcceptanceTestRunner.pauseAmount;
	}

	private ProcessGUIActions(String className, Object object) throws Exception {
		this.className = className;
		// Unlike the other constructor, a class that cannot be loaded throws to the caller here
		// instead of exiting, and the given object is wrapped as is rather than building a new
		// one.
		currentClass = Class.forName(className);
		currentObject = object;
		display = Display.getCurrent();
		methodsList = currentClass.getDeclaredMethods();
		fieldsList = currentClass.getFields();
		pauseAmount = AcceptanceTestRunner.pauseAmount;
	}

	/**
	 * Method <code>register</code>
	 */

	public static void register(Object object) throws Exception {
		String className = object.getClass().getName();
		if (debug) {
			java.lang.System.out
					.println("*****Attempting to register class " + className);
		}
		// Objects are keyed by runtime class name, so registering a second object of the same
		// class replaces the first one's wrapper in the same slot.
		int found = findInstance(className);
		if (found != -1) {
			instance = new ProcessGUIActions(className, object);
			instances[found] = instance;
			instanceNames[found] = className;
			if (debug) {
				java.lang.System.out.println("*****Re-registered class " + className
						+ " at " + found);
			}
		} else {
			// New entries go at slot numEntries, after any slots freed by removeInstance, which
			// are not reused.
			instance = new ProcessGUIActions(className, object);
			instances[numEntries] = instance;
			instanceNames[numEntries] = className;
			if (debug) {
				java.lang.System.out.println("*****Registered new class " + className
						+ " at " + numEntries);
			}
			numEntries++;
			// Only a first registration pauses; a re-registration returns without sleeping.
			sleep();
		}
	}

	/**
	 * Method <code>getInstance</code>
	 */

	public static ProcessGUIActions getInstance(String className) throws Exception {
		return getInstance(className, false);
	}

	/**
	 * Method <code>getInstance</code>
	 */

	public static ProcessGUIActions getInstance(String className, boolean ignore)
			throws Exception {
		int found = findInstance(className);
		if (found == -1) {
			// On a miss the class is built by reflection. If that class's constructor registers
			// itself, the second lookup finds its entry and the wrapper built here is dropped in
			// favour of the registered one.
			instance = new ProcessGUIActions(className);
			found = findInstance(className);
			if (found == -1) {
				// Otherwise the fresh wrapper is appended like a new registration, with a warning
				// printed unless ignore is true.
				found = numEntries;
				instances[found] = instance;
				instanceNames[found] = className;
				numEntries++;
				if (!ignore) {
					java.lang.System.out.println("\n*****Class " + className
							+ " should be registered.\n");
				}
			}
		}
		// Both paths read back from the array, so the returned wrapper is the stored one, and it
		// is also left in the static instance field.
		instance = instances[found];
		if (debug) {
			java.lang.System.out.println("*****Found class " + className
					+ " at position " + found);
		}
		return instance;
	}

	/**
	 * Method <code>findInstance</code>
	 */

	public static int findInstance(String className) {
		int found = -1;
		// Linear scan over the first numEntries slots that skips null names. Setting counter to
		// numEntries ends the loop at the first match, so the lowest matching slot wins; -1 means
		// no match, which includes everything registered before initialize.
		for (int counter = 0; counter < numEntries; counter++) {
			if (instanceNames[counter] != null
					&& instanceNames[counter].equals(className)) {
				found = counter;
				counter = numEntries;
			}
		}
		return found;
	}

	/**
	 * Method <code>removeInstance</code>
	 */

	public static void removeInstance(ProcessGUIActions instance) throws Exception {
		int found = -1;
		for (int counter = 0; counter < numEntries; counter++) {
			// Compared with equals, which this class does not override, so only the very same
			// wrapper object matches.
			if (instances[counter] != null && instances[counter].equals(instance)) {
				found = counter;
				counter = numEntries;
			}
		}
		if (found == -1) {
			java.lang.System.out
					.println("Could not close the frame/shell/display properly.");
		} else {
			// Nulling both slots hides the entry from findInstance, but numEntries is not lowered,
			// so the hole stays counted.
			instances[found] = null;
			instanceNames[found] = null;
			if (debug) {
				java.lang.System.out.println("*****Removed class "
						+ instance.className);
			}
		}
	}

	/**
	 * Method initialize
	 */

	public static void initialize() {
		// Only the counter is reset; old array contents stay but fall outside every scan, and
		// later registrations overwrite them from slot 0.
		numEntries = 0;
	}

	/**
	 * Method setDebug
	 */

	public static void setDebug() {
		debug = true;
	}

	/**
	 * Method sleep - pauses for half of the configured pause amount.
	 */

	public static void sleep() {
		try {
			// Integer division in milliseconds: a pause of 1000 waits 500 ms, and a pause of 0 or
			// 1 waits 0. A negative value makes Thread.sleep throw, which is caught and printed as
			// a sleep error.
			Thread.sleep(pauseAmount / 2);
		} catch (Exception ex) {
			java.lang.System.out.println("Sleep Error.");
		}
	}

	/**
	 * Method sleep - pauses for half of the given pause amount.
	 */

	public static void sleep(int pauseAmount) {
		try {
			// The parameter shadows the static pauseAmount, so the given value is used, halved the
			// same way.
			Thread.sleep(pauseAmount / 2);
		} catch (Exception ex) {
			java.lang.System.out.println("Sleep Error.");
		}
	}

	/**
	 * Method listMethods
	 */

	public void listMethods() {
		java.lang.System.out.println("\nList of methods:");
		for (int counter = 0; counter < methodsList.length; counter++) {
			java.lang.System.out.println(methodsList[counter].getName());
		}
	}

	/**
	 * Method listFields
	 */

	public void listFields() throws Exception {
		java.lang.System.out.println("\nList of fields:");
		for (int counter = 0; counter < fieldsList.length; counter++) {
			java.lang.System.out.println(fieldsList[counter].getName());
		}
	}

	/**
	 * Method shellIsActive - false only if the "shell" field holds a disposed
	 * shell.
	 */

	private boolean shellIsActive() {
		// Starts true, so a missing "shell" field, a null value or a non-Shell value all count as
		// active; only a disposed Shell gives false.
		boolean isActive = true;
		Object object = null;
		// Suppresses the "does not exist" report, because not every object has a shell field; a
		// failing field.get is still reported.
		ignoreInvalidParm = true;
		object = getFieldObject("shell");
		if (object != null && object instanceof Shell) {
			shell = (Shell) object;
			if (shell.isDisposed()) {
				isActive = false;
			}
		}
		// Cleared again so that later lookups report missing fields as usual.
		ignoreInvalidParm = false;
		return isActive;
	}

	/**
	 * Method refreshShell
	 */

	public void refreshShell(Shell shell) throws Exception {
		// update repaints pending damage synchronously; a disposed shell is skipped because SWT
		// calls on a disposed widget throw.
		if (!shell.isDisposed()) {
			shell.update();
		}
	}

	/**
	 * Method refreshShell
	 */

	public void refreshShell() throws Exception {
		// A missing field is reported by getFieldObject, while a field that holds null is silently
		// skipped.
		Object object = getFieldObject("shell");
		if (object instanceof Shell) {
			Shell shell = (Shell) object;
			if (!shell.isDisposed()) {
				shell.update();
			}
		} else if (object != null) {
			invalidParm("Field shell is not a valid shell.");
		}
	}

	/**
	 * Method forceActiveShell
	 */

	public void forceActiveShell() throws Exception {
		Object object = getFieldObject("shell");
		// Called before most SWT actions; forceActive asks the window system to bring the shell to
		// the front with focus.
		if (object instanceof Shell) {
			Shell shell = (Shell) object;
			if (!shell.isDisposed()) {
				shell.forceActive();
			}
		} else if (object != null) {
			invalidParm("Field shell is not a valid shell.");
		}
	}

	/**
	 * Method getFieldObject
	 */

	public Object getFieldObject(String fieldName) {
		Field field = null;
		Object object = null;
		boolean found = true;
		try {
			// getField finds public fields, inherited ones included. Only if that fails is
			// getDeclaredField tried, which finds fields of any access declared on this class
			// itself, so a non-public field of a superclass is never found.
			field = currentClass.getField(fieldName);
		} catch (Exception e) {
			found = false;
		}
		if (!found) {
			try {
				field = currentClass.getDeclaredField(fieldName);
			} catch (Exception e) {
				if (!ignoreInvalidParm) {
					invalidParm("Field " + fieldName + " does not exist.");
				}
				field = null;
			}
		}
		if (field != null) {
			if (!Modifier.isPublic(field.getModifiers())) {
				// Non-public fields are opened with setAccessible so that private widget fields
				// can be read.
				field.setAccessible(true);
			}
			try {
				// For static fields the target is ignored; for instance fields a null
				// currentObject makes get throw, which is reported below as an invalid field.get.
				object = field.get(currentObject);
			} catch (Exception e) {
				invalidParm("Invalid field.get " + fieldName + ".");
				field = null;
			}
		}
		// Null means missing, unreadable or holding null, and callers cannot tell these apart;
		// most of them treat null as a silent no-op.
		return object;
	}

	/**
	 * Method close
	 */

	public void close(String fieldName) throws Exception {
		JFrame frame;
		Display display;
		Object object = getFieldObject(fieldName);
		// The wrapper leaves the registry before any type check, so it is dropped even when the
		// field is missing or of the wrong type.
		removeInstance(this);
		if (object != null) {
			if (object instanceof JFrame) {
				frame = (JFrame) object;
				frame.dispose();
			} else if (object instanceof Shell) {
				// shells are left open
			} else if (object instanceof Display) {
				display = (Display) object;
				// Disposing a Display also disposes its shells; DisplayFactory.dispose() is then
				// called as well.
				display.dispose();
				DisplayFactory.dispose();
			} else if (object != null) {
				invalidParm("Field " + fieldName
						+ " is not a JFrame/Shell/Display object.");
			}
		}
	}

	/**
	 * Method clickButton
	 */

	public void clickButton(String fieldName) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JButton) {
			JButton button = (JButton) object;
			// doClick fires the button's action listeners the way a real press would.
			button.doClick();
		} else if (object instanceof MessageBox) {
			java.lang.System.out.println("\n*****MessageBox processing is not supported");
			java.lang.System.out.println("*****because MessagesBoxes are native widgets.\n");
		} else if (object instanceof Button) {
			forceActiveShell();
			Button button = (Button) object;
			if (!button.isDisposed()) {
				button.setFocus();
			}
			// A synthetic Selection event does not change widget state, so a check box is toggled
			// first: an unchecked box is set to checked before its listeners run. Radio and push
			// buttons are left as they are.
			if ((button.getStyle() & SWT.CHECK) == SWT.CHECK) {
				button.setSelection(!(button.getSelection()));
			}
			generateEvent(button, SWT.Selection);
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a button object.");
		}
		// The click may have disposed the window, so the pause happens only while the shell is
		// still alive.
		if (shellIsActive()) {
			sleep();
		}
	}

	/**
	 * Method rightClick
	 */

	public void rightClick(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof List) {
			forceActiveShell();
			List list = (List) object;
			if (!list.isDisposed()) {
				list.setFocus();
			}
			// Sent as mouse button 3 (see generateRightClickEvent), with no coordinates set.
			generateRightClickEvent(list, SWT.MouseUp);
		} else if (object instanceof Button) {
			forceActiveShell();
			Button button = (Button) object;
			if (!button.isDisposed()) {
				button.setFocus();
				// Only the Button branch also redraws before the right-click is sent.
				button.redraw();
			}
			generateRightClickEvent(button, SWT.MouseUp);
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a valid object.");
		}
		if (shellIsActive()) {
			sleep();
		}
	}

	/**
	 * Method getTextField
	 */

	public void getTextField(String fieldName) throws Exception {
		String text = null;
		Object object = getFieldObject(fieldName);
		// A Swing field is read directly; an SWT Text gets its shell raised first.
		if (object instanceof JTextField) {
			JTextField textField = (JTextField) object;
			text = textField.getText();
		} else if (object instanceof Text) {
			forceActiveShell();
			Text textField = (Text) object;
			text = textField.getText();
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a text object.");
		}
		// Nothing is printed for a missing field or a wrong type beyond the invalid-parameter
		// report.
		if (text != null) {
			java.lang.System.out.println(fieldName + ": " + text);
		}
	}

	/**
	 * Method setTextField
	 */

	public void setTextField(String fieldName, String value) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JTextField) {
			JTextField textField = (JTextField) object;
			textField.setText(value);
		} else if (object instanceof Text) {
			forceActiveShell();
			Text textField = (Text) object;
			textField.setText(value);
			// Only the text's own shell is repainted, so the new value is visible before the
			// pause.
			refreshShell(textField.getShell());
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a text object.");
		}
		// The pause runs on every outcome, errors included.
		sleep();
	}

	/**
	 * Method testTextField
	 */

	public void testTextField(String fieldName, String fieldValue) throws Exception {
		String text = null;
		Object object = getFieldObject(fieldName);
		if (object instanceof JTextField) {
			JTextField textField = (JTextField) object;
			text = textField.getText();
		} else if (object instanceof Text) {
			forceActiveShell();
			Text textField = (Text) object;
			text = textField.getText();
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a text object.");
		}
		// A null text, from a missing field or a wrong type, counts as a failed test on top of the
		// invalid-parameter report, so a misspelled field name raises both counters by one.
		if (text != null && text.equals(fieldValue)) {
			testPassed("Field values match.");
		} else {
			testFailed("Field values do not match: " + text);
		}
	}

	/**
	 * Method getString
	 */

	public void getString(String fieldName) throws Exception {
		String text = null;
		Object object = getFieldObject(fieldName);
		// Only a field whose current value is a String is read; the output format matches
		// getTextField.
		if (object instanceof String) {
			forceActiveShell();
			text = (String) object;
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a text object.");
		}
		if (text != null) {
			java.lang.System.out.println(fieldName + ": " + text);
		}
	}

	/**
	 * Method setString
	 */

	public void setString(String fieldName, String value) throws Exception {
		Object object = getFieldObject(fieldName);
		// The field must already hold a non-null String, because a null value fails the instanceof
		// test and then nothing is written or reported.
		if (object instanceof String) {
			forceActiveShell();
			Field field;
			try {
				// Repeats the lookup order of getFieldObject, and makes a declared field
				// accessible so that a private field can be set.
				field = currentClass.getField(fieldName);
			} catch (Exception e) {
				field = currentClass.getDeclaredField(fieldName);
				field.setAccessible(true);
			}
			field.set(currentObject, value);
			refreshShell();
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a text object.");
		}
		sleep();
	}

	/**
	 * Method testString
	 */

	public void testString(String fieldName, String fieldValue) throws Exception {
		String text = null;
		Object object = getFieldObject(fieldName);
		if (object instanceof String) {
			forceActiveShell();
			text = (String) object;
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a text object.");
		}
		// Same pass and fail rules as testTextField, but this method also pauses afterwards.
		if (text != null && text.equals(fieldValue)) {
			testPassed("Field values match.");
		} else {
			testFailed("Field values do not match: " + text);
		}
		sleep();
	}

	/**
	 * Method getComboText
	 */

	public void getComboText(String fieldName) throws Exception {
		String text = null;
		Object object = getFieldObject(fieldName);
		// A JTextField matches this branch and prints nothing.
		if (object instanceof JTextField) {
			// Swing components are not handled here
		} else if (object instanceof CCombo) {
			// The CCombo path reads the field again and prints by itself; text stays null here, so
			// nothing is printed twice.
			getCComboText(fieldName);
		} else if (object instanceof Combo) {
			forceActiveShell();
			Combo combo = (Combo) object;
			text = combo.getText();
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a combo object.");
		}
		if (text != null) {
			java.lang.System.out.println(fieldName + ": " + text);
		}
	}

	/**
	 * Method getCComboText
	 */

	public void getCComboText(String fieldName) throws Exception {
		String text = null;
		Object object = getFieldObject(fieldName);
		if (object instanceof CCombo) {
			forceActiveShell();
			CCombo combo = (CCombo) object;
			text = combo.getText();
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a combo object.");
		}
		if (text != null) {
			java.lang.System.out.println(fieldName + ": " + text);
		}
	}

	/**
	 * Method setComboText
	 */

	public void setComboText(String fieldName, String value) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JComboBox) {
			// Swing components are not handled here
		} else if (object instanceof CCombo) {
			setCComboText(fieldName, value);
		} else if (object instanceof Combo) {
			forceActiveShell();
			Combo combo = (Combo) object;
			// Text is written only when the READ_ONLY style bit is clear; a read-only combo is
			// reported instead, and choosing one of its items goes through the select methods.
			if ((combo.getStyle() & SWT.READ_ONLY) == 0) {
				combo.setText(value);
				refreshShell(combo.getShell());
			} else {
				invalidParm("Combo " + fieldName + " is read only.");
			}
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a combo object.");
		}
		sleep();
	}

	/**
	 * Method setCComboText
	 */

	public void setCComboText(String fieldName, String value) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof CCombo) {
			forceActiveShell();
			CCombo combo = (CCombo) object;
			if ((combo.getStyle() & SWT.READ_ONLY) == 0) {
				combo.setText(value);
				refreshShell(combo.getShell());
			} else {
				invalidParm("Combo " + fieldName + " is read only.");
			}
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a combo object.");
		}
		sleep();
	}

	/**
	 * Method testComboValue
	 */

	public void testComboValue(String fieldName, String fieldValue) throws Exception {
		String text = null;
		Object object = getFieldObject(fieldName);
		// A JComboBox leaves text null, so this check always counts it as failed.
		if (object instanceof JComboBox) {
			// Swing components are not handled here
		} else if (object instanceof CCombo) {
			forceActiveShell();
			CCombo combo = (CCombo) object;
			text = combo.getText();
		} else if (object instanceof Combo) {
			forceActiveShell();
			Combo combo = (Combo) object;
			text = combo.getText();
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a combo object.");
		}
		if (text != null && text.equals(fieldValue)) {
			testPassed("Combo values match.");
		} else {
			testFailed("Combo values do not match: " + text);
		}
	}

	/**
	 * Method selectComboByIndex
	 */

	public void selectComboByIndex(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JComboBox) {
			invalidParm("Under construction.");
		} else if (object instanceof Combo) {
			forceActiveShell();
			Combo combo = (Combo) object;
			try {
				// SWT select ignores an out-of-range index instead of throwing, so the selection
				// is read back and a mismatch is thrown to the shared message below. With three
				// items, "5" leaves the selection unchanged and is reported; a non-number fails in
				// parseInt with the same message.
				int index = Integer.parseInt(parm3);
				combo.select(index);
				if (combo.getSelectionIndex() == index) {
					generateEvent(combo, SWT.Selection);
				} else {
					throw new Exception();
				}
			} catch (Exception ex) {
				invalidParm(parm3 + " is not a valid combo index.");
			}
		} else if (object instanceof CCombo) {
			forceActiveShell();
			CCombo combo = (CCombo) object;
			try {
				// The same read-back check as for Combo.
				int index = Integer.parseInt(parm3);
				combo.select(index);
				if (combo.getSelectionIndex() == index) {
					generateEvent(combo, SWT.Selection);
				} else {
					throw new Exception();
				}
			} catch (Exception ex) {
				invalidParm(parm3 + " is not a valid combo index.");
			}
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a combo object.");
		}
		sleep();
	}

	/**
	 * Method selectComboByValue
	 */

	public void selectComboByValue(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JComboBox) {
			invalidParm("Under construction.");
		} else if (object instanceof Combo) {
			forceActiveShell();
			Combo combo = (Combo) object;
			// indexOf needs exact text and gives the first match, or -1 when there is none.
			int index = combo.indexOf(parm3);
			if (index >= 0) {
				combo.select(index);
				generateEvent(combo, SWT.Selection);
			} else {
				invalidParm("Element " + parm3 + " was not found in the list.");
			}
		} else if (object instanceof CCombo) {
			forceActiveShell();
			CCombo combo = (CCombo) object;
			int index = combo.indexOf(parm3);
			if (index >= 0) {
				combo.select(index);
				generateEvent(combo, SWT.Selection);
			} else {
				invalidParm("Element " + parm3 + " was not found in the list.");
			}
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a combo object.");
		}
		sleep();
	}

	/**
	 * Method selectMenu
	 */

	public void selectMenu(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JMenu) {
			invalidParm("Under construction.");
		} else if (object instanceof MenuItem) {
			forceActiveShell();
			MenuItem menuItem = (MenuItem) object;
			// getMenu gives the cascade menu attached to the item; it is made visible and Show is
			// sent first to the menu, then to the item, with no Selection event.
			Menu menu = menuItem.getMenu();
			menu.setVisible(true);
			generateEvent(menu, SWT.Show);
			generateEvent(menuItem, SWT.Show);
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a menu object.");
		}
		sleep();
	}

	/**
	 * Method selectMenuItem
	 */

	public void selectMenuItem(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JMenuItem) {
			invalidParm("Under construction.");
		} else if (object instanceof MenuItem) {
			forceActiveShell();
			MenuItem menuItem = (MenuItem) object;
			// Only a Selection event is sent and the menu is not opened first, so an item's
			// listeners can run without selectMenu.
			generateEvent(menuItem, SWT.Selection);
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a menu object.");
		}
		sleep();
	}

	/**
	 * Method selectList
	 */

	public void selectList(String fieldName, String parm3) throws Exception {
		String[] selection = new String[1];
		Object object = getFieldObject(fieldName);
		if (object instanceof JList) {
			invalidParm("Under construction.");
		} else if (object instanceof List) {
			forceActiveShell();
			List list = (List) object;
			// Selects the items whose text equals parm3 exactly; the selection count then tells
			// whether any matched, and Selection is sent before MouseDown.
			selection[0] = parm3;
			list.setSelection(selection);
			if (list.getSelectionCount() > 0) {
				generateEvent(list, SWT.Selection);
				generateEvent(list, SWT.MouseDown);
			} else {
				if (parm3 == null) {
					invalidParm("No list element was specified.");
				} else {
					invalidParm("Element " + parm3 + " was not found in the list.");
				}
			}
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a list object.");
		}
		sleep();
	}

	/**
	 * Method selectTableRowByIndex
	 */

	public void selectTableRowByIndex(String fieldName, String parm3) throws Exception {
		boolean beforeEvent = true;
		int index;
		Object object = getFieldObject(fieldName);
		if (object instanceof JTable) {
			invalidParm("Under construction.");
		} else if (object instanceof Table) {
			forceActiveShell();
			Table table = (Table) object;
			table.setFocus();
			try {
				// beforeEvent separates a bad index (parse failure, before the event) from an
				// exception thrown by a listener during the event, which is swallowed without a
				// message. An index that selects nothing still sends the Selection event.
				index = Integer.parseInt(parm3);
				table.setSelection(index);
				beforeEvent = false;
				generateEvent(table, SWT.Selection);
			} catch (Exception ex) {
				if (beforeEvent) {
					invalidParm(parm3 + " is not a valid table index.");
				}
			}
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a table object.");
		}
		sleep();
	}

	/**
	 * Method selectTableRowByValue
	 */

	public void selectTableRowByValue(String fieldName, String parm3, String parm4)
			throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JTable) {
			invalidParm("Under construction.");
		} else if (object instanceof Table) {
			forceActiveShell();
			Table table = (Table) object;
			table.setFocus();
			boolean columnFound = false;
			// The outer loop finds the first column whose header equals parm3, and the inner loop
			// the first row whose cell in that column equals parm4. With headers Name and Age,
			// parm3 "Age" and parm4 "42" check getText(1) of each row, then select the first "42"
			// row and send one Selection event.
			for (int i = 0; !columnFound && i < table.getColumnCount(); i++) {
				if (table.getColumn(i).getText().equals(parm3)) {
					boolean valueFound = false;
					for (int j = 0; !valueFound && j < table.getItemCount(); j++) {
						if (table.getItem(j).getText(i).equals(parm4)) {
							table.setSelection(j);
							generateEvent(table, SWT.Selection);
							valueFound = true;
						}
					}
					if (!valueFound) {
						invalidParm("Value " + parm4 + " was not found in column "
								+ parm3 + ".");
					}
					// Set even when the value was missing, so only the value message is printed
					// and the column message is not added.
					columnFound = true;
				}
			}
			if (!columnFound) {
				invalidParm("Table column " + parm3 + " was not found.");
			}
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a table object.");
		}
		sleep();
	}

	/**
	 * Method testTableByColumnIndex
	 */

	public void testTableByColumnIndex(String fieldName, String parm3, String parm4)
			throws Exception {
		String cellText = null;
		Object object = getFieldObject(fieldName);
		if (object instanceof JTable) {
			invalidParm("Under construction.");
		} else if (object instanceof Table) {
			forceActiveShell();
			Table table = (Table) object;
			table.setFocus();
			// The first selected row is read; nothing is compared when no row is selected.
			if (table.getSelectionCount() > 0) {
				try {
					int index = Integer.parseInt(parm3);
					// The index must lie from 0 to getColumnCount()-1: with three columns "2" is
					// read and "3" is reported. A table without TableColumns has a count of 0, so
					// every index is rejected.
					if (index >= 0 && index < table.getColumnCount()) {
						cellText = table.getSelection()[0].getText(index);
					} else {
						throw new Exception();
					}
				} catch (Exception ex) {
					invalidParm(parm3 + " is not a valid table index.");
				}
			} else {
				invalidParm("No table row was selected.");
			}
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a table object.");
		}
		// Every error path leaves cellText null, so it also counts as a failed test.
		if (cellText != null && cellText.equals(parm4)) {
			testPassed("Table values match.");
		} else {
			testFailed("Table values do not match: " + cellText);
		}
	}

	/**
	 * Method testTableByColumnLabel
	 */

	public void testTableByColumnLabel(String fieldName, String parm3, String parm4)
			throws Exception {
		String cellText = null;
		Object object = getFieldObject(fieldName);
		if (object instanceof JTable) {
			invalidParm("Under construction.");
		} else if (object instanceof Table) {
			forceActiveShell();
			Table table = (Table) object;
			table.setFocus();
			boolean columnFound = false;
			int i = 0;
			if (table.getSelectionCount() > 0) {
				// The header search matches text exactly, and the cell comes from the first
				// selected row.
				while (!columnFound && i < table.getColumnCount()) {
					if (table.getColumn(i).getText().equals(parm3)) {
						cellText = table.getSelection()[0].getText(i);
						columnFound = true;
					}
					i++;
				}
				if (!columnFound) {
					invalidParm("Table column " + parm3 + " was not found.");
				}
			} else {
				invalidParm("No table row was selected.");
			}
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a table object.");
		}
		if (cellText != null && cellText.equals(parm4)) {
			testPassed("Table values match.");
		} else {
			testFailed("Table values do not match: " + cellText);
		}
	}

	/**
	 * Method expandTree
	 */

	public void expandTree(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JTree) {
			invalidParm("Under construction.");
		} else if (object instanceof Tree) {
			forceActiveShell();
			Tree tree = (Tree) object;
			TreeItem[] treeItems = tree.getItems();
			TreeItem ti = null;
			ArrayList<TreeItem> list = new ArrayList<TreeItem>();
			for (int i = 0; i < treeItems.length; i++) {
				list.add(treeItems[i]);
			}
			// breadth-first search for the item with the given text
			while (ti == null && list.size() > 0) {
				// Items are taken from the front and their children added at the back, so the
				// match nearest the root wins. With roots A and B each holding a child C, the C
				// under A is found first; text must match exactly.
				if (list.get(0).getText().equals(parm3)) {
					ti = list.remove(0);
				} else {
					TreeItem item = list.remove(0);
					treeItems = item.getItems();
					for (int i = 0; i < treeItems.length; i++) {
						list.add(treeItems[i]);
					}
				}
			}
			if (ti != null) {
				ti.setExpanded(true);
			} else {
				invalidParm("Item " + parm3 + " was not found in the tree.");
			}
			// The shell is refreshed even when the item was not found.
			refreshShell(tree.getShell());
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a tree object.");
		}
		sleep();
	}

	/**
	 * Method collapseTree
	 */

	public void collapseTree(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JTree) {
			invalidParm("Under construction.");
		} else if (object instanceof Tree) {
			forceActiveShell();
			Tree tree = (Tree) object;
			TreeItem[] treeItems = tree.getItems();
			TreeItem ti = null;
			ArrayList<TreeItem> list = new ArrayList<TreeItem>();
			for (int i = 0; i < treeItems.length; i++) {
				list.add(treeItems[i]);
			}
			// The same breadth-first search as expandTree, ending with the item collapsed.
			while (ti == null && list.size() > 0) {
				if (list.get(0).getText().equals(parm3)) {
					ti = list.remove(0);
				} else {
					TreeItem item = list.remove(0);
					treeItems = item.getItems();
					for (int i = 0; i < treeItems.length; i++) {
						list.add(treeItems[i]);
					}
				}
			}
			if (ti != null) {
				ti.setExpanded(false);
			} else {
				invalidParm("Item " + parm3 + " was not found in the tree.");
			}
			refreshShell(tree.getShell());
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a tree object.");
		}
		sleep();
	}

	/**
	 * Method selectTree
	 */

	public void selectTree(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JTree) {
			invalidParm("Under construction.");
		} else if (object instanceof Tree) {
			forceActiveShell();
			Tree tree = (Tree) object;
			TreeItem[] treeItems = tree.getItems();
			TreeItem ti = null;
			ArrayList<TreeItem> list = new ArrayList<TreeItem>();
			// The selection is captured before searching, so that earlier picks can be kept in
			// multi-select trees.
			TreeItem[] treeItemsSelected = tree.getSelection();
			for (int i = 0; i < treeItems.length; i++) {
				list.add(treeItems[i]);
			}
			while (ti == null && list.size() > 0) {
				if (list.get(0).getText().equals(parm3)) {
					ti = list.remove(0);
				} else {
					TreeItem item = list.remove(0);
					treeItems = item.getItems();
					for (int i = 0; i < treeItems.length; i++) {
						list.add(treeItems[i]);
					}
				}
			}
			if (ti != null) {
				// The found item goes first, followed by the previous selection: [X, Y] becomes
				// [ti, X, Y]. A MULTI tree keeps the earlier picks, and a single-select tree gets
				// only ti.
				TreeItem[] newSelection = new TreeItem[treeItemsSelected.length + 1];
				java.lang.System.arraycopy(treeItemsSelected, 0, newSelection, 1,
						treeItemsSelected.length);
				newSelection[0] = ti;
				if ((tree.getStyle() & SWT.MULTI) != 0) {
					tree.setSelection(newSelection);
				} else {
					tree.setSelection(ti);
				}
				tree.showSelection();
				// setChecked has no visible effect unless the tree has the CHECK style. An item
				// that is already checked keeps its grayed state, and no Selection event is sent,
				// so selection listeners are not notified.
				if (!ti.getChecked()) {
					ti.setChecked(true);
					ti.setGrayed(true);
				}
			} else {
				invalidParm("Item " + parm3 + " was not found in the tree.");
			}
			refreshShell(tree.getShell());
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a tree object.");
		}
		sleep();
	}

	/**
	 * Method testTreeSelection
	 */

	public void testTreeSelection(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JTree) {
			invalidParm("Under construction.");
		} else if (object instanceof Tree) {
			forceActiveShell();
			Tree tree = (Tree) object;
			TreeItem[] treeItems = tree.getSelection();
			TreeItem ti = null;
			boolean result = false;
			// Passes if the text of any selected item equals parm3; every selected item is
			// examined.
			for (int i = 0; i < treeItems.length; i++) {
				ti = treeItems[i];
				String treeSelection = ti.getText();
				if (treeSelection.equals(parm3)) {
					result = true;
				}
			}
			if (result) {
				testPassed("Tree item is selected.");
			} else {
				// A miss goes through invalidParm, so it raises invalidParms rather than
				// testsFailed.
				invalidParm("Tree item " + parm3 + " is not selected.");
			}
			refreshShell(tree.getShell());
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a tree object.");
		}
		sleep();
	}

	/**
	 * Method selectTab
	 */

	public void selectTab(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof JTabbedPane) {
			invalidParm("Under construction.");
		} else if (object instanceof CTabItem) {
			selectCTab(fieldName, parm3);
		} else if (object instanceof TabItem) {
			forceActiveShell();
			TabItem tabItem = (TabItem) object;
			TabFolder folder = tabItem.getParent();
			TabItem[] tabItems = new TabItem[1];
			tabItems[0] = tabItem;
			// The single-item array selects just this tab; no Selection event is sent.
			folder.setSelection(tabItems);
			refreshShell(folder.getShell());
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a tab object.");
		}
		sleep();
	}

	/**
	 * Method selectCTab
	 */

	public void selectCTab(String fieldName, String parm3) throws Exception {
		Object object = getFieldObject(fieldName);
		if (object instanceof CTabItem) {
			forceActiveShell();
			CTabItem tabItem = (CTabItem) object;
			CTabFolder folder = tabItem.getParent();
			// Index 0 is selected first and then the target, so the folder ends on tabItem.
			folder.setSelection(0);
			folder.setSelection(tabItem);
			refreshShell(folder.getShell());
		} else if (object != null) {
			invalidParm("Field " + fieldName + " is not a tab object.");
		}
		sleep();
	}

	/**
	 * Method invokeMethod - invokes a no-argument method on the current object.
	 */

	public void invokeMethod(String methodName) throws Exception {
		// getMethod finds public methods only, inherited ones included, and the null arguments
		// mean no parameters. NoSuchMethodException, or an exception thrown by the method wrapped
		// in InvocationTargetException, passes to the caller.
		Method method = currentClass.getMethod(methodName, null);
		method.invoke(currentObject, null);
		sleep();
	}

	/**
	 * Method testPassed
	 */

	public void testPassed(String msg) {
		// Counts a pass without printing anything.
		AcceptanceTestRunner.testsPassed++;
	}

	/**
	 * Method testFailed
	 */

	public void testFailed(String msg) {
		// Failures and invalid parameters both print the message followed by a dashed rule, and
		// each raises its own counter.
		java.lang.System.out.println(msg + "-------------------------------");
		AcceptanceTestRunner.testsFailed++;
	}

	/**
	 * Method invalidParm
	 */

	public void invalidParm(String msg) {
		java.lang.System.out.println(msg + "-------------------------------");
		AcceptanceTestRunner.invalidParms++;
	}

	/**
	 * Method generateEvent
	 */

	public void generateEvent(Widget widget, int eventType) throws Exception {
		// Read again on every call, so calls must come from the SWT UI thread; elsewhere
		// getCurrent() is null and display.update() would throw.
		display = Display.getCurrent();
		Event event = new Event();
		event.widget = widget;
		event.display = display;
		event.type = eventType;
		// notifyListeners runs the widget's listeners at once on this thread without going through
		// the OS, so the widget's own state does not change; callers set selection or check state
		// beforehand.
		widget.notifyListeners(eventType, event);
		// Listeners may dispose the widget, for example a button that closes its window. In that
		// case, and for non-Control widgets such as menus and menu items, the object's "shell"
		// field is refreshed instead.
		if (widget instanceof Control && !widget.isDisposed()) {
			refreshShell(((Control) widget).getShell());
			display.update();
		} else {
			refreshShell();
			display.update();
		}
	}

	/**
	 * Method generateRightClickEvent - like generateEvent, but as mouse button 3.
	 */

	public void generateRightClickEvent(Widget widget, int eventType) throws Exception {
		display = Display.getCurrent();
		Event event = new Event();
		// Button 3 is SWT's right mouse button; otherwise the event is built and refreshed exactly
		// as in generateEvent.
		event.button = 3;
		event.widget = widget;
		event.display = display;
		event.type = eventType;
		widget.notifyListeners(eventType, event);
		if (widget instanceof Control && !widget.isDisposed()) {
			refreshShell(((Control) widget).getShell());
			display.update();
		} else {
			refreshShell();
			display.update();
		}
	}

}
