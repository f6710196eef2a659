package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's Add Server screen: name and address fields, Done and Cancel. */
public class class_422 extends class_437 {
	private final Consumer<Boolean> callback;
	private final class_642 server;
	private class_342 nameField;
	private class_342 field_2474;

	public class_422(class_437 parent, class_2561 title, Consumer<Boolean> callback, class_642 server) {
		super(title);
		this.callback = callback;
		this.server = server;
	}

	@Override
	protected void method_25426() {
		nameField = method_37063(new class_342(field_22793, field_22789 / 2 - 100, 66, 200, 20, class_2561.method_43471("addServer.enterName")));
		nameField.method_1852(server.field_3752);
		field_2474 = method_37063(new class_342(field_22793, field_22789 / 2 - 100, 106, 200, 20, class_2561.method_43471("addServer.enterIp")));
		field_2474.method_1880(128);
		field_2474.method_1852(server.field_3761);
		// Done is always enabled here, whereas the game's screen enables it only while the address
		// is valid and the name is not empty.
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> {
			server.field_3752 = nameField.method_1882();
			server.field_3761 = field_2474.method_1882();
			callback.accept(true);
		}).method_46434(field_22789 / 2 - 100, 150, 200, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), button -> method_25419())
				.method_46434(field_22789 / 2 - 100, 174, 200, 20).method_46431());
	}

	@Override
	protected void method_56131() {
		method_48265(nameField);
	}

	@Override
	public void method_25419() {
		callback.accept(false);
	}
}
