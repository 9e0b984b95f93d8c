package example;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import ralvetix.DisplayFactory;
import ralvetix.EventLoop;
import ralvetix.Register;

// An SWT window under test: the scripts in ats/ drive its widgets through its fields.
public class ExampleWindow {
	public Display display = DisplayFactory.get();
	public Shell shell = new Shell(display);
	public Text name = new Text(shell, SWT.BORDER);
	public Button greet = new Button(shell, SWT.PUSH);
	public Text greeting = new Text(shell, SWT.BORDER);

	public ExampleWindow() {
		shell.setLayout(new RowLayout());
		greet.setText("Greet");
		greet.addListener(SWT.Selection, e -> greeting.setText("Hello " + name.getText()));
		shell.pack();
		shell.open();
		Register.newWindow(this);
		while (!shell.isDisposed() && EventLoop.run()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
