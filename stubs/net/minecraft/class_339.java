package net.minecraft;

/** Stand-in for Minecraft's clickable widget: a box with a message that can be shown, hidden and focused. */
public abstract class class_339 implements class_364 {
	private int x;
	private int y;
	private int width;
	int height;
	private class_2561 message;
	private boolean focused;
	public boolean field_22764 = true;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public int method_46426() { return x; }
	public int method_46427() { return y; }
	public void method_46421(int x) { this.x = x; }
	public void method_46419(int y) { this.y = y; }
	public int method_25368() { return width; }
	public void method_25358(int width) { this.width = width; }
	public class_2561 method_25369() { return message; }
	public void method_25355(class_2561 message) { this.message = message; }
	@Override public void method_25365(boolean focused) { this.focused = focused; }
	@Override public boolean method_25370() { return focused; }

	@Override
	public boolean method_25405(double mouseX, double mouseY) {
		return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// Only the message is drawn; Minecraft's buttons and fields also draw a background
		// texture.
		if (field_22764) context.method_51439(class_310.method_1551().field_1772, message, x, y, -1, false);
	}
}
