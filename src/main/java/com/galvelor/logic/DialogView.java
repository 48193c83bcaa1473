/*
 * Plays a conversation one line at a time. GameLogic.count[22] picks a group in Info.DlgInfo and
 * DlgStr, and count[23] picks the current line. Each line has four DlgInfo entries: picture index,
 * name index, facing and type. setDialog shows the speaker's name and the text, with the portrait
 * in the left or right image view. Clicks advance the line, and after the last one the dialog
 * resets the counters and closes. init must load the dialog.png background before onCreate uses
 * it.
 */
package com.galvelor.logic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.GameTool.Tool;
import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.src.wipay.BaseDialog;
import com.galvelor.mojian.src.wipay.MainThread;
import com.galvelor.mojian.src.wipay.R;

public class DialogView extends BaseDialog implements android.view.View.OnClickListener
{
	public DialogView(MainThread context, GameLogic logic)
	{
		super(context, logic);
		main = context;
	}

	public void setFullScreen()
	{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	Bitmap back;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setFullScreen();
		setContentView(R.layout.event_title);
		// A dim amount of zero leaves the screen behind the dialog undimmed.
		getWindow().getAttributes().dimAmount = 0.0f;
		TextView tv = (TextView) findViewById(R.id.textView1);
		tv.setBackgroundDrawable(Tool.changeBitToDraw(getContext().getResources(), back));
		RelativeLayout l = (RelativeLayout) findViewById(R.id.relativeLayout);
		l.setOnClickListener(this);
		setDialog();
	}

	private void setDialog()
	{
		ImageView img1 = (ImageView) findViewById(R.id.imageView1);
		ImageView img2 = (ImageView) findViewById(R.id.imageView2);
		TextView tv = (TextView) findViewById(R.id.textView1);
		int img = Info.DlgInfo[GameLogic.count[22]][GameLogic.count[23] * 4 + 1];
		int imgName = Info.DlgInfo[GameLogic.count[22]][GameLogic.count[23] * 4];
		int face=Info.DlgInfo[GameLogic.count[22]][GameLogic.count[23] * 4+2];
		int type=Info.DlgInfo[GameLogic.count[22]][GameLogic.count[23] * 4+3];
		// For type 0, logic.oneal.style replaces both the picture and the name index from the
		// table.
		if(type==0)
		{
			img=logic.oneal.style;
			imgName=logic.oneal.style;
		}

		String name=Info.DlgName[imgName];
		name+=":";
		// len marks the end of "Name:", so only that prefix gets size 30 and the colour.
		int len=name.length();
		name+=Info.DlgStr[GameLogic.count[22]][GameLogic.count[23]];
		SpannableStringBuilder style = new SpannableStringBuilder(name);
		Tool.setTextSize(style, 0, len,30);
		Tool.setTextColor(style, 0, len,0xff521f00);
		// Face 0 puts the portrait in imageView1 and clears imageView2. Face 1 puts a rotated copy
		// in imageView2 and clears imageView1. Any other face leaves both views as they were.
		if(face==0)
		{
			img2.setBackgroundDrawable(null);
			if(Info.DlgMap[img]!=null)
			{
				// The size is doubled, converted from pixels to dip at density 1.5, then back to
				// pixels at the device density. A 60-pixel height becomes 120, about 80 dip, and
				// about 240 px at density 3.0.
				int h=Info.DlgMap[img].getHeight()*2;
				int w=Info.DlgMap[img].getWidth()*2;
				h=Tool.px2dip(h, 1.5f);
				w=Tool.px2dip(w, 1.5f);
				h=Tool.dip2px(h, Info.density);
				w=Tool.dip2px(w, Info.density);
				img1.setMinimumHeight(h);
				img1.setMinimumWidth(w);
				img1.setBackgroundDrawable(Tool.changeBitToDraw(getContext().getResources(),
						Info.DlgMap[img]));
			}
		}
		else if(face==1)
		{
			img1.setBackgroundDrawable(null);
			if(Info.DlgMap[img]!=null)
			{
				Bitmap mirrored=Tool.rotateBitmap(Info.DlgMap[img], 180, 1, -1);
				int h=mirrored.getHeight()*2;
				int w=mirrored.getWidth()*2;
				h=Tool.px2dip(h, 1.5f);
				w=Tool.px2dip(w, 1.5f);
				h=Tool.dip2px(h, Info.density);
				w=Tool.dip2px(w, Info.density);
				img2.setMinimumHeight(h);
				img2.setMinimumWidth(w);
				img2.setBackgroundDrawable(Tool.changeBitToDraw(getContext().getResources(),
						mirrored));
			}
		}
		tv.setText(style);
		
	}
	public void onClick(View v)
	{
		// lineCount is the number of lines in the group. Each click advances one line. After the last
		// line the index resets to 0, count[0] returns to OrgMod, and the dialog closes.
		int lineCount=Info.DlgInfo[GameLogic.count[22]].length/4;
		if(GameLogic.count[23]<lineCount)
		{
			GameLogic.count[23]+=1;
			if(GameLogic.count[23]==lineCount)
			{
				GameLogic.count[23]=0;
				GameLogic.count[0]=GameLogic.OrgMod;
				dismiss();
				logic.dialog=null;
			}
			else
				setDialog();
		}
	}

	public void clear()
	{
		// Drops the background bitmap and requests a garbage collection; init reloads it when it
		// is null.
		if(back!=null)
			back=null;
		System.gc();
		
	}

	public void init()
	{
		if(back==null)
			back=AndroidUtil.readBitMap("/interface/dialog.png");
	}

}
