package com.evtetec.wdpro.support.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtetec.wdpro.support.R;

/**
 * Spaces the call-to-action buttons of a row: a gap before every button but the first.
 */
public final class CTAItemDecorator extends RecyclerView.ItemDecoration {

    private final int spacing;

    public CTAItemDecorator(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.margin_small);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) > 0 ? spacing : 0;
    }
}
