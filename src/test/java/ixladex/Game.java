package ixladex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Starts the game stand-in with the mod the way start.sh does, in a run directory, with console commands on standard input. */
final class Game {
	static String run(Path dir, String commands, String... jvmArgs) throws Exception {
		return finish(start(dir, jvmArgs), commands);
	}

	static Process start(Path dir, String... jvmArgs) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path")));
		command.addAll(List.of(jvmArgs));
		command.add("launcher.Launcher");
		return new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
	}

	/** Sends the last commands, separated by ';', ends the input and returns what the game printed. */
	static String finish(Process process, String commands) throws Exception {
		try (OutputStream in = process.getOutputStream()) {
			in.write(commands.replace(';', '\n').getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor(), out);
		return out;
	}

	/** The text printed by the last render. */
	static String last(String out) {
		return out.substring(out.lastIndexOf("screen "));
	}
}
