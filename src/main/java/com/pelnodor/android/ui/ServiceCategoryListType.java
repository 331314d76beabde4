/*
 * Gson TypeToken subclass that captures the generic type ArrayList<ServiceCategory>, so a JSON
 * array can be read back as that typed list.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.ServiceCategory;

import java.util.ArrayList;

class ServiceCategoryListType extends com.google.gson.reflect.TypeToken<ArrayList<ServiceCategory>> {

    final LawBreakAddNewActivity activity;

    ServiceCategoryListType(LawBreakAddNewActivity activity) {
        this.activity = activity;
    }
}
