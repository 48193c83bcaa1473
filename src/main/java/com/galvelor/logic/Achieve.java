/*
 * Shows the achievements panel: a list whose adapter gets Info.achievementTotalCount rows and the
 * six achievement bitmaps that init loads, plus background and exit bitmaps shared through the
 * game logic. After creation it posts a guide step through mHandler. When the guide is active and
 * Info.teachId is 12, that step attaches a Teach overlay, and setTeachXY writes its anchor points
 * into Info.teachInfo. Leaving by the exit view, or finishing guide group 12 through state,
 * dismisses logic.achieve, sets it to null and calls logic.addDelay.
 */
package com.galvelor.logic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.GameTool.Interface;
import com.galvelor.GameTool.ListAdapter1;
import com.galvelor.GameTool.Teach;
import com.galvelor.GameTool.Tool;
import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.src.wipay.BaseDialog;
import com.galvelor.mojian.src.wipay.MainThread;
import com.galvelor.mojian.src.wipay.R;

public class Achieve extends BaseDialog implements Interface
{
	public Achieve(MainThread main, GameLogic logic)
	{
		super(main, logic);
	}

	public void setFullScreen()
	{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	View exit;
	View relativeLayout;
	ListAdapter1 listAdapter1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requestWindowFeature inside it is only accepted
		// before content is added.
		setFullScreen();
		setContentView(R.layout.panel_image);
		relativeLayout = findViewById(R.id.relativeLayout);
		relativeLayout
				.setBackgroundDrawable(Tool.changeBitToDraw(getContext()
						.getResources(), logic.backGround));
		exit = findViewById(R.id.exit);
		exit.setBackgroundDrawable(Tool.changeBitToDraw(getContext()
				.getResources(), logic.exit));
		exit.setOnTouchListener(this);
		ListView list = (ListView) findViewById(R.id.listView1);
		listAdapter1 = new ListAdapter1(MainThread.getInstance());
		// The adapter reads this count and the achieve array, so init must have filled the bitmaps
		// before onCreate runs.
		listAdapter1.count = Info.achievementTotalCount;
		listAdapter1.achieve = achieve;
		list.setAdapter(listAdapter1);
		// Delayed by delayTime because setTeachXY reads view edges, and those stay zero until
		// layout has run.
		mHandler.postDelayed(mTeachRun, delayTime);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			switch(v.getId())
			{
			case R.id.exit:
				logic.achieve.dismiss();
				relativeLayout.setBackgroundDrawable(null);
				exit.setBackgroundDrawable(null);
				logic.achieve = null;
				logic.addDelay();
				break;
			}
		}
		return super.onTouch(v, event);
	}

	@Override
	public void clear()
	{
		listAdapter1 = null;
		// Replaces the bitmaps with a fresh array of six nulls, which drops the references to the
		// loaded images.
		achieve = new Bitmap[6];
	}

	public Bitmap achieve[];

	@Override
	public void init()
	{
		achieve = new Bitmap[6];
		// For the en version, images 0 and 1 are read with the folder-and-name form of readBitMap.
		// Every other image, and all six in other versions, come from /interface/achieveN.png.
		for (int i = 0; i < achieve.length; i++)
			if (GameLogic.version.equals("en") && i <= 1)
				achieve[i] = AndroidUtil.readBitMap("/interface/", "achieve" + i);
			else
				achieve[i] = AndroidUtil
						.readBitMap("/interface/achieve" + i + ".png");
		
		if (logic.backGround == null)
			logic.backGround = AndroidUtil
					.readBitMap("/interface/background.png");
		if (logic.exit == null)
			logic.exit = AndroidUtil.readBitMap("/interface/exit.png");
	}

	// <*****************下面是引导************************************************/
	Teach teach;

	public Runnable mTeachRun = new Runnable()
	{
		public void run()
		{
			if (GameLogic.isTeach)
				switch (Info.teachId)
				{
				case 12:
					teach = new Teach(logic.achieve);
					teach.setTeach(Info.teachId);
					setTeachXY(Info.teachId, true);
					teach.initTeach(logic.achieve, R.id.achieveabsout);
					break;
				}
		}
	};

	@Override
	public void action(int _action, int _param[], MotionEvent event)
	{
	}

	@Override
	public void state(int groupId, byte state)
	{
		switch (groupId)
		{
		// State 1 for group 12 finishes the guide: teachId becomes 24, the panel closes as it does
		// on exit, and game mode 1 is selected.
		case 12:
			if (state == 1)
			{
				Info.teachId = 24;
				logic.achieve.dismiss();
				logic.achieve = null;
				logic.addDelay();
				logic.changeGameMod(1);
			}
			break;
		}
	}

	/**
	 * 设置引导信息坐标
	 */
	public void setTeachXY(int teachId, boolean isTeach)
	{
		// Each guide point takes len entries in Info.teachInfo[teachId]. Point j starts at j*len,
		// with x at offset 0 and y at offset 1.
		int j = 0, len = Info.teachLen;
		int w = Info.teachWidth, h = Info.teachHeight;
		if (isTeach)
			switch (teachId)
			{
			case 12:
				View v = findViewById(R.id.listView1);
				// Point 0 is the top centre of the list: with left 100 and right 500, x is 100 +
				// 400/2 = 300.
				Info.teachInfo[teachId][j * len] = (short) (v.getLeft() + (v
						.getRight() - v.getLeft()) / 2);
				Info.teachInfo[teachId][j * len + 1] = (short) (v.getTop());
				j=1;
				v = findViewById(R.id.exit);
				// Point 1 is the centre of the exit view, moved left by teachWidth and up by
				// teachHeight.
				Info.teachInfo[teachId][j * len] = (short) (v.getLeft() + (v
						.getRight() - v.getLeft()) / 2 - w);
				Info.teachInfo[teachId][j * len + 1] = (short) (v.getTop()
						+ (v.getBottom() - v.getTop()) / 2-h);
				break;
			}
	}
}
