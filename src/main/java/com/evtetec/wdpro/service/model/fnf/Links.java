/*
 * A map from link names to inner string maps, with a lookup that returns null for absent names.
 */
package com.evtetec.wdpro.service.model.fnf;

import java.util.HashMap;
import java.util.Map;

public class Links extends HashMap<String, Map<String, String>> {

    public Map<String, String> getKeyLinks(String key) {
        return get(key);
    }
}
