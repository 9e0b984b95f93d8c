/*
 * Builds a small SWT window whose widgets are all public fields, so scripts can reach each one by
 * its field name. Field initializers run first, in declaration order, so the display exists before
 * the shell and the shell exists before every widget. The constructor then sets texts, items and
 * listeners, opens the shell and registers the instance with Register. It then runs the event
 * loop, so it returns only after the shell is disposed or EventLoop.run() returns false.
 */
package example;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import ralvetix.DisplayFactory;
import ralvetix.EventLoop;
import ralvetix.Register;

// An SWT window under test: the scripts in ats/ drive its widgets through its fields. Listeners
// write what they saw into the status text field, where TestTextField can check it.
public class ExampleWindow {
	public Display display = DisplayFactory.get();
	public Shell shell = new Shell(display);
	public String title = "Example";
	public Text name = new Text(shell, SWT.BORDER);
	public Button greet = new Button(shell, SWT.PUSH);
	public Button agree = new Button(shell, SWT.CHECK);
	public Text status = new Text(shell, SWT.BORDER);
	public Combo color = new Combo(shell, SWT.DROP_DOWN);
	public CCombo size = new CCombo(shell, SWT.BORDER);
	public List fruits = new List(shell, SWT.BORDER);
	/**
	 * A BAR-style menu is created just to hold this item; the constructor later fetches it with
	 * getParent and installs it as the shell's menu bar.
	 */
	public MenuItem file = new MenuItem(new Menu(shell, SWT.BAR), SWT.CASCADE);
	/**
	 * This item's DROP_DOWN menu becomes the File submenu in the constructor, so Open is reached
	 * through File.
	 */
	public MenuItem open = new MenuItem(new Menu(shell, SWT.DROP_DOWN), SWT.PUSH);
	/**
	 * This item's POP_UP menu is attached to the fruits list, so Copy appears on a right click
	 * there.
	 */
	public MenuItem copy = new MenuItem(new Menu(shell, SWT.POP_UP), SWT.PUSH);
	public Table table = new Table(shell, SWT.BORDER | SWT.FULL_SELECTION);
	public Tree tree = new Tree(shell, SWT.BORDER);
	public TabItem tabOne = new TabItem(new TabFolder(shell, SWT.NONE), SWT.NONE);
	/**
	 * Taking the parent of tabOne puts both tabs in one TabFolder, so tabTwo has index 1; tabOne
	 * must be declared first.
	 */
	public TabItem tabTwo = new TabItem(tabOne.getParent(), SWT.NONE);
	public CTabItem cTabOne = new CTabItem(new CTabFolder(shell, SWT.BORDER), SWT.NONE);
	/**
	 * Same pattern for the CTabFolder: cTabTwo sits at index 1 beside cTabOne.
	 */
	public CTabItem cTabTwo = new CTabItem(cTabOne.getParent(), SWT.NONE);

	public ExampleWindow() {
		shell.setLayout(new RowLayout());
		greet.setText("Greet");
		// The name text is read when the click happens, so typing Ann and then clicking writes
		// "Hello Ann".
		greet.addListener(SWT.Selection, e -> status.setText("Hello " + name.getText()));
		agree.setText("Agree");
		color.setItems("Red", "Green", "Blue");
		size.setItems(new String[] { "Small", "Large" });
		fruits.setItems("Apple", "Pear");
		fruits.addListener(SWT.Selection, e -> status.setText("picked " + fruits.getSelection()[0]));
		// A right click reports button 3 here, which overwrites any "picked" message left by a
		// selection.
		fruits.addListener(SWT.MouseUp, e -> status.setText("mouse button " + e.button));
		fruits.setMenu(copy.getParent());
		copy.setText("Copy");
		copy.addListener(SWT.Selection, e -> status.setText("copied"));
		shell.setMenuBar(file.getParent());
		file.setText("File");
		file.setMenu(open.getParent());
		// The Show listener sits on the File submenu, so opening File writes "menu shown" before
		// any item is chosen.
		open.getParent().addListener(SWT.Show, e -> status.setText("menu shown"));
		open.setText("Open");
		open.addListener(SWT.Selection, e -> status.setText("opened"));
		table.setHeaderVisible(true);
		new TableColumn(table, SWT.NONE).setText("Name");
		new TableColumn(table, SWT.NONE).setText("Age");
		// Rows are Ann/30 at index 0 and Bob/25 at index 1, under columns Name and Age.
		new TableItem(table, SWT.NONE).setText(new String[] { "Ann", "30" });
		new TableItem(table, SWT.NONE).setText(new String[] { "Bob", "25" });
		TreeItem animals = new TreeItem(tree, SWT.NONE);
		animals.setText("Animals");
		TreeItem cats = new TreeItem(animals, SWT.NONE);
		cats.setText("Cats");
		// Lion sits two levels down (Animals, Cats, Lion), while Dogs is a second child of
		// Animals.
		new TreeItem(cats, SWT.NONE).setText("Lion");
		new TreeItem(animals, SWT.NONE).setText("Dogs");
		tabOne.setText("One");
		tabTwo.setText("Two");
		cTabOne.setText("Three");
		cTabTwo.setText("Four");
		// Packing sizes the shell to the preferred size of its RowLayout children, and it happens
		// before the shell is opened.
		shell.pack();
		shell.open();
		// Registration happens after the shell is open, so the registered instance already has a
		// visible shell.
		Register.newWindow(this);
		while (!shell.isDisposed() && EventLoop.run()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/** Method clear */
	public void clear() {
		name.setText("");
		status.setText("cleared");
	}
}
