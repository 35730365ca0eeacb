/*
 * Stand-in for the com.devin utility library: DialogUtils, a message dialog (AlertDialog) with
 * one or two buttons; the caller shows it.
 */
package com.devin.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    /**
     * One button; a null listener only closes the dialog.
     */
    public static AlertDialog createDialog(Context context, String message, String positiveText,
                                           DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .create();
    }

    public static AlertDialog createDialog(Context context, String message, String positiveText,
                                           DialogInterface.OnClickListener positiveListener,
                                           String negativeText,
                                           DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
