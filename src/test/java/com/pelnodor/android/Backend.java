package com.pelnodor.android;

import android.os.Looper;

import com.pelnodor.android.bean.Account;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.stub.BackendServer;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in backend (stubs/server) on a free loopback port and sends the app's hosts to it. */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Exception {
        server = new BackendServer(0, "stubs/server/seed.json").start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        server.stop();
        // replies still on their way end now: let them land within this test, not in the next one's start
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Logs a stored user in through the app's own API calls (login, then the account), as LoginActivity does. */
    public static Account login(String phone, String password) {
        PelnodorApi api = ServiceFactory.createService(PelnodorApi.class);
        String token = api.login(ApiUrls.getCommonParams(), phone, password).toBlocking().first().token;
        Account account = api.getAccountInfo(ApiUrls.getCommonParams(), token).toBlocking().first().data;
        AccountPrefs.getInstance().saveAccount(account);
        return account;
    }

    /** Lets the main looper run until the condition holds, while the app's requests go to the server. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
        }
        fail("timed out waiting for the app");
    }
}
