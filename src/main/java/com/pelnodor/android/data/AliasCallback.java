/*
 * Receives the result of a setAliasAndTags call, logs it, and on a nonzero code registers the same
 * account again with one attempt fewer.
 */
package com.pelnodor.android.data;

import cn.jpush.android.api.TagAliasCallback;

import com.pelnodor.android.App;
import com.pelnodor.android.bean.Account;

import java.util.Set;

final class AliasCallback implements TagAliasCallback {

    final int retryCount;

    final Account account;

    AliasCallback(int retryCount, Account account) {
        this.retryCount = retryCount;
        this.account = account;
    }

    @Override
    public void gotResult(int rc, String alias, Set<String> tags) {
        App.log("JPushInterface.setAliasAndTags :  " + rc + "  " + alias + "  " + tags);
        if (rc != 0) {
            // retry with one attempt less until none are left
            if (retryCount - 1 > 0) {
                // Starting from 2, a first failure calls back with 1, and a failure at 1 stops
                // here because 1 - 1 is not above 0.
                AccountPrefs.registerAlias(account, retryCount - 1);
            }
        }
    }
}
