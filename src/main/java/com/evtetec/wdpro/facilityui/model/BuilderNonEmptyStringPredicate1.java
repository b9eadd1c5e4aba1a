/*
 * Guava predicate that accepts an object only when it is a non-empty String; null counts as empty,
 * and any non-String throws ClassCastException.
 */
package com.evtetec.wdpro.facilityui.model;

import android.text.TextUtils;

import com.google.common.base.Predicate;

public final class BuilderNonEmptyStringPredicate1 implements Predicate {
    final FacilityFilter.Builder builder;

    public BuilderNonEmptyStringPredicate1(FacilityFilter.Builder builder1) {
        builder = builder1;
    }

    public final boolean apply (Object object) {
        return !TextUtils.isEmpty((String) object);
    }
}
