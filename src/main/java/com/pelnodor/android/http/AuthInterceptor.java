package com.pelnodor.android.http;

import android.text.TextUtils;

import com.a.b.al;
import com.a.b.ap;
import com.a.b.aq;
import com.a.b.ax;
import com.a.b.be;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;

import java.io.IOException;

class AuthInterceptor implements ap {

    final HttpClientManager manager;

    AuthInterceptor(HttpClientManager manager) {
        this.manager = manager;
    }

    /**
     * Headers depend on the destination. The butel host gets JSON headers only. SERVER_URL
     * requests get the shared headers plus userToken. Anything else passes through unchanged.
     */
    @Override
    public be a(aq chain) throws IOException {
        ax request;
        // The host is checked first, so this branch wins even if SERVER_URL pointed at the same
        // host.
        if (chain.b().a().g().equals("ztv.butel.com")) {
            request = chain.b().g()
                    .a("Content-Type", "application/json")
                    .a("Accept", "application/json")
                    .a();
        }
        else if (chain.b().a().toString().startsWith(ApiUrls.SERVER_URL)) {
            request = chain.b().g().a(manager.buildHeaders()).a();
            // 加Token
            try {
                // A userToken already on the request is kept. On ApiException the request goes out
                // without one.
                if (TextUtils.isEmpty(request.a().c("userToken"))) {
                    String token = AccountPrefs.getInstance().getAccount().getToken();
                    al url = request.a()
                            .p()
                            .a("userToken", token)
                            .c();
                    request = request.g().a(url).a();
                }
            } catch (ApiException e) {
                // Do nothing
            }
        }
        else {
            request = chain.b();
        }
        return chain.a(request);
    }
}
