/*
 * Stand-in for the R class of the WiYun game SDK, which no registry serves. The dialogs pass its
 * id fields to setContentView, so each one is this game's layout of the same name.
 */
package com.wiyun.game;

import com.galvelor.mojian.src.wipay.R.layout;

public final class R
{
	public static final class id
	{
		public static final int image = layout.image;
		public static final int panel_image = layout.panel_image;
		public static final int event_info = layout.event_info;
		public static final int panel_download = layout.panel_download;
		public static final int event_title = layout.event_title;
	}
}
