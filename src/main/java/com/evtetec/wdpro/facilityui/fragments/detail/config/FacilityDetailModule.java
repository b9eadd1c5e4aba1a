/*
 * Declares an empty final class with no members, fields or annotations.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

public final class FacilityDetailModule {
}
