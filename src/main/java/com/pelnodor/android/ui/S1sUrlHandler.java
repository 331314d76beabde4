/*
 * Routes a URL by host. For the domain in ApiUrls it tries the inherited router first and falls
 * back to openInnerLink. Any other host gets a message saying the app's scan does not support
 * external links.
 */
package com.pelnodor.android.ui;

import android.content.Context;

import com.pelnodor.android.App;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.router.UrlRouter;

class S1sUrlHandler extends UrlRouter {
    final S1sActivity activity;

    S1sUrlHandler(S1sActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean dispatch(Context context, String url) {
        try {
            // An unparseable URL makes HttpUrl.parse return null, so host() throws. The empty
            // catch swallows that and any other exception.
            String host = com.squareup.okhttp.HttpUrl.parse(url).host();
            // Only links on the app's own domain are opened.
            if (isOwnDomain(host, ApiUrls.domain)) {
                if (!super.dispatch(context, url)) {
                    openInnerLink(context, url);
                }
            } else {
                App.showMessage("本App扫一扫不支持外部链接");
            }
        } catch (Exception e) {}
        // true is returned on every path, including rejected hosts and caught exceptions.
        return true;
    }
}
