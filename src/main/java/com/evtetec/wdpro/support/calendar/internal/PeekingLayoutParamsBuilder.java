/*
 * Builds page layout params from the available width and height.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.view.ViewGroup;

interface PeekingLayoutParamsBuilder {

    ViewGroup.MarginLayoutParams getMarginLayoutParams(int width, int height);

}
