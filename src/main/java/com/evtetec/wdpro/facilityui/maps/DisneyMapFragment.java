/*
 * Shows a map inside a fragment by handing the work to a BaseMapProvider taken from the
 * application's FacilityUIComponent, along with the MapConfiguration. onCreate fetches both.
 * onCreateView inflates the provider's layout and passes the view to the provider. Each later
 * lifecycle callback is forwarded to the provider alongside the fragment's own handling. The
 * provider must be set in onCreate before onCreateView runs, because layoutId reads it.
 */
package com.evtetec.wdpro.facilityui.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;

public abstract class DisneyMapFragment extends BaseFragment {


    protected BaseMapProvider mapProvider;
    protected MapConfiguration mapConfiguration;


    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Throws ClassCastException if the application object does not implement
        // FacilityUIComponentProvider.
        FacilityUIComponent facilityUIComponent = ( ( FacilityUIComponentProvider ) getActivity()
                .getApplication() )
                .getFacilityUiComponent();
        mapConfiguration = facilityUIComponent.getMapConfiguration();
        mapProvider = facilityUIComponent.getDisneyMapProvider();
    }

    /**
     * Inflates the map provider's layout and lets the provider set up its map in it.
     */
    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        final View view = inflater.inflate( layoutId(), container, false );

        mapProvider.onCreate( savedInstanceState, view );

        return view;
    }

    @Override
    public void onHiddenChanged( boolean hidden ) {
        super.onHiddenChanged( hidden );
        mapProvider.onHiddenChanged( hidden );
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        // The provider writes its state into outState before super saves the fragment's own.
        mapProvider.onSaveInstanceState( outState );
        super.onSaveInstanceState( outState );
    }

    @Override
    public void onPause() {
        super.onPause();
        mapProvider.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapProvider.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapProvider.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapProvider.onLowMemory();
    }

    public final void displayBounds( LatitudeLongitudeBounds bounds ) {
        mapProvider.displayBounds( bounds );
    }

    /**
     * Defaults to the provider's layout; a subclass may override it, but the inflated view is
     * still handed to the provider.
     */
    public int layoutId() {
        return mapProvider.mapLayoutResourceId();
    }

    @Override
    public final String getAnalyticsPageName() {
        // Final, so every subclass reports this same fixed page name.
        return "ignore";
    }

}
