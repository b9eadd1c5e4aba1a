/*
 * Lays out rows of 100 pixels, typed by an int array, in a 300 by 250 RecyclerView with
 * PinnedHeaderItemDecoration attached, and scrolls the list down by 250. Rows whose type equals
 * HEADER are the ones the decoration may pin. The adapter records each bound position, so a draw
 * shows which header the decoration bound for the top of the list.
 */
package com.evtetec.wdpro.support.sticky_header;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The header a pinned list keeps on top for its first visible row.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedHeaderItemDecorationTest {

    /**
     * Rows of this type are pinned; every other row in these tests has type 1.
     */
    private static final int HEADER = 16001;

    static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {
        final int[] types;
        /**
         * Positions passed to onBindViewHolder in call order, including binds the decoration makes
         * for the header it draws.
         */
        final List<Integer> bound = new ArrayList<>();

        Adapter(int... types) {
            this.types = types;
        }

        @Override
        public boolean isPinnedViewType(int viewType) {
            return viewType == HEADER;
        }

        @Override
        public int getItemViewType(int position) {
            return types[position];
        }

        @Override
        public int getItemCount() {
            return types.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bound.add(position);
        }
    }

    @Test
    public void eachRowGetsTheNearestHeaderAboveIt() {
        Adapter adapter = new Adapter(1, HEADER, 1, 1, HEADER, 1);
        RecyclerView list = scrolledList(adapter);
        // Cleared after setup so that only binds made during the draw are counted; traced, that
        // draw binds only position 1, the header above the first visible row 2.
        adapter.bound.clear();
        list.draw(new Canvas(Bitmap.createBitmap(300, 250, Bitmap.Config.ARGB_8888)));
        assertEquals(List.of(1), adapter.bound);

        // For types 1, H, 1, 1, H, 1 the nearest header at or above position 0 does not exist,
        // position 1 is a header itself, position 3 maps back to 1 and position 5 maps to 4.
        assertEquals(RecyclerView.NO_POSITION, PinnedHeaderItemDecoration.findPinnedHeaderPosition(adapter, 0));
        assertEquals(1, PinnedHeaderItemDecoration.findPinnedHeaderPosition(adapter, 1));
        assertEquals(1, PinnedHeaderItemDecoration.findPinnedHeaderPosition(adapter, 3));
        assertEquals(4, PinnedHeaderItemDecoration.findPinnedHeaderPosition(adapter, 5));
    }

    @Test
    public void thePinnedHeaderIsBoundAgainWhenItsRowChanges() {
        Adapter adapter = new Adapter(1, HEADER, 1, 1, HEADER, 1);
        RecyclerView list = scrolledList(adapter);
        list.draw(new Canvas(Bitmap.createBitmap(300, 250, Bitmap.Config.ARGB_8888)));

        adapter.bound.clear();
        // Marking the header changed and laying out again makes the decoration bind position 1
        // once more on the next draw.
        adapter.notifyItemChanged(1);
        list.layout(0, 0, 300, 250);
        list.draw(new Canvas(Bitmap.createBitmap(300, 250, Bitmap.Config.ARGB_8888)));
        assertEquals(List.of(1), adapter.bound);
    }

    /** A 300 x 250 list of the adapter's rows with the decoration, scrolled down by 250. */
    private static RecyclerView scrolledList(Adapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.addItemDecoration(new PinnedHeaderItemDecoration());
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 250);
        // Rows 0 and 1 fill 0 to 200, so scrolling by 250 leaves row 2 as the first visible row,
        // 50 pixels into it.
        list.scrollBy(0, 250);
        return list;
    }
}
