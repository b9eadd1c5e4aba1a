package com.evtetec.wdpro.httpclient.authentication.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The applications signed in to the shared account, stored with it as JSON.
 */
public class DisneyApplications {
    private final List<DisneyApplication> applications = new ArrayList<DisneyApplication>();

    public List<DisneyApplication> getApplications() {
        return applications;
    }
}
