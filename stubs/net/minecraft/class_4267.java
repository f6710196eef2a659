package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's multiplayer server list widget: rows 36 px high, one of them selected, scrolled in the list's box. */
public class class_4267 extends class_7528 {
	private static final int ROW_HEIGHT = 36;

	private final class_500 screen;
	final List<class_504> rows = new ArrayList<>();
	class_504 selected;

	public class_4267(class_500 screen, int width, int height, int top) {
		super(0, top, width, height, class_2561.method_43470(""));
		this.screen = screen;
	}

	public void method_20125(class_641 servers) {
		rows.clear();
		selected = null;
		for (int i = 0; i < servers.method_2984(); i++) rows.add(new class_4270(this, screen, servers.method_2982(i)));
	}

	public class_504 method_25334() { return selected; }
	public List<class_504> method_25396() { return rows; }
	public int method_25337(int index) { return method_46427() + 4 - (int) method_44387() + index * ROW_HEIGHT; }
	public int method_25319(int index) { return method_25337(index) + ROW_HEIGHT; }

	@Override
	public int method_44390() {
		return Math.max(0, rows.size() * ROW_HEIGHT + 4 - height);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		for (int i = 0; i < rows.size(); i++) {
			if (click.comp_4799() >= method_25337(i) && click.comp_4799() < method_25319(i)) return rows.get(i).method_25402(click, doubled);
		}
		return false;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (int i = 0; i < rows.size(); i++) {
			int top = method_25337(i);
			if (top + ROW_HEIGHT > method_46427() && top < method_46427() + height) {
				rows.get(i).method_25343(context, mouseX, mouseY, mouseY >= top && mouseY < top + ROW_HEIGHT, delta);
			}
		}
		method_44396(context, mouseX, mouseY);
	}

	public abstract static class class_504 implements class_364 {
		public abstract void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta);
	}

	/** A saved server's row; a click on its left 16 px moves it up (upper half) or down (lower half). */
	public static class class_4270 extends class_504 {
		final class_4267 field_19117;
		private final class_500 field_19118;
		private final class_642 field_19120;

		class_4270(class_4267 list, class_500 screen, class_642 server) {
			this.field_19117 = list;
			this.field_19118 = screen;
			this.field_19120 = server;
		}

		public class_642 method_20133() {
			return field_19120;
		}

		/**
		 * The doubled flag is ignored here, while in the game a double-click on a server row joins
		 * that server.
		 */
		@Override
		public boolean method_25402(class_11909 click, boolean doubled) {
			List<class_504> rows = field_19117.rows;
			int index = rows.indexOf(this);
			field_19117.selected = this;
			if (click.comp_4798() - field_19117.method_46426() < 16) {
				int other = click.comp_4799() < field_19117.method_25337(index) + ROW_HEIGHT / 2 ? index - 1 : index + 1;
				if (other >= 0 && other < rows.size()) {
					rows.set(index, rows.set(other, this));
					field_19118.method_2529().method_2985(index, other);
					field_19118.method_2529().method_2987();
				}
			}
			return true;
		}

		@Override
		public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta) {
			// The MOTD is looked up by address in the client's motds map on every draw, whereas
			// the game fills it in by pinging the server.
			String motd = class_310.method_1551().motds.get(field_19120.field_3761);
			if (motd != null) field_19120.field_3757 = class_2561.method_43470(motd);
			class_327 renderer = class_310.method_1551().field_1772;
			int top = field_19117.method_25337(field_19117.rows.indexOf(this));
			context.method_51433(renderer, field_19120.field_3752, 35, top + 1, -1, false);
			if (field_19120.field_3757 != null) context.method_51439(renderer, field_19120.field_3757, 35, top + 12, -1, false);
		}
	}
}
