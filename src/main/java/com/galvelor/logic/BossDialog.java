/*
 * Shows a reward list for the items in logic.bossItem, using images that init loads into useImg,
 * the tab2 drawable and a static back bitmap. onCreate builds a type-2 ListAdapter1 with one row
 * per item, filling parallel arrays with the item's type, an id looked up by type and a display
 * count. Clicking the button dismisses the dialog and calls GameLogic.runStateDown.
 */
package com.galvelor.logic;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galvelor.GameCore.Item;
import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.GameTool.ListAdapter1;
import com.galvelor.GameTool.Tool;
import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.src.wipay.BaseDialog;
import com.galvelor.mojian.src.wipay.MainThread;
import com.galvelor.mojian.src.wipay.R;

public class BossDialog extends BaseDialog implements android.view.View.OnClickListener
{
	public BossDialog(MainThread context, GameLogic logic, int param)
	{
		super(context, logic, param);
	}
	public BossDialog(MainThread context, GameLogic logic)
	{
		super(context, logic);
	}
	/**
	 * Static, so every instance shares it. init loads it only once, and clear on any instance
	 * drops it for all of them.
	 */
	public static Bitmap back;
	public Bitmap useImg[];
	Drawable tab;
	/**
	 * Sizes useImg, so valid slots are 0 to 3.
	 */
	public static byte useLen = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_info);
		AndroidUtil.setViewBackGround(this, R.id.relativeLayout, Tool
				.changeBitToDraw(getContext().getResources(), useImg[3]));
		ImageView b = (ImageView) findViewById(R.id.button1);
		b.setBackgroundDrawable(tab);
		b.setImageBitmap(useImg[1]);
		b.setOnClickListener(this);
		 ListAdapter1 la = new ListAdapter1(GameView.main);
		 la.type=2;
		 la.icon2=logic.gameView.imgProp[118];
		 la.count = logic.bossItem.size();
		 // The three arrays run parallel to the list rows. An empty bossItem gives zero-length
		 // arrays and an empty list.
		 la.itemId=new int[la.count];
		 la.itemType=new int[la.count];
		 la.itemCount=new int[la.count];
		 for (int i = 0; i < la.count; i++)
		 {
		 Item curItem = logic.bossItem.elementAt(i);
		 la.itemType[i]=curItem.type;
		 // Type 2 takes the id from slot 1 of the item's normalInfo record, so item id 3 with
		 // normalLen 5 reads index 16. Type 4 reads slot 0 of its pictureInfo record, and other
		 // types keep id 0.
		 switch (la.itemType[i])
			{
			case 2:
				la.itemId[i] = Info.normalInfo[curItem.id * Info.normalLen
						+ 1];
				break;
			case 4:
				la.itemId[i] = Info.pictureInfo[curItem.id
						* Info.pictureInfoLen];
				break;
			}
		 // Only types 2 and 3 show their stored count; every other row shows 1.
		 if(la.itemType[i]==2||la.itemType[i]==3)
			 la.itemCount[i]=curItem.count;
		 else
			 la.itemCount[i]=1;
		 }
		 ListView lv = (ListView) findViewById(R.id.listView1);
		 lv.setAdapter(la);
		 lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		 {
		 @Override
		 public void onItemClick(AdapterView<?> mAdapter, View view, int
		 position, long arg3)
		 {
			
		 }
		 });
		findViewById(R.id.imageView1).setBackgroundDrawable(
				Tool.changeBitToDraw(getContext().getResources(), useImg[0]));
	}

	@Override
	public void setFullScreen()
	{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		dismiss();
		// Runs after dismiss, so the game state steps down once the dialog is gone.
		GameLogic.runStateDown();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	public void clear()
	{
		// Swaps in a fresh array of useLen nulls and drops back and tab before asking for a
		// garbage collection.
		useImg = new Bitmap[useLen];
		back=null;
		tab=null;
		System.gc();
	}

	@Override
	public void init()
	{
		useImg = new Bitmap[useLen];
		useImg[1] = AndroidUtil.readBitMap("/wz/", "54");
		useImg[3] = AndroidUtil.readBitMap("/interface/prize0" + ".png");
		if (back == null)
			back = AndroidUtil.readBitMap("/interface/back0" + ".png");
		tab = getContext().getResources().getDrawable(R.drawable.tab2);
	}
}
