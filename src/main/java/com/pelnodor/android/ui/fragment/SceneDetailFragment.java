/*
 * Keeps SimpleWebContentFragment's behaviour; onOpenUrl only passes to the parent.
 */
package com.pelnodor.android.ui.fragment;

public class SceneDetailFragment extends SimpleWebContentFragment {

    @Override
    public void onOpenUrl(String url) {
        super.onOpenUrl(url);
    }
}
