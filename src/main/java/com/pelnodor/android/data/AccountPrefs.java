/*
 * Keeps the signed-in Account in memory and as JSON under the key "info" in the "info_pref"
 * preferences, and ties the JPush alias to the account token. saveAccount writes both copies and
 * registers the alias again. isLoggedOut loads the stored copy when memory has none, and
 * getAccount depends on that load. clearAccount saves a blank Account, which makes isLoggedOut
 * true and clears the alias.
 */
package com.pelnodor.android.data;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.pelnodor.android.App;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.bean.Account;

import java.util.HashSet;
import java.util.Set;

public class AccountPrefs extends JsonPrefs {

    private static AccountPrefs instance;

    /**
     * In-memory account, filled by saveAccount or loaded from preferences by isLoggedOut.
     */
    private Account account;

    private AccountPrefs() {
    }

    public static void registerAlias(Account account, int retryCount) {
        final Set<String> tags = new HashSet<>();
        tags.add("android");
        tags.add("customMsg");
        // null keeps the alias; a cleared account (no token) clears it with "".
        final String alias = account == null ? null : account.getToken() == null ? "" : account.getToken();
        JPushInterface.setAliasAndTags(App.getApp(), alias, tags, new AliasCallback(retryCount, account));
    }

    public static AccountPrefs getInstance() {
        if (instance == null) {
            synchronized (AccountPrefs.class) {
                if (instance == null) {
                    instance = new AccountPrefs();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "info_pref";
    }

    public void saveAccount(Account account) {
        if (this.account == null) {
            this.account = new Account();
        }
        // The in-memory object is filled through from() rather than replaced, while the argument
        // itself is what gets serialized.
        this.account.from(account);
        putObject("info", account);
        // Two attempts in all: a failure makes AliasCallback retry once with a count of 1.
        registerAlias(account, 2);
    }

    public Account getAccount() throws ApiException {
        if (isLoggedOut()) {
            throw new ApiException();
        }
        return this.account;
    }

    public boolean isLoggedOut() {
        // Preferences are read again whenever the token is missing, so a login saved earlier is
        // still found after memory was empty.
        if (account == null || TextUtils.isEmpty(account.getToken())) {
            this.account = getObject("info", Account.class);
        }
        return account == null || TextUtils.isEmpty(account.getToken());
    }

    public void clearAccount() {
        saveAccount(new Account());
    }

}
