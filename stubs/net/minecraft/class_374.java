package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's toast manager. */
public class class_374 {
	private final List<class_368> toasts = new ArrayList<>();

	public void method_1999(class_368 toast) {
		toasts.add(toast);
	}

	/** One frame: updates every toast, drops the hidden ones and draws the rest. */
	public void draw(class_332 context, class_327 renderer) {
		long time = System.currentTimeMillis();
		toasts.forEach(toast -> toast.method_61989(this, time));
		toasts.removeIf(toast -> toast.method_61988() == class_368.class_369.field_2209);
		toasts.forEach(toast -> toast.method_1986(context, renderer, time));
	}
}
