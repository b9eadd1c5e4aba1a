package com.evtetec.wdpro.facilityui.activities;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks do nothing: subclasses override the ones they need.
 */
class DefaultAnimatorListener extends AnimatorListenerAdapter {
}
