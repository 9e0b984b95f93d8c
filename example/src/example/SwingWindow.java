package example;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import ralvetix.Register;

// A Swing window under test: its button greets the name typed in its text field.
public class SwingWindow {
	public JFrame frame = new JFrame("Swing example");
	public JTextField name = new JTextField(12);
	public JButton greet = new JButton("Greet");

	public SwingWindow() {
		greet.addActionListener(e -> name.setText("Hello " + name.getText()));
		frame.setLayout(new FlowLayout());
		frame.add(name);
		frame.add(greet);
		frame.pack();
		frame.setVisible(true);
		Register.newWindow(this);
	}
}
