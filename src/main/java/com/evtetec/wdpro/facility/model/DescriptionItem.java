package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * POJO for each type of item description mapped from Json. A DescriptionItem
 * has both text as the actual description and type of that description.
 */
public class DescriptionItem implements Serializable {

	/**
	 * There are no setters, so text and type can only be filled by reflection, as a JSON mapper
	 * does.
	 */
	private String text;
	private String type;

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}
}
