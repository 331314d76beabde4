/*
 * An image gallery that lets the user delete the photo being shown. launch packs the upload module
 * and the start position into extras, handleExtras reads them back, and onCreate jumps to that
 * position. Deleting posts a sticky DeletePhotoEvent naming the removed index and image, then
 * drops that page from the gallery.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.event.DeletePhotoEvent;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PhotoDisplayDeleteActivity extends ImageGalleryActivity {

    public static void launch(Context context, UploadImageModule module, ArrayList<String> photos, int pos) {
        final Bundle b = new Bundle(1);
        b.putSerializable("extra_module", module);
        b.putInt("extra_pos", pos);
        launch(context, PhotoDisplayDeleteActivity.class, photos, b);
    }

    UploadImageModule module;
    int position;
    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setRightTextAndBackground(getString(R.string.delete), 0).setRightClickListener(new PhotoDeleteClickListener(this));
    }

    @Override
    protected boolean handleExtras(Bundle in) {
        super.handleExtras(in);
        // Returns true only when the module key is present; position falls back to 0 if its key is
        // missing.
        if (null != in && in.containsKey("extra_module")) {
            module = (UploadImageModule) in.getSerializable("extra_module");
            position = in.getInt("extra_pos", 0);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false jumps straight to the page with no scroll animation.
        getViewPager().setCurrentItem(position, false);
    }

    final void deleteCurrentPhoto() {
        final int pos = getViewPager().getCurrentItem();
        final DeletePhotoEvent event = new DeletePhotoEvent(pos);
        // The index and path are read before removeImage, which shifts later images down: with [a,
        // b, c] on page 1, the event carries 1 and b.
        event.title = images.get(pos);
        EventBus.getDefault().postSticky(event);
        removeImage(pos);
        toast(R.string.operation_success);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that handleExtras reads, so a recreated screen restores the
        // module and start position.
        outState.putSerializable("extra_module", module);
        outState.putInt("extra_pos", position);
    }
}
