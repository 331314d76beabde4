/*
 * Shows the user protocol page by loading a bundled HTML asset into the layout's WebView, under a
 * title bar with a back action.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.pelnodor.android.R;

public class UserProtocolActivity extends BackableTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        WebView webView = (WebView)this.findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/www/user_protocol.html");
    }

}
