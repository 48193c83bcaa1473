/*
 * Static helpers for drawables, resource arrays, text spans, density conversion and bitmap
 * transforms. None of them shares state with another.
 */
package com.galvelor.GameTool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class Tool
{
	/** A drawable of the bitmap, or null for a null bitmap. */
	public static Drawable changeBitToDraw(Resources res, Bitmap bitmap)
	{
		if (bitmap == null)
			return null;
		return new BitmapDrawable(res, bitmap);
	}

	public static String[] getStringArray(Context context, int id)
	{
		return context.getResources().getStringArray(id);
	}

	/**
	 * The span is exclusive at both ends, so text later inserted exactly at start or end gets
	 * neither this size nor the colour below.
	 */
	public static void setTextSize(SpannableStringBuilder style, int start, int end, int size)
	{
		style.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public static void setTextColor(SpannableStringBuilder style, int start, int end, int color)
	{
		style.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public static int px2dip(int px, float scale)
	{
		// Adding 0.5 before the cast rounds instead of truncating: 45 px at scale 2 gives 22.5 +
		// 0.5, which becomes 23.
		return (int) (px / scale + 0.5f);
	}

	public static int dip2px(int dip, float scale)
	{
		// Rounds the same way: 15 dip at scale 1.5 gives 22.5 + 0.5, which becomes 23.
		return (int) (dip * scale + 0.5f);
	}

	/** Rotates by degrees, then scales: (180, 1, -1) mirrors left to right. */
	public static Bitmap rotateBitmap(Bitmap bitmap, float degrees, float sx, float sy)
	{
		Matrix m = new Matrix();
		// Rotation is applied before scaling. With (180, 1, -1), the point (3, 5) first becomes
		// (-3, -5), then (-3, 5).
		m.postRotate(degrees);
		m.postScale(sx, sy);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}
}
