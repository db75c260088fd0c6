/*
 * The constructor passes cancelable and the cancel listener to AlertDialog and uses a plain
 * ProgressBar as the whole content view. A message is set only when it is non-null, so the bare
 * spinner shows when none is given. The Builder holds the first three constructor arguments as
 * open fields.
 */
package com.elvenex.sexyvideocall.constant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

/**
 * An AlertDialog that shows a spinning progress bar, with a message when one is given.
 */
public class ProgressDlg extends AlertDialog {

    public ProgressDlg(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                       CharSequence message) {
        super(context, cancelable, cancelListener);
        // A ProgressBar made with the default style is indeterminate, so it spins without any
        // progress value being set.
        setView(new ProgressBar(context));
        if (message != null) {
            setMessage(message);
        }
    }

    /**
     * The settings a ProgressDlg is made with; callers fill the fields and pass them on.
     */
    public static class Builder {
        /**
         * These fields match the constructor's first three parameters; the message is passed to
         * the constructor on its own.
         */
        public Context context;
        public boolean cancelable;
        public DialogInterface.OnCancelListener cancelListener;
    }
}
