package net.minecraft;

/** Stand-in for Minecraft's scrollable widget: a scroll position kept within 0..max, moved by the wheel. */
public abstract class class_7528 extends class_339 {
	private double scrollY;

	protected class_7528(int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public double method_44387() {
		return scrollY;
	}

	public void method_44382(double amount) {
		scrollY = Math.max(0, Math.min(amount, method_44390()));
	}

	public abstract int method_44390();

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
		method_44382(scrollY - vertical * 10);
		return true;
	}

	public void method_44396(class_332 context, int mouseX, int mouseY) {
		if (method_44390() > 0) {
			int x = method_46426() + method_25368() - 6;
			// The thumb is always 32 px high here; the game scales it to the content, with 32 px
			// as its minimum.
			int top = method_46427() + (int) (scrollY * (height - 32) / method_44390());
			context.method_25294(x, top, x + 6, top + 32, 0xFF888888);
		}
	}
}
