package net.minecraft;

/** Stand-in for Minecraft's InputUtil: only the input type of keyboard keys. */
public class class_3675 {
	public enum class_307 { field_1668 }
}
