package net.minecraft.server;

/** Stand-in for Minecraft's server: only the method the example mixin targets. */
public class MinecraftServer {
	public void method_3735() {
	}
}
