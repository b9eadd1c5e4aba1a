/*
 * Empty module class whose instance is passed to the facility detail factories.
 */
package com.evtetec.wdpro.dlp;

public final class DLPFacilityDetailModule {
}
