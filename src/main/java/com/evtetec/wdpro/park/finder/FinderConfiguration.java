package com.evtetec.wdpro.park.finder;

import android.support.v4.app.Fragment;

/**
 * FinderConfiguration, this interface can be provided by other products to extend the finder.
 */
public interface FinderConfiguration {

	/**
	 * @return welcome dashboard fragment.
     */
	Fragment getWelcomeDashboard();
}
