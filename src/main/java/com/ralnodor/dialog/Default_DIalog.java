/*
 * Builds and shows an AlertDialog in one chain; the OK listener only dismisses it, so the dialog
 * reports nothing back to the caller.
 */
package com.ralnodor.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A plain alert with a title, a message and an OK button that closes it.
 */
public class Default_DIalog {

    /**
     * title is a string resource id, while message is plain text.
     */
    public static void showDefaultDialog(Context context, int title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
