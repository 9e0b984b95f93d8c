package ralvetix;

// Class that is used to register a specific window and start testing/interacting with it.
// This class doesn't really do much more than call 
// ProcessGUIActions.register.
public class Register {
	/**
	 * Registration failures are printed and swallowed, so callers never see the exception.
	 */
	public static void newWindow(Object object) {
		try {
			ProcessGUIActions.register(object);
		} 
		catch (Exception e) {
			System.out.println("Error attempting to register a new window.");
		}
	}
}
