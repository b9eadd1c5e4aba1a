/*
 * Shows call-to-action items in a horizontal RecyclerView backed by a CTAAdapter, all set up in
 * the constructor when not in edit mode. setUpCTAs passes items to the adapter, either as a list
 * or from a CTAProvider, and setCtaListener stores the click listener on the adapter.
 * onSizeChanged and onLayout work together: a width change raises a flag, and the next layout
 * rebinds every item.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.adapter.CTAAdapter;
import com.evtetec.wdpro.support.decorators.CTAItemDecorator;

import java.util.List;

/**
 * This class is a View that show a list of {@link CallToAction}s.<br/>
 * The CTASection is a RecyclerView with an Adapter already define that know how show {@link CallToAction}s.<br/>
 */
public class CTASection extends FrameLayout {

    private CTAAdapter ctaAdapter;
    /**
     * Set by onSizeChanged and consumed by onLayout.
     */
    private boolean redrawItems;

    public RecyclerView ctaRecyclerView;

    public CTASection(Context context) {
        this(context, null);
    }

    public CTASection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTASection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.cta_section_layout, this, true);
            ctaAdapter = new CTAAdapter();

            ctaRecyclerView = (RecyclerView) findViewById(R.id.cta_section_recyclerview);

            // For performance improvements
            ctaRecyclerView.setHasFixedSize(true);

            // Horizontal, not reversed: items run left to right in one row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            ctaRecyclerView.setLayoutManager(layoutManager);
            ctaRecyclerView.setAdapter(ctaAdapter);
            ctaRecyclerView.addItemDecoration(new CTAItemDecorator(context));
        }
    }

    public void setUpCTAs(List<? extends CallToAction> ctaList) {
        ctaAdapter.addItems(ctaList);
    }

    public void setUpCTAs(CTAProvider ctaProvider) {
        ctaAdapter.addItems(ctaProvider.getCTAs());
    }

    public void setCtaListener(CTAListener ctaListener) {
        ctaAdapter.ctaListener = ctaListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only a new positive width counts; the first layout from 0 to 1080 sets the flag, while a
        // height-only change does not.
        if (w > 0 && w != oldw) {
            redrawItems = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (redrawItems) {
            // The flag is cleared first so each width change causes one rebind, and the rebind
            // comes after super.onLayout so items are bound against the new width.
            redrawItems = false;
            ctaAdapter.notifyDataSetChanged();
        }
    }

    public interface CTAListener {
        void onCallToActionClicked(CallToAction callToAction);
    }

}
