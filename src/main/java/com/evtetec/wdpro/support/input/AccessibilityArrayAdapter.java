/*
 * Shows each item in a one-line list row and sets that row's content description from a parallel
 * string array, matched by position.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * {@link ArrayAdapter} that supports specifying content descriptions for the {@link android.widget.Adapter#getView}
 * 
 */
public final class AccessibilityArrayAdapter<T> extends ArrayAdapter<T> {

    private String[] accesibility;

    /**
     * accesibility[i] describes objects[i]; the array may be null or shorter than objects.
     */
    public AccessibilityArrayAdapter(Context context, T[] objects, String[] accesibility) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.accesibility = accesibility;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        // Positions past the end of the array, or every position when the array is null, get no
        // description here.
        if(accesibility != null && position < accesibility.length) {
            view.setContentDescription(accesibility[position]);
        }
        return view;
    }
}
