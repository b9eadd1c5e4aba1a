package com.evtetec.wdpro.analytics;

import android.app.Application;

import java.util.Map;

/**
 * Interface for A/B testing.
 *
 */
public interface ABTestingHelper {
    /**
     * This method dynamically generate the content the application should display for any given A/B Test request.
     * The response is notified in the given callback.
     *
     * @param name              The name of the ABTesting request.
     * @param defaultContent   The Default content that the ABTesting endpoint should serve in case of an Exception.
     * @param parameters       The different attributes needed for different ABTesting configurations and reports.
     * @param abTestingResponse The callback to get the response.
     */
    void executeRequest(String name, String defaultContent, Map<String, Object> parameters,
                        ABTestingCallback abTestingResponse);

    /**
     * Receives the content for one executeRequest call. AdobeABTestingHelper passes along whatever
     * Target returns, cast to String. The interface docs say that is the default content when the
     * request fails.
     */
    interface ABTestingCallback {
        /**
         * Callback that is done on querying the ABtesting endpoint.
         *
         * @param message The response from the ABTesting endpoint.
         */
        void processResponse(String message);
    }

    /**
     * Initialization of ABTesting framework.
     * <p/>
     * In addition, your preference is to set the Context at least here.
     *
     * @param application the {@link Application} instance.
     */
    void init(Application application);
}
