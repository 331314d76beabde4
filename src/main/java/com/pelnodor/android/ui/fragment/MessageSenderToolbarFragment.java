/*
 * Chat input toolbar that publishes text and image messages as IMContentEvent posts on the default
 * EventBus. onViewCreated finds the input, send, photo and exit views and attaches their
 * listeners; sendMessage and scrollToBottom use those fields, so they work only after that point.
 * The fragment is registered on the bus from onAttach to onDetach and turns each
 * PhotoUploadEvent's upload name into an image message.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelnodor.android.R;
import com.pelnodor.android.event.IMContentEvent;
import com.pelnodor.android.event.PhotoUploadEvent;
import com.pelnodor.android.ui.IMUploadPhotoActivity;
import com.pelnodor.android.ui.UploadPhotoActivity;
import com.pelnodor.android.router.KeyboardUtils;

import de.greenrobot.event.EventBus;

public class MessageSenderToolbarFragment extends BaseFragment {
    private static final String TAG = MessageSenderToolbarFragment.class.getSimpleName();

    EditText inputEdit;
    private View sendBtn;

    private void postEvent(IMContentEvent event) {
        EventBus.getDefault().post(event);
    }


    final void openPhotoPicker() {
        UploadPhotoActivity.startPhotoUpload(getActivity(), IMUploadPhotoActivity.class);
    }

    final void sendMessage() {
        // Input that is blank after trimming, such as three spaces, sends nothing; otherwise the
        // text is posted untrimmed, then the field is cleared, the keyboard hidden and a runnable
        // queued.
        String msgContent = inputEdit.getText().toString();
        boolean empty = TextUtils.isEmpty(msgContent);
        empty = empty || TextUtils.isEmpty(msgContent.trim());
        if (!empty) {
            postEvent(IMContentEvent.createText(msgContent));
            inputEdit.getText().clear();
            KeyboardUtils.hideKeyboard(inputEdit);
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        // Queued on the send button, so it runs on the UI thread after the current work finishes.
        sendBtn.post(new MessageSenderExitCheckRunnable(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_toolbar_sender;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    public void onEvent(PhotoUploadEvent event) {
        // Removing the sticky copy keeps the same upload from being delivered again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        IMContentEvent content = IMContentEvent.createImage(event.photo.uploadName);
        postEvent(content);
        scrollToBottom();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputEdit = (EditText) view.findViewById(R.id.toolbar_sender_input);
        sendBtn = view.findViewById(R.id.toolbar_sender_send);
        sendBtn.setOnClickListener(new MessageSenderSendClickListener(this));
        view.findViewById(R.id.toolbar_sender_photo).setOnClickListener(new MessageSenderActionClickListener(this));
        view.findViewById(R.id.toolbar_sender_exit).setOnClickListener(new MessageSenderCloseClickListener(this));
    }
}
