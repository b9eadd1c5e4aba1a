package com.evtetec.wdpro.support.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.adapter.CarouselAdapter;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal carousel of items with the icon of the item in the middle and a search button. The
 * item that stops in the middle, or that is tapped, becomes the selected one and is reported to
 * the {@link CarouselListener}, which the hosting activity must be.
 */
public class CarouselFragment extends Fragment implements CarouselAdapter.CarouselViewInterface {

    /**
     * One entry of the carousel. Implementations must be serializable, as the items are kept in
     * the fragment arguments.
     */
    public interface CarouselItem {
        @DrawableRes
        int getIcon();

        @StringRes
        int getTitleResourceId();
    }

    /**
     * Told when an item is selected and when search is clicked.
     */
    public interface CarouselListener {
        void onCarouselItemSelected(CarouselItem item);

        void onSearchClicked();
    }

    private static final String KEY_ITEMS = "carouselItems";

    public CarouselAdapter carouselAdapter;
    public RecyclerView carouselRecyclerView;
    public ImageView carouselImage;
    public CarouselListener carouselListener;
    /** With smooth scrolling off, the carousel snaps to the middle item at each scroll step. */
    public boolean useSmoothScroll = true;

    public static CarouselFragment newInstance(ArrayList<? extends CarouselItem> items) {
        CarouselFragment fragment = new CarouselFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_ITEMS, items);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        carouselListener = (CarouselListener) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carousel_fragment, container, false);
        carouselRecyclerView = (RecyclerView) view.findViewById(R.id.carousel_recycler_view);
        carouselImage = (ImageView) view.findViewById(R.id.carousel_image);
        List<CarouselItem> items = (List<CarouselItem>) getArguments().getSerializable(KEY_ITEMS);
        carouselAdapter = new CarouselAdapter(getContext(), this, items);
        carouselRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        carouselRecyclerView.setAdapter(carouselAdapter);
        carouselRecyclerView.addOnScrollListener(new CarouselScrollListener(this));
        carouselRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new CarouselItemClickListener(this)));
        view.findViewById(R.id.carousel_search).setOnClickListener(new CarouselSearchClickListener(this));
        if (savedInstanceState == null) {
            // the first item starts in the middle, selected once the carousel is laid out
            carouselRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.ViewHolder first = carouselRecyclerView.findViewHolderForAdapterPosition(1);
                    if (first != null) {
                        carouselAdapter.selectItem(first.itemView, 1);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Scrolls the carousel so the view sits in its middle.
     */
    @Override
    public void snapToGrid(@NonNull View view) {
        int offset = (view.getLeft() + view.getRight()) / 2 - carouselRecyclerView.getWidth() / 2;
        if (offset != 0) {
            if (useSmoothScroll) {
                carouselRecyclerView.smoothScrollBy(offset, 0);
            } else {
                carouselRecyclerView.scrollBy(offset, 0);
            }
        }
    }

    @Override
    public CarouselListener getCarouselListener() {
        return carouselListener;
    }

    /**
     * Shows or hides the carousel, fading and sliding it when animated.
     */
    public void showOrHideCarousel(final boolean show, boolean animate) {
        final View view = getView();
        if (view == null) {
            return;
        }
        if (!animate) {
            view.animate().cancel();
            view.setAlpha(1f);
            view.setTranslationY(0);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(show ? 1f : 0f).translationY(show ? 0 : -view.getHeight())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
