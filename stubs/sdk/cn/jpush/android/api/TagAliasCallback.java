// Stand-in for the JPush SDK's alias/tags callback (cn.jpush.android.api.TagAliasCallback).
// Written from the app's callers; not the SDK's code.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
