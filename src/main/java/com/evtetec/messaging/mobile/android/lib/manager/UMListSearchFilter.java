/*
 * Holds paging and tag settings for a filtered BU list query, created through Builder. The builder
 * starts from defaults: an empty tag, limit 1000, offset 0 and includeBuProps false. Its setters
 * reject a null tag, a limit below 1 and a negative offset with InvalidSettingError, and build
 * copies the four values into a new filter. The filter's fields are public and non-final, so after
 * build they can be reassigned without these checks.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.errors.InvalidSettingError;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

/**
 * Class for BU List advanced filter.
 */
public class UMListSearchFilter {

    public int limit;
    public int offset;
    public String tag;
    public boolean includeBuProps;

    /**
     * Copies the builder's values, all primitives or a String, so changing the builder after build
     * leaves filters already built unchanged.
     */
    private UMListSearchFilter(Builder builder) {
        this.limit = builder.limit;
        this.offset = builder.offset;
        this.tag = builder.tag;
        this.includeBuProps = builder.includeBuProps;
    }

    /**
     * Helper class to make easy to initialize search filter obhject.
     */
    public static class Builder {

        private String tag;
        private int limit;
        private int offset;
        /**
         * Public and without a setter, so callers assign it directly and it gets no validation.
         */
        public boolean includeBuProps;

        public Builder() {
            this.tag = "";
            this.limit = 1000;
            this.offset = 0;
            this.includeBuProps = false;
        }

        /**
         * Tag set
         * @param tag String
         * @return Builder
         */
        public final Builder tag(String tag) {
            // Only null is rejected; any other string replaces the default and is stored as given.
            if (tag == null) {
                UmLog.error("The filter tag cannot be null");
                throw new InvalidSettingError("BU List filter tag cannot be null");
            } else {
                this.tag = tag;
                return this;
            }
        }

        /**
         * limit set
         * @param limit int
         * @return Builder
         */
        public final Builder limit(int limit) {
            // For example, limit(0) and limit(-5) both throw, and limit(1) is the smallest page
            // size accepted.
            if (limit <= 0) {
                UmLog.error("The page size cant be smaller than %d", 1);
                throw new InvalidSettingError("BU List page size");
            } else {
                this.limit = limit;
                return this;
            }

        }

        /**
         * offset set
         * @param offset int
         * @return Builder
         */
        public final Builder offset(int offset) {
            // offset(0) is accepted and offset(-1) throws.
            if (offset < 0) {
                UmLog.error("The offset can't be smaller than %d", 0);
                throw new InvalidSettingError("BU List offset");
            } else {
                this.offset = offset;
                return this;
            }
        }

        /**
         * Return completed UMListSearchFilter object
         * @return UMListSearchFilter
         */
        public final UMListSearchFilter build() {
            UMListSearchFilter localFilter = new UMListSearchFilter(this);
            return localFilter;
        }
    }
}
