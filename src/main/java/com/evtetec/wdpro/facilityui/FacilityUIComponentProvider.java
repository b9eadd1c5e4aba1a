/*
 * Exposes a FacilityUIComponent to classes that inject themselves from it.
 */
package com.evtetec.wdpro.facilityui;

public interface FacilityUIComponentProvider {
    FacilityUIComponent getFacilityUiComponent();
}
