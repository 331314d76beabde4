/*
 * Backs the report's media grid: it keeps an "add" tile as the last item and inserts photos, audio
 * and video before it. getItemViewType maps each item's type to one of four layouts. getView
 * inflates that layout only when no recycled view is passed in, then hands the view to a per-type
 * bind method. getCount caps the visible tiles at six, so once the backing list holds seven
 * entries the add tile falls past the shown range.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.MediaItem;
import com.pelnodor.android.router.FileUtils;
import com.pelnodor.android.router.OrientationUtils;
import com.pelnodor.android.widget.BaseListAdapter;

import java.util.Collection;

/**
 * Keeps the "add" placeholder (TYPE_NONE) as the last item; real items are inserted before it.
 */
class MediaAdapter extends BaseListAdapter<MediaItem> {

    /**
     * Seeds the list through the base addItem because the override inserts at getCount() - 1,
     * which on an empty list would be index -1.
     */
    public MediaAdapter(Context context) {
        super(context, R.layout.grid_item_video);
        // The "add" placeholder always stays last.
        super.addItem(new MediaItem(MediaItem.TYPE_NONE));
    }

    /**
     * Inserts before the add tile: with two real items plus the tile, getCount() is 3 and the item
     * goes in at index 2. The index comes from the capped count, not the list size.
     */
    @Override
    public synchronized void addItem(MediaItem item) {
        getItems().add(getCount() - 1, item);
        notifyDataSetChanged();
    }

    /**
     * Inserts the whole collection at index 0, ahead of any items already present, so the add tile
     * stays last; nothing is removed first.
     */
    @Override public synchronized void replaceAll(Collection<? extends MediaItem> collection) {
        getItems().addAll(0, collection);
        notifyDataSetChanged();
    }

    /**
     * Does nothing, because binding happens in getView through the per-type bind methods.
     */
    @Override protected void bindItem(int position, MediaItem item) {

    }

    @Override
    public int getCount() {
        // Example: seven stored entries give 6, so only the first six reach the grid.
        return Math.min(super.getCount(), 6);
    }

    @Override public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, 0 to 3, or the list's view recycling
        // would index out of range.
        return 4;
    }

    /**
     * Any other type falls back to view type 0, the add layout.
     */
    @Override public int getItemViewType(int position) {
        int viewType = 0;
        switch (getItem(position).getType()) {
            case MediaItem.TYPE_VIDEO:
                viewType = 3;
                break;
            case MediaItem.TYPE_AUDIO:
                viewType = 2;
                break;
            case MediaItem.TYPE_PHOTO:
                viewType = 1;
                break;
            case MediaItem.TYPE_NONE:
                viewType = 0;
                break;
        }
        return viewType;
    }

    /**
     * A non-null convertView is reused without checks, relying on the list handing back only views
     * of the same view type.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_add, null);
            }
            bindPlaceholder(position, convertView, getItem(position));
        } else if (1 == getItemViewType(position)) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_photo, null);
            }
            bindPhotoItem(position, convertView, getItem(position));
        } else if (2 == getItemViewType(position)) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_audio, null);
            }
            bindAudioItem(position, convertView, getItem(position));
        } else if (3 == getItemViewType(position)) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_video, null);
            }
            bindVideoItem(position, convertView, getItem(position));
        }
        // Applied to every tile type after binding, so recycled and new views end up with the same
        // background and size.
        convertView.setBackgroundResource(R.drawable.file_bg);
        // Width -1 is MATCH_PARENT; the height comes from the grid_image_padding dimension.
        convertView.setLayoutParams(
                new AbsListView.LayoutParams(-1, convertView.getResources().getDimensionPixelOffset(R.dimen.grid_image_padding)));
        return convertView;
    }

    private void bindPlaceholder(int position, View convertView, MediaItem item) {

    }

    /**
     * Shows a photo from its local path when one exists, otherwise from its absolute remote URL.
     */
    private void bindPhotoItem(int position, View view, MediaItem item) {
        ImageView photo = (ImageView) findView(view, R.id.photo);
        // Resets rotation first, because a recycled view may still carry the angle of a previous
        // photo.
        rotateView(photo, 0);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(item.getLocalPath())) {
            // Need fix orientation before display.
            rotateView(photo,OrientationUtils.getImageDegree(photo.getContext(),
                        Uri.parse(item.getLocalPath())));
            // Rotation is set from the degree OrientationUtils reports for the local file before
            // the image loads; remote images stay at 0.
            ImageLoader.getInstance()
                    .displayImage(item.getLocalPath(),
                            new ImageViewAware(photo, true));

        } else {
            ImageLoader.getInstance()
                    .displayImage(item.getAbsoluteRemoteUrl(),
                            new ImageViewAware(photo, true));
        }
    }

    /**
     * Rotates about the view's centre. Below Honeycomb, setRotation is not available, so nothing
     * changes.
     */
    private void rotateView(ImageView view, int rotation) {
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
           // Halves the measured size with a shift: a 200 px wide view gets pivot x 100. Before
           // the first measure this is 0.
           view.setPivotX(view.getMeasuredWidth() >> 1);
           view.setPivotY(view.getMeasuredHeight() >> 1);
           view.setRotation(rotation);
       }
    }

    /**
     * Audio tiles show only the item's readable duration.
     */
    private void bindAudioItem(int position, View view, MediaItem item) {
        TextView time = (TextView) findView(view, R.id.time);
        time.setText(item.getReadableDuration());
    }

    /**
     * Sets the duration text first, so it is shown even if the bitmap load below fails.
     */
    private void bindVideoItem(int position, View view, MediaItem item) {
        ImageView photo = (ImageView) findView(view, R.id.video);
        TextView time = (TextView) findView(view, R.id.time);
        time.setText(item.getReadableDuration());

        // A bitmap is loaded only from a local path, and any exception is printed while the tile
        // keeps its current image.
        try {
            if (!TextUtils.isEmpty(item.getLocalPath())) {
                photo.setImageBitmap(FileUtils.loadBitmap(item.getLocalPath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
