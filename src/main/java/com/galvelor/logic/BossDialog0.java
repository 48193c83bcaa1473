/*
 * Shows a panel built from the useImg bitmaps, then after one second replaces itself with a
 * BossDialog. init fills slots 0 and 2 of useImg, and onCreate sets all three slots as view
 * backgrounds. nextRun dismisses the dialog held in logic.bossDialog0, clears that field, and
 * creates and shows a BossDialog in the dialog_liang style, stored in logic.bossDialog.
 */
package com.galvelor.logic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameTool.Tool;
import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.src.wipay.BaseDialog;
import com.galvelor.mojian.src.wipay.MainThread;
import com.galvelor.mojian.src.wipay.R;

public class BossDialog0 extends BaseDialog
{
	public BossDialog0(MainThread context, GameLogic logic)
	{
		super(context, logic);
	}
	public BossDialog0(MainThread context, GameLogic logic, int param)
	{
		super(context, logic, param);
	}
	/**
	 * Created when the dialog is constructed, so nextRun runs on that thread's looper.
	 */
	public Handler mHandler = new Handler();
	public Bitmap useImg[];
	public static byte useLen =3;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panel_download);
		AndroidUtil.setViewBackGround(this, R.id.relativeLayout, Tool
				.changeBitToDraw(getContext().getResources(), useImg[0]));
		AndroidUtil.setViewBackGround(this, R.id.imageView1, Tool
				.changeBitToDraw(getContext().getResources(), useImg[1]));
		AndroidUtil.setViewBackGround(this, R.id.imageView2, Tool
				.changeBitToDraw(getContext().getResources(), useImg[2]));
		// Hands off to the next dialog after 1000 ms, with no user input needed.
		mHandler.postDelayed(nextRun, 1000);
	}

	@Override
	public void clear()
	{
		useImg = new Bitmap[useLen];
	}

	@Override
	public void init()
	{
		useImg = new Bitmap[useLen];
		useImg[0] = AndroidUtil.readBitMap("/interface/prize0" + ".png");
		useImg[2] = AndroidUtil.readBitMap("/interface/boss" + ".png");
	}
	public Runnable nextRun=new Runnable()
	{

		@Override
		public void run()
		{
			// Reads the dialog through logic.bossDialog0, so that field must still point to this
			// dialog when the delay ends.
			logic.bossDialog0.dismiss();
			logic.bossDialog0=null;
			logic.bossDialog = new BossDialog(MainThread.getInstance(),
					logic,R.style.dialog_liang);
			logic.bossDialog.show();
		}
	};
}
