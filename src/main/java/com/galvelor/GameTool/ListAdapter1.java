/*
 * Supplies list rows from arrays its caller fills in. getCount reports the count field, and
 * getView builds a new view for each row: a labelled icon for type 2, and a plain image for any
 * other type.
 */
package com.galvelor.GameTool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Type 0: row i shows achieve[i]. Type 2: row i shows icon2 with itemId[i] and itemCount[i].
 */
public class ListAdapter1 extends BaseAdapter
{
	/**
	 * count must not exceed the length of the array the current type reads, or getView indexes
	 * past its end.
	 */
	public int count, type;
	public Bitmap achieve[];
	public Bitmap icon2;
	public int itemId[], itemType[], itemCount[];
	Context context;

	public ListAdapter1(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return count;
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Any type other than 2 falls through to the image row, not only type 0, and convertView
		// is never reused.
		if (type == 2)
		{
			TextView tv = new TextView(context);
			tv.setCompoundDrawablesWithIntrinsicBounds(
					new BitmapDrawable(context.getResources(), icon2), null, null, null);
			// itemId 9 with count 3 gives the label "9 x3".
			tv.setText(itemId[position] + " x" + itemCount[position]);
			return tv;
		}
		ImageView iv = new ImageView(context);
		iv.setImageBitmap(achieve[position]);
		return iv;
	}
}
