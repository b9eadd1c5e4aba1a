package com.evtetec.wdpro.profile_ui.ui.views;

import android.view.View;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

/**
 * Contains logic for a view whose enabled state impacts the view's accessibility description.
 * <ul>
 * <li>The view becomes {@code disabled}/{@code enabled} according to the value passed to {@link #setEnabled}
 * 			which also sets the corresponding content description for the view.
 * <li>The view's content description will also include an additional message when the view is disabled
 * </ul>
 * 
 * @see {@link #setEnabled(boolean)}
 */
public final class AccessibilityStatefulBehavior {

	private final String viewText;
	public View view;
	private final String componentName;
	/*
	 * default message to display as content description when the disable state.
	 */
	private String defaultDisableMessage;

	/**
	 * @param targetView
	 *            - view whose enabled state and content description are managed
	 * @param defaultText
	 *            - default text to display in the content description when the view is enabled
	 * @param disableMessage
	 *            - string to display in content description when the view is disabled
	 * @param name
	 *            - name of the component for accessibility context
	 */
	public AccessibilityStatefulBehavior(final View targetView, final String defaultText,
			final String disableMessage, final String name) {
		this.view = targetView;
		this.viewText = defaultText;
		this.defaultDisableMessage = disableMessage;
		this.componentName = name;

	}

	/**
	 * Sets the enabled state of the view and calculates the content description with the optional disabled state
	 * description.
	 * 
	 * @param isEnabled
	 *            - true to set the view enabled, or false to disable it
	 * @param disabledReason
	 *            - reason for the disabled state, appended to the description when the view is disabled
	 */
	public final void setEnabled(final boolean isEnabled, final String disabledReason){
		// The enabled state is applied before the description is built. Each call replaces the
		// whole description.
		view.setEnabled(isEnabled);
		ContentDescriptionBuilder builder = new ContentDescriptionBuilder(view.getContext());
		builder.append(viewText);
		// Order of parts: the text, then the reason only while disabled, then the component name.
		if (!isEnabled) {
			builder.appendWithSeparator(disabledReason);
		}
		builder.appendWithSeparator(componentName);
		view.setContentDescription(builder.toString());
	}

	/**
	 * Same as {@link #setEnabled(boolean, String)} but uses defaultDisableMessage as the disabled reason
	 */
	public final void setEnabled(final boolean isEnabled){
		// Uses the disable message given at construction, even when enabling, where it is ignored.
		setEnabled(isEnabled, defaultDisableMessage);
	}

	/**
	 * Convenience method that sets the OnClickListener for the view.
	 * @param listener - listener to perform operation when the view is clicked
	 * @see View#setOnClickListener(View.OnClickListener)
	 */
	public final void setOnClickListener(final View.OnClickListener listener){
		// Acts on the public view field, so reassigning that field redirects this and setEnabled.
		view.setOnClickListener(listener);
	}
}
