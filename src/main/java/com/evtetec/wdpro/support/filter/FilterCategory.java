package com.evtetec.wdpro.support.filter;

import java.io.Serializable;

/**
 * Serializable so a category can travel inside filter groups saved in a Bundle.
 */
public interface FilterCategory extends Serializable {

    /**
     * Boolean flag indicating whether multiple selection is allowed for items
     */
    boolean isMultipleSelectionAllowed();

}
