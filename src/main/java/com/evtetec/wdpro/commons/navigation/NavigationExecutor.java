/*
 * Declares one callback that sends a navigation entry to a named destination.
 */
package com.evtetec.wdpro.commons.navigation;

import com.evtetec.wdpro.aligator.NavigationEntry;

public interface NavigationExecutor {

	void navigate(String destination, NavigationEntry<?> entry);
	
}
