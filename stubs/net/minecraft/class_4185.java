package net.minecraft;

/** Stand-in for Minecraft's button: runs its action when clicked. */
public class class_4185 extends class_339 {
	private final class_4241 onPress;

	private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static class_7845 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7845(message, onPress);
	}

	/**
	 * Presses on every call and returns true, unlike the game's button, which first checks that it
	 * is active, visible and under the click.
	 */
	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		onPress.method_25345(this);
		return true;
	}

	public interface class_4241 {
		void method_25345(class_4185 button);
	}

	public static class class_7845 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		private int width;
		private int height;

		class_7845(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_7845 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(x, y, width, height, message, onPress);
		}
	}
}
