/*
 * Looks up an Android resource ID by name and type within the calling app's own package.
 */
package com.ixrerex.core.util;

import android.content.Context;

public final class Resource {

    public static int getID(Context context, String resourceName, String resourceType) {
        int resourceID = 0;
        try {
            resourceID = context.getResources().getIdentifier(resourceName, resourceType, context.getPackageName());
        } catch (Exception e) {
            // do nothing
        }
        // A result of 0 means that getIdentifier found nothing or that the lookup threw.
        return resourceID;
    }
}
