/*
 * Builds a fixed 200 by 32 notification panel that shows a title and a message, and tracks how
 * long each one has been live. The clock starts lazily: startTime stays -1 until method_61989
 * first runs, and method_61988 reports field_2210 until 4000 ms have passed since then, or
 * field_2209 at once after forceHide. The static show and clearAll share one queue of live
 * instances, which show prunes and caps at five before handing a new instance to the given
 * class_374 through method_1999.
 */
package ixladex;

import java.util.LinkedList;
import java.util.Queue;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;

public class ErrorToast implements class_368 {
    private static final int WIDTH = 200;
    private static final int HEIGHT = 32;
    private static final long DISPLAY_TIME = 4000;

    /**
     * Shared by all callers of show and clearAll, which are the only methods here that add or
     * remove entries.
     */
    private static final Queue<ErrorToast> ACTIVE_TOASTS = new LinkedList<>();

    private final class_2561 title;
    private final class_2561 message;
    /**
     * -1 means the clock has not started, and method_61988 treats any negative value as still
     * showing.
     */
    private long startTime = -1;
    private boolean forceHide = false;

    public ErrorToast(class_2561 title, class_2561 message) {
        this.title = title;
        this.message = message;
    }

    @Override public int method_29049() { return WIDTH; }
    @Override public int method_29050() { return HEIGHT; }
    @Override public Object method_1987() { return this; }

    public void forceHide() { this.forceHide = true; }

    @Override
    public class_368.class_369 method_61988() {
        if (forceHide) return class_369.field_2209;
        if (startTime < 0) return class_369.field_2210;
        long elapsed = System.currentTimeMillis() - startTime;
        return elapsed < DISPLAY_TIME ? class_369.field_2210 : class_369.field_2209;
    }

    @Override
    public void method_61989(class_374 manager, long time) {
        // Only the first call sets the clock, so later calls do not restart the 4000 ms window.
        if (startTime < 0) startTime = System.currentTimeMillis();
    }

    @Override
    public void method_1986(class_332 graphics, class_327 font, long time) {
        graphics.method_25294(0, 0, WIDTH, HEIGHT, 0xCC8B0000);
        graphics.method_25294(0, 0, WIDTH, 1, 0xFFFF4444);
        graphics.method_25294(0, HEIGHT - 1, WIDTH, HEIGHT, 0xFFFF4444);
        graphics.method_25294(0, 0, 1, HEIGHT, 0xFFFF4444);
        graphics.method_25294(WIDTH - 1, 0, WIDTH, HEIGHT, 0xFFFF4444);

        graphics.method_25294(6, 7, 20, 25, 0xFFFF4444);
        graphics.method_25294(7, 8, 19, 24, 0xFF8B0000);

        graphics.method_51433(font, "!", 12, 10, 0xFFFFFFFF, false);
        graphics.method_51439(font, title, 28, 7, 0xFFFFFFFF, false);
        graphics.method_51439(font, message, 28, 18, 0xFFFFDDDD, false);
    }

    // Drops finished toasts, then shows a new one unless five are already active
    public static void show(class_374 manager, class_2561 title, class_2561 message) {
        // A toast whose clock has not started (startTime -1) is kept however long it has waited,
        // so it still counts toward the cap.
        ACTIVE_TOASTS.removeIf(t -> t.forceHide || (t.startTime > 0 && System.currentTimeMillis() - t.startTime >= DISPLAY_TIME));
        // When five remain, the request is dropped and nothing is shown.
        if (ACTIVE_TOASTS.size() >= 5) return;

        ErrorToast newToast = new ErrorToast(title, message);
        ACTIVE_TOASTS.add(newToast);
        manager.method_1999(newToast);
    }

    public static void clearAll() {
        // Setting forceHide first makes any instance still held by a manager report field_2209 on
        // its next query, even though the queue itself is emptied below.
        for (ErrorToast toast : ACTIVE_TOASTS) {
            toast.forceHide();
        }
        ACTIVE_TOASTS.clear();
    }
}
