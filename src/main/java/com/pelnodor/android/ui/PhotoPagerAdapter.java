/*
 * Shows a swipeable list of photos, one zoomable PhotoView per URL, loaded through Universal Image
 * Loader. Page views are their own key objects, and POSITION_NONE forces every page to be rebuilt
 * when removeItem calls notifyDataSetChanged.
 */
package com.pelnodor.android.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

class PhotoPagerAdapter extends PagerAdapter {

    /**
     * This is the caller's list itself, so removeItem also shrinks the list the caller passed in.
     */
    ArrayList<String> urls;

    public PhotoPagerAdapter(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPhotoView(container, position);
    }

    public View createPhotoView(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        // Clears the background so only the loaded image shows behind the zoomable view.
        view.setBackgroundDrawable(null);
        ImageLoader.getInstance().displayImage(urls.get(position), view);
        container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        return view;
    }

    /**
     * Removes one URL and refreshes the pager. A position outside the list makes ArrayList.remove
     * throw IndexOutOfBoundsException before any refresh.
     */
    public void removeItem(int position) {
        urls.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        // Without POSITION_NONE, the pager would keep the old views after a removal and show stale
        // photos at shifted positions.
        return POSITION_NONE;
    }
}
