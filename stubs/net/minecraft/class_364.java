package net.minecraft;

/** Stand-in for Minecraft's GUI element: what a screen draws and hands keys, characters, clicks and wheel turns to. */
public interface class_364 {
	default boolean method_25404(class_11908 key) { return false; }

	default boolean method_25400(char chr) { return false; }

	default boolean method_25402(class_11909 click, boolean doubled) { return false; }

	default boolean method_25401(double x, double y, double horizontal, double vertical) { return false; }

	default boolean method_25405(double x, double y) { return false; }

	default void method_25365(boolean focused) {}

	default boolean method_25370() { return false; }

	default void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
}
