/*
 * Shows a dialog with a background, an exit button and the about text, using bitmaps held on the
 * game logic that init loads only when they are still null. onCreate builds its views from those
 * bitmaps, so init has to run first. Releasing a touch on the exit view closes the dialog and
 * drops logic's reference to it.
 */
package com.galvelor.logic;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameTool.Tool;
import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.src.wipay.BaseDialog;
import com.galvelor.mojian.src.wipay.MainThread;
import com.galvelor.mojian.src.wipay.R;

public class AboutView extends BaseDialog
{

	public AboutView(MainThread main, GameLogic logic)
	{
		super(main, logic);
	}

	View exit;
	View relativeLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image);
		relativeLayout = findViewById(R.id.relativeLayout);
		relativeLayout.setBackgroundDrawable(Tool.changeBitToDraw(getContext().getResources(),logic.backGround));
		exit = findViewById(R.id.exit);
		exit.setBackgroundDrawable(Tool.changeBitToDraw(getContext().getResources(),logic.exit));
		exit.setOnTouchListener(this);
		
		TextView about = (TextView) findViewById(R.id.about);
		// Stays empty unless main.SMS is set, in which case the aboutStrQQ array is loaded; an
		// empty array leaves the text view blank.
		String[] aboutStr=new String[0];
		if (main.SMS)
			aboutStr = Tool.getStringArray(MainThread.getContextInstance(),
					R.array.aboutStrQQ);
		StringBuffer sb = new StringBuffer();
		int len = aboutStr.length;
		// Every entry gets its own trailing newline, so entries a and b become "a\nb\n".
		for (int i = 0; i < len; i++)
			sb.append(aboutStr[i] + "\n");
		about.setText(sb);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Only the release closes the dialog. The listener is registered here only on the exit
		// view.
		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			dismiss();
			// Background drawables are detached once the dialog is dismissed, and logic.about is
			// set to null.
			relativeLayout.setBackgroundDrawable(null);
			exit.setBackgroundDrawable(null);
			logic.about=null;
		}
		return super.onTouch(v, event);
	}
	@Override
	public void clear()
	{
	}

	@Override
	public void init()
	{
		if(logic.exit==null)
			logic.exit=AndroidUtil.readBitMap("/interface/exit.png");
		if(logic.backGround==null)
			logic.backGround=AndroidUtil.readBitMap("/interface/background.png");
	}

}
