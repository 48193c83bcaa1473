/*
 * Builds MainThread through its full Robolectric lifecycle, then clicks menu ids 0 to 3 in turn
 * and checks that each one shows the dialog GameLogic keeps for it.
 */
package com.galvelor.mojian.src.wipay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.galvelor.GameLib.GameLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as Android does and opens each dialog from the options menu. */
@RunWith(RobolectricTestRunner.class)
public class MainThreadTest
{
	@Test
	public void menuOpensEachDialog()
	{
		MainThread main = Robolectric.buildActivity(MainThread.class).setup().get();
		GameLogic logic = main.logic;
		for (int item = 0; item < 4; item++)
		{
			assertTrue(shadowOf(main).clickMenuItem(item));
			shadowOf(Looper.getMainLooper()).idle();
			// The order matches the menu ids: about, achievements, talk, then the boss intro.
			Dialog[] opened = { logic.about, logic.achieve, logic.dialog, logic.bossDialog0 };
			assertTrue(opened[item].isShowing());
			// Dismissing each dialog before the next click keeps only one open at a time.
			opened[item].dismiss();
		}
	}
}
