/*
 * Lets tests run the Robolectric main looper, either once or repeatedly while background threads
 * finish.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public class Looping {
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (5 s at most): worker threads answer there. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// The loop times out without failing, and the condition is checked before the first sleep,
		// so one that already holds returns without idling.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
	}
}
