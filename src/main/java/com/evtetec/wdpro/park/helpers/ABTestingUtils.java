package com.evtetec.wdpro.park.helpers;

import android.app.Application;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.ParkLibComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Util class for all ABTesting related things
 */
public abstract class ABTestingUtils {

    /**
     * Calls the ABTesting Server and registers the App State so that experiments can be started
     * on the client
     * @param application the Application.
     * @param parkLibComponent {@link ParkLibComponent} component instance needed to get the dependencies.
     */
    public static void callABTesting(Application application, ParkLibComponent parkLibComponent) {
        // Both dependencies come from the given component, so it must be fully built before this
        // runs.
        AppConfiguration appConfig = parkLibComponent.getAppConfig();
        ABTestingHelper abTestingHelper = parkLibComponent.getABTestingHelper();

        // The helper is initialised before the request, so every startup request goes through an
        // initialised helper.
        abTestingHelper.init(application);
        Map<String, Object> baseParameters = new HashMap<>();
        // The app's destination code is the only base parameter sent with the startup request.
        baseParameters.put("parkApp", appConfig.getAppDestinationCode());
        abTestingHelper.executeRequest("Mobile_Android_app_startup_Mbox",
                "", baseParameters, new ABTestingHelper
                        .ABTestingCallback() {
                    @Override
                    public void processResponse(String responseContent) {
                    }
                });
    }
}
