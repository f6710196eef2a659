package net.minecraft;

/** Stand-in for Minecraft's Toast: updated and drawn by the toast manager each frame until it hides. */
public interface class_368 {
	enum class_369 { field_2210, field_2209 }

	int method_29049();

	int method_29050();

	Object method_1987();

	class_369 method_61988();

	void method_61989(class_374 manager, long time);

	void method_1986(class_332 context, class_327 renderer, long time);
}
