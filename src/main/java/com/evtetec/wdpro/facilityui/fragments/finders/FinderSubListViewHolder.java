/*
 * View holder for an expandable group row that adds a diamond image and rotates it to show whether
 * the group is open.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;

public final class FinderSubListViewHolder extends FinderListViewHolder {

    public ImageView diamond;

    public FinderSubListViewHolder(View itemView) {
        super(itemView);
        diamond = (ImageView) itemView.findViewById(R.id.diamond);
    }

    public final void handleOnExpandedChanged(boolean expanded, boolean animate) {
        // Expanding turns the diamond from 0 to 90 degrees and collapsing turns it back from 90 to
        // 0, pivoting on its center.
        RotateAnimation rotateAnim = expanded ? new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f) : new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        if (animate) {
            rotateAnim.setDuration(500);
        }else{
            rotateAnim.setDuration(0);
        }
        // Fill-after holds the diamond at its end angle; without it the view would snap back
        // unrotated.
        rotateAnim.setFillAfter(true);
        diamond.startAnimation(rotateAnim);
    }
}
