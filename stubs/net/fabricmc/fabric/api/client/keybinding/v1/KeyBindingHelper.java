package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/** Stand-in for Fabric API's key binding registry: says that a binding is registered and returns it. */
public class KeyBindingHelper {
	public static class_304 registerKeyBinding(class_304 binding) {
		System.out.println("Registered key binding " + binding);
		return binding;
	}
}
