package com.evtetec.wdpro.service.model;

import java.io.Serializable;

/**
 * One identifier of a guest: its type (swid, xid, guid, pernr...) and value.
 */
public class GuestIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String value;

    public GuestIdentifier(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
