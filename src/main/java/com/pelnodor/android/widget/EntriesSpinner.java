/*
 * Spinner that builds its adapter from its own styled attributes: a string array of entries, plus
 * separate layouts for the closed item and the dropdown rows.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pelnodor.android.R;

public class EntriesSpinner extends Spinner {
    public EntriesSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public EntriesSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Drops any adapter the superclass made, so only the adapter built below, or none at all,
        // is used.
        setAdapter(null);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EntriesSpinner, defStyleAttr, 0);
        int itemViewResId = a.getResourceId(2, 0);
        int dropDownViewResId = a.getResourceId(1, 0);
        int entriesResId = a.getResourceId(0, 0);
        if (entriesResId > 0) {
            String[] entries = getResources().getStringArray(entriesResId);
            // All three ids must be positive; otherwise the spinner stays without an adapter.
            if (entries != null && itemViewResId > 0 && dropDownViewResId > 0) {
                ArrayAdapter adapter = new ArrayAdapter<>(context, itemViewResId, entries);
                adapter.setDropDownViewResource(dropDownViewResId);
                setAdapter(adapter);
            }
        }
        // The styled attributes are recycled on every path once the ids are read.
        a.recycle();
    }
}
