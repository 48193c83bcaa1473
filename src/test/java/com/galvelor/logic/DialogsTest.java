/*
 * Drives MainThread under Robolectric and opens each dialog through its options menu, checking
 * what the player sees and the game state left behind. launch resets the static state in GameLogic
 * and Info and builds a fresh activity, whose GameLogic constructor also reloads Info.DlgMap.
 * choose clicks a menu id and runs due looper work. idle moves the looper clock, which
 * SystemClock.uptimeMillis and so the menu pause follow. touch and bitmap let the tests press
 * views and compare the bitmaps they show.
 */
package com.galvelor.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.mojian.src.wipay.MainThread;
import com.galvelor.mojian.src.wipay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each dialog opened from MainThread's menu, as a player would. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest
{
	MainThread main;
	GameLogic logic;

	@Before
	public void launch()
	{
		// Static game state outlives a test in the sandbox.
		GameLogic.isTeach = false;
		// This mode differs from MOD_TALK and MOD_BOSS, so the talk and boss tests can see it
		// restored from OrgMod when their dialog ends.
		GameLogic.count[0] = 5;
		GameLogic.OrgMod = 0;
		// guidanceStep12 walks step 12 and leaves teachId at 24, so each test starts again from
		// 12.
		Info.teachId = 12;
		main = Robolectric.buildActivity(MainThread.class).setup().get();
		logic = main.logic;
	}

	void choose(int item)
	{
		shadowOf(main).clickMenuItem(item);
		// idle(0) runs only work already due, so a click made right after an exit still falls
		// inside the pause that addDelay started.
		idle(0);
	}

	static void idle(long ms)
	{
		// Advancing the paused main looper runs the tasks due within ms and moves uptimeMillis
		// forward by the same amount.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void touch(View v)
	{
		// The down comes first because a listener must consume it for the view to receive the up;
		// the dialogs and Teach act on the up.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static Bitmap bitmap(Drawable d)
	{
		// Only BitmapDrawable images are expected, and null passes through so that an absent image
		// can be asserted as null.
		return d == null ? null : ((BitmapDrawable) d).getBitmap();
	}

	@Test
	public void aboutShowsEveryLineAndExitCloses()
	{
		choose(0);
		AboutView about = logic.about;
		String[] lines = main.getResources().getStringArray(R.array.aboutStrQQ);
		TextView text = about.findViewById(R.id.about);
		// Every line is followed by a newline, the last one included: the lines a and b give
		// "a\nb\n".
		assertEquals(String.join("\n", lines) + "\n", text.getText().toString());
		touch(about.findViewById(R.id.exit));
		assertFalse(about.isShowing());
		// Because exit clears logic.about, the next choose builds a new AboutView instead of
		// showing the old one again.
		assertNull(logic.about);
		choose(0);
		assertNotSame(about, logic.about);
		assertTrue(logic.about.isShowing());
	}

	@Test
	public void aboutOutsideTheSmsBuildOpensWithNoLines()
	{
		main.SMS = false;
		choose(0);
		assertEquals("", logic.about.<TextView>findViewById(R.id.about).getText().toString());
	}

	@Test
	public void achievementsListAndExit()
	{
		choose(1);
		Achieve achieve = logic.achieve;
		ListAdapter rows = achieve.<android.widget.ListView>findViewById(R.id.listView1).getAdapter();
		// The row count comes from Info.achievementTotalCount, and each row's ImageView shows the
		// bitmap the dialog keeps at the same index.
		assertEquals(Info.achievementTotalCount, rows.getCount());
		for (int i = 0; i < rows.getCount(); i++)
		{
			assertNotNull(achieve.achieve[i]);
			assertSame(achieve.achieve[i], bitmap(((ImageView) rows.getView(i, null, null)).getDrawable()));
		}
		touch(achieve.findViewById(R.id.exit));
		assertFalse(achieve.isShowing());
		assertNull(logic.achieve);
		// The menu is ignored during the pause that the exit starts.
		choose(1);
		assertNull(logic.achieve);
		// 1000 ms is past GameLogic.DELAY of 300 ms, so the next click opens the list again.
		idle(1000);
		choose(1);
		assertTrue(logic.achieve.isShowing());
	}

	@Test
	public void guidanceStep12()
	{
		GameLogic.isTeach = true;
		choose(1);
		Achieve achieve = logic.achieve;
		// Waits the dialog's delayTime, 500 ms by default in BaseDialog, before reading positions;
		// the width check shows that layout has happened.
		idle(achieve.delayTime);
		View list = achieve.findViewById(R.id.listView1), exit = achieve.findViewById(R.id.exit);
		AbsoluteLayout layer = achieve.findViewById(R.id.achieveabsout);
		// The marker that Teach adds is expected as the layer's first child.
		ImageView marker = (ImageView) layer.getChildAt(0);
		assertNotNull(bitmap(marker.getDrawable()));
		assertTrue(list.getWidth() > 0);
		AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) marker.getLayoutParams();
		// First point: the list's horizontal middle, at its top edge.
		assertEquals(list.getLeft() + list.getWidth() / 2, at.x);
		assertEquals(list.getTop(), at.y);
		touch(layer);
		at = (AbsoluteLayout.LayoutParams) marker.getLayoutParams();
		// The marker's corner sits one marker size up and left of the exit's centre. For an exit
		// at (100, 20) sized 60 by 40, x is 100 + 30 - 40 = 90 and y is 20 + 20 - 40 = 0.
		assertEquals(exit.getLeft() + exit.getWidth() / 2 - Info.teachWidth, at.x);
		assertEquals(exit.getTop() + exit.getHeight() / 2 - Info.teachHeight, at.y);
		assertTrue(achieve.isShowing());
		// This release passes the last of the step's two points, so Teach reports the step done
		// and the asserts below check the outcome.
		touch(layer);
		assertFalse(achieve.isShowing());
		assertEquals(24, Info.teachId);
		assertNull(logic.achieve);
		assertEquals(1, GameLogic.count[0]);
	}

	@Test
	public void bossIntroThenRewards()
	{
		// type, id, count: the type-4 count is not shown, only 1.
		Info.bossPrize = new short[] { 2, 1, 3, 3, 0, 500, 4, 2, 6, 1, 0, 5 };
		choose(3);
		BossDialog0 intro = logic.bossDialog0;
		assertTrue(intro.isShowing());
		// The intro is still up at 900 ms and gone by 1000 ms, replaced by the reward list.
		idle(900);
		assertTrue(intro.isShowing());
		idle(100);
		assertFalse(intro.isShowing());
		assertNull(logic.bossDialog0);
		BossDialog boss = logic.bossDialog;
		assertTrue(boss.isShowing());
		// Rows follow the records in order. (2,1,3) shows normalInfo[1*2+1], which is 9, as "9
		// x3". (3,0,500) shows "0 x500". (4,2,6) shows pictureInfo[2], which is 32, as "32 x1".
		// (1,0,5) shows "0 x1".
		String[] want = { Info.normalInfo[1 * Info.normalLen + 1] + " x3", "0 x500",
				Info.pictureInfo[2 * Info.pictureInfoLen] + " x1", "0 x1" };
		ListAdapter rows = boss.<android.widget.ListView>findViewById(R.id.listView1).getAdapter();
		assertEquals(want.length, rows.getCount());
		for (int i = 0; i < want.length; i++)
		{
			TextView row = (TextView) rows.getView(i, null, null);
			assertEquals(want[i], row.getText().toString());
			// Every row uses the same icon, the prop picture 118 that GameView loads.
			assertSame(logic.gameView.imgProp[118], bitmap(row.getCompoundDrawables()[0]));
		}
		assertNotNull(logic.gameView.imgProp[118]);
		boss.findViewById(R.id.button1).performClick();
		assertFalse(boss.isShowing());
		// Closing restores the mode that showBoss saved in OrgMod.
		assertEquals(5, GameLogic.count[0]);
	}

	@Test
	public void talkShowsEachLineThenEnds()
	{
		// Style 2 supplies the hero's name and portrait for type-0 lines; the third talk line
		// checks this.
		logic.oneal.style = 2;
		choose(2);
		DialogView dialog = logic.dialog;
		TextView text = dialog.findViewById(R.id.textView1);
		ImageView left = dialog.findViewById(R.id.imageView1), right = dialog.findViewById(R.id.imageView2);
		String name = Info.DlgName[Info.DlgInfo[0][0]] + ":";
		assertEquals(name + Info.DlgStr[0][0], text.getText().toString());
		Spanned line = (Spanned) text.getText();
		AbsoluteSizeSpan size = line.getSpans(0, line.length(), AbsoluteSizeSpan.class)[0];
		ForegroundColorSpan colour = line.getSpans(0, line.length(), ForegroundColorSpan.class)[0];
		// Both spans cover just the name and its colon, so for "Elder:" they run from 0 to 6.
		assertEquals(30, size.getSize());
		assertEquals(0xff521f00, colour.getForegroundColor());
		for (Object span : new Object[] { size, colour })
		{
			assertEquals(0, line.getSpanStart(span));
			assertEquals(name.length(), line.getSpanEnd(span));
		}
		Bitmap portrait = Info.DlgMap[Info.DlgInfo[0][1]];
		assertNotNull(portrait);
		assertSame(portrait, bitmap(left.getBackground()));
		assertNull(right.getBackground());

		// Line 1 faces the other way: its portrait, mirrored left to right, stands on the right.
		dialog.findViewById(R.id.relativeLayout).performClick();
		assertEquals(Info.DlgName[Info.DlgInfo[0][4]] + ":" + Info.DlgStr[0][1], text.getText().toString());
		assertNull(left.getBackground());
		Bitmap mirrored = bitmap(right.getBackground());
		assertSame(Info.DlgMap[Info.DlgInfo[0][5]], shadowOf(mirrored).getCreatedFromBitmap());
		float[] point = { 3, 5 };
		// The matrix maps (3, 5) to (-3, 5): rotating 180 degrees gives (-3, -5), then scaling by
		// (1, -1) flips y back.
		shadowOf(mirrored).getCreatedFromMatrix().mapPoints(point);
		assertEquals(-3, point[0], 0);
		assertEquals(5, point[1], 0);

		// Line 2 is the hero's: name and portrait come from its style.
		dialog.findViewById(R.id.relativeLayout).performClick();
		assertEquals(Info.DlgName[2] + ":" + Info.DlgStr[0][2], text.getText().toString());
		assertSame(Info.DlgMap[2], bitmap(left.getBackground()));

		// A click after the last line ends the talk: the line index returns to 0 and the mode
		// saved by showDialog comes back.
		dialog.findViewById(R.id.relativeLayout).performClick();
		assertEquals(0, GameLogic.count[23]);
		assertEquals(5, GameLogic.count[0]);
		assertFalse(dialog.isShowing());
		assertNull(logic.dialog);
	}

	@Test
	public void talkLineWithoutPortrait()
	{
		// Changing the shared DlgMap here does not carry over, because each launch builds a new
		// GameLogic that reloads it.
		Info.DlgMap[Info.DlgInfo[0][1]] = null;
		choose(2);
		DialogView dialog = logic.dialog;
		assertEquals(Info.DlgName[Info.DlgInfo[0][0]] + ":" + Info.DlgStr[0][0],
				dialog.<TextView>findViewById(R.id.textView1).getText().toString());
		assertNull(dialog.findViewById(R.id.imageView1).getBackground());
		assertNull(dialog.findViewById(R.id.imageView2).getBackground());
	}
}
