package net.minecraft;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's client: the window size, the current screen, the run directory, the
 * clipboard, the toasts, and the MOTD each game server answers.
 */
public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public final File field_1697 = new File(".");
	public final class_309 field_1774 = new class_309();
	public final class_327 field_1772 = new class_327();
	public final Map<String, String> motds = new HashMap<>();
	private final class_374 toasts = new class_374();
	public class_437 field_1755;
	public int width = 400;
	public int height = 240;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_374 method_1566() {
		return toasts;
	}

	public void method_1507(class_437 screen) {
		if (field_1755 != null) field_1755.method_25432();
		field_1755 = screen;
		if (screen != null) screen.method_25423(this, width, height);
	}
}
