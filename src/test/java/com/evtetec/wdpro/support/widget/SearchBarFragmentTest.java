/*
 * Hosts SearchBarFragment in an activity that implements its listener and records "submit QUERY"
 * and "dismiss" in order. The fragment is added to the content view and the looper is idled so
 * that its views exist before the test types into searchTextView.
 */
package com.evtetec.wdpro.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;

import com.evtetec.wdpro.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The search bar reports a submitted query, ignores a blank one, and reports dismissal.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchBarFragmentTest {

    public static final class HostActivity extends FragmentActivity implements SearchBarFragment.SearchBarListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSearchSubmit(String query) {
            events.add("submit " + query);
        }

        @Override
        public void onSearchDismiss() {
            events.add("dismiss");
        }
    }

    @Test
    public void reportsTheSubmittedQuery() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        SearchBarFragment fragment = new SearchBarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();

        // A query of only spaces triggers no onSearchSubmit.
        fragment.searchTextView.setText("   ");
        fragment.searchTextView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(activity.events.isEmpty());

        fragment.searchTextView.setText("Space Mountain");
        fragment.searchTextView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("submit Space Mountain", activity.events.get(0));

        // The clear button empties the text without a listener event, so the dismiss click
        // produces the second event.
        fragment.getView().findViewById(R.id.search_clear).performClick();
        assertEquals("", fragment.searchTextView.getText().toString());
        fragment.getView().findViewById(R.id.search_dismiss).performClick();
        assertEquals("dismiss", activity.events.get(1));
    }
}
