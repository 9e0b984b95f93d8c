package ralvetix;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

// A PrintStream that writes everything it is given both to another stream and to a file.
public class TeePrintStream extends PrintStream {
	private PrintStream other;

	/**
	 * The file named by parm2 is created, or emptied if it exists.
	 */
	public TeePrintStream(PrintStream parm1, String parm2) throws IOException {
		super(new FileOutputStream(parm2));
		other = parm1;
	}

	/** Method write */
	public void write(int parm1) {
		super.write(parm1);
		other.write(parm1);
	}

	/** Method write */
	public void write(byte[] parm1, int parm2, int parm3) {
		super.write(parm1, parm2, parm3);
		other.write(parm1, parm2, parm3);
	}

	/** Method flush */
	public void flush() {
		super.flush();
		other.flush();
	}

	/**
	 * Flushes both streams and closes the file; the other stream stays open.
	 */
	public void close() {
		flush();
		super.close();
	}
}
