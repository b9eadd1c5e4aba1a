/*
 * Callbacks a finder fragment makes to its host. They request data for a child fragment, open
 * details with or without an offer count, track info-window clicks, toggle map and control
 * visibility, and report the on-property state. The info window dialog callbacks are inherited.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.pins.FinderClusterItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;

public interface FinderListener extends FinderInfoWindowDialogFragment.FinderInfoWindowDialogListener {

    /**
     * The requesting child is passed in, giving the host a reference whose setters can receive the
     * data.
     */
    public void onFacilitiesRequested(FinderChildFragment finderChildFragment);

    public void onNavigateToDetails(FinderItem facility);

    public void onNavigateToDetails(final FinderItem facility, final int offerCount);

    public void onInfoWindowClickTrackAction(final String actionName, final FinderClusterItem clusterItem);

    public void setMapVisibility(final boolean visible);

    public void onShowControls();

    public void onHideControls();

    void onGuestOnProperty(boolean guestOnProperty);

}
