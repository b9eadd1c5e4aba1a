package com.evtetec.wdpro.support.calendar.model;

import android.text.SpannableString;

/**
 * Model for showing a Category information in the Calendar. This is basically to be used
 * as a model to hold the display information.
 * <p>
 * Instances can only be created using the inner Builder {@link Builder}
 */
public final class CalendarCategoryInformation {

	/**
     * Builder used to create new instances of CalendarCategoryInformation
     */
	public static final class Builder {

		/**
		 * Only categoryName is public, so only code in this package can set the price and
		 * accessibility fields.
		 */
		String priceValue;
		String accessibilityFormattedPrice;
		SpannableString legendFormattedPrice;
		String accessibilitySuffix;
		public String categoryName;

		public Builder categoryName(String categoryName) {
			this.categoryName = categoryName;
			return this;
		}

		/**
		 * Builder method.
		 *
		 * @return a new instance of {@link CalendarCategoryInformation}
		 */
		public CalendarCategoryInformation build() {
			return new CalendarCategoryInformation(this);
		}

	}

    private CalendarCategoryInformation() {

    }

    /**
     * Private constructor. It should be instantiated only
     * by the {@link Builder}
     *
     * @param builder builder used to create this type of object
     */
    private CalendarCategoryInformation(Builder builder) {
        categoryName = builder.categoryName;
        priceValue = builder.priceValue;
        legendFormattedPrice = builder.legendFormattedPrice;
        accessibilityFormattedPrice = builder.accessibilityFormattedPrice;
        accessibilitySuffix = builder.accessibilitySuffix;
    }

    /**
     * Category name
     */
    public String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
    /**
     * Special formatted price (via Span)
     */
    private SpannableString legendFormattedPrice;
    /**
     * Price value representation
     */
    public String priceValue;
    /**
     * Price value for accessibility
     */
    public String accessibilityFormattedPrice;
    /**
     * Suffix for accessibility
     */
    public String accessibilitySuffix;

    /**
     * Special formatted price (via Span). Falls back to the price value when no
     * formatted price was set.
     *
     * @return formatted price
     */
    public SpannableString getLegendFormattedPrice() {
        // Fallback order: the span if set, then the plain price wrapped in a span, then null when
        // both are missing.
        if (legendFormattedPrice != null) {
            return legendFormattedPrice;
        } else if (priceValue != null) {
            // A new span is created on every call, so two calls never return the same instance.
            return new SpannableString(priceValue);
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;

        // Only categoryName and priceValue take part; the accessibility fields and legend span are
        // ignored.
        if (o != null && o instanceof CalendarCategoryInformation) {
            CalendarCategoryInformation cci = (CalendarCategoryInformation) o;

            // a null value matches only a null value on the other side
            boolean categoryNameEquals = this.categoryName == null ? cci.categoryName == null : this.categoryName.equals(cci.categoryName);
            // An instance whose name and price are both null equals only another such
            // CalendarCategoryInformation.
            boolean priceValueEquals = this.priceValue == null ? cci.priceValue == null : this.priceValue.equals(cci.priceValue);
            equal = categoryNameEquals && priceValueEquals;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int result = categoryName != null ? categoryName.hashCode() : 0;
        result = 31 * result + (priceValue != null ? priceValue.hashCode() : 0);
        return result;
    }
}
