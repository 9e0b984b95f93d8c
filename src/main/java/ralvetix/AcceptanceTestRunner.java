package ralvetix;

import com.exoftware.act.MainEntry;

import java.io.File;

// This class scans the .\ats\ directory and executes a customer test
// against each .act file contained there, displaying results as it goes.
public class AcceptanceTestRunner {
	/**
	 * Seconds from the command line are converted to this unit, so an argument of 2 gives 2000.
	 */
	public static int pauseAmount = 1000;            // amount of pause time between actions, in msec
	public final static String testsDirectory = "ats/";
	/**
	 * Totals across all .act files; the per-file counts below are reset before each file and added
	 * in after it.
	 */
	public static int totalTestsPassed;
	public static int totalTestsFailed;
	public static int totalInvalidParms;
	public static int testsPassed;
	public static int testsFailed;
	public static int invalidParms;

	public static void main(String[] args) throws Exception {
		// If user has specified a pause amount on the command line, grab it.
		if (args != null && args.length > 0) 
			pauseAmount = Integer.parseInt(args[0]) * 1000;
		
		// Duplicate output to a local file; close after testing
		// is complete in order to flush.
		TeePrintStream ts = null;
		try {
			ts = new TeePrintStream(System.out, "Results.txp");
			System.setOut(ts);
		} catch (Exception e) {
			System.out.println("IO Error.");
		}
		
		// Let user know we've started; then run the tests.
		System.out.println("\nStarting customer tests.");
		// Disabled before any test file runs, so EventLoop.run() returns false for the whole run.
		EventLoop.setEnabled(false);
		runGUIAcceptanceTests();
		System.out.println("\nFinished customer tests.");
		try {
			ts.close();
		} catch (Exception e) {
			System.out.println("IO Error.");
		}
		
		// Ends the JVM with status 0 however many tests failed.
		System.exit(0);
	}
		
	public static void runGUIAcceptanceTests() {
		String[] fileNames, mainArgs = new String[1];
		
		// Get list of all files from ./ats directory.
		fileNames = findFiles(testsDirectory);
		// File.list returns null when the directory is missing or unreadable; an empty directory
		// still prints zero totals.
		if (fileNames != null) {
			// Zero statistics, process each act file.
			totalTestsPassed = 0;
			totalTestsFailed = 0;
			totalInvalidParms = 0;
			
			for (int counter = 0; counter < fileNames.length; counter++) {
				String fileName = fileNames[counter];
				
				// If it's an .act file, process it.
				if (fileName != null && fileName.endsWith(".act")) {
					// Zero statistics, process act file, show statistics.
					testsPassed = 0;
					testsFailed = 0;
					invalidParms = 0;
					
					// Called once per .act file, before MainEntry runs it.
					ProcessGUIActions.initialize();
					
					// The path is relative to the working directory, for example ats/login.act.
					mainArgs[0] = testsDirectory + fileName;
					MainEntry.main(mainArgs);
					
					// Show statistics for this run, then add them
					// to the totals.
					System.out.println("\nTests passed: " + testsPassed + "; tests failed: "
										+ testsFailed + "; invalid parameters: " 
										+ invalidParms + ".\n");
					totalTestsPassed += testsPassed;
					totalTestsFailed += testsFailed;
					totalInvalidParms += invalidParms;
				}
			}
			System.out.println("Total tests passed: " + totalTestsPassed + "; total tests failed: "
						+ totalTestsFailed + "; total invalid parameters: "
						+ totalInvalidParms + ".");
		}
		else
			System.out.println("\n*** no act files found. ***");
	}

	/**
	 * Returns bare names, not paths, in no guaranteed order, so files run in whatever order they
	 * are listed.
	 */
	public static String[] findFiles(String whichDirectory) {
		File dir = new File(whichDirectory);
		
		return dir.list();
	}
}
