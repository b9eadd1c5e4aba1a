package com.evtetec.wdpro.aligator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

/**
 * A navigation entry that puts a fragment into a container of the current activity.
 */
public final class FragmentNavigationEntry extends NavigationEntry<Fragment> {

    /**
     * Container view id; 0 means the navigator's default container.
     */
    final int containerId;

    /**
     * When true the transaction is not added to the back stack.
     */
    final boolean noPush;

    /**
     * The tag the fragment is added under; may be null.
     */
    final String tag;

    FragmentNavigationEntry(Builder builder) {
        super(builder);
        containerId = builder.containerId;
        noPush = builder.noPush;
        tag = builder.tag;
    }

    FragmentNavigationEntry(Parcel in) {
        // restoreFragment consumes the class and arguments written ahead of the base fields.
        super(in, restoreFragment(in));
        containerId = in.readInt();
        noPush = in.readInt() == 1;
        tag = in.readString();
    }

    private static Fragment restoreFragment(Parcel in) {
        Fragment restoredFragment = null;
        Class<?> targetClass = (Class<?>) in.readValue(null);
        Bundle arguments = (Bundle) in.readValue(null);
        try {
            restoredFragment = (Fragment) targetClass.newInstance();
            restoredFragment.setArguments(arguments);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Unable to instantiate " + targetClass.getName(), e);
        }
        return restoredFragment;
    }

    @Override
    protected Class<?> getInternalTargetClass() throws ClassNotFoundException {
        return target.getClass();
    }

    /**
     * Write order is class, arguments, base fields, then container id, noPush and tag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(target.getClass());
        dest.writeValue(target.getArguments());
        super.writeToParcel(dest, flags);
        dest.writeInt(containerId);
        dest.writeInt(noPush ? 1 : 0);
        dest.writeString(tag);
    }

    public static final Parcelable.Creator<FragmentNavigationEntry> CREATOR = new Parcelable
            .Creator<FragmentNavigationEntry>() {
        @Override
        public FragmentNavigationEntry createFromParcel(Parcel in) {
            return new FragmentNavigationEntry(in);
        }

        @Override
        public FragmentNavigationEntry[] newArray(int size) {
            return new FragmentNavigationEntry[size];
        }
    };

    public static final class Builder extends NavigationEntry.Builder<Fragment> {
        public boolean noPush;
        public String tag;
        int containerId;

        public Builder(Fragment target) {
            this(null, target);
        }

        Builder(Navigator navigator, Fragment target) {
            super(navigator, target);
        }

        public Builder withContainerId(int containerId) {
            this.containerId = containerId;
            return this;
        }

        @Override
        protected Builder self() {
            return this;
        }

        @Override
        public FragmentNavigationEntry build() {
            return new FragmentNavigationEntry(this);
        }
    }
}
