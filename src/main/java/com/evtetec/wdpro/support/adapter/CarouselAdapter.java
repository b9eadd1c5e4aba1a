/*
 * Drives a horizontal carousel of titled items in which the item scrolled to the middle is the
 * selected one. A blank spacer pads each end, so adapter position p shows carouselItems[p - 1] and
 * the row count is the item count plus two. selectItemInTheMiddle and the accessibility click
 * delegate both go through selectItem. selectItem records selectedPosition, asks the
 * CarouselViewInterface to snap the view, rebinds every row so only the selected title gets the
 * selected style, and then reports the item to the carousel's listener. updateSelectedIcon shows
 * the icon of the item sitting in the middle.
 */
package com.evtetec.wdpro.support.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.fragments.CarouselFragment;

import java.util.List;

public final class CarouselAdapter extends RecyclerView.Adapter {

    /**
     * An adapter position, not a list index; the initial 0 is the leading spacer, so no title has
     * the selected style until selectItem runs.
     */
    public int selectedPosition = 0;
    public List<CarouselFragment.CarouselItem> carouselItems;
    /**
     * Supplies the snapping and the listener told about each new selection.
     */
    private CarouselViewInterface carousel;
    private final Context context;

    public CarouselAdapter(final Context context, final CarouselViewInterface carousel,
                           final List<CarouselFragment.CarouselItem> carouselItems) {
        this.context = context;
        this.carousel = carousel;
        this.carouselItems = carouselItems;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;

        // Spacers are half the parent's measured width, so the first and last real items can still
        // scroll to the centre, where selection is read. A 1000 px parent gives 500 px spacers.
        if (viewType == 2) {
            int size = parent.getMeasuredWidth() / 2;
            view = new FrameLayout(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setFocusable(false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_carousel, parent, false);
        }

        return new ViewHolder(view);
    }

    /**
     * The one-argument setTextAppearance exists only from API 23 (M); older versions need the
     * overload that takes a context.
     */
    @SuppressWarnings("deprecation")
    private static void setTextAppearance(final Context context, final TextView textView,
                                          @StyleRes final int textAppearance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(textAppearance);
        } else {
            textView.setTextAppearance(context, textAppearance);
        }
    }

    @Override
    @SuppressWarnings("gb.UnsafeUsage")
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        if (!isBlank(position)) {
            // Holds the title's string resource id, used again below for the spoken description.
            final int carouselItem = carouselItems.get(position - 1).getTitleResourceId();

            viewHolder.carouselItemText.setText(carouselItems.get(position - 1).getTitleResourceId());
            // The delegate captures this position, so a new one is set on each bind to match the
            // recycled row.
            viewHolder.carouselItem.setAccessibilityDelegate(new CarouselItemAccessibilityDispatcher(position));
            viewHolder.carouselItem.setClickable(true);

            // Each row compares itself with selectedPosition only when bound, which is why
            // selectItem rebinds every row after a change.
            if (position == selectedPosition) {
                setTextAppearance(context, viewHolder.carouselItemText, R.style.CarouselSelected);
            } else {
                setTextAppearance(context, viewHolder.carouselItemText, R.style.CarouselUnselected);
            }

            // The adapter position is passed unchanged because the leading spacer already makes it
            // 1-based: with three items, position 1 is announced as 1 of 3.
            ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
            builder.appendWithSeparator(carouselItem).
                    appendWithSeparator(R.string.accessibility_page).
                    appendPosition(position, carouselItems.size()).
                    appendWithSeparator(R.string.accessibility_double_tap_to_explore);

            viewHolder.carouselItemText.setContentDescription(builder.toString());
        }
    }

    @Override
    public final int getItemCount() {
        // Two extra rows for the leading and trailing spacers; an empty list still gives the two
        // spacers.
        return carouselItems.size() + 2;
    }

    @Override
    public final int getItemViewType(final int position) {
        // 2 marks a spacer and 1 a real item; onCreateViewHolder branches on these values.
        if (isBlank(position)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * True for the first row, the last row and RecyclerView.NO_POSITION (-1); the code here checks
     * it before indexing carouselItems with position - 1.
     */
    private boolean isBlank(final int position) {
        // Callers treat an unresolved view like a spacer.
        return position == 0 || position == getItemCount() - 1 || position == RecyclerView.NO_POSITION;
    }

    public final void selectItem(@NonNull final View focusableView, final int position) {
        // Choosing the current position or a spacer does nothing, so the listener fires only when
        // the selection changes.
        if (position != selectedPosition && !isBlank(position)) {
            selectedPosition = position;

            carousel.snapToGrid(focusableView);

            // Rebinds every row so that both the old and the new selection are restyled.
            notifyDataSetChanged();

            CarouselFragment.CarouselItem item = carouselItems.get(position - 1);

            carousel.getCarouselListener().onCarouselItemSelected(item);
        }
    }

    /**
     * Selects the child at the horizontal centre and then sends a focus event, so accessibility
     * services move to the new selection.
     */
    public final void selectItemInTheMiddle(final RecyclerView recyclerView) {
        final View viewInTheMiddle = findViewInTheMiddle(recyclerView);
        // A NO_POSITION result is skipped, so only a child with a layout position reaches
        // selectItem.
        final int position = recyclerView.getChildLayoutPosition(viewInTheMiddle);
        if (position != RecyclerView.NO_POSITION) {
            selectItem(viewInTheMiddle, position);
            viewInTheMiddle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public final void updateSelectedIcon(final RecyclerView recyclerView, final ImageView carouselImage) {
        final View viewInTheMiddle = findViewInTheMiddle(recyclerView);
        final int position = recyclerView.getChildLayoutPosition(viewInTheMiddle);
        // When a spacer is in the middle the image stays as it was; an item whose icon is 0 clears
        // the image.
        if (!isBlank(position)) {
            final CarouselFragment.CarouselItem carouselItem = carouselItems.get(position - 1);
            if (carouselItem.getIcon() != 0) {
                carouselImage.setImageDrawable(context.getResources().getDrawable(carouselItem.getIcon()));
            } else {
                carouselImage.setImageDrawable(null);
            }
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final View carouselItem;
        private final TextView carouselItemText;

        public ViewHolder(final View itemView) {
            super(itemView);
            carouselItem = itemView.findViewById(R.id.carousel_item);
            carouselItemText = (TextView) itemView.findViewById(R.id.carousel_item_text);
        }

    }

    /**
     * @return the {@link View} that is placed in the middle of the carousel
     */
    public static View findViewInTheMiddle(final RecyclerView recyclerView) {
        // Looks at half the width along the top edge (y 0) and returns the child covering that
        // point, or null if there is none.
        final int middle = recyclerView.getWidth() / 2;

        return recyclerView.findChildViewUnder(middle, 0);
    }

    public interface CarouselViewInterface {

        void snapToGrid(@NonNull View view);

        CarouselFragment.CarouselListener getCarouselListener();
    }

    /**
     * Selects its row when an accessibility service reports a click on it, so a double-tap selects
     * an item without scrolling.
     */
    private final class CarouselItemAccessibilityDispatcher extends View.AccessibilityDelegate {
        private final int position;

        public CarouselItemAccessibilityDispatcher(final int position) {
            this.position = position;
        }

        @Override
        public void onPopulateAccessibilityEvent(final View host, final AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(host, event);
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                selectItem(host, position);
            }
        }
    }
}
