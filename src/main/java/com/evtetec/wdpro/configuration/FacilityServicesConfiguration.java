package com.evtetec.wdpro.configuration;

/**
 * Reports which of the CoordinateSystemType codes applies.
 */
public interface FacilityServicesConfiguration {
	int getCoordinateSystemType();

	/**
	 * Coordinate system identifiers returned by {@link #getCoordinateSystemType()}.
	 */
	public static final class CoordinateSystemType {
		/**
		 * Distinct positive codes, so zero matches none of them.
		 */
		public static final int WGS = 1, GCJ = 2, BD = 3;
	}
}
