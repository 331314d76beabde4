/*
 * Shop detail screen for the Y1y feature: a ListView whose header is a WebView with JavaScript
 * enabled. The activity id, shop id and an optional serialized Y1yShop come from the launch intent
 * or saved state. Once a shop is available, the banner pager is hidden when the shop has no
 * images, and the WebView loads a bundled template that can call Y1yShopDetailHolder under the
 * name "injection_js". A sticky CommentTypeEvent for y1yShop seen in onStart calls reloadComments.
 */
package com.pelnodor.android.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.CommentType;
import com.pelnodor.android.bean.Y1yShop;
import com.pelnodor.android.bean.Y1yShopBanner;
import com.pelnodor.android.event.CommentTypeEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class Y1yShopDetailActivity extends Y1yBaseActivity implements AdapterView.OnItemClickListener {

    ListView listView;

    String activityId;
    String shopId;
    WebView webView;
    Y1yShop shop;


    ImageLoader imageLoader;

    private void loadDetail() {
        hideBannerIfEmpty();
        loadWebContent();
    }

    private void hideBannerIfEmpty() {
        ArrayList<Y1yShopBanner> images = shop.shopImages;
        if (images == null || images.isEmpty())
            findViewById(R.id.header_image_pager).setVisibility(View.GONE);
    }

    private void reloadComments() {
    }

    @Override
    protected boolean handleExtras(Bundle savedInstanceState) {
        if (savedInstanceState != null &&
                savedInstanceState.containsKey("ACTIVITIES_ID") &&
                savedInstanceState.containsKey("SHOP_ID")) {
            activityId = savedInstanceState.getString("ACTIVITIES_ID");
            shopId = savedInstanceState.getString("SHOP_ID");
            String shopName = savedInstanceState.getString("SHOP_NAME");
            shop = (Y1yShop) savedInstanceState.getSerializable("SHOP_INFO");
            return true;
        }
        return false;
    }


    @SuppressLint("SetJavaScriptEnabled")
    public View createHeaderView() {
        // The user protocol layout is reused only for its web_view. It is inflated with no parent
        // so it can be added as a list header.
        View header = View.inflate(this, R.layout.activity_user_protocol, null);
        webView = (WebView) header.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        return header;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_y1y_shop_detail);

        imageLoader=ImageLoader.getInstance();

        listView = (ListView) findViewById(R.id.page_list);
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader,true,true));
        listView.setOnItemClickListener(this);

        // Adding the header here also creates webView, which loadWebContent needs before it can
        // run.
        listView.addHeaderView(createHeaderView());

        if (handleIntent(getIntent()) || handleExtras(savedInstanceState)) {
            // When a shop arrived in the extras or saved state, the request is skipped and the
            // detail renders directly.
            if (shop == null ) {
                requestShopInfo();
                reloadComments();
            }else{
                loadDetail();
            }
        }
    }

    void requestShopInfo() {

    }

    void loadWebContent() {
        // The interface is added before loadUrl, so the template's script can see injection_js
        // when the page loads.
        webView.addJavascriptInterface(new Y1yShopDetailHolder(this), "injection_js");
        webView.loadUrl("file:///android_asset/www/y1y_shop_detail_template.html");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Click positions include the header rows, so subtracting them makes the first data row 0.
        // A click on the WebView header gives -1 and returns.
        position -= listView.getHeaderViewsCount();
        if(position<0)
            return;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ACTIVITIES_ID", activityId);
        outState.putString("SHOP_ID", shopId);
        // The whole shop is saved as a Serializable, so a restore takes the direct render path in
        // onCreate.
        outState.putSerializable("SHOP_INFO", shop);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommentTypeEvent event = EventBus.getDefault().getStickyEvent(CommentTypeEvent.class);
        // The sticky event is only read here, not removed, so every onStart reloads comments while
        // it stays posted.
        if (event != null && event.commentType == CommentType.y1yShop) {
            reloadComments();
        }
    }

}
