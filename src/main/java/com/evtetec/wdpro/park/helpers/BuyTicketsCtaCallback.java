/*
 * Takes an A/B testing response, pulls the CTA field out of its JSON and saves it under a fixed
 * preference key. The stored value is either that field's text or null.
 */
package com.evtetec.wdpro.park.helpers;

import android.app.Application;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the call to action value in the preferences manager
 */
public final class BuyTicketsCtaCallback implements ABTestingHelper.ABTestingCallback {

    final Application application;

    public BuyTicketsCtaCallback(Application application) {
        this.application = application;
    }

    @Override
    public void processResponse(String cta) {
        // A null response skips parsing and stores null.
        if (cta != null) {
            try {
                final JSONObject jsonObj = JSONObjectInstrumentation.init(cta);
                cta = jsonObj.getString("CTA");
            } catch (JSONException e) {
                cta = null;
            }
        }
        SharedPreferenceUtility.putString(application, "Android_Dashboard_Buy_Tickets_CTA_Mbox", cta);
    }
}
