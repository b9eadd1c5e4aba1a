/*
 * Takes the BeansContainer singleton when it is constructed; the constructor is private, so only
 * this class can create instances.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;

public class TestManager implements UmTestManager {

    private BeansContainer beansContainer;

    private TestManager() {
        beansContainer = BeansContainer.getInstance();
    }
}
