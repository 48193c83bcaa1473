/*
 * Loads bitmaps from the app's assets through the context that MainThread.onCreate publishes, so
 * that must have run first. The folder-and-name overload appends ".png": ("/face/", "2") opens
 * "face/2.png".
 */
package com.galvelor.androidTool;

import java.io.IOException;
import java.io.InputStream;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.galvelor.mojian.src.wipay.MainThread;

public class AndroidUtil
{
	/** Decodes an image from the assets, path given from their root ("/interface/exit.png"); null if missing. */
	public static Bitmap readBitMap(String path)
	{
		// substring(1) drops the leading slash, because asset paths are relative to the assets
		// root.
		try (InputStream in = MainThread.getContextInstance().getAssets().open(path.substring(1)))
		{
			return BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			return null;
		}
	}

	public static Bitmap readBitMap(String folder, String name)
	{
		return readBitMap(folder + name + ".png");
	}

	public static void setViewBackGround(Dialog dialog, int id, Drawable drawable)
	{
		dialog.findViewById(id).setBackgroundDrawable(drawable);
	}
}
