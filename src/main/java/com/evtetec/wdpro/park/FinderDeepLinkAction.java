/*
 * Marker interface adding no members to the navigation executor contract.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.navigation.NavigationExecutor;

public interface FinderDeepLinkAction extends NavigationExecutor {
}
