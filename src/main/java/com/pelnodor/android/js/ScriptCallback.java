/*
 * Single-method callback taking script text to run; HttpModule hands it javascript: URLs that call
 * page functions.
 */
package com.pelnodor.android.js;

public interface ScriptCallback {
    void evaluate(String script);
}
