package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/** Stand-in for Fabric API's key binding registry: keeps each binding, says so, and returns it. */
public class KeyBindingHelper {
	public static final List<class_304> BINDINGS = new ArrayList<>();

	public static class_304 registerKeyBinding(class_304 binding) {
		BINDINGS.add(binding);
		System.out.println("Registered key binding " + binding);
		return binding;
	}
}
