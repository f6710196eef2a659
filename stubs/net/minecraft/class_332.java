package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's draw context: fills draw nothing, texts are kept for the console. */
public class class_332 {
	public final List<String> texts = new ArrayList<>();

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
		texts.add(text);
	}

	public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
		texts.add(text.getString());
	}
}
