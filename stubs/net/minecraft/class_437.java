package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's screen: laid out on open and on resize, with children that get the
 * focus, keys, typed characters, clicks and wheel turns.
 */
public abstract class class_437 implements class_364 {
	protected final class_2561 field_22785;
	public int field_22789;
	public int field_22790;
	protected class_310 field_22787;
	protected class_327 field_22793;
	private final List<class_364> children = new ArrayList<>();
	private class_364 focused;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public class_2561 method_25440() {
		return field_22785;
	}

	/** Opens the screen: new children from init, the layout, then the initial focus. */
	public void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25395(null);
		method_25426();
		method_48640();
		method_56131();
	}

	/** A new window size: the same children, laid out again. */
	public void method_25410(int width, int height) {
		field_22789 = width;
		field_22790 = height;
		method_48640();
	}

	protected void method_25426() {}
	protected void method_48640() {}
	protected void method_56131() {}
	public void method_25393() {}
	public void method_25432() {}

	protected void method_48265(class_364 element) {
		method_25395(element);
	}

	public void method_25395(class_364 element) {
		if (focused != null) focused.method_25365(false);
		focused = element;
		if (element != null) element.method_25365(true);
	}

	public List<? extends class_364> method_25396() {
		return children;
	}

	protected <T extends class_364> T method_37063(T child) {
		children.add(child);
		return child;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	@Override
	public boolean method_25404(class_11908 key) {
		// Escape always closes the screen here, while the game first checks whether the screen
		// allows closing on Escape; the game also moves focus on Tab and arrow keys, which this
		// stub never does.
		if (key.comp_4795() == 256) {
			method_25419();
			return true;
		}
		return focused != null && focused.method_25404(key);
	}

	@Override
	public boolean method_25400(char chr) {
		return focused != null && focused.method_25400(chr);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		for (class_364 child : children) {
			if (child.method_25405(click.comp_4798(), click.comp_4799()) && child.method_25402(click, doubled)) {
				method_25395(child);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
		for (class_364 child : children) {
			if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, horizontal, vertical)) return true;
		}
		return false;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_364 child : children) child.method_25394(context, mouseX, mouseY, delta);
	}
}
