/*
 * Navigation entry that carries a DialogFragment instance plus an optional tag. It is parcelled by
 * writing the fragment's class and arguments, then the base entry's fields, then the tag. Reading
 * follows the same order, recreating the fragment through its no-argument constructor and
 * reattaching the saved arguments. Builder collects the dialog and tag and produces the entry.
 */
package com.evtetec.wdpro.aligator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

/**
 * A navigation entry for dialog fragments.
 */
public final class DialogFragmentNavigationEntry extends NavigationEntry<DialogFragment> {

    /**
     * The tag stays null unless Builder.tag was called.
     */
    String tag;

    DialogFragmentNavigationEntry(Builder builder) {
        super(builder);
        tag = builder.tag;
    }

    @Override
    protected Class<?> getInternalTargetClass() throws ClassNotFoundException {
        // The class comes from the live instance's runtime type, so this never actually throws
        // ClassNotFoundException.
        return target.getClass();
    }

    @Override
    @SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
    public void writeToParcel(Parcel dest, int flags) {

        Class<? extends Fragment> targetClass = target.getClass();

        // Only the argument Bundle is saved, so any other state on the fragment instance is lost
        // across parcelling.
        Bundle fragmentArguments = target.getArguments();

        //Write the class and its arguments so the fragment can be rebuilt from them.
        dest.writeValue(targetClass);
        // The write order of class, arguments, base fields and tag must match the read order in
        // the Parcel constructor.
        dest.writeValue(fragmentArguments);

        super.writeToParcel(dest, flags);

        dest.writeValue(tag);

    }

    DialogFragmentNavigationEntry(Parcel in) {
        // restoreFragment runs as an argument to super, so it consumes the class and arguments
        // before the base constructor reads its own fields, which mirrors writeToParcel.
        super(in, restoreFragment(in));
        tag = (String) in.readValue(null);
    }

    /**
     * The class needs an accessible no-argument constructor. Instantiation or access failures are
     * rethrown as IllegalStateException, with the class name in the message.
     */
    private static DialogFragment restoreFragment(Parcel in) {
        DialogFragment restoredFragment = null;
        Class<?> targetClass = (Class<?>) in.readValue(null);
        Bundle fragmentArguments = (Bundle) in.readValue(null);

        try {
            restoredFragment = (DialogFragment) targetClass.newInstance();

            restoredFragment.setArguments(fragmentArguments);

        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Unable to instantiate " + targetClass.getName(), e);
        }

        return restoredFragment;
    }

    /**
     * Parcelable requires this static CREATOR field in order to rebuild entries from a Parcel.
     */
    public static final Parcelable.Creator<DialogFragmentNavigationEntry> CREATOR = new Parcelable
            .Creator<DialogFragmentNavigationEntry>() {
        @Override
        public DialogFragmentNavigationEntry createFromParcel(Parcel in) {
            return new DialogFragmentNavigationEntry(in);
        }

        @Override
        public DialogFragmentNavigationEntry[] newArray(int size) {
            return new DialogFragmentNavigationEntry[size];
        }
    };

    public static final class Builder extends NavigationEntry.Builder {
        public String tag;

        public Builder(DialogFragment target) {
            // Passes null as the first base builder argument and the dialog as the target.
            super(null, target);
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        protected Builder self() {
            return this;
        }

        @Override
        public DialogFragmentNavigationEntry build() {
            return new DialogFragmentNavigationEntry(this);
        }
    }
}
