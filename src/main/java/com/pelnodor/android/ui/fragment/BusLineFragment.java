/*
 * Bus line search screen: a text field and a button record the typed keyword in search history and
 * open the result screen for it, while links from the page open the line detail screen. The web
 * content has neither pull-to-refresh nor a lazy load, and a refresh just reruns the query.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.SearchHistory;
import com.pelnodor.android.ui.BusLineDetailActivity;
import com.pelnodor.android.ui.BusLineResultActivity;

public class BusLineFragment extends BaseWebRefreshFragment {

    @Bind(R.id.line_edit)
    EditText mLineEdit;

    public static Fragment newInstance() {
        return new BusLineFragment();
    }

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Color 0 is fully transparent, so whatever lies behind the web view shows through.
        mWebView.setBackgroundColor(0);
        disableRefresh();
    }

    @Override
    public void onOpenUrl(String url) {
        BusLineDetailActivity.start(getActivity(), url);
    }

    void startResultActivity(String keyword) {
        SearchHistory.INSTANCE.addHistory(getActivity(), keyword);
        BusLineResultActivity.start(getActivity(), keyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bus_line;
    }

    @Override
    public void lazyLoad() {
        //do nothing
    }

    @OnClick(R.id.query_line_btn)
    void onQueryBtnClick() {
        // Empty input only shows a message; otherwise the field's text value becomes the search
        // keyword.
        if (isTextEmpty(mLineEdit))
            App.showMessage(R.string.bus_info_line_line_empty);
        else
            startResultActivity(getTextValue(mLineEdit));
    }

    @Override
    public void onRefresh() {
        onQueryBtnClick();
    }

}
