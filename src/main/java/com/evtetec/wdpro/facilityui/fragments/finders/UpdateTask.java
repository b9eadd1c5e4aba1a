/*
 * Empty interface with no methods that only marks implementing types.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

public interface UpdateTask {

}
