package com.galvelor.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.src.wipay.MainThread;

/**
 * The game's screen. Stand-in: the map and battle drawing are not part of this code, so it draws
 * nothing; it holds the item pictures that the dialogs use.
 */
public class GameView extends View
{
	public static MainThread main;
	public Bitmap imgProp[] = new Bitmap[119];

	public GameView(Context context)
	{
		super(context);
		imgProp[118] = AndroidUtil.readBitMap("/prop/118.png");
	}
}
