package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's text field: takes typed characters up to its maximum length, Backspace deletes. */
public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Consumer<String> changedListener;

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_1863(Consumer<String> changedListener) {
		this.changedListener = changedListener;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
		if (changedListener != null) changedListener.accept(this.text);
	}

	public String method_1882() {
		return text;
	}

	@Override
	public boolean method_25400(char chr) {
		if (!field_22764 || !method_25370() || text.length() >= maxLength) return false;
		method_1852(text + chr);
		return true;
	}

	@Override
	public boolean method_25404(class_11908 key) {
		// Only Backspace is handled, always removing the last character; Minecraft's field keeps a
		// cursor and handles other editing keys.
		if (key.comp_4795() != 259 || text.isEmpty()) return false;
		method_1852(text.substring(0, text.length() - 1));
		return true;
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		return true;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		if (field_22764) context.method_51433(class_310.method_1551().field_1772, text, method_46426() + 4, method_46427() + 6, -1, false);
	}
}
