/*
 * List adapter variant for the map screen. It uses its own cell layout and always shows the
 * location line. It adds a get-directions button, reading whether to show it once from the
 * wayfinding configuration at construction. Binding a character item turns on the multi-park
 * location format before the shared binding runs.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;

public final class FinderMapAdapter extends FinderListAdapter {

    private boolean showWayfindingEntryPoints;
    OnFinderMapAdapterListener onFinderMapAdapterListener;

    public FinderMapAdapter(Context context, OnFinderMapAdapterListener onFinderMapAdapterListener, FacilityLocationRule facilityLocationRule, FacilityStatusRule facilityStatusRule, FacilityConfig facilityConfig) {
        super(context, facilityLocationRule, facilityStatusRule);
        this.showWayfindingEntryPoints = facilityConfig.getWayfindingFacilityConfig().showWayfindingEntryPoints;
        this.onFinderMapAdapterListener = onFinderMapAdapterListener;
    }

    @Override
    public FinderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_map_item, parent, false);

        return new FinderListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FinderListViewHolder viewHolder, final int position) {
        // The flag is set before super.onBindViewHolder so the shared binding already uses the
        // multi-park location format for this row. Nothing in this class resets it to false.
        if (facilities.get(position) instanceof CharacterFinderItem) {
            isCharacter = true;
        }

        super.onBindViewHolder(viewHolder, position);

        if (showWayfindingEntryPoints) {
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.getDirectionsButton.setVisibility(View.VISIBLE);
            // The listener acts only on ACTION_UP and returns false, so the touch is not consumed
            // and the button still handles its normal press behavior. It looks up the item at the
            // position given to this bind.
            viewHolder.getDirectionsButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_UP:
                            onFinderMapAdapterListener.onGetDirectionsClicked(getFacilities().get(position).getId());
                            break;
                    }
                    return false;
                }
            });
        } else {
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.getDirectionsButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean shouldShowLocation(FacilityType facilityType) {
        return true;
    }

    public interface OnFinderMapAdapterListener {
        void onGetDirectionsClicked(String id);
    }
}
