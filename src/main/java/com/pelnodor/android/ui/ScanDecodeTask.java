/*
 * Decodes ZBar scan results off the UI thread for ScanBarCodeActivity. doInBackground takes the
 * first symbol with text and re-encodes it. onPostExecute then passes that text to queryScanResult
 * while the owning activity is still open.
 */
package com.pelnodor.android.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.pelnodor.android.App;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

class ScanDecodeTask extends AsyncTask<SymbolSet, Integer, String> {
    /**
     * Weak, so a pending task does not keep a closed activity reachable.
     */
    WeakReference<Activity> activityRef;
    final ScanBarCodeActivity activity;

    public ScanDecodeTask(ScanBarCodeActivity activity, Activity owner) {
        this.activity = activity;
        activityRef = new WeakReference<>(owner);
    }

    @Override
    protected String doInBackground(SymbolSet... decodeResults) {
        String decoded = null;
        // Only the first set is read, and an empty set gives null.
        for (Symbol sym : decodeResults[0]) {
            decoded = sym.getData();
            if (TextUtils.isEmpty(decoded)) {
                continue;
            }
            try {
                // Text that Shift_JIS can encode becomes Shift_JIS bytes that are read back as
                // UTF-8; other text round-trips through UTF-8.
                boolean encodable = Charset.forName("SJIS").newEncoder().canEncode(decoded);
                byte[] qrCodeBytes;
                if (encodable) {
                    qrCodeBytes = decoded.getBytes("SJIS");
                } else {
                    qrCodeBytes = decoded.getBytes("UTF-8");
                }
                decoded = new String(qrCodeBytes, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }

            break;
        }
        return decoded;
    }

    @Override
    protected void onPostExecute(String decoded) {
        Activity owner = activityRef.get();
        if (owner != null && !owner.isFinishing()) {
            activity.decoded = false;
            if (!TextUtils.isEmpty(decoded)) {
                // Setting busy also stops ScanAutoFocusRetryTask from refocusing during the query.
                activity.busy = true;
                App.logWithTag(ScanBarCodeActivity.TAG, decoded);
                activity.queryScanResult(decoded);
            }
        }
    }
}
