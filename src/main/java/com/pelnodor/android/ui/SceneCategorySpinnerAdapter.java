/*
 * Adapts scene categories for a spinner. The closed spinner shows each category's name through
 * bindItem in the layout passed to the superclass. The open drop-down inflates list_spinner_item
 * and fills its text1 through bindDropDownItem. replaceAll removes the category whose id is "0"
 * before the superclass takes the list, so that entry is never offered as a choice.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.SceneCategory;
import com.pelnodor.android.widget.BaseListAdapter;
import com.pelnodor.android.widget.ViewHolder;

import java.util.Collection;
import java.util.Iterator;

public class SceneCategorySpinnerAdapter extends BaseListAdapter<SceneCategory> {

        public SceneCategorySpinnerAdapter(Context context) {
            super(context, 2130968712);
        }

        @Override
        protected void bindItem(int position, SceneCategory data) {
            setTextAt(android.R.id.text1, data.name);
        }

        protected void bindDropDownItem(View convertView, SceneCategory data) {
            TextView textView = (TextView) ViewHolder.findCachedView(convertView, android.R.id.text1);
            textView.setText(data.name);
        }

        @Override
        public synchronized void replaceAll(Collection<? extends SceneCategory> items) {
            if (items != null) {
                Iterator<? extends SceneCategory> iterator = items.iterator();
                while (iterator.hasNext()) {
                    SceneCategory next = iterator.next();
                    if ("0".equals(next.id)) {
                        items.remove(next);
                        break;
                    }
                }
            }
            super.replaceAll(items);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused as it is. Only a fresh row is inflated, with no
            // parent attached, so the spinner can place it.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_spinner_item, parent, false);
            }
            bindDropDownItem(convertView, getItem(position));
            return convertView;
        }
    }
