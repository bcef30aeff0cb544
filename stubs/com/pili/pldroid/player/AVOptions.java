// Stand-in for Qiniu PLDroidPlayer 1.x (not served by any registry): player options, kept in memory.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Integer> options = new HashMap<>();

    public AVOptions() {
    }

    public void setInteger(String key, int value) {
        options.put(key, value);
    }
}
