/*
 * Static shortcuts that create a SelfAlertDialog, set its message and optional button labels, show
 * it, and then attach the confirm listener.
 */
package com.valrorio.app.widget.dialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.Random;

public class SelfAlertDialogHelper {

    public static void showDialog(FragmentManager manager, String text, final View.OnClickListener l) {
        // A random integer tag usually gives each call its own tag, so several dialogs can be
        // shown at once.
        showDialog(manager, text, String.valueOf(new Random().nextInt()), l);
    }

    public static void showDialog(FragmentManager manager, String text, String tag, final View.OnClickListener l) {
        SelfAlertDialog dialog = new SelfAlertDialog();
        dialog.setText(text);
        dialog.show(manager, tag);
        dialog.setSureClickListener(l);
    }

    public static void showDialog(FragmentManager manager, String text, String sureText, String cancleText, final View.OnClickListener l) {
        SelfAlertDialog dialog = new SelfAlertDialog();
        dialog.setText(text);
        dialog.setSureText(sureText);
        dialog.setCancelText(cancleText);
        // This overload always uses the class name as its tag, so every dialog it shows shares the
        // same tag.
        dialog.show(manager, dialog.getClass().getSimpleName());
        dialog.setSureClickListener(l);
    }

}
