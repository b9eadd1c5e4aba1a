/*
 * Shows one finder item's details by hosting a FinderDetailFragment under
 * FinderDetailFragment.TAG. Callers build the launch Intent with the static
 * createIntentForFacility overloads, which set the "facility", "hideRelatedLocationArea" and
 * optionally "facility_filter" extras. onCreate and onNewIntent read these back, and both throw
 * IllegalStateException when no facility is present. The facility filter is kept in a field that
 * survives recreation through onSaveInstanceState. Back presses go to the fragment first, and
 * call-to-action clicks are forwarded to the navigator.
 */
package com.evtetec.wdpro.facilityui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailFragment;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.finderfilter.CallToActionWithFacilityFilter;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity;
import com.evtetec.wdpro.support.views.CTASection;
import com.evtetec.wdpro.support.views.CallToAction;

/**
 * Hosts a {@link FinderDetailFragment} showing the details of a facility.
 */
public class FinderDetailsActivity extends SwipeToDismissActivity implements CTASection.CTAListener {
  /**
   * Defaults hideRelatedLocationArea to false, so the related location area is shown.
   */
  public static Intent createIntentForFacility(final Context context, final FinderItem facility) {
    return createIntentForFacility(context, facility, false);
  }

  public static Intent createIntentForFacility(final Context context, final FinderItem facility, final boolean hideRelatedLocationArea) {
    final Intent intent = new Intent(context, FinderDetailsActivity.class);
    intent.putExtra("facility", facility);
    intent.putExtra("hideRelatedLocationArea", hideRelatedLocationArea);
    return intent;
  }

  /**
   * Builds on the three-argument overload and only adds the "facility_filter" extra, so the keys
   * stay in step with what onCreate reads.
   */
  public static Intent createIntentForFacility(final Context context, final FinderItem finderItem, final boolean hideRelatedLocationArea, final FacilityFilter facilityFilter) {
    final Intent intent = createIntentForFacility(context, finderItem, hideRelatedLocationArea);
    intent.putExtra("facility_filter", facilityFilter);
    return intent;
  }

  /**
   * Taken from the Intent on first creation and from the saved Bundle after recreation.
   */
  private FacilityFilter facilityFilter;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final FinderItem facility = (FinderItem) getIntent().getSerializableExtra("facility");
    // The "header", "parent_activity", "mobile_order_flow" and
    // "use_third_level_animations_on_exit" extras are not set by the createIntentForFacility
    // overloads, so they are absent unless the caller adds them; the booleans then read as false
    // and header is null.
    final String header = getIntent().getStringExtra("header");
    final Class parentClass = (Class) getIntent().getSerializableExtra("parent_activity");
    final boolean hideRelatedLocationArea = getIntent().getBooleanExtra("hideRelatedLocationArea", false);
    final boolean mobileOrderFlow = getIntent().getBooleanExtra("mobile_order_flow", false);
    if (facility == null) {
      throw new IllegalStateException("FinderDetailsActivity was called with no Facility!");
    }
    // Third-level navigation is set up only when the caller passed a parent activity class.
    if (null != parentClass) {
      supportThirdLevelNavigation(parentClass);
    }
    if (getIntent().getBooleanExtra("use_third_level_animations_on_exit", false)) {
      useThirdLevelAnimationsOnExit();
    }

    // The fragment is navigated to only on first creation; after recreation, the filter comes from
    // the saved Bundle instead of the Intent.
    if (savedInstanceState == null) {
      facilityFilter = (FacilityFilter) getIntent().getSerializableExtra("facility_filter");

      final FragmentNavigationEntry.Builder builder = navigator.to(FinderDetailFragment
          .newInstance(facility, header, mobileOrderFlow, hideRelatedLocationArea));
      builder.tag = FinderDetailFragment.TAG;
      builder.noPush = true;
      builder.navigate();


    } else {
      facilityFilter = (FacilityFilter) savedInstanceState.getSerializable("facility_filter");
    }

  }

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);

    final FinderItem facility = (FinderItem) intent.getSerializableExtra("facility");
    final String header = intent.getStringExtra("header");
    final boolean hideRelatedLocationArea = intent.getBooleanExtra("hideRelatedLocationArea", false);
    final boolean mobileOrderFlow = intent.getBooleanExtra("mobile_order_flow", false);
    // The new intent must also carry a facility, or this throws just as onCreate does.
    if (facility == null) {
      throw new IllegalStateException("FinderDetailsActivity was called with no Facility!");
    }

    final FragmentNavigationEntry.Builder builder = navigator.to(FinderDetailFragment
        .newInstance(facility, header, mobileOrderFlow, hideRelatedLocationArea));
    builder.tag = FinderDetailFragment.TAG;
    builder.noPush = true;
    builder.navigate();
  }

  @Override
  public final void onCallToActionClicked(final CallToAction callToAction) {
    // In either branch, the navigator is handed the entry that the call to action supplies.
    if (callToAction instanceof CallToActionWithFacilityFilter) {
      navigator.navigateTo(((CallToActionWithFacilityFilter)callToAction).getNavigationEntry());
    } else {
      navigator.navigateTo(callToAction.getNavigationEntry());
    }
  }

  @Override
  public void onBackPressed() {
    // The detail fragment gets the back press first; the default handling runs only if it declines.
    final Fragment fragment = getSupportFragmentManager().findFragmentByTag(FinderDetailFragment.TAG);

    // When the tagged fragment is missing or does not implement OnBackPressedListener, this
    // condition is false and super is not called, so the press is consumed.
    if (fragment instanceof OnBackPressedListener && !((OnBackPressedListener) fragment).onBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored under the same "facility_filter" key that onCreate reads when savedInstanceState is
    // not null.
    outState.putSerializable("facility_filter", facilityFilter);
  }

  /**
   * Implemented by fragments that want to handle the back press themselves.
   */
  public interface OnBackPressedListener {

    /**
     * Called when the user presses the system's "back" button.
     *
     * @return Return true if you handle the back operation. False allows the
     * system to handle the operation.
     */
    boolean onBackPressed();

  }

}
