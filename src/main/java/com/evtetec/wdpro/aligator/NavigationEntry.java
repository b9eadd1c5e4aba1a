package com.evtetec.wdpro.aligator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A navigation to a target (an intent, a fragment or a dialog) that a {@link Navigator} carries
 * out. Entries are parcelable, so they can travel in intent extras and be navigated later.
 */
public abstract class NavigationEntry<T> implements Parcelable {

    public final T target;

    public final CustomAnimations animations;

    final boolean loginRequired;

    protected NavigationEntry(Builder<T> builder) {
        this.target = builder.target;
        this.animations = builder.animations;
        this.loginRequired = builder.loginRequired;
    }

    /**
     * Reads the base fields in the order writeToParcel writes them; the target was restored by
     * the subclass before.
     */
    protected NavigationEntry(Parcel in, T target) {
        this.target = target;
        this.animations = in.readInt() == 1
                ? new CustomAnimations(in.readInt(), in.readInt(), in.readInt(), in.readInt()) : null;
        this.loginRequired = in.readInt() == 1;
    }

    /**
     * The class of the screen this entry opens, or null when it names none.
     */
    protected abstract Class<?> getInternalTargetClass() throws ClassNotFoundException;

    /**
     * True when the entry was built with a login check, or when its target screen is marked
     * {@link AuthenticationRequired}.
     */
    public boolean isLoginRequired() {
        if (loginRequired) {
            return true;
        }
        try {
            Class<?> targetClass = getInternalTargetClass();
            return targetClass != null && targetClass.isAnnotationPresent(AuthenticationRequired.class);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(animations != null ? 1 : 0);
        if (animations != null) {
            dest.writeInt(animations.enter);
            dest.writeInt(animations.exit);
            dest.writeInt(animations.popEnter);
            dest.writeInt(animations.popExit);
        }
        dest.writeInt(loginRequired ? 1 : 0);
    }

    /**
     * Animation resources for entering and leaving; the pop pair is used when a fragment is
     * popped from the back stack.
     */
    public static class CustomAnimations {
        public final int enter;
        public final int exit;
        public final int popEnter;
        public final int popExit;

        public CustomAnimations(int enter, int exit) {
            this(enter, exit, 0, 0);
        }

        public CustomAnimations(int enter, int exit, int popEnter, int popExit) {
            this.enter = enter;
            this.exit = exit;
            this.popEnter = popEnter;
            this.popExit = popExit;
        }
    }

    public abstract static class Builder<T> {
        final Navigator navigator;
        final T target;
        CustomAnimations animations;
        boolean loginRequired;

        /**
         * @param navigator the navigator that {@link #navigate()} uses; null for entries that are
         *                  only built.
         */
        protected Builder(Navigator navigator, T target) {
            this.navigator = navigator;
            this.target = target;
        }

        protected abstract Builder<T> self();

        public abstract NavigationEntry<T> build();

        public Builder<T> withAnimations(CustomAnimations animations) {
            this.animations = animations;
            return self();
        }

        /**
         * Marks the entry as one that needs a signed-in user; the navigator's listener decides.
         */
        public Builder<T> withLoginCheck() {
            this.loginRequired = true;
            return self();
        }

        public void navigate() {
            navigator.navigateTo(build());
        }
    }
}
