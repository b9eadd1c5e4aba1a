package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

/**
 * A Beverage description such as type, description and other criterias
 */
public class Beverage implements Serializable { 

    /**
     * There are no setters or constructor arguments, so these fields can only be filled by
     * reflection, as a JSON mapper does.
     */
    private String id; 
    private Names names;
    private boolean mickeyCheck; 
    private boolean defaultSelection; 
    private Descriptions descriptions;
    /**
     * Unlike the Optional fields in Descriptions, this one has no absent default, so getMedia
     * returns null unless a value was set.
     */
    private Optional<Media> media;

    /**
     * Get the Beverage id.
     * @return id - the beverage id.
     */
    public String getId() {
        return id;
    }
    
    /**
     * Get the Beverage Names.
     * @return names - the beverage names.
     */
    public Names getNames() {
        return names;
    }

    /**
     * Get the Beverage boolean value for mickey check.
     * @return true / false.
     */
    public boolean getMickeyCheck() {
        return mickeyCheck;
    }

    /**
     * Get the Beverage Description.
     * @return descriptions - the beverage descriptions.
     */
    public Descriptions getDescriptions() {
        return descriptions;
    }

    /**
     * Get the Beverage boolean value for default selection.
     * @return true / false.
     */
    public boolean getDefaultSelection() {
        return defaultSelection;
    }

    /**
     * Get the Beverage Media.
     * @return media - the beverage media.
     */
    public Optional<Media> getMedia() {
        return media;
    }

}
