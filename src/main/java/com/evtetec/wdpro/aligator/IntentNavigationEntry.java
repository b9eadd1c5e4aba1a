package com.evtetec.wdpro.aligator;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

/**
 * A navigation entry that starts an activity.
 */
public final class IntentNavigationEntry extends NavigationEntry<Intent> {

    /**
     * Request code; when set the activity is started for a result.
     */
    final Integer code;

    /**
     * Starts the activity from this fragment so that it receives the result. Not parcelled.
     */
    final Fragment fromFragment;

    IntentNavigationEntry(Builder builder) {
        super(builder);
        code = builder.code;
        fromFragment = builder.fromFragment;
    }

    IntentNavigationEntry(Parcel in) {
        super(in, (Intent) in.readParcelable(Intent.class.getClassLoader()));
        code = (Integer) in.readValue(null);
        fromFragment = null;
    }

    /**
     * The explicit activity class of the intent, or null for an implicit intent.
     */
    @Override
    protected Class<?> getInternalTargetClass() throws ClassNotFoundException {
        ComponentName component = target.getComponent();
        return component != null ? Class.forName(component.getClassName()) : null;
    }

    /**
     * Write order is the intent, base fields, then the request code, as the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(target, flags);
        super.writeToParcel(dest, flags);
        dest.writeValue(code);
    }

    public static final Parcelable.Creator<IntentNavigationEntry> CREATOR = new Parcelable
            .Creator<IntentNavigationEntry>() {
        @Override
        public IntentNavigationEntry createFromParcel(Parcel in) {
            return new IntentNavigationEntry(in);
        }

        @Override
        public IntentNavigationEntry[] newArray(int size) {
            return new IntentNavigationEntry[size];
        }
    };

    public static final class Builder extends NavigationEntry.Builder<Intent> {
        public Integer code;
        Fragment fromFragment;

        public Builder(Intent target) {
            this(null, target);
        }

        Builder(Navigator navigator, Intent target) {
            super(navigator, target);
        }

        public Builder clearTop() {
            target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return this;
        }

        public Builder singleTop() {
            target.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

        public Builder startFromFragment(Fragment fragment) {
            this.fromFragment = fragment;
            return this;
        }

        @Override
        protected Builder self() {
            return this;
        }

        @Override
        public IntentNavigationEntry build() {
            return new IntentNavigationEntry(this);
        }
    }
}
