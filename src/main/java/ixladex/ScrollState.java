/*
 * Holds a single static, mutable flag that starts false.
 */
package ixladex;

public class ScrollState {

    public static boolean instantScroll = false;
}
