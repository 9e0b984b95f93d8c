/*
 * Lazily caches SWT's default Display; dispose only clears the cached reference, so the next get
 * fetches it anew.
 */
package ralvetix;

import org.eclipse.swt.widgets.Display;

public class DisplayFactory {
	private static Display display = null;
	
	public static Display get() {
		if (display == null)
			display = Display.getDefault();

		return display;
	}
	
	public static void dispose() {
		display = null;
	}
}
