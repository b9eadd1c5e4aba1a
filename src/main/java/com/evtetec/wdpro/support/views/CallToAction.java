package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.evtetec.wdpro.aligator.NavigationEntry;

/**
 * This class define object that can be clickable with an Icon/Text and navigate some where when clicked.<br/>
 */
public abstract class CallToAction {

    /**
     * Optional. When null, the label comes from textResource().
     */
    protected String text;

    @DrawableRes
    public abstract int iconResource();

    public final @NonNull
    String text(@NonNull Context context) {
        // A set text overrides textResource(), which is only read when text is null.
        return text != null ? text : context.getString(textResource());
    }

    @StringRes
    public abstract int textResource();

    public abstract NavigationEntry getNavigationEntry();
}
