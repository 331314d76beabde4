/*
 * Gives adapters repeated child-view lookups by id without calling findViewById again on each
 * bind.
 */
package com.pelnodor.android.widget;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    // Caches looked-up child views in the parent's tag.
    public static <T extends View> T findCachedView(View parent, int id){
        // The parent's tag holds the cache, so that view's tag must not be used for anything else.
        SparseArray<T> viewSet = (SparseArray) parent.getTag();
        if(viewSet==null){
            viewSet = new SparseArray<>();
            parent.setTag(viewSet);
        }
        View view = viewSet.get(id);
        if(view==null){
            view = parent.findViewById(id);
            viewSet.put(id, (T) view);
        }
        return (T) view;
    }
}
