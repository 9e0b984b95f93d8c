// Stand-in for the script framework's entry point, written for this project from its callers.
// It runs one .act script: each line is a command word and its parameters (a parameter in double
// quotes may hold spaces); word W runs the class named WCommand found on the class path.
package com.exoftware.act;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

public class MainEntry {
	private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");
	private static Map<String, String> commands;

	public static void main(String[] args) {
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(args[0]));
		} catch (IOException e) {
			System.out.println(args[0] + ": cannot be read: " + e);
			return;
		}
		AtSession atSession = new AtSession();
		for (int i = 0; i < lines.size(); i++) {
			List<String> words = new ArrayList<String>();
			Matcher m = WORD.matcher(lines.get(i));
			while (m.find()) {
				words.add(m.group(1) != null ? m.group(1) : m.group(2));
			}
			if (words.isEmpty() || words.get(0).startsWith("#")) {
				continue;
			}
			String where = args[0] + " line " + (i + 1) + ": ";
			try {
				String className = findCommand(words.get(0) + "Command");
				if (className == null) {
					System.out.println(where + "unknown command " + words.get(0));
					continue;
				}
				AbstractAtCommand command = (AbstractAtCommand) Class.forName(className)
						.getDeclaredConstructor().newInstance();
				command.execute(atSession, new Parameters(words.subList(1, words.size())));
			} catch (Throwable e) {
				System.out.println(where + words.get(0) + " failed: "
						+ (e.getCause() != null ? e.getCause() : e));
			}
		}
	}

	/** Maps each simple class name ending in Command on the class path to its full name. */
	private static String findCommand(String simpleName) throws IOException {
		if (commands == null) {
			commands = new HashMap<String, String>();
			for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
				Path path = Paths.get(entry);
				if (Files.isDirectory(path)) {
					try (Stream<Path> files = Files.walk(path)) {
						files.forEach(f -> addCommand(path.relativize(f).toString()));
					}
				} else if (entry.endsWith(".jar") && Files.isRegularFile(path)) {
					try (JarFile jar = new JarFile(entry)) {
						jar.stream().forEach(e -> addCommand(e.getName()));
					}
				}
			}
		}
		return commands.get(simpleName);
	}

	private static void addCommand(String file) {
		if (file.endsWith("Command.class")) {
			String name = file.substring(0, file.length() - 6).replace(File.separatorChar, '.')
					.replace('/', '.');
			commands.putIfAbsent(name.substring(name.lastIndexOf('.') + 1), name);
		}
	}
}
