package launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

/**
 * Stand-in for Fabric Loader: sets up Mixin, loads the game and the mod through Mixin's transformer,
 * calls the mod's entrypoints from fabric.mod.json and starts the Minecraft stand-in.
 */
public class Launcher {
	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.asm.", "com.google.", "launcher."};

	static ClassLoader gameLoader;

	public static void main(String[] args) throws Exception {
		MixinBootstrap.init();
		JsonObject mod;
		try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = new JsonParser().parse(reader).getAsJsonObject();
		}
		for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		Set<Config> configs = Set.copyOf(Mixins.getConfigs());
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
		gameLoader = new GameClassLoader(((IMixinTransformerFactory) MixinService.factory).createTransformer());
		Thread.currentThread().setContextClassLoader(gameLoader);

		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (String[] kind : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}}) {
			for (JsonElement entry : entrypoints.getAsJsonArray(kind[0])) {
				// The 'adapter' key of an object entry is ignored here; Fabric Loader uses it to
				// pick the language adapter.
				String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
				Class<?> type = gameLoader.loadClass(name);
				Object instance;
				try {
					// A public static INSTANCE field is used when present; Fabric Loader's default
					// adapter instead calls the no-argument constructor for a plain class name.
					instance = type.getField("INSTANCE").get(null);
				} catch (NoSuchFieldException e) {
					instance = type.getConstructor().newInstance();
				}
				type.getMethod(kind[1]).invoke(instance);
			}
		}
		// Every target is loaded now, so a mixin that cannot apply stops the start here.
		for (Config config : configs) {
			for (String target : config.getConfig().getTargets()) Class.forName(target, true, gameLoader);
		}
		gameLoader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/** Child-first loader that passes the bytes of every game and mod class through Mixin. */
	static class GameClassLoader extends ClassLoader {
		private final IMixinTransformer transformer;

		GameClassLoader(IMixinTransformer transformer) {
			super(Launcher.class.getClassLoader());
			this.transformer = transformer;
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			for (String prefix : PARENT_FIRST) {
				if (name.startsWith(prefix)) return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) return loaded;
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					if (in == null) throw new ClassNotFoundException(name);
					byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}
}
