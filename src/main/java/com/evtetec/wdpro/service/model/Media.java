package com.evtetec.wdpro.service.model;

import java.io.Serializable;

/**
 * One media entry of an avatar: the url of its image.
 */
public class Media implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    public Media(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
