/*
 * List adapter for hot brands that binds only each brand's logo. The logo loads through the shared
 * ImageLoader singleton from a URL built by ImageUrlBuilder. Unlike CarBrandListAdapter, this
 * class does not use the fragment's loader, and the fragment reference is kept but not read.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnodor.android.bean.CarBrand;
import com.pelnodor.android.http.ImageUrlBuilder;
import com.pelnodor.android.widget.BaseListAdapter;

class CarHotBrandAdapter extends BaseListAdapter<CarBrand> {
    final CarHotBrandListFragment carHotBrandListFragment;

    public CarHotBrandAdapter(CarHotBrandListFragment carHotBrandListFragment, Context context, int layoutId) {
        super(context, layoutId);
        this.carHotBrandListFragment = carHotBrandListFragment;
    }

    @Override
    protected void bindItem(int position, CarBrand brand) {
        ImageView imageView = (ImageView) findViewById(2131624251);
        ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(brand.brandImage), imageView);
    }
}
