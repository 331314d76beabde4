/*
 * Extends the photo picker's bindings with click listeners, built with the target, on the audio
 * and video views. unbind only defers to the parent, because no new fields are bound here.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.pelnodor.android.R;

public class MediaUploadPhotoActivity$$ViewBinder<T extends MediaUploadPhotoActivity> extends PickPhotoActivity$$ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.audio, "method 'recordAudio'");
        view.setOnClickListener(new MediaRecordAudioListener(this, target));
        view = finder.findRequiredView(source, R.id.video, "method 'recordVideo'");
        view.setOnClickListener(new MediaRecordVideoListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
