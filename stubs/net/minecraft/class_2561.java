package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's Text: a literal, or a translation key read through a few English host strings. */
public class class_2561 {
	private static final Map<String, String> ENGLISH = Map.of(
			"multiplayer.title", "Play Multiplayer",
			"selectServer.select", "Join Server",
			"selectServer.add", "Add Server",
			"selectServer.defaultName", "Minecraft Server",
			"addServer.title", "Edit Server Info",
			"addServer.enterName", "Server Name",
			"addServer.enterIp", "Server Address",
			"gui.done", "Done",
			"gui.cancel", "Cancel");

	private final String string;

	private class_2561(String string) {
		this.string = string;
	}

	public static class_2561 method_43470(String string) {
		return new class_2561(string);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(ENGLISH.getOrDefault(key, key));
	}

	public String getString() {
		return string;
	}

	@Override
	public boolean equals(Object other) {
		// A literal equals a translation resolving to the same text, unlike Minecraft.
		return other instanceof class_2561 text && text.string.equals(string);
	}

	@Override
	public int hashCode() {
		return string.hashCode();
	}
}
