package com.evtetec.wdpro.analytics;

import android.app.Application;

import com.adobe.mobile.Config;
import com.adobe.mobile.Target;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

/**
 * This implementation uses Adobe Target Api to get dynamic content for our ABTesting requests.
 * <p/>
 * It is supposed to be used only in PROD mode. A different mboxHost can be passed as parameter of a request.
 */
@Singleton
public final class AdobeABTestingHelper implements ABTestingHelper {
    /**
     * Defaults sent with every request. This map is filled only by init, so a request made before
     * init carries no mboxHost.
     */
    Map<String, Object> defaultParameters = new HashMap<>();

    @Override
    public final void init(Application application) {
        Config.setContext(application);
        defaultParameters.put("mboxHost", "PROD");
    }

    @Override
    public final void executeRequest(String name, String defaultContent, Map<String, Object> parameters,
                                     final ABTestingCallback abTestingResponse) {
        // Copy the defaults first and then putAll the caller's map, so a caller's mboxHost
        // overrides PROD while the shared defaults stay untouched. A null parameters map throws
        // NullPointerException.
        Map<String, Object> toSendParameters = new HashMap<String, Object>(defaultParameters);
        toSendParameters.putAll(parameters);
        Target.loadRequest(Target.createRequest(name, defaultContent, toSendParameters), new Target.TargetCallback() {

            @Override
            public void call(Object content) {
                // Any non-String content throws ClassCastException here, before the callback runs.
                String parsedContent = (String) content;
                abTestingResponse.processResponse(parsedContent);
            }
        });
    }
}
