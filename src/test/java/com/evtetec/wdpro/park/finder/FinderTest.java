/*
 * Drives the park finder through Robolectric from the state that explore leaves before each test:
 * the app's requested sync run by hand on this thread, the presenter read by reflection, and the
 * dashboard closed onto the finder. Time moves in two ways. idle advances the main looper's clock
 * so that delayed tasks fire. settle sleeps in real time and drains the looper so that answers
 * from other threads arrive. texts and tap see only views that are laid out and shown, so list,
 * details, press and fromDashboard first switch mode, scroll or expand, and only then read or
 * touch.
 */
package com.evtetec.wdpro.park.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.SyncResult;
import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.dlp.R;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderPresenter;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.park.activities.FinderActivity;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.support.widget.SlidingUpDashboard;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The finder as its user reaches it from the start: the facility data synced by the sync that the
 * app requests, the welcome screen left, the category that the carousel selects in its middle.
 */
@RunWith(RobolectricTestRunner.class)
public class FinderTest extends LaunchedApp {

    /**
     * Time zone for the dates and times the tests compute, so the Wednesday picked in f6 and the
     * open window in f7 are reckoned in Paris time whatever the machine's zone.
     */
    private static final ZoneId PARIS = ZoneId.of("Europe/Paris");
    private FinderActivity finder;
    /**
     * Read by list to tell whether the finder already shows its list; taken from the activity's
     * private field in explore.
     */
    private FinderPresenter presenter;

    @Before
    public void explore() throws Exception {
        // The index below fails if the app has registered no account by this point.
        finder = LaunchedApp.finder();
        // the system's sync manager runs the sync that the app requested for its account
        Account account = AccountManager.get(finder).getAccounts()[0];
        // getStatus gives null, and the next statement then throws, unless the app already
        // requested a sync for this account and authority; its recorded extras are passed to the
        // adapter, which runs here on the test thread with no provider client.
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, "com.evtetec.wdpro.dlp.sync");
        ((CommonsComponentProvider) finder.getApplication()).getCommonsComponent().getSyncAdapter()
                .onPerformSync(account, status.syncExtras, "com.evtetec.wdpro.dlp.sync", null, new SyncResult());
        // getDeclaredField finds only fields declared on FinderActivity itself, and setAccessible
        // lets the private one be read.
        Field field = FinderActivity.class.getDeclaredField("finderPresenter");
        field.setAccessible(true);
        presenter = (FinderPresenter) field.get(finder);
        // tap to explore opens the dashboard; swiping it down shows the finder
        finder.findViewById(R.id.launch_tap_area).performClick();
        // Advances the looper clock so that tasks the tap posted with delays of up to two seconds
        // run before the dashboard closes.
        idle(2);
        // Called directly rather than through a simulated swipe.
        finder.onDashboardClose();
        idle(2);
    }

    /**
     * Moves the main looper's clock forward and runs each task that falls due; no real time
     * passes, so work on other threads is not waited for.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps the item of the list that shows the text. */
    private static void tap(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found; a row
        // matches only when one of its shown texts equals the text as a whole.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) {
                long time = SystemClock.uptimeMillis();
                // The centre of the row in the list's coordinates, because child bounds are
                // relative to the list that receives the events.
                float x = (child.getLeft() + child.getRight()) / 2f;
                float y = (child.getTop() + child.getBottom()) / 2f;
                // A down and then an up 50 ms later at the same point, well under the default
                // long-press timeout, so the list sees a tap.
                list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
                // Five seconds of looper time let the work that the click posted run.
                idle(5);
                return;
            }
        }
        // The message lists what the list did show, which helps tell a missing row from a mistyped
        // text.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Collects the texts depth first, in child order; a TextView, buttons and edit fields
     * included, counts only if isShown, meaning it and all its ancestors are visible and attached;
     * ViewGroups add no text of their own.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Lets the answers that the app fetches on its own threads reach the main looper. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 25 ms give about one second of real time; each idle runs only what is
        // already due, without moving the clock, so results posted from other threads between
        // sleeps are handled.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> list() throws InterruptedException {
        // Toggles only from map mode, so a second call in the same test does not switch back to
        // the map.
        if (!presenter.isListMode) {
            finder.findViewById(R.id.img_map_toggle).performClick();
        }
        idle(1);
        settle();
        return texts(finder.findViewById(R.id.list_container));
    }

    @Test
    public void f1TheCategoryInTheMiddleOfTheCarouselListsItsFacilitiesWithTheirStatus() throws Exception {
        // the first category, Attractions, starts in the middle
        List<String> list = list();
        assertTrue(list.toString(), list.containsAll(Arrays.asList("Comet Coaster", "25 min wait",
                "Moon Swings", "Temporarily Closed")));
        assertTrue(list.toString(), !list.contains("Rocket Shop"));
    }

    @Test
    public void f3AFacetPickedInTheFilterNarrowsTheList() throws Exception {
        // Puts the finder in list mode before the filter is opened.
        list();
        finder.findViewById(R.id.img_filter).performClick();
        idle(1);
        settle();
        // press walks up from the facet's label to a list row or the nearest clickable view and
        // acts there.
        press(finder.findViewById(R.id.filter_container), "Thrill");
        // The apply button's id comes from the support module's R class, not the app's.
        finder.findViewById(com.evtetec.wdpro.support.R.id.filter_apply).performClick();
        idle(1);
        settle();
        List<String> list = texts(finder.findViewById(R.id.list_container));
        // Both halves are needed: the kept coaster shows that the list was not emptied, and the
        // missing swings show that the facet excluded something.
        assertTrue(list.toString(), list.contains("Comet Coaster") && !list.contains("Moon Swings"));
    }

    @Test
    public void f4SearchListsTheFacilitiesThatTheSearchServiceFinds() throws Exception {
        list();
        // The search control and its text field have ids from the support module's R class.
        finder.findViewById(com.evtetec.wdpro.support.R.id.carousel_search).performClick();
        idle(1);
        EditText search = (EditText) finder.findViewById(com.evtetec.wdpro.support.R.id.search_text);
        search.setText("comet");
        // Acts as the keyboard's search key would, by reaching the field's editor-action listener.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1);
        // settle waits in real time for the search answer, which idle alone does not.
        settle();
        List<String> list = texts(finder.findViewById(R.id.list_container));
        // Both expected names contain the typed "comet" and the excluded one does not, so the list
        // reflects the query.
        assertTrue(list.toString(), list.containsAll(Arrays.asList("Comet Coaster", "Comet Diner")));
        assertTrue(list.toString(), !list.contains("Rocket Shop"));
    }

    /** Taps the listed facility and gives the texts of the details that it opens. */
    private List<String> details(String name) throws Exception {
        // Each call starts from list mode, because tap looks for the row in finder_list.
        list();
        tap((RecyclerView) finder.findViewById(R.id.finder_list), name);
        // getNextStartedActivity consumes the intent it returns, so each details call opens the
        // activity that its own tap started.
        Activity details = LaunchedApp.open(shadowOf(finder).getNextStartedActivity());
        settle();
        List<String> texts = texts(details.getWindow().getDecorView());
        RecyclerView sections = (RecyclerView) details.findViewById(R.id.facility_recycler);
        // Sections past the first screen are not attached until they are scrolled to, so the list
        // is moved to its last position and read again; texts seen both times appear twice, which
        // containsAll ignores.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        idle(1);
        texts.addAll(texts(sections));
        return texts;
    }

    @Test
    public void f5TappingAListedFacilityOpensItsDetails() throws Exception {
        List<String> texts = details("Comet Coaster");
        // the attraction's posted wait in minutes
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Comet Coaster", "25")));
        // the carousel scrolled on to Hotels: the hotel's details give its address and a call to book
        RecyclerView carousel = (RecyclerView) finder.findViewById(R.id.carousel_recycler_view);
        // Each step scrolls by half the carousel's width and lets a second of looper time pass;
        // after 12 steps without the label, the loop stops and tap fails with the texts that are
        // shown.
        for (int i = 0; i < 12 && !texts(carousel).contains("Hotels"); i++) {
            carousel.scrollBy(carousel.getWidth() / 2, 0);
            idle(1);
        }
        // The category is chosen by touching its carousel item.
        tap(carousel, "Hotels");
        // details calls list again; the finder is already in list mode, so nothing is toggled.
        texts = details("Star Hotel");
        // The address must match as one text, line break included, because contains compares whole
        // strings.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Call to Book", "1 Star Way\nStar City, SC 77700")));
    }

    @Test
    public void f2TheMapPinsTheFacilitiesOfTheCategory() throws Exception {
        // Real time, then looper time, then real time again, so off-thread answers and the delayed
        // work they post both finish before the markers are read.
        settle();
        idle(2);
        settle();
        // Final so that the anonymous callback can add to it; it stays empty if the callback has
        // not run yet.
        final List<Marker> markers = new ArrayList<>();
        ((MapView) finder.findViewById(R.id.map_view)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                markers.addAll(map.getMarkers());
            }
        });
        // Lets a callback posted to the main looper run before the count is checked.
        idle(1);
        // a pin at each of the two attractions of the category in the middle of the carousel
        assertEquals(2, markers.size());
        // Marker order is not relied on: min and max pair each latitude with its expected value,
        // each within 1e-4 degrees.
        double first = markers.get(0).getPosition().latitude;
        double second = markers.get(1).getPosition().latitude;
        assertEquals(48.8731, Math.min(first, second), 1e-4);
        assertEquals(48.8733, Math.max(first, second), 1e-4);
    }

    /** Counts the wait times that reach the app's bus. */
    public static final class WaitTimesCounter {
        /**
         * Starts at zero, so events posted before registration are never counted.
         */
        int count;

        @Subscribe
        public void onWaitTimes(WaitTimesEvent event) {
            count++;
        }
    }

    @Test
    public void f9WaitTimesAreFetchedAgainEveryThreeMinutes() throws Exception {
        // Settles first, so events from the fetch at start are delivered before the counter
        // registers and stay out of the count.
        settle();
        // The bus is a private field of BaseActivity, and getDeclaredField does not search
        // superclasses, so the lookup is on that class.
        Field field = BaseActivity.class.getDeclaredField("bus");
        field.setAccessible(true);
        WaitTimesCounter counter = new WaitTimesCounter();
        ((Bus) field.get(finder)).register(counter);
        // Each 180 seconds of looper time, three minutes, must yield exactly one fetch, and settle
        // lets its answer reach the bus; a 90-second period would already give 2 at this first
        // check.
        idle(180);
        settle();
        assertEquals(1, counter.count);
        idle(180);
        settle();
        assertEquals(2, counter.count);
    }

    /** Presses the view that shows the text: its clickable parent, or its row in a list. */
    private static void press(View root, String text) {
        // withText finds the view; a null answer fails with the shown texts of the root.
        View view = LaunchedApp.withText(root, text);
        if (view == null) {
            throw new AssertionError(text + " not in " + texts(root));
        }
        // Walks up from the found view itself and stops once the parent is no longer a View, at
        // the window root.
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            // The row check comes first, so a row inside a list is touched through tap even when
            // the row is clickable; tap finds the row again by the same text, so that text must
            // show whole inside it.
            if (at.getParent() instanceof RecyclerView) {
                tap((RecyclerView) at.getParent(), text);
                return;
            }
            // Outside lists, the nearest clickable view, the found one included, is clicked.
            if (at.isClickable()) {
                at.performClick();
                idle(5);
                return;
            }
        }
        throw new AssertionError(text + " is not pressable");
    }

    /** Opens the dashboard, presses its call to action and opens the screen it starts. */
    private Activity fromDashboard(String action) throws Exception {
        // Settles first so the finder's data is in before the panel opens.
        settle();
        ((SlidingUpDashboard) finder.findViewById(R.id.sliding_layout)).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // The panel is expanded by setting its state directly, and looper time lets the work it
        // posts run.
        idle(2);
        settle();
        // The action is looked for across all of the window's views.
        press(finder.getWindow().getDecorView(), action);
        Activity screen = LaunchedApp.open(shadowOf(finder).getNextStartedActivity());
        settle();
        return screen;
    }

    @Test
    public void f6ThePickedDayShowsTheParksHoursWithTheirEarlyAdmission() throws Exception {
        Activity hours = fromDashboard("Park hours");
        // nextOrSame keeps today if it is a Wednesday and otherwise takes the next one: a Thursday
        // the 5th gives the 11th, and plusDays(3) below gives Saturday the 14th.
        LocalDate wednesday = LocalDate.now(PARIS).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY));
        // The day is matched by its day-of-month number as text, such as "11".
        press(hours.findViewById(R.id.viewPager), String.valueOf(wednesday.getDayOfMonth()));
        settle();
        List<String> texts = texts(hours.findViewById(R.id.viewPager));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Star Park", "10:00 to 22:00")));
        // The early window must be missing on the weekday, so the Saturday check below tells the
        // two days apart.
        assertTrue(texts.toString(), !texts.contains("08:30 to 10:00"));
        // the park opens early on weekends
        press(hours.findViewById(R.id.viewPager), String.valueOf(wednesday.plusDays(3).getDayOfMonth()));
        settle();
        texts = texts(hours.findViewById(R.id.viewPager));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10:00 to 22:00", "Extra Hours", "08:30 to 10:00")));
    }

    @Test
    public void f7TodayListsTheEventsWhileTheParkIsOpenAndTheRefurbishments() throws Exception {
        Activity today = fromDashboard("Today");
        // The pager's texts are read first; the list is then scrolled to its end and read again,
        // so rows on both sides of the fold are seen.
        List<String> texts = texts(today.findViewById(R.id.viewPager));
        RecyclerView list = (RecyclerView) today.findViewById(R.id.today_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(1);
        texts.addAll(texts(list));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Closed for Refurbishment", "Moon Boutique")));
        // Star Park is open from 10:00 to 22:00, and its events show only while it is open
        LocalTime now = LocalTime.now(PARIS);
        // Both ends count as open: at exactly 10:00 or 22:00 open is true, and at 09:59 or 22:01
        // it is false.
        boolean open = !now.isBefore(LocalTime.of(10, 0)) && !now.isAfter(LocalTime.of(22, 0));
        // Exactly one of the two texts is expected, and the clock picks which: at 23:00 the parade
        // must be missing and the no-more-events line present.
        assertEquals(texts.toString(), open, texts.contains("Comet Parade"));
        assertEquals(texts.toString(), !open, texts.contains("No more events today"));
    }
}
