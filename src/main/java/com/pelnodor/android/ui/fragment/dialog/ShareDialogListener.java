/*
 * Callback that receives the dialog along with the chosen share type, title and content.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.support.v4.app.DialogFragment;

/**
 * 分享对话框监听器。
 */
public interface ShareDialogListener {
    void onShare(DialogFragment dialog, String shareType, String title, String content);
}
