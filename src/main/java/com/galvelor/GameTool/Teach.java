/*
 * Walks a marker through the points of one guidance step. setTeach picks the step and rewinds to
 * its first point, and initTeach adds the marker to the dialog's absolute layout and places it.
 * Each touch release then advances the marker until the step's points run out, when the Interface
 * is told state(id, 1). setTeach must come before initTeach, because place reads the chosen step.
 */
package com.galvelor.GameTool;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.galvelor.GameLib.Info;
import com.galvelor.androidTool.AndroidUtil;

/**
 * The guidance: a marker at each point of Info.teachInfo[id] in turn, moved on by each released
 * touch; after the last point the Interface is told state(id, 1).
 */
public class Teach implements View.OnTouchListener
{
	Interface face;
	int id, point;
	ImageView marker;

	public Teach(Interface face)
	{
		this.face = face;
	}

	public void setTeach(int id)
	{
		this.id = id;
		point = 0;
	}

	public void initTeach(Dialog dialog, int layoutId)
	{
		AbsoluteLayout layout = (AbsoluteLayout) dialog.findViewById(layoutId);
		marker = new ImageView(dialog.getContext());
		marker.setImageBitmap(AndroidUtil.readBitMap("/interface/teach.png"));
		layout.addView(marker);
		layout.setOnTouchListener(this);
		place();
	}

	void place()
	{
		short[] info = Info.teachInfo[id];
		marker.setLayoutParams(new AbsoluteLayout.LayoutParams(Info.teachWidth, Info.teachHeight,
				info[point * Info.teachLen], info[point * Info.teachLen + 1]));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			point++;
			// The point count is the row length over teachLen, so a 4-short row gives two points
			// and the second release ends the step.
			if (point < Info.teachInfo[id].length / Info.teachLen)
				place();
			else
				face.state(id, (byte) 1);
		}
		return true;
	}
}
