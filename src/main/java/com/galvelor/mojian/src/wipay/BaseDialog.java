package com.galvelor.mojian.src.wipay;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvelor.GameLib.GameLogic;

/**
 * Base of the game's dialogs: init() loads their bitmaps before onCreate, clear() drops them
 * when the dialog stops.
 */
public abstract class BaseDialog extends Dialog implements View.OnTouchListener, View.OnClickListener
{
	public MainThread main;
	public GameLogic logic;
	public Handler mHandler = new Handler();
	public int delayTime = 500;

	public BaseDialog(MainThread main, GameLogic logic)
	{
		this(main, logic, 0);
	}

	public BaseDialog(MainThread main, GameLogic logic, int theme)
	{
		super(main, theme);
		this.main = main;
		this.logic = logic;
		init();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setFullScreen();
	}

	public void setFullScreen()
	{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Consumed, so that a plain view goes on to receive the release.
		return true;
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		clear();
	}

	public abstract void init();

	public abstract void clear();
}
