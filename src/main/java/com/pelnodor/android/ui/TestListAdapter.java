/*
 * List adapter for a test screen whose rows are two-element arrays. item[0] is a Class shown by
 * its simple name, and item[1] is an Integer resource id for the title text.
 */
package com.pelnodor.android.ui;

import android.content.Context;

import com.pelnodor.android.widget.BaseListAdapter;

import java.util.Arrays;

class TestListAdapter extends BaseListAdapter<Object[]>
{
	final TestActivity activity;

	public TestListAdapter(TestActivity activity, Context context, Object[][] data)
	{
		// Arrays.asList wraps the array as a fixed-size list, and each row uses the platform
		// two-line layout.
		super(context, Arrays.asList(data), android.R.layout.simple_list_item_2);
		this.activity = activity;
	}

	@Override
	protected void bindItem(int position, Object[] item)
	{
		int id = (Integer) item[1];
		// An id of 0 shows empty text instead of calling getString. A missing element or a wrong
		// type throws.
		setTextAt(android.R.id.text1, id != 0 ? activity.getString(id) : "");
		setTextAt(android.R.id.text2, ((Class) item[0]).getSimpleName());
	}
}
