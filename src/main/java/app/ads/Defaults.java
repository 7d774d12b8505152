/*
 * Holds a single int constant whose value is zero.
 */
package app.ads;

public abstract class Defaults {
	public static final int defaultValue=0;

	static {
		new ThreadLocal<>();
	}
}
