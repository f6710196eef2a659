package net.minecraft;

/** Stand-in for Minecraft's ServerInfo: a saved server's name, address and last MOTD. */
public class class_642 {
	public String field_3752;
	public String field_3761;
	public class_2561 field_3757;

	public class_642(String name, String address, class_8678 type) {
		this.field_3752 = name;
		this.field_3761 = address;
	}

	public enum class_8678 { field_45611 }
}
