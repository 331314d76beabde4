/*
 * Draws a fixed row of five step cells from one layout, each with a title from a string array,
 * connector images on both sides and a status icon on the cell whose index equals step. Every
 * property is reset on each call because convertView may come from another position.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnodor.android.R;

public class StepIndicatorAdapter extends BaseAdapter {
    private Context context = null;
    private int step = 0;

    public StepIndicatorAdapter(Context context, int step) {
        this.context = context;
        this.step = step;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.step_item, parent, false);
        }
        ImageView prefix = ViewHolder.findCachedView(convertView, R.id.prefix);
        ImageView appendix = ViewHolder.findCachedView(convertView, R.id.appendix);
        ImageView appendix2 = ViewHolder.findCachedView(convertView, R.id.appendix2);
        TextView name = ViewHolder.findCachedView(convertView, R.id.name);
        ImageView image = ViewHolder.findCachedView(convertView, R.id.status);
        // Resets text, colour and images before the per-position changes below, so nothing carries
        // over from a recycled cell.
        name.setText("");
        name.setTextColor(context.getResources().getColor(R.color.font_color_0));
        prefix.setImageResource(R.drawable.progress_green2);
        appendix.setImageResource(R.drawable.progress_gray2);
        appendix2.setImageResource(R.drawable.progress_gray);
        image.setImageDrawable(null);
        if (position == step) image.setImageResource(R.drawable.ic_launcher);
        // The titles array is read at indices 0 to 4 and, for the last cell, at 5 or 6.
        String[] titles = context.getResources().getStringArray(R.array.steps);
        name.setText(titles[position]);
        // A step of 5 means every cell is past: the last cell shows titles[5] and the icon. For
        // step below 4 the last cell shows titles[6] instead, while step 4 keeps titles[4]. E.g.
        // step 2 puts the icon on cell 2 and titles[6] on cell 4.
        if (step == 5 && position == 4) {
            name.setText(titles[5]);
            image.setImageResource(R.drawable.ic_launcher);
        }
        if (position == 4 && step < 4) name.setText(titles[6]);
        // The first cell drops its leading connector and the last cell its trailing one.
        switch (position) {
            case 0:
                prefix.setImageDrawable(null);
                break;
            case 4:
                appendix2.setImageDrawable(null);
                break;
        }
        return convertView;
    }
}
