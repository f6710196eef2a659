package net.minecraft;

/** Stand-in for Minecraft's Multiplayer screen: the saved servers in a list, Join Server and Add Server, and the title. */
public class class_500 extends class_437 {
	private final class_437 parent;
	private class_641 field_3040;
	protected class_4267 field_3043;
	private class_642 field_3051;
	private class_7842 title;
	private class_4185 joinButton;
	private class_4185 addButton;

	public class_500(class_437 parent) {
		super(class_2561.method_43471("multiplayer.title"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		if (field_3040 == null) {
			field_3040 = new class_641(field_22787);
			field_3040.method_2981();
			field_3043 = new class_4267(this, field_22789, field_22790 - 96, 32);
			field_3043.method_20125(field_3040);
		}
		method_37063(field_3043);
		title = method_37063(new class_7842(0, 15, field_22789, 9, field_22785, field_22793));
		// Joining a server is not part of this stand-in.
		joinButton = method_37063(class_4185.method_46430(class_2561.method_43471("selectServer.select"), button -> {})
				.method_46434(0, 0, 100, 20).method_46431());
		addButton = method_37063(class_4185.method_46430(class_2561.method_43471("selectServer.add"), button -> {
			field_3051 = new class_642(class_2561.method_43471("selectServer.defaultName").getString(), "", class_642.class_8678.field_45611);
			field_22787.method_1507(new class_422(this, class_2561.method_43471("addServer.title"), this::method_20379, field_3051));
		}).method_46434(0, 0, 100, 20).method_46431());
	}

	@Override
	protected void method_48640() {
		title.method_25358(field_22789);
		field_3043.method_25358(field_22789);
		field_3043.height = field_22790 - 96;
		joinButton.method_46421(field_22789 / 2 - 154);
		joinButton.method_46419(field_22790 - 52);
		addButton.method_46421(field_22789 / 2 + 54);
		addButton.method_46419(field_22790 - 52);
	}

	// Declared here, as in the game, so the mod's mixins can inject into them.
	@Override
	public void method_25393() {
		super.method_25393();
	}

	@Override
	public boolean method_25404(class_11908 key) {
		return super.method_25404(key);
	}

	@Override
	public void method_25432() {
		super.method_25432();
	}

	@Override
	public void method_25419() {
		field_22787.method_1507(parent);
	}

	/**
	 * Adds the server as a new entry even when a hidden one has the same address; the game first
	 * tries to unhide and update that entry.
	 */
	public void method_20379(boolean confirmed) {
		if (confirmed) {
			field_3040.method_2988(field_3051, false);
			field_3040.method_2987();
			field_3043.method_20125(field_3040);
		}
		field_3051 = null;
		field_22787.method_1507(this);
	}

	public class_641 method_2529() {
		return field_3040;
	}
}
