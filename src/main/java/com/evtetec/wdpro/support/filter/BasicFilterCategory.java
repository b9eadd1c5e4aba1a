/*
 * Holds a flag, fixed at construction, telling whether this filter category lets more than one
 * item be selected.
 */
package com.evtetec.wdpro.support.filter;

public class BasicFilterCategory implements FilterCategory {

	private static final long serialVersionUID = 1L;

	private final boolean multipleSelectionAllowed;

	public BasicFilterCategory(boolean multipleSelectionAllowed) {
		this.multipleSelectionAllowed = multipleSelectionAllowed;
	}

	@Override
	public final boolean isMultipleSelectionAllowed() {
		return multipleSelectionAllowed;
	}
}
