package com.evtetec.wdpro.support.views;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * This interface retrieve a list of CTAs
 */
public interface CTAProvider {
    /**
     * Returns a list of CTAs that will be placed in a CTASection View
     * @return List of CTAs
     */
    @NonNull
    List<CallToAction> getCTAs();
}
