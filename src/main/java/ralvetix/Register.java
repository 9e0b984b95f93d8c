package ralvetix;

// Class that is used to register a specific window and start testing/interacting with it.
// This class doesn't really do much more than call 
// ProcessGUIActions.register.
public class Register {
	/**
	 * Registration failures are printed with their stack trace and swallowed; nothing is thrown to the caller.
	 */
	public static void newWindow(Object object) {
		try {
			ProcessGUIActions.register(object);
		} 
		catch (Exception e) {
			System.out.println("Error attempting to register a new window.");
			e.printStackTrace(System.out);
		}
	}
}
