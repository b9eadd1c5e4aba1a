/*
 * Builds a tabbed park-hours screen whose pages come from the configured tab list, plus a location
 * filter panel that slides over the tabs only when filter items are configured. onCreate reads the
 * config, sets up the toolbar and filter controls, fills the pager through addFragments, opens the
 * tab named by the intent extra, and labels each tab for accessibility. Each page change updates
 * selectedTab, the filter icon and analytics. toggleFilterFragment flips isFilterMode and reveals
 * or hides the panel. onApplyFilter stores a changed FacilityFilter, passes it to the Today page,
 * swaps the icon and closes the panel, while animation flags stop a new toggle from starting
 * mid-animation.
 */
package com.evtetec.wdpro.facilityui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.BlockoutCalendarFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkHoursFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkInfoTodayFragment;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.adapter.TabViewPagerAdapter;
import com.evtetec.wdpro.support.filter.FilterFragment;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewClickListener;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.List;

public class ParkHoursActivity extends BaseActivity implements ParkHoursHeaderDelegateAdapter.SelectedDate, FilterFragment.FilterActionsListener, RecyclerViewClickListener {

    /**
     * Fraction of the tab container height the panel slides by; a 1000 px container gives a
     * footerTop of 749 px.
     */
    private static final float PERCENTAGE_OF_HEADER_VIEW_TO_SLIDE = 0.749f;

    private static final String KEY_FILTER = "parkHoursFilter";

    private ParkHoursConfig parkHoursConfig;

    private TabViewPagerAdapter pagerAdapter;
    /**
     * Date held for the header adapter through the SelectedDate interface; null until
     * setSelectedDate is first called.
     */
    private Calendar selectedDate;

    /**
     * Last applied filter, saved and restored with the instance state and compared against each
     * new selection in onApplyFilter; null until the first apply or restore.
     */
    private FacilityFilter filter;

    /**
     * The tab is stored under "landPage" and read back in onCreate; a null tab falls back to the
     * park hours tab there.
     */
    public static Intent createIntent(Context context, ParkHoursConfig.ParkHourTabType landingPage) {
        Intent intent = new Intent(context, ParkHoursActivity.class);
        intent.putExtra("landPage", landingPage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        // The Application must implement FacilityUIComponentProvider, or this cast throws
        // ClassCastException.
        FacilityUIComponent component = ((FacilityUIComponentProvider)getApplication()).getFacilityUiComponent();
        parkHoursConfig = component.getFacilityConfig().getParkHoursConfig();

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // Blanks the default title so only the custom toolbar_title text shows.
        toolbar.setTitle("");
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(R.string.park_hours_and_calendar);
        title.setTextAppearance(this, R.style.Avenir_Black_H2_D_Bold_ExtraBold);
        title.setTypeface(ResourcesCompat.getFont(this, com.evtetec.wdpro.support.R.font.avenir_heavy), Typeface.BOLD);
        setSupportActionBar(toolbar);

        // When no location filter items exist, the icon is hidden and filterAnimation,
        // filterDismissLayout and the click listeners are never set up.
        showTimesGuideFilter = parkHoursConfig.locationFilterItems != null && !parkHoursConfig.locationFilterItems.isEmpty();

        filterToggleView = (ImageView)findViewById(R.id.img_filter);
        filterToggleView.setVisibility(showTimesGuideFilter ? View.VISIBLE : View.GONE);
        if (showTimesGuideFilter) {
            filterDismissLayout = findViewById(R.id.filter_dismiss_layout);
            FinderFilterAnimation.Builder filterAnimationBuilder = new FinderFilterAnimation.Builder(findViewById(R.id.filter_content),
                    findViewById(R.id.header_container),
                    filterDismissLayout);
            filterAnimationBuilder.buttonsContainerView = filterToggleView;
            filterAnimation = filterAnimationBuilder.build();
            // Runs when the button slide ends, whether played forward or reversed, which lets
            // toggleFilterIcon react to the next page change.
            filterAnimation.slideDownButtons.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    controlsAnimationRunning = false;
                }
            });

            // we look for the FinderFilterFragment, if any, to restore after rotation
            if (savedInstanceState != null) {
                // After recreation isFilterMode starts false, so a recovered panel fragment is
                // hidden to match the closed state.
                filterFragment = (FinderFilterFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, FinderFilterFragment.class.getName());
                if (filterFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(filterFragment).commit();
                }
            }
            filterToggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleFilterFragment();
                }
            });
            filterDismissLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saves the current location choices before closing; this relies on
                    // filterFragment having been created by an earlier toggle.
                    filterFragment.setSelectedLocations();
                    onShouldDismissFilter();
                }
            });
        }

        // With no extras this stays null and falls back to the park hours tab below.
        ParkHoursConfig.ParkHourTabType landingPage = null;
        if (getIntent().getExtras() != null) {
            landingPage = (ParkHoursConfig.ParkHourTabType) getIntent().getExtras().getSerializable("landPage");
        }
        ViewPager viewPager = (ViewPager)findViewById(R.id.viewPager);
        TabLayout tabLayout = (TabLayout)findViewById(R.id.tabLayout);

        pagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager());
        addFragments();

        // The tab strip is hidden when the config yields zero or one page.
        if (pagerAdapter.getCount() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                toggleFilterIcon(position);
                trackAnalyticsPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (landingPage == null) {
            landingPage = ParkHoursConfig.ParkHourTabType.PARK_HOURS_TAB;
        }
        //iterate and set on which tab the selected landingPage is on
        int pageNumber = 0;
        // Pager positions follow parkHoursTabs order, so the first matching index is the page; for
        // tabs [TODAY_TAB, PARK_HOURS_TAB] and landing PARK_HOURS_TAB this gives 1, and a missing
        // tab leaves 0.
        for(int i=0;i<parkHoursConfig.parkHoursTabs.size();i++){
            if(landingPage == parkHoursConfig.parkHoursTabs.get(i)) {
                pageNumber = i;
                break;
            }
        }
        viewPager.setCurrentItem(pageNumber);

        // ViewPager does not call onPageSelected when the new item equals the current one, so the
        // first page gets its icon and analytics update here by hand.
        if (pageNumber == 0){
            toggleFilterIcon(pageNumber);
            trackAnalyticsPage(pageNumber);
        }
        tabLayout.setupWithViewPager(viewPager);

        // Set the content descriptions for the tabs with the correct position for accessibility.
        int tabCount = tabLayout.getTabCount();
        // Each description joins the tab text, a tab suffix and the tab's place, for example
        // position 2 of 3 for the second of three tabs.
        for (int index = 0; index < tabCount; index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null && tab.getText() != null) {
                ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(tabLayout.getContext());
                descriptionBuilder.appendWithSeparator(tab.getText().toString())
                        .appendWithSeparator(com.evtetec.wdpro.support.R.string.accessibility_tab_suffix)
                        .appendPosition(index + 1, tabCount);
                tab.setContentDescription(descriptionBuilder.toString());
            }
        }
    }

    /**
     * Adds one page per configured tab in config order, which keeps pager positions equal to
     * parkHoursTabs indexes; a repeated tab type adds a repeated page.
     */
    private void addFragments() {
        List<ParkHoursConfig.ParkHourTabType> parkHoursTabs = parkHoursConfig.parkHoursTabs;
        for(ParkHoursConfig.ParkHourTabType parkHoursTab : parkHoursTabs){
            switch (parkHoursTab){
                case TODAY_TAB:
                    pagerAdapter.add(new ParkInfoTodayFragment(),
                            getString(R.string.today_tab));
                    break;
                case BLOCKOUT_TAB:
                    pagerAdapter.add(new BlockoutCalendarFragment(),
                            getString(R.string.annual_passholders_tab));
                    break;
                case PARK_HOURS_TAB:
                    pagerAdapter.add(new ParkHoursFragment(),
                            getString(R.string.park_hours_tab));
                    break;
            }
        }
    }

    private boolean showTimesGuideFilter;
    /**
     * True while the button slide animation is playing; set before each start or reverse and
     * cleared by the listener in onCreate.
     */
    boolean controlsAnimationRunning;
    /**
     * Records whether the Today page showed the button by animating it in, so leaving that page
     * animates it out rather than just hiding it.
     */
    private boolean isFilterButtonVisible;
    private ImageView filterToggleView;
    private View filterDismissLayout;
    private FinderFilterAnimation filterAnimation;

    /**
     * On the Today page the slide is reversed to bring the button in; on any other page it slides
     * out if it was shown, or is simply set to GONE. The method does nothing while an animation
     * runs or when no filter is configured.
     */
    final void toggleFilterIcon(int currentSelectedItem) {
        if (controlsAnimationRunning || !showTimesGuideFilter) {
            return;
        }
        Fragment currentFragment = pagerAdapter.getItem(currentSelectedItem);
        //check if the tab on which we are is the Today tab and if the button is currently visible and modify the button visibility
        if(currentFragment instanceof ParkInfoTodayFragment){
            filterToggleView.setVisibility(View.VISIBLE);
            controlsAnimationRunning = true;
            filterAnimation.slideDownButtons.reverse();
            isFilterButtonVisible = true;
        } else {
            if(isFilterButtonVisible){
                controlsAnimationRunning = true;
                filterAnimation.slideDownButtons.start();
                isFilterButtonVisible = false;
            } else{
                filterToggleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only pages that implement ParkHoursAnalyticsPage are tracked, using their page name and
     * their class's simple name.
     */
    final void trackAnalyticsPage(int currentSelectedItem) {
        Fragment currentFragment = pagerAdapter.getItem(currentSelectedItem);
        if (currentFragment instanceof ParkHoursAnalyticsPage) {
            ParkHoursAnalyticsPage analyticsPage = (ParkHoursAnalyticsPage) currentFragment;
            analyticsHelper.trackStateWithSTEM(analyticsPage.getPageName(),
                    analyticsPage.getClass().getSimpleName(),
                    analyticsHelper.getDefaultContext());
        }
    }

    @Override
    public final void onAnalyticsModelFired(AnalyticsModel model) {
    }

    @Override
    public final void onItemClicked(NavigationEntry entry) {
        navigator.navigateTo(entry);
    }

    @Override
    public void finish() {
        super.finish();
        // reverse the slide transition when closing
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    public final void setSelectedDate(Calendar calendar) {
        this.selectedDate = calendar;
    }

    @Override
    public final Calendar getSelectedDate() {
        return this.selectedDate;
    }

    /**
     * A successful facility lookup opens its details screen with a slide-up animation; failed
     * lookups do nothing.
     */
    @Subscribe
    public void onFinderItemRetrived(FacilityUIManager.FindFacilityByIdEvent event) {
        if (event.isSuccess()) {
            FinderItem finderItem = event.payload;
            IntentNavigationEntry.Builder builder =
                (IntentNavigationEntry.Builder) navigator.to(FinderDetailsActivity.createIntentForFacility(this, finderItem))
                    .withAnimations(new SlidingUpAnimation());
            builder.navigate();
        }
    }

    /**
     * Current pager position, written by onPageSelected and used to find the page that receives a
     * filter; 0 until a page change.
     */
    int selectedTab;

    FinderFilterFragment filterFragment;
    private boolean isFilterMode;

    final void toggleFilterFragment() {
        // A toggle that arrives while the panel animation is flagged as running is dropped; the
        // flag is set before the animation starts.
        if (filterAnimation.isAnimationRunning) {
            return;
        }
        filterAnimation.isAnimationRunning = true;

        // The dismiss layout and the sliding tab container both use this offset, so the panel and
        // the tabs stay aligned.
        float footerTop = findViewById(R.id.tab_container).getHeight() * PERCENTAGE_OF_HEADER_VIEW_TO_SLIDE;
        filterDismissLayout.setTranslationY(footerTop);

        if (isFilterMode) { // Filter mode --> Park Hours mode
            filterAnimation.unreveal();
        } else { // Park Hours mode --> Filter mode

            // The panel fragment is created once, tagged with its class name, and reused by later
            // toggles.
            if (filterFragment == null) {
                filterFragment = FinderFilterFragment.newInstance(parkHoursConfig.locationFilterItems);

                getSupportFragmentManager().beginTransaction()
                    .add(R.id.filter_content, filterFragment, FinderFilterFragment.class.getName()).commit();
            }

            // Shown every time because it may have been hidden after a restore.
            getSupportFragmentManager().beginTransaction().show(filterFragment).commit();

            filterAnimation.setSlideDownView(findViewById(R.id.tab_container), footerTop);
            filterAnimation.reveal();
        }

        // The mode flips when the animation starts, not when it ends, so the next toggle goes the
        // other way.
        isFilterMode = !isFilterMode;
    }

    @Override
    public void onBackPressed(){
        // Back closes an open panel first and leaves the screen only when no panel is open.
        if (isFilterMode) {
            toggleFilterFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so that onCreate can find and hide the same fragment after recreation.
        if (filterFragment != null) {
            getSupportFragmentManager().putFragment(outState, FinderFilterFragment.class.getName(), filterFragment);
        }
        pagerAdapter.saveState();
        outState.putSerializable(KEY_FILTER, filter);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the pager adapter state saved in onSaveInstanceState.
        pagerAdapter.restoreState(savedInstanceState, null);
        filter = (FacilityFilter) savedInstanceState.getSerializable(KEY_FILTER);
    }

    @Override
    public final void onApplyFilter(final Object filterSelection) {
        if (filterSelection instanceof FacilityFilter) {
            FacilityFilter newValues = (FacilityFilter)filterSelection;
            // An unchanged selection skips the update but still closes the panel; the first
            // selection always differs from a null filter.
            if (!newValues.equals(filter)) {
                filter = newValues;
                Fragment selectedFragment = pagerAdapter.getItem(selectedTab);
                // Only the Today page receives the filter, and it gets the filter fragment's
                // current value.
                if (selectedFragment instanceof ParkInfoTodayFragment) {
                    ((ParkInfoTodayFragment) selectedFragment).applyFilter(filterFragment.getFilter());
                }
                // The icon shows white for an empty filter and blue when any filter is set.
                filterToggleView.setImageResource(filter.isEmpty() ? R.drawable.white_filter : R.drawable.blue_filter);
            }
            // Called when the panel is open, so this closes it; a selection that is not a
            // FacilityFilter leaves the panel as it is.
            toggleFilterFragment();
        }
    }

    @Override
    public final void onShouldDismissFilter() {
        // Dismissing applies the panel's current selection, but only when the panel is open.
        if (isFilterMode) {
            onApplyFilter(filterFragment.getFilter());
        }
    }
}
