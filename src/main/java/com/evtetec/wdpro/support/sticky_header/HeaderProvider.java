package com.evtetec.wdpro.support.sticky_header;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives the header view of the section an adapter position belongs to.
 */
public interface HeaderProvider {

    View getHeader(RecyclerView parent, int position);
}
