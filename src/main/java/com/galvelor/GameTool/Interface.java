package com.galvelor.GameTool;

import android.view.MotionEvent;

/**
 * What a screen offers the guidance (Teach): state() is told when a step ends.
 */
public interface Interface
{
	public void action(int _action, int _param[], MotionEvent event);

	public void state(int groupId, byte state);
}
