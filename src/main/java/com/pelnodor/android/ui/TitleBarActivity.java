/*
 * Every setContentView overload ends in the three-argument one. It builds a vertical root holding
 * the title bar and a weighted frame. That frame holds the caller's view plus an overlay layout.
 * The method then attaches the root and runs ButterKnife.bind. The title flows from initTitleBar
 * through setupTitleBar, initTitleBar(SimpleTitleBar) and syncTitleBarTitle into onLoadingStart,
 * which writes into titleBar. Subclasses shape the bar through createTitleBar and isTitleBarShown
 * and read back getTitleBar and getVideoContainer.
 */
package com.pelnodor.android.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelnodor.android.R;
import com.pelnodor.android.widget.view.InsetsLinearLayout;
import com.pelnodor.android.widget.view.SimpleTitleBar;
import com.pelnodor.android.router.ScreenUtils;

public class TitleBarActivity extends BaseActivity {
    private ViewGroup contentFrame;
    private View rootLayout;
    private SimpleTitleBar titleBar;

    /**
     * This also stores the bar in titleBar. An override that skips it leaves getTitleBar returning
     * null and onLoadingStart doing nothing.
     */
    protected View createTitleBar(ViewGroup parent) {
        titleBar = new SimpleTitleBar(this);
        titleBar.setBackgroundResource(R.drawable.titlebar_bg);
        return titleBar;
    }

    protected void syncTitleBarTitle(SimpleTitleBar titleBar) {
        CharSequence titleText = getTitle();
        // getTitle() is turned into a String, so a null title becomes the text "null".
        onLoadingStart(String.valueOf(titleText));
    }

    @Override
    protected void onLoadingStart(String title) {
        // titleBar stays null until setContentView has created it.
        // A sticky PageTitleChangedEvent stays for the screen that reads it after setContentView
        // (and removes it in onDestroy).
        if (titleBar != null) {
            titleBar.setTitle((CharSequence) title);
        }
    }

    public void updatePageTitle(String title) {
        onLoadingStart(title);
    }

    protected void initTitleBar() {
        setupTitleBar(titleBar);
    }

    /**
     * setupTitleBar and initTitleBar(SimpleTitleBar) are one hook under two names; subclasses
     * override either.
     */
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        initTitleBar(titleBar);
    }

    protected void initTitleBar(SimpleTitleBar titleBar) {
        syncTitleBarTitle(titleBar);
    }

    public boolean isSearchable() {
        return false;
    }

    protected boolean isTitleBarShown() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public SimpleTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected View getControlView() {
        return titleBar;
    }

    @Override
    protected ViewGroup getVideoContainer() {
        return contentFrame;
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflating with no parent drops the layout's root params; the next overload replaces them
        // with MATCH_PARENT on both axes.
        setContentView(getLayoutInflater().inflate(layoutResId, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams paramsSet) {
        LinearLayout root = new InsetsLinearLayout(this);
        // setFitsSystemWindows exists from API 14, hence the check.
        if (Build.VERSION.SDK_INT >= 14) {
            root.setFitsSystemWindows(true);
        }
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        rootLayout = root;

        View titleBar = createTitleBar(root);
        // A hidden bar is still added, but GONE takes no space, so the content frame gets the full
        // height.
        titleBar.setVisibility(isTitleBarShown() ? View.VISIBLE : View.GONE);

        int titleBarHeight = getResources()
                .getDimensionPixelSize(R.dimen.titlebar_default_height);
        // When isKitKat() is true and isTranslucent() false, the bar grows by the status bar
        // height and pads its content down by the same amount. A 144 px bar with a 72 px status
        // bar becomes 216 px tall with 72 px top padding, which leaves 144 px for the bar's own
        // content.
        if (isKitKat() && !isTranslucent()) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getResources());
            titleBar.setPadding(0, statusBarHeight, 0, 0);
            titleBarHeight += statusBarHeight;
        }

        // Index 0 keeps the bar above everything added after it.
        root.addView(titleBar, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                titleBarHeight
        ));

        FrameLayout contentWrapperFrame = new FrameLayout(this);
        // The caller's width and height are copied. Weight 1 gives the frame all the height left
        // after the title bar.
        LinearLayout.LayoutParams paramsWithWeight
                = new LinearLayout.LayoutParams(paramsSet);
        paramsWithWeight.weight = 1;
        root.addView(contentWrapperFrame, paramsWithWeight);
        contentWrapperFrame.addView(view,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        // The overlay layout is inflated on top of the content. contentFrame, found inside it, is
        // what getVideoContainer returns.
        View.inflate(this, R.layout.titlebar_overlay_frame, contentWrapperFrame);

        contentFrame = (ViewGroup) contentWrapperFrame
                .findViewById(R.id.titlebar_overlay_frame);

        // titleBar already exists at this point, so the initial title is applied before the root
        // is attached.
        initTitleBar();

        super.setContentView(root);
        // Binding after super.setContentView lets ButterKnife find views of the caller's layout
        // through the activity; onDestroy unbinds.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContainerId() {
        return R.id.titlebar_overlay_content;
    }
}
