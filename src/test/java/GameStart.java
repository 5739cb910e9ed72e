/*
 * Launches the baohuang activity, names the product and asks OGYXJDFee to set up a purchase with
 * the same arguments OGMainActivityTest uses, then prints the message of the newest alert dialog;
 * it asserts nothing.
 */
import static org.robolectric.Shadows.shadowOf;

import com.og.baohuang.ydmmR.baohuang;
import com.og.common.OGMainActivity;
import com.og.common.OGYXJDFee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game under Robolectric (with the engine stand-in) and does the engine's first part of
 * a purchase: prints the SMS confirmation that the screen shows.
 * Run: mvn -B -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() {
		Robolectric.setupActivity(baohuang.class);
		OGMainActivity.msProductName = "银币";
		new OGYXJDFee().initView("silver", "PAY01", 10, 2.0f, "10658");
		// getLatestAlertDialog is null if initView showed no dialog, and the chain then throws.
		System.out.println(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
