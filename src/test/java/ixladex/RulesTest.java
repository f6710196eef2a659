/*
 * Checks the mod's plain classes directly in the test JVM, without a game process: names made from
 * addresses and MOTDs, the list index with its file and display names, and the error toast cap and
 * lifetime. Toasts go to an anonymous manager that records each one it is handed, so tests can
 * count and poll them. ErrorToast and ProfileManager.INSTANCE hold static state shared by all
 * tests, so both are reset before and after each test.
 */
package ixladex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.minecraft.class_2561;
import net.minecraft.class_368;
import net.minecraft.class_374;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on, in the classes that need no mixin. */
class RulesTest {
	private final List<class_368> shown = new ArrayList<>();
	private final class_374 manager = new class_374() {
		@Override
		public void method_1999(class_368 toast) {
			shown.add(toast);
		}
	};

	@BeforeEach
	@AfterEach
	void reset() {
		ErrorToast.clearAll();
		ProfileManager.INSTANCE.setCurrentProfileIndex(1);
	}

	private void showToast() {
		ErrorToast.show(manager, class_2561.method_43470("title"), class_2561.method_43470("message"));
	}

	@Test
	void namesAreGeneratedFromTheAddress() {
		assertEquals("Hypixel", ServerNameGenerator.generateNameFromIp("play.hypixel.net"));
		assertEquals("Cool Craft", ServerNameGenerator.generateNameFromIp("mc.cool.craft.gg:25565"));
		// Here no name is made and the address comes back without its port.
		assertEquals("play.mc.net", ServerNameGenerator.generateNameFromIp("play.mc.net:25565"));
		assertEquals("Minecraft Server", ServerNameGenerator.generateNameFromIp(""));
		assertEquals("Minecraft Server", ServerNameGenerator.generateNameFromIp(null));
	}

	@Test
	void motdCasingIsTakenUnlessAbsentOrAllCaps() {
		assertEquals("ExAmple", ServerNameGenerator.correctNameFromMotd("Example", "Welcome to ExAmple"));
		assertNull(ServerNameGenerator.correctNameFromMotd("Example", "Welcome"));
		assertNull(ServerNameGenerator.correctNameFromMotd("Example", "WELCOME TO EXAMPLE"));
		// 'A world' is not all caps, so even a one-letter name takes its casing.
		assertEquals("A", ServerNameGenerator.correctNameFromMotd("a", "A world"));
	}

	@Test
	void profilesHaveAFileAndADefaultName() {
		assertEquals("servers.dat", ProfileManager.INSTANCE.getFileName());
		ProfileManager.INSTANCE.setCurrentProfileIndex(3);
		assertEquals("servers_3.dat", ProfileManager.INSTANCE.getFileName());
		assertEquals("List 3", ProfileManager.INSTANCE.getDisplayName());
		assertFalse(ProfileManager.INSTANCE.hasCustomName());
	}

	@Test
	void aCustomNameIsStored() throws Exception {
		ProfileManager.INSTANCE.setCurrentProfileIndex(7);
		ProfileManager.INSTANCE.setDisplayName("Seven");
		assertTrue(ProfileManager.INSTANCE.hasCustomName());
		Properties stored = new Properties();
		// setDisplayName has written this file in the JVM's working directory, keyed by list
		// index.
		try (FileInputStream in = new FileInputStream("better-serverlist-names.properties")) {
			stored.load(in);
		}
		assertEquals("Seven", stored.getProperty("7"));
	}

	@Test
	void atMostFiveErrorToastsAtOnce() {
		for (int i = 0; i < 7; i++) showToast();
		assertEquals(5, shown.size());
	}

	@Test
	void anErrorToastShowsFor4sFromItsFirstFrame() throws Exception {
		showToast();
		class_368 toast = shown.get(0);
		// Half a second passes before the first update at time 0, which starts the 4 s.
		Thread.sleep(500);
		toast.method_61989(manager, 0);
		// At 3.7 s after the first update (4.2 s after show) it is still field_2210; at 4.1 s it
		// is field_2209.
		Thread.sleep(3700);
		assertEquals(class_368.class_369.field_2210, toast.method_61988());
		Thread.sleep(400);
		assertEquals(class_368.class_369.field_2209, toast.method_61988());
	}

	@Test
	void clearAllHidesEveryToastAndFreesTheCap() {
		for (int i = 0; i < 5; i++) showToast();
		ErrorToast.clearAll();
		shown.forEach(toast -> assertEquals(class_368.class_369.field_2209, toast.method_61988()));
		// With the cap freed, a sixth toast reaches the manager.
		showToast();
		assertEquals(6, shown.size());
	}
}
