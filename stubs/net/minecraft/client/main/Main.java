package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4267;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_642;

/**
 * Stand-in for Minecraft's main class: opens the Multiplayer screen and applies one console command
 * a line from standard input to the current screen, until the input ends.
 */
public class Main {
	/**
	 * The arguments are ignored; the game's main instead parses launch options from them and
	 * starts the window and its render loop.
	 */
	public static void main(String[] args) throws Exception {
		class_310 client = class_310.method_1551();
		client.method_1507(new class_500(null));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split(" ");
			String rest = line.trim().substring(words[0].length()).trim();
			class_437 screen = client.field_1755;
			switch (words[0]) {
				case "" -> { }
				case "clipboard" -> client.field_1774.method_1455(rest);
				case "motd" -> client.motds.put(words[1], rest.substring(words[1].length()).trim());
				case "wait" -> Thread.sleep(Long.parseLong(words[1]));
				case "resize" -> {
					client.width = Integer.parseInt(words[1]);
					client.height = Integer.parseInt(words[2]);
					if (screen != null) screen.method_25410(client.width, client.height);
				}
				default -> {
					if (screen == null) System.out.println("no screen");
					else apply(client, screen, words, rest);
				}
			}
		}
	}

	private static void apply(class_310 client, class_437 screen, String[] words, String rest) {
		switch (words[0]) {
			case "key" -> screen.method_25404(new class_11908(Integer.parseInt(words[1]), 0, words.length > 2 ? Integer.parseInt(words[2]) : 0));
			case "type" -> rest.chars().forEach(chr -> screen.method_25400((char) chr));
			case "click" -> screen.method_25402(new class_11909(Double.parseDouble(words[1]), Double.parseDouble(words[2])), false);
			case "scroll" -> screen.method_25401(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0, Double.parseDouble(words[3]));
			case "render" -> render(client, words.length > 1 ? Integer.parseInt(words[1]) : 1);
			default -> System.out.println("unknown command: " + words[0]);
		}
	}

	/** Draws frames, then prints what the last one showed. */
	private static void render(class_310 client, int frames) {
		class_332 toasts = new class_332();
		for (int i = 0; i < frames && client.field_1755 != null; i++) {
			client.field_1755.method_25393();
			if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), -1, -1, 0);
			toasts = new class_332();
			client.method_1566().draw(toasts, client.field_1772);
		}
		class_437 screen = client.field_1755;
		System.out.println("screen " + (screen == null ? "none" : screen.method_25440().getString()));
		if (screen != null) {
			for (class_364 child : screen.method_25396()) {
				if (child instanceof class_339 widget && widget.field_22764) {
					System.out.println("  " + kind(widget) + " \"" + (widget instanceof class_342 field ? field.method_1882() : widget.method_25369().getString())
							+ "\" x=" + widget.method_46426() + " y=" + widget.method_46427() + " w=" + widget.method_25368() + (widget.method_25370() ? " focused" : ""));
				}
				if (child instanceof class_4267 list) {
					System.out.println("  scroll " + list.method_44387() + " of " + list.method_44390());
					for (int i = 0; i < list.method_25396().size(); i++) {
						class_4267.class_504 row = list.method_25396().get(i);
						class_642 server = ((class_4267.class_4270) row).method_20133();
						System.out.println("  row " + i + " \"" + server.field_3752 + "\" " + server.field_3761 + " motd=\"" + (server.field_3757 == null ? "" : server.field_3757.getString())
								+ "\" top=" + list.method_25337(i) + (row == list.method_25334() ? " selected" : ""));
					}
				}
			}
		}
		for (String text : toasts.texts) System.out.println("toast " + text);
		System.out.println("clipboard " + client.field_1774.method_1460());
	}

	private static String kind(class_339 widget) {
		if (widget instanceof class_4185) return "button";
		if (widget instanceof class_342) return "field";
		if (widget instanceof class_4267) return "list";
		return "text";
	}
}
