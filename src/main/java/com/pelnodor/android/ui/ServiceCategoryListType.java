package com.pelnodor.android.ui;

import com.pelnodor.android.bean.ServiceCategory;

import java.util.ArrayList;

/**
 * Subclass whose only content is its type argument, ArrayList<ServiceCategory>.
 */
class ServiceCategoryListType extends com.google.gson.d.a_2<ArrayList<ServiceCategory>> {

    final LawBreakAddNewActivity activity;

    ServiceCategoryListType(LawBreakAddNewActivity activity) {
        this.activity = activity;
    }
}
