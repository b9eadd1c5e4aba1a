/*
 * Plain data holder describing a list, with an enabled flag and a map of string properties.
 */
package com.evtetec.messaging.mobile.android.lib.model.list;

import java.util.Map;

public class BuList {
    public String externalId;
    public String name;
    public String description;
    public String type;
    public boolean enabled;
    public Map<String, String> buProperties;
}
