/*
 * Supplies the pages of a ViewPager guide, one full-size ImageView for each entry in imageResIds,
 * so the page count is that array's length. Each page view is itself the pager's key object, which
 * is why isViewFromObject compares by identity and destroyItem removes the object directly. Only
 * the last page gets a listener, and that listener finishes the activity through the adapter's
 * weak reference.
 */
package com.pelnodor.android.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;

class GuidePagerAdapter extends PagerAdapter {

    // drawable resources of the guide pages
    static final int [] imageResIds = {
            2130837582,
            2130837583,
            2130837584
    };

    /**
     * Held weakly so the adapter and its page listeners do not keep the activity alive. Readers
     * must handle a null result from get().
     */
    WeakReference<GuideActivity> activityRef;

    public GuidePagerAdapter(GuideActivity host) {
        activityRef = new WeakReference<>(host);
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    public View createPage(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // Images are cached in memory for quick page swipes but not written to disk, since they
        // come from bundled drawables.
        DisplayImageOptions options = builder.cacheInMemory(true).cacheOnDisk(false).build();
        ImageLoader.getInstance().displayImage(String.format("drawable://%s",
                imageResIds[position]), view, options);
        container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // only the last page closes the guide when tapped
        if( position == imageResIds.length - 1 ){
            view.setOnClickListener(new GuideFinishClickListener(this));
        } else{
            // Pages can be rebuilt at any position, so the listener is cleared explicitly rather
            // than left unset.
            view.setOnClickListener(null);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page count as changed, so notifyDataSetChanged destroys and
        // recreates all pages instead of reusing them.
        return POSITION_NONE;
    }
}
