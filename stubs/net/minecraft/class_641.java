package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's saved server list: "servers.dat" in the run directory, a "name<TAB>address" line a server. */
public class class_641 {
	private final class_310 client;
	private final List<class_642> servers = new ArrayList<>();

	public class_641(class_310 client) {
		this.client = client;
	}

	public void method_2981() {
		servers.clear();
		File file = new File(client.field_1697, "servers.dat");
		if (!file.exists()) return;
		try {
			for (String line : Files.readAllLines(file.toPath())) {
				String[] parts = line.split("\t", 2);
				servers.add(new class_642(parts[0], parts.length > 1 ? parts[1] : "", class_642.class_8678.field_45611));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void method_2987() {
		StringBuilder out = new StringBuilder();
		for (class_642 server : servers) out.append(server.field_3752).append('\t').append(server.field_3761).append('\n');
		try {
			Files.writeString(new File(client.field_1697, "servers.dat").toPath(), out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int method_2984() { return servers.size(); }
	public class_642 method_2982(int index) { return servers.get(index); }
	/**
	 * The hidden flag is ignored and every server joins the visible list; the game keeps hidden
	 * servers in a separate list.
	 */
	public void method_2988(class_642 server, boolean hidden) { servers.add(server); }
	public void method_2983(class_642 server) { servers.remove(server); }
	public void method_2985(int index, int other) { Collections.swap(servers, index, other); }
}
