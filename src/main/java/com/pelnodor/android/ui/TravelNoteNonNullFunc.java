package com.pelnodor.android.ui;

/**
 * Rx predicate that is true for any non-null String and false for null; any other type fails the
 * cast.
 */
class TravelNoteNonNullFunc implements rx.functions.Func1
{
	final TravelNoteDetailActivity activity;

	TravelNoteNonNullFunc(TravelNoteDetailActivity activity)
	{
		this.activity = activity;
	}

	public Boolean isNonNull(String url)
	{
		return url != null;
	}

	@Override
	public Object call(Object o)
	{
		return isNonNull((String) o);
	}
}
