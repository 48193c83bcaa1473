package com.galvelor.GameLib;

import java.util.Vector;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.galvelor.GameCore.Item;
import com.galvelor.GameCore.Role;
import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.logic.AboutView;
import com.galvelor.logic.Achieve;
import com.galvelor.logic.BossDialog;
import com.galvelor.logic.BossDialog0;
import com.galvelor.logic.DialogView;
import com.galvelor.logic.GameView;
import com.galvelor.mojian.src.wipay.MainThread;

/**
 * The game's state and the dialogs that are open over it.
 */
public class GameLogic
{
	/** Game modes kept in count[0]. */
	public static final int MOD_TALK = 2, MOD_BOSS = 3;
	/** How long the menu is ignored after addDelay(), in ms. */
	static final long DELAY = 300;

	/** [0] game mode, [22] talk group, [23] line in that group. */
	public static int count[] = new int[24];
	/** The mode to go back to when a talk or boss ends. */
	public static int OrgMod;
	public static String version = "en";
	public static boolean isTeach = true;

	public AboutView about;
	public Achieve achieve;
	public BossDialog0 bossDialog0;
	public BossDialog bossDialog;
	public DialogView dialog;
	public Bitmap exit, backGround;
	public Vector<Item> bossItem = new Vector<Item>();
	public GameView gameView;
	public Role oneal;
	public long delayEnd;
	MainThread main;

	public GameLogic(MainThread main)
	{
		this.main = main;
		gameView = new GameView(main);
		oneal = new Role();
		Info.DlgMap = new Bitmap[Info.DlgName.length];
		for (int i = 0; i < Info.DlgMap.length; i++)
			Info.DlgMap[i] = AndroidUtil.readBitMap("/face/", "" + i);
	}

	public void showAbout()
	{
		if (about == null)
			about = new AboutView(main, this);
		about.show();
	}

	public void showAchieve()
	{
		if (achieve == null)
			achieve = new Achieve(main, this);
		achieve.show();
	}

	public void showDialog(int group)
	{
		count[22] = group;
		count[23] = 0;
		OrgMod = count[0];
		count[0] = MOD_TALK;
		dialog = new DialogView(main, this);
		dialog.show();
	}

	public void showBoss()
	{
		bossItem.removeAllElements();
		for (int i = 0; i < Info.bossPrize.length; i += Info.bossPrizeLen)
		{
			Item item = new Item();
			item.type = Info.bossPrize[i];
			item.id = Info.bossPrize[i + 1];
			item.count = Info.bossPrize[i + 2];
			bossItem.addElement(item);
		}
		OrgMod = count[0];
		count[0] = MOD_BOSS;
		bossDialog0 = new BossDialog0(main, this);
		bossDialog0.show();
	}

	public void changeGameMod(int mod)
	{
		count[0] = mod;
	}

	public static void runStateDown()
	{
		count[0] = OrgMod;
	}

	/** Starts a short pause during which MainThread ignores the menu. */
	public void addDelay()
	{
		delayEnd = SystemClock.uptimeMillis() + DELAY;
	}
}
