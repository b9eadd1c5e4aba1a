/*
 * Module instance that every factory below receives and asserts non-null.
 */
package com.evtetec.wdpro.facilityui;

public final class FacilityUIModule {
}
