/*
 * Global, mutable settings; enabled starts false and type starts empty.
 */
package dravovan;

/**
 * The pay type ordered when the chosen one has no class, while enabled.
 */
public class DefaultPayType {
	public static boolean enabled = false;
	public static String type = "";
}
