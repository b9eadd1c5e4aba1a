package com.evtetec.wdpro.support.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.google.common.collect.Maps;

/*
 * Wrapper around the AppCompat AlertDialog that tracks shown user alerts with analytics.
 */

public final class DisneyAlertDialog {

    Builder builder;

    AnalyticsHelper analyticsHelper;

	private DisneyAlertDialog(Builder builder) {
		this.builder = builder;

        // The application context of the builder's context is cast, so the Application must
        // implement CommonsComponentProvider or a ClassCastException is thrown.
        Context context = builder.alertBuilder.getContext().getApplicationContext();
        analyticsHelper = ((CommonsComponentProvider)context).getCommonsComponent().getAnalyticsHelper();
	}

    /**
     * Builder to create a Dialog. With this builder you can configure the Title,
     * Message, and Button.
     */
   public static final class Builder {

        public AlertDialog.Builder alertBuilder;

        /**
         * Stays null unless setMessage is called, in which case null is sent to analytics.
         */
        public String message;

        String title;

        /**
         * Creates instance of DisneyAlertDialog.Builder
         *
         * @param context the context from where it is called
         */
       public Builder(Context context) {
            alertBuilder = new AlertDialog.Builder(context);
        }

        /**
         * Set the title of the dialog
         *
         * @param titleId resource id
         * @return This Builder object to allow for chaining of calls to set methods
         */
		public Builder setTitle(int titleId) {

			alertBuilder.setTitle(titleId);
            // The resource text is turned into a plain String for analytics, which drops any
            // styling.
            title = alertBuilder.getContext().getText(titleId).toString();

            return this;
		}

		/**
		 * Set the message for the dialog
		 *
		 * @param messageId message
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setMessage(int messageId) {

            alertBuilder.setMessage(messageId);
            message = alertBuilder.getContext().getText(messageId).toString();

			return this;
		}

		/**
		 * Set the positive button
		 *
		 * @param positiveReasonResId resource id
		 * @param listener listener for on click
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setPositiveButton(int positiveReasonResId, android.content.DialogInterface.OnClickListener listener) {
			alertBuilder.setPositiveButton(positiveReasonResId, listener);

			return this;
		}

		/**
		 * Tracks the DisneyAlertDialog information to the analytics helper and shows the dialog
		 *
		 * @return AlertDialog
		 */
		public AlertDialog show() {

            // The analytics helper is looked up again on every show.
            DisneyAlertDialog disneyAlertDialog = new DisneyAlertDialog(this);

            // Tracking runs before the dialog is shown, so the alert is recorded even if showing
            // it then fails.
            disneyAlertDialog.analyticsHelper.trackAction("User Alert",
                    Maps.immutableEntry("alert.message", disneyAlertDialog.builder.message),
                    Maps.immutableEntry("alert.title", disneyAlertDialog.builder.title));

            // Builds the dialog from everything set so far and displays it.
            AlertDialog dialog = disneyAlertDialog.builder.alertBuilder.show();

			return dialog;
		}
	}

}
