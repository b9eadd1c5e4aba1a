package com.evtetec.wdpro.profile_ui.model;

/**
 * A country offered by the country picker: its name, its ISO code and its dial prefix.
 */
public final class Country {

    public final String name;
    public final String code;
    public final String prefix;

    public Country(String name, String code, String prefix) {
        this.name = name;
        this.code = code;
        this.prefix = prefix;
    }

    /**
     * The picker shows this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
