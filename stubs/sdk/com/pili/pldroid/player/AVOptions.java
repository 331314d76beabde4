// Stand-in for the Qiniu Pili player SDK (com.pili.pldroid.player.AVOptions): named integer options for the player.
// Written from the app's callers; not the SDK's code.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer v = options.get(key);
        return v == null ? defaultValue : v;
    }
}
