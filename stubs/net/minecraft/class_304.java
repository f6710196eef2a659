package net.minecraft;

/** Stand-in for Minecraft's KeyBinding: a translation key bound to a GLFW key code in a category. */
public class class_304 {
	private final String translationKey;
	private final int code;
	private final class_11900 category;

	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public boolean method_1417(class_11908 key) {
		return key.comp_4795() == code;
	}

	@Override
	public String toString() {
		return translationKey + " (" + code + ") in " + category.id();
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
