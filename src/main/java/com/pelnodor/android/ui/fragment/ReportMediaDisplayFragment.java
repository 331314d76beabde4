/*
 * Hosts the report's media grid backed by a MediaAdapter. Upload events add photo, video and audio
 * tiles, and a delete event finds a matching item through an Rx pipeline. Tapping a tile opens the
 * photo picker, a photo viewer or a player. A long press stores the tile's position in
 * selectedPosition and shows a confirm dialog, and onPositive or onNegative consumes and resets
 * it. mediaAdapter exists only after onViewCreated, so every method that uses it depends on the
 * view having been created.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.MediaItem;
import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.event.AudioUploadEvent;
import com.pelnodor.android.event.DeletePhotoEvent;
import com.pelnodor.android.event.PhotoUploadEvent;
import com.pelnodor.android.event.VideoUploadEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.MediaUploadPhotoActivity;
import com.pelnodor.android.ui.PhotoDisplayDeleteActivity;
import com.pelnodor.android.ui.VideoDisplayActivity;
import com.pelnodor.android.ui.fragment.dialog.ConfirmCallback;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportMediaDisplayFragment extends BaseFragment
        implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, ConfirmCallback {

    @Bind(R.id.media) GridView mMediaGrid; // 6 items maximum
    MediaAdapter mediaAdapter;

    @Override protected int getLayoutId() {
        return R.layout.report_grid_display;
    }

    /**
     * Returns what the adapter holds, which includes the trailing add placeholder.
     */
    public List<MediaItem> getMediaItems() {
        return mediaAdapter.getItems();
    }

    /**
     * Goes through the adapter's replaceAll, which puts these items in front of existing ones
     * rather than replacing them.
     */
    public void addMediaItems(List<MediaItem> items) {
        mediaAdapter.replaceAll(items);
    }

    /**
     * The adapter inserts the photo just before the add tile.
     */
    public void onEvent(PhotoUploadEvent event) {
        mediaAdapter.addItem(
                new MediaItem(
                        event.photo.localPath,
                        event.photo.uploadName,
                        MediaItem.TYPE_PHOTO));
    }

    /**
     * The duration is kept so the video tile can show it; the type is passed as the literal 8.
     */
    public void onEvent(VideoUploadEvent event) {
        mediaAdapter.addItem(
                new MediaItem(
                        event.localPath,
                        event.uploadName,
                        event.duration,
                        8));
    }

    /**
     * Same as the video case, with the type passed as the literal 4.
     */
    public void onEvent(AudioUploadEvent event) {
        mediaAdapter.addItem(
                new MediaItem(
                        event.localPath,
                        event.uploadName,
                        event.duration,
                        4));
    }

    public void onEvent(DeletePhotoEvent event) {
        final String title = event.title;
        // 以 http 开头的是远程地址
        final boolean isSuccess = title.startsWith("http");
        // Every live grid gets the event, so each keeps its own index: -1 until one of its items matches.
        final DeletePhotoEvent match = new DeletePhotoEvent(-1);

        // Items passing both filters reach DeletePhotoIndexAction with the shared match holder.
        // DeletePhotoAction runs with that holder once the list is exhausted, so it still sees -1
        // when nothing matched.
        rx.Observable.from(mediaAdapter.getItems())
                .filter(new VideoTypeFilter(this))
                .filter(new MediaItemMatcher(this, isSuccess, title))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new DeletePhotoIndexAction(this, match))
                .doOnCompleted(new DeletePhotoAction(this, match))
                .subscribe();
    }

    /**
     * -1 means no deletion is pending. A long press sets it, and either dialog button clears it.
     */
    private int selectedPosition = -1;

    /**
     * Opts this fragment into the event bus, which the onEvent handlers need in order to receive
     * uploads and deletions.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * The add tile opens the photo picker. Video and audio play from the local file
     * when one exists, otherwise from the remote address.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int type = mediaAdapter.getItem(position)
                .getType();
        if (MediaItem.TYPE_NONE == type) {
            // Launch photo picker.
            ActivityNavigator.navigate(getContext(), MediaUploadPhotoActivity.class);
        } else {
            MediaItem item = mediaAdapter.getItem(position);
            if (MediaItem.TYPE_PHOTO == type) {
                // Launch detail photo preview.
                final String clickImagePath =
                        !TextUtils.isEmpty(item.getLocalPath())
                                ? item.getLocalPath()
                                : item.getAbsoluteRemoteUrl();

                // No scheduler is applied, so the path list is built and passed to
                // ImagePositionHandler with the clicked path on this thread.
                rx.Observable
                        .from(getMediaItems())
                        .filter(new MediaTypeFilter(this))
                        .map(new MediaPathResolver(this))
                        .toList()
                        .subscribe(new ImagePositionHandler(this, clickImagePath));
            } else if (MediaItem.TYPE_VIDEO == type) {
                // Video
                try {
                    Uri videoUri = !TextUtils.isEmpty(item.getLocalPath())
                            ? Uri.fromFile(new File(item.getLocalPath()))
                            : Uri.parse(item.getAbsoluteRemoteUrl());
                    // Any exception while building the Uri or starting the player is printed and
                    // shown as a playback failure message.
                    VideoDisplayActivity.start(getActivity(), videoUri.toString(), false, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    App.showMessage("文件播放失败");
                }
            } else if (MediaItem.TYPE_AUDIO == type) {
                // Audio
                try {
                    Uri audioUri = !TextUtils.isEmpty(item.getLocalPath())
                            ? Uri.fromFile(new File(item.getLocalPath()))
                            : Uri.parse(item.getAbsoluteRemoteUrl());
                    // ACTION_VIEW lets the system pick an audio player. If none can handle the
                    // Uri, the exception from startActivity is caught and a failure message is
                    // shown.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(audioUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    App.showMessage("文件播放失败");
                }
            }
        }
    }

    /**
     * Launches PhotoDisplayDeleteActivity with the url list, the start index and
     * UploadImageModule.spot.
     */
    public void openPhotoViewer(ArrayList<String> urls, int location) {
        PhotoDisplayDeleteActivity.launch(getActivity(), UploadImageModule.spot, urls, location);
    }

    /**
     * Returning true in every branch consumes the press, so no click follows it. The add tile is
     * ignored without showing the dialog.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (MediaItem.TYPE_NONE == mediaAdapter.getItem(position).getType()) {
            return true;
        }
        selectedPosition = position;
        ConfirmDialog.showConfirm(getChildFragmentManager(), "确定要删除该附件吗？")
                .setTargetFragment(this, 4095);
        return true;
    }

    /**
     * Removes the stored position from the adapter's list and redraws. The reset to -1 runs even
     * when nothing was pending.
     */
    @Override public void onPositive(DialogFragment dialog) {
        if (selectedPosition != -1) {
            mediaAdapter.getItems().remove(selectedPosition);
            mediaAdapter.notifyDataSetChanged();
        }
        selectedPosition = -1;
        dialog.dismiss();
    }

    @Override public void onNegative(DialogFragment dialog) {
        selectedPosition = -1;
        dialog.dismiss();
    }

    /**
     * The adapter is created and attached here, after the base class has set up the view, so
     * mMediaGrid must already be bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediaAdapter = new MediaAdapter(getContext());
        mMediaGrid.setAdapter(mediaAdapter);
        mMediaGrid.setOnItemClickListener(this);
        mMediaGrid.setOnItemLongClickListener(this);
    }

}
