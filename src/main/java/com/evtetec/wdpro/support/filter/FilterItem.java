package com.evtetec.wdpro.support.filter;

import java.io.Serializable;

/**
 * Represent the model type for each of the item in a typical {@link FilterGroup}, it will be display in a simple
 * checkBox for the view you finder.
 */
public interface FilterItem extends Serializable {
    /**
     * Get the value of the item
     * 
     * @return the value
     */
    public String getValue();

    /**
     * Unique id of the items to be display in the checkbox value
     * 
     * @return the id
     */
    public String getId();
}
