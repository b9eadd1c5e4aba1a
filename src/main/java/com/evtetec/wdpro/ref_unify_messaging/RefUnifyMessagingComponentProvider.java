/*
 * Hands out the messaging component to code that needs its dependencies injected.
 */
package com.evtetec.wdpro.ref_unify_messaging;

public interface RefUnifyMessagingComponentProvider {

	RefUnifyMessagingComponent getRefUnifyMessagingComponent();
}
