/*
 * Travel tab screen. loadCategories parses a JSON string resource with Gson into TravelCategory
 * items and replaces the adapter's list. Each category becomes either a line-info or a notes-info
 * fragment. Tab titles come from the item names, and the tab strip is shown.
 */
package com.pelnodor.android.ui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.viewpagerindicator.TabPageIndicator;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.TravelCategory;
import com.pelnodor.android.ui.fragment.BaseCategoryInfoFragment;
import com.pelnodor.android.ui.fragment.TravelLineInfoFragment;
import com.pelnodor.android.ui.fragment.TravelNotesInfoFragment;

import java.util.List;

public class TravelActivity extends TabViewPagerActivity<TravelCategory> {
    @Override
    protected Fragment createFragment(int position, TravelCategory categoryItem) {
        // Only id "1" gets the line fragment with its id. Any other id, null included, gets the
        // notes fragment with a null category.
        if ("1".equals(categoryItem.id)) {
            return BaseCategoryInfoFragment.createWithCategory(TravelLineInfoFragment.class, categoryItem.id);
        } else {
            return BaseCategoryInfoFragment.createWithCategory(TravelNotesInfoFragment.class, null);
        }
    }

    @Override
    protected void applyIndicatorVisibility(TabPageIndicator indicator) {
        // super hides the indicator first, so the net result here is visible.
        super.applyIndicatorVisibility(indicator);
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((TravelCategory) getPagerAdapter().getItems().get(position)).name;
    }

    @Override
    public void loadCategories() {
        List<TravelCategory> categories = (List<TravelCategory>)
                new Gson().fromJson(getString(R.string.json_travel_category),
                        new TravelCategoryListToken(this).getType());
        // The base onCreate has already set pagerAdapter before it calls this method.
        pagerAdapter.replaceAll(categories);
    }
}
