/*
 * Binds a sectioned brand list in which String items act as section indicators and every other
 * item is a CarBrand row. GroupedAdapter uses getItemType to choose a row's kind and bindItem or
 * bindHeader to fill it, and getComparator supplies the ordering of section keys. Brand logos load
 * through the fragment's imageLoader from URLs built by ImageUrlBuilder.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelnodor.android.bean.CarBrand;
import com.pelnodor.android.http.ImageUrlBuilder;
import com.pelnodor.android.widget.GroupedAdapter;
import com.pelnodor.android.widget.ItemType;

import java.util.Comparator;

class CarBrandListAdapter extends GroupedAdapter {
    final CarBrandListFragment carBrandListFragment;

    public CarBrandListAdapter(CarBrandListFragment carBrandListFragment, Context context, int itemLayout, int indicatorLayout) {
        super(context, itemLayout, indicatorLayout);
        this.carBrandListFragment = carBrandListFragment;
    }

    @Override
    public ItemType getItemType(int position, Object item) {
        // Any String is an indicator, whatever its content. Every other object, including null,
        // counts as OTHER and is later cast to CarBrand in bindItem.
        if ((item instanceof String)) {
            return ItemType.INDICATOR;
        }
        return ItemType.OTHER;
    }

    @Override
    public Comparator<String> getComparator() {
        // Each call returns a new comparator.
        return new BrandNameComparator(this);
    }

    protected void bindBrandView(int position, View view, CarBrand brand) {
        setViewText(view, 2131624178, brand.brandName);
        ImageView imageView = (ImageView) findView(view, 2131624177);
        // The loader belongs to the fragment, so the fragment's imageLoader must be set before any
        // row is bound.
        this.carBrandListFragment.imageLoader.displayImage(ImageUrlBuilder.build(brand.brandImage), imageView);
    }

    @Override
    protected void bindItem(int position, View view, Object item) {
        bindBrandView(position, view, (CarBrand) item);
    }

    protected void bindIndicatorView(int position, View view, String indicator) {
        setViewText(view, 2131624240, indicator);
    }

    @Override
    protected void bindHeader(int position, View view, Object item) {
        bindIndicatorView(position, view, (String) item);
    }
}
