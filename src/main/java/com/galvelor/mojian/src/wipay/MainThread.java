package com.galvelor.mojian.src.wipay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.logic.GameView;

/**
 * The launcher activity: it creates the game and offers the dialogs through its options menu.
 */
public class MainThread extends Activity
{
	private static MainThread instance;
	/** This build is the SMS one. */
	public boolean SMS = true;
	public GameLogic logic;

	public static MainThread getInstance()
	{
		return instance;
	}

	public static Context getContextInstance()
	{
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		GameView.main = this;
		Info.density = getResources().getDisplayMetrics().density;
		logic = new GameLogic(this);
		setContentView(logic.gameView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		String[] titles = getResources().getStringArray(R.array.menuTitles);
		for (int i = 0; i < titles.length; i++)
			menu.add(Menu.NONE, i, i, titles[i]);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// A choice made during the pause that addDelay() started is ignored.
		if (SystemClock.uptimeMillis() < logic.delayEnd)
			return true;
		switch (item.getItemId())
		{
		case 0:
			logic.showAbout();
			break;
		case 1:
			logic.showAchieve();
			break;
		case 2:
			logic.showDialog(0);
			break;
		case 3:
			logic.showBoss();
			break;
		}
		return true;
	}
}
