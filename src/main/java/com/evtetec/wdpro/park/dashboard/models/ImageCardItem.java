/*
 * Card item with a title, subtitle and image source, compared by value so that two cards with the
 * same content count as equal.
 */
package com.evtetec.wdpro.park.dashboard.models;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public class ImageCardItem implements RecyclerViewType {
    private final String title;
    public final String subtitle;
    private String imageUrl;
    private int imageDrawable;
    private Bitmap bitmap;

    public ImageCardItem(String title, String subtitle, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getViewType() {
        return 15008;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof ImageCardItem) {
            ImageCardItem otherImageCard = (ImageCardItem) o;
            // TextUtils.equals treats two nulls as equal, and the bitmap is compared by reference.
            // The view type check keeps a FacilityCardItem (15016) from equalling a plain
            // ImageCardItem (15008) that has the same text and URL.
            equals = TextUtils.equals(title, otherImageCard.title)
                    && TextUtils.equals(subtitle, otherImageCard.subtitle)
                    && TextUtils.equals(imageUrl, otherImageCard.imageUrl)
                    && imageDrawable == otherImageCard.imageDrawable
                    && bitmap == otherImageCard.bitmap
                    && getViewType() == otherImageCard.getViewType();
        }

        return equals;
    }
}
