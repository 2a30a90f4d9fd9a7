/*
 * Routes each key press in the unlock dialog to `DialogFactory.handleKeyEvent`, along with the
 * dialog's state, and returns its answer. The one-element arrays (`wrongCount`, `position`,
 * `digit1` to `digit4`, `remember`) serve as mutable cells. Values the handler writes there are
 * seen on the next key press and by anything else holding the same arrays.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import io.realm.Realm;
import main.AppSettings;
import model.Channel;

/** The remote's digit keys in the unlock dialog (DialogFactory.handleKeyEvent). */
class DialogKeyListener implements DialogInterface.OnKeyListener {

    /**
     * One-element arrays, so the count survives between key presses even though the field itself
     * is final.
     */
    private final int[] wrongCount;
    private final AppSettings activity;
    private final Dialog dialog;
    private final int[] position;
    private final String[] digit1;
    private final TextView field1;
    private final String[] digit2;
    private final TextView field2;
    private final String[] digit3;
    private final TextView field3;
    private final String[] digit4;
    private final TextView field4;
    private final Channel channel;
    private final int index;
    private final boolean[] remember;
    private final Realm realm;

    DialogKeyListener(int[] wrongCount, AppSettings activity, Dialog dialog, int[] position, String[] digit1, TextView field1,
                      String[] digit2, TextView field2, String[] digit3, TextView field3, String[] digit4, TextView field4,
                      Channel channel, int index, boolean[] remember, Realm realm) {
        this.wrongCount = wrongCount;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
        this.digit1 = digit1;
        this.field1 = field1;
        this.digit2 = digit2;
        this.field2 = field2;
        this.digit3 = digit3;
        this.field3 = field3;
        this.digit4 = digit4;
        this.field4 = field4;
        this.channel = channel;
        this.index = index;
        this.remember = remember;
        this.realm = realm;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // True tells Android the key was consumed, which stops the dialog's default handling of
        // it, such as Back closing the dialog.
        return DialogFactory.handleKeyEvent(wrongCount, activity, dialog, position, digit1, field1, digit2, field2, digit3,
                field3, digit4, field4, channel, index, remember, realm, dialogInterface, keyCode, event);
    }
}
