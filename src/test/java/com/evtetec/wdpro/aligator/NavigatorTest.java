/*
 * Drives Navigator inside a Robolectric host activity whose two empty FrameLayouts serve as
 * fragment containers, and checks each kind of navigation entry after a round trip through a
 * Parcel. Intent entries start activities with their request code, flags and transition
 * animations. Fragment entries land in their container, and only pushed ones go on the back stack.
 * Dialog entries are shown under their tag. A listener parks entries that need sign-in until a
 * named pending navigation is executed.
 */
package com.evtetec.wdpro.aligator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    /**
     * The two container ids: the Navigator is built with the first as its default, and a fragment
     * entry can name the second.
     */
    static final int DEFAULT_CONTAINER = 101, OTHER_CONTAINER = 102;

    public static class HostActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Both containers sit in one root, so findFragmentById can resolve fragments placed in
            // either of them.
            FrameLayout root = new FrameLayout(this);
            FrameLayout defaultContainer = new FrameLayout(this);
            defaultContainer.setId(DEFAULT_CONTAINER);
            FrameLayout otherContainer = new FrameLayout(this);
            otherContainer.setId(OTHER_CONTAINER);
            root.addView(defaultContainer);
            root.addView(otherContainer);
            setContentView(root);
        }
    }

    /**
     * This class carries the annotation but is never given a login check on the builder, yet the
     * login test expects entries that target it to report isLoginRequired.
     */
    @AuthenticationRequired
    public static class ProtectedActivity extends FragmentActivity {
    }

    public static class DetailFragment extends Fragment {
    }

    public static class TaggedDialog extends DialogFragment {
    }

    /**
     * Parks login-required entries, as the app's login listener does, until signedIn is set.
     */
    static final class LoginListener implements Navigator.NavigationListener {
        boolean signedIn;

        @Override
        public boolean onNavigate(Navigator navigator, NavigationEntry<?> navigationEntry) {
            // Returning true keeps the navigation from going ahead, because the entry is parked
            // under "signin". Returning false lets it proceed; the login test relies on both
            // outcomes.
            if (navigationEntry.isLoginRequired() && !signedIn) {
                navigator.addPendingNavigation("signin", navigationEntry);
                return true;
            }
            return false;
        }
    }

    private HostActivity activity;
    private LoginListener listener;
    private Navigator navigator;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its containers exist
        // before the Navigator is built on them.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        listener = new LoginListener();
        navigator = new Navigator(activity, DEFAULT_CONTAINER, listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T throughParcel(T entry) {
        // Writing the entry to a Parcel and reading it back means every field the test asserts
        // must survive parceling. The read uses the test's class loader to find the entry classes,
        // and recycle in finally returns the Parcel even if reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(entry, 0);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(NavigatorTest.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void intentEntryKeepsFlagsCodeAndAnimationsThroughAParcel() {
        // clearTop and singleTop each add one flag, and the assertion below expects exactly their
        // OR, so no other flag may be set.
        IntentNavigationEntry.Builder builder = navigator.to(new Intent(activity, HostActivity.class))
                .clearTop().singleTop();
        // The request code makes the entry start for result, which is why it is read from the
        // shadow's for-result queue with code 42.
        builder.code = 42;
        // These are the enter and exit animation ids, checked on the shadow's pending transition
        // after the parcel round trip.
        builder.withAnimations(new NavigationEntry.CustomAnimations(7, 8));

        navigator.navigateTo(throughParcel(builder.build()));

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        assertEquals(HostActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.intent.getFlags());
        assertEquals(7, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(8, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void fragmentEntriesGoToTheirContainerAndOnlyPushedOnesToTheBackStack() {
        DetailFragment fragment = new DetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", "facility-1");
        fragment.setArguments(arguments);
        FragmentNavigationEntry.Builder builder = navigator.to(fragment).withContainerId(OTHER_CONTAINER);
        // noPush keeps this transaction off the back stack, so the count is still 0 once it runs.
        builder.noPush = true;
        builder.tag = "detail";

        navigator.navigateTo(throughParcel(builder.build()));
        // Fragment transactions are committed asynchronously, so the pending ones are executed
        // before the lookups below.
        navigator.fragmentManager.executePendingTransactions();

        Fragment shown = navigator.fragmentManager.findFragmentById(OTHER_CONTAINER);
        assertTrue(shown instanceof DetailFragment);
        assertEquals("detail", shown.getTag());
        assertEquals("facility-1", shown.getArguments().getString("id"));
        assertEquals(0, navigator.fragmentManager.getBackStackEntryCount());

        // A plain entry uses the default container and is pushed, which takes the back stack count
        // from 0 to 1.
        navigator.to(new DetailFragment()).navigate();
        navigator.fragmentManager.executePendingTransactions();

        assertTrue(navigator.fragmentManager.findFragmentById(DEFAULT_CONTAINER) instanceof DetailFragment);
        assertEquals(1, navigator.fragmentManager.getBackStackEntryCount());
    }

    @Test
    public void loginCheckDefersToTheListenerUntilThePendingNavigationRuns() {
        // Three routes to isLoginRequired: withLoginCheck on the builder, the annotation on the
        // target class, and neither one, which must report false.
        NavigationEntry<Intent> checked = navigator.to(new Intent(activity, HostActivity.class)).withLoginCheck().build();
        NavigationEntry<Intent> annotated = throughParcel(new IntentNavigationEntry.Builder(
                new Intent(activity, ProtectedActivity.class)).build());
        assertTrue(throughParcel((IntentNavigationEntry) checked).isLoginRequired());
        assertTrue(annotated.isLoginRequired());
        assertFalse(new IntentNavigationEntry.Builder(new Intent(Intent.ACTION_VIEW)).build().isLoginRequired());

        navigator.navigateTo(annotated);
        ShadowActivity shadow = shadowOf(activity);
        // The listener parked the entry while signed out, so no activity was started.
        assertNull(shadow.getNextStartedActivity());

        listener.signedIn = true;
        // signedIn is set first so that the listener lets the parked entry through when it runs.
        navigator.executePendingNavigation("signin");
        assertEquals(ProtectedActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // A second run under the same key starts nothing, because the first run used up the
        // pending entry.
        navigator.executePendingNavigation("signin");
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void dialogEntryIsShownUnderItsTagAfterAParcel() {
        TaggedDialog dialog = new TaggedDialog();
        Bundle arguments = new Bundle();
        arguments.putString("phone", "0123");
        dialog.setArguments(arguments);
        // The tag is the only handle findFragmentByTag has on the dialog, and its arguments must
        // come back intact from the parcel.
        navigator.navigateTo(throughParcel(new DialogFragmentNavigationEntry.Builder(dialog).tag("NO_TELEPHONY").build()));
        navigator.fragmentManager.executePendingTransactions();

        Fragment shown = navigator.fragmentManager.findFragmentByTag("NO_TELEPHONY");
        assertTrue(shown instanceof TaggedDialog);
        assertEquals("0123", shown.getArguments().getString("phone"));
    }
}
