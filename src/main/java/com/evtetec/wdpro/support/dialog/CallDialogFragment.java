/*
 * Shows a two-button alert asking whether to call a phone number. Builder.build stores the title,
 * message and number in the fragment's argument Bundle, and onCreateDialog reads them back each
 * time the dialog is created, so the values survive the framework recreating the fragment. The
 * call button hands the number to CallNumberClickListener, and the cancel button uses
 * DismissClickListener.
 */
package com.evtetec.wdpro.support.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.CallNumberClickListener;
import com.evtetec.wdpro.support.util.DismissClickListener;

/**
 * Asks whether to call a phone number: the call button opens the dialer with the number, cancel
 * closes the dialog.
 */
public class CallDialogFragment extends DialogFragment {

    /**
     * These keys are shared by build and onCreateDialog; a key changed on only one side makes
     * onCreateDialog read null for that value.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_PHONE_NUMBER = "phoneNumber";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are always set by Builder.build; a fragment created any other way has no
        // arguments, and this call would return null.
        Bundle arguments = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString(KEY_TITLE))
                .setMessage(arguments.getString(KEY_MESSAGE))
                .setPositiveButton(R.string.call, new CallNumberClickListener(getActivity(),
                        arguments.getString(KEY_PHONE_NUMBER)))
                .setNegativeButton(R.string.cancel, new DismissClickListener())
                .create();
    }

    /**
     * Builds the dialog from a title, a message and the number to call.
     */
    public static final class Builder {

        private String title;
        private String message;
        private String phoneNumber;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Fields that were never set are stored as null and passed to the AlertDialog as they are.
         */
        public CallDialogFragment build() {
            CallDialogFragment fragment = new CallDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString(KEY_TITLE, title);
            arguments.putString(KEY_MESSAGE, message);
            arguments.putString(KEY_PHONE_NUMBER, phoneNumber);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
