package com.evtetec.messaging.mobile.android.lib.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.messaging.mobile.android.lib.R;

/**
 * Utility class for managing view inflation in lists.
 */
public class InflaterUtils {

    /**
     * Inflates an inbox row for the given parent, with attachToRoot set to false
     */
    public static View inflateInboxRow(Context context, ViewGroup root) {
        return getInflater(context).inflate(R.layout.row_inbox_header, root, false);
    }

    /**
     * Like the other helpers here, root supplies layout parameters only; attachToRoot is false, so
     * the caller adds the row.
     */
    public static View inflateBuListRow(Context context, ViewGroup root){
        return getInflater(context).inflate(R.layout.row_bu_list, root, false);
    }

    public static View inflateProgressBarFooter(Context context, ViewGroup root){
        return getInflater(context).inflate(R.layout.progressbar_footer, root, false);
    }

    /**
     * Each call looks up the inflater from the given context, so rows use that context's theme.
     */
    private static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

}
