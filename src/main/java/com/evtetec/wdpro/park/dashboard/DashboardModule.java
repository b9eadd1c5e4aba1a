package com.evtetec.wdpro.park.dashboard;

/**
 * Has no members. The factories only hold it as a constructor argument.
 */
public final class DashboardModule {

}
