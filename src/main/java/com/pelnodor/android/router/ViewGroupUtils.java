package com.pelnodor.android.router;

import android.view.ViewGroup;

public class ViewGroupUtils {


    /**
     * Only child 0 is used. On an empty group getChildAt returns null, and the call throws
     * NullPointerException.
     */
    public static void setFirstChildSelected(ViewGroup viewGroup, boolean select) {
        viewGroup.getChildAt(0).setSelected(select);

    }

    public static boolean isFirstChildSelected(ViewGroup viewGroup) {
        return viewGroup.getChildAt(0).isSelected();
    }


}
