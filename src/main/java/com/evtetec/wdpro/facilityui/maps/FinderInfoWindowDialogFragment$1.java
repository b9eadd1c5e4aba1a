package com.evtetec.wdpro.facilityui.maps;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Caps the view's height at the height of the rows it shows.
 */
final class FinderInfoWindowDialogFragment$1 implements ViewTreeObserver.OnPreDrawListener {
	
	final FinderInfoWindowDialogFragment fragment;
	final View view;
	
	FinderInfoWindowDialogFragment$1(final FinderInfoWindowDialogFragment finderinfowindowdialogfragment,
			View view) {
		fragment = finderinfowindowdialogfragment;
		this.view = view;
	}
	
	@Override
	public final boolean onPreDraw() {

        // shrink the view to the height of at most the first five list rows
        int height = 0;
        for (int i = 0; i < Math.min(fragment.infoWindowList.getChildCount(), 5); i += 1) {
            height += fragment.infoWindowList.getChildAt(i).getHeight();
        }
        // Seven 100 px rows give a target of 500; with no rows the target is 0 and the view
        // collapses. Until the view is resized, the listener stays and checks again on each draw.
        if (view.getHeight() >= height) {

            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);

            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
		
		return true;
	}
}
