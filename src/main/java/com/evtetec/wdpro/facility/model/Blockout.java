/*
 * Pairs a date with a pass type for which that date is blocked out. The constructor maps the type
 * string to an enum value through findByType and stores a copy of the date. getDate hands out
 * another copy, so the stored date cannot be changed from outside.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A blocked out date for a given entitlement type.
 */
public class Blockout implements Serializable {

	public static enum BlockoutType {
		BLOCK_OUT_DELUXE("deluxe-annual"),
		BLOCK_OUT_SIGNATURE("signature"),
		BLOCK_OUT_SIGNATURE_PLUS("signature-plus"),
		BLOCK_OUT_SOCAL("socal-annual"),
		BLOCK_OUT_SOCAL_SELECT("socal-select-annual"),
		BLOCK_OUT_PREMIUM("dlr-premium-annual-pass"),
		BLOCK_OUT_PREMIER("dlr-premier-annual-pass"),
		BLOCK_OUT_HKDL_SILVER("blockout-magic-access-silver-card"),
		BLOCK_OUT_HKDL_GOLD("blockout-magic-access-gold-card"),
		BLOCK_OUT_HKDL_PLATINUM("blockout-magic-access-platinum-card"),
		BLOCK_OUT_MDX_SILVER("silver-annual-pass"),
		BLOCK_OUT_MDX_PLATINUM_PLUS("platinum-plus-annual-pass"),
		BLOCK_OUT_MDX_PLATINUM("platinum-annual-pass"),
		BLOCK_OUT_MDX_GOLD("gold-annual-pass"),
		BLOCK_OUT_MDX_WEEKDAY_SELECT("weekday-select-pass"),
		BLOCK_OUT_MDX_EPCOT_AFTER_FOUR("epcot-after4-pass"),
		BLOCK_OUT_MDX_WATER_PARKS("water-parks-annual"),
		BLOCK_OUT_MDX_WATER_PARKS_AFTER_TWO("waterparks-after2-pass"),
		UNKNOWN("Unknown");
		
		private String type;

		private BlockoutType(String type) {
			this.type = type;
		}

		public final String getType() {
			return type;
		}
		
		/**
		 * Scans all values and compares the exact type string. Input that matches nothing, such as
		 * gold instead of gold-annual-pass, or a null type, gives UNKNOWN.
		 */
		public static BlockoutType findByType(String type) {
			
			for (BlockoutType blockoutType : BlockoutType.values()) {
				if(blockoutType.getType().equals(type)) {
					return blockoutType;
				}
			}
			
			return BlockoutType.UNKNOWN;
		}
	}
	
	private Date date;
	private BlockoutType type;

	public Blockout(Date date, String type) {
		// A null date throws at this line, because getTime is called on it.
		this.date = new Date(date.getTime());
		this.type = BlockoutType.findByType(type);
	}

	public Date getDate() {
		return new Date(date.getTime());
	}
	
	public BlockoutType getType() {
		return type;
	}

}
