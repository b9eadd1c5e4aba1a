package com.evtetec.messaging.mobile.android.lib.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evtetec.messaging.mobile.android.lib.R;

/**
 * Contains static utility methods related to UI actions.
 */
public class UIUtils {

    /**
     * One wait dialog is shared across the whole app; it keeps the context it was first shown
     * with.
     */
    private static ProgressDialog WAIT_DIALOG;

    /**
     * Shows the provided text as a general error dialog message
     * 
     * @param title Title displayed for the dialog
     * @param message Message to be displayed in the dialog
     * @param context Calling activity
     */
    public static void showDialog(String title, String message,
            Context context) {
        // The default button just cancels the dialog.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };
        showDialog(title, message, context, onClickListener);
    }

    /**
     * Shows the provided text as a general error dialog message
     *
     * @param title Title displayed for the dialog
     * @param message Message to be displayed in the dialog
     * @param context Calling activity
     * @param onClickListener overrides negative button listener
     */
    public static void showDialog(String title, String message,
                                  Context context, DialogInterface.OnClickListener onClickListener) {


        boolean isValidContext;

        // A finishing Activity can no longer show windows, so nothing is shown for it. Any
        // non-Activity context is always tried.
        if(context instanceof Activity){
            isValidContext = !((Activity) context).isFinishing();
        } else {
            isValidContext = true;
        }

        if(isValidContext) {
            String negativeBttnTxt = context.getResources().getString(
                    R.string.error_dialog_negative_bttn);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Not cancelable, so the negative button is the only way to close the dialog.
            builder.setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton(negativeBttnTxt, onClickListener);

            AlertDialog mayDevilErrorDialog = builder.create();

            mayDevilErrorDialog.show();
        }
    }

    public static void showPleaseWaitDialog(Context context) {
        String pleaseWaitText = context.getResources().getString(
                R.string.please_wait_text);
        // A second call while the dialog is showing does nothing, so repeated calls never stack
        // dialogs.
        if (WAIT_DIALOG == null || !WAIT_DIALOG.isShowing()) {
            // Empty title, indeterminate progress.
            WAIT_DIALOG = ProgressDialog.show(context, "", pleaseWaitText,
                    true);
        }
    }

    /**
     * Closes the wait dialog if it is currently open
     */
    public static void dismissPleaseWaitDialog() {
        // Safe to call when no dialog was ever shown.
        if (WAIT_DIALOG != null && WAIT_DIALOG.isShowing()) {
            WAIT_DIALOG.dismiss();
        }
    }
}
