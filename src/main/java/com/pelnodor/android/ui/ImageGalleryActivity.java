/*
 * Shows a swipeable gallery of image strings in a ViewPager. Callers go through start or launch,
 * which put the list under "image_data" in the extras. onCreate reads it back through
 * handleIntent, or else through handleExtras from the saved state, and onSaveInstanceState writes
 * it under the same key so a recreated screen restores it. With no list the screen finishes;
 * otherwise a PhotoPagerAdapter over the list feeds the pager, and removeImage closes the screen
 * once the adapter count reaches zero.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.pelnodor.android.R;
import com.pelnodor.android.router.ActivityNavigator;

import java.util.ArrayList;

public class ImageGalleryActivity extends BackableTitleBarActivity {

    ArrayList<String> images;
    @Bind(R.id.view_pager) ViewPager mViewPager;
    PhotoPagerAdapter adapter;

    /**
     * Subclasses pass their own class so they reuse the same extras key. A null args bundle is
     * replaced by a new one sized for the single entry.
     */
    protected static void launch(Context context, Class<? extends ImageGalleryActivity> cls, ArrayList<String> images, Bundle args) {

        if(args == null) {
            args = new Bundle(1);
        }
        args.putStringArrayList("image_data", images);
        ActivityNavigator.startActivity(context, cls, args, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void start(Context context, ArrayList<String> images) {
        launch(context, ImageGalleryActivity.class, images, null);
    }

    @Override
    protected boolean handleExtras(Bundle savedInstanceState) {
        boolean checked = false;
        if(savedInstanceState != null && savedInstanceState.containsKey("image_data")) {
            images = savedInstanceState.getStringArrayList("image_data");
            checked = true;
        } else {
            checked = super.handleExtras(savedInstanceState);
        }
        return checked;
    }

    protected void removeImage(int position) {
        adapter.removeItem(position);
        if(adapter.getCount() == 0) {
            finish();
        }
    }

    protected ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        if(!handleIntent(getIntent())) {
            handleExtras(savedInstanceState);
        }
        if(images == null) {
            finish();
        } else {
            adapter = new PhotoPagerAdapter(images);
            mViewPager.setAdapter(adapter);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putStringArrayList("image_data", images);
    }
}
