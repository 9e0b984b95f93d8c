package ralvetix;

public class EventLoop {
	private static boolean enabled = true;
	
	private EventLoop() {
		
	}
	
	/**
	 * Does no event processing; it only reports the enabled flag, which starts true.
	 */
	public static boolean run() {  
		return enabled;
	}
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * This is package local since it should only be called by
	 * AcceptanceTestRunner.
	 */
	static void setEnabled(boolean run) {
		enabled = run;
	}
}
