/*
 * Base for the app's dialog fragments. It gives subclasses static text checks that delegate to
 * BaseActivity, and a findView helper whose view argument becomes the root passed to
 * releaseViewImageRes in onDestroyView. restoreArguments returns false here, and subclasses
 * override it to read their Bundle.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.android.ui.BaseActivity;

public class BaseDialogFragment extends DialogFragment {
    private View rootView;

    public static boolean isTextEmpty(TextView textView) {
        return BaseActivity.isTextEmpty(textView);
    }

    protected static boolean isTextEmptyWithHint(TextView textView, int hintRes) {
        return BaseActivity.isTextEmpty(textView, hintRes);
    }

    public static String getTextValue(TextView textView) {
        return BaseActivity.getTrimmedText(textView);
    }

    public <T extends View> T findView(View view, int id) {
        // Each call overwrites rootView, so the last view passed in is the one released on
        // destroy. If findView is never called, rootView is still null when onDestroyView runs.
        this.rootView = view;
        return (T) view.findViewById(id);
    }

    boolean restoreArguments(Bundle bundle) {
        return false;
    }

    @Override
    public void onDestroyView() {
        BaseActivity.releaseViewImageRes(this.rootView);
        super.onDestroyView();
    }
}
