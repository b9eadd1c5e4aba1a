/*
 * Names the kinds of identifier a guest's external id can be.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

public enum ExternalIdType {
    SWID, EMAIL_ADDRESS
}
