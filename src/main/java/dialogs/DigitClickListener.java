/*
 * Relays a click on the set-code dialog's digit button to `DialogFactory.clearFieldAndAdvance`,
 * along with the four digit cells, their text fields, the channel and the dialog. `position` and
 * the digit arrays are one-element holders, so what the handler writes in them is shared with
 * anything else given the same arrays.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import model.Channel;

/** The "1" button of the set-code dialog: enters its digit in the next free field. */
class DigitClickListener implements View.OnClickListener {

    /**
     * The index of the next field, kept in a one-element array so the factory method can move it
     * on.
     */
    private final int[] position;
    private final String[] digit1;
    private final TextView field1;
    private final Context context;
    private final String[] digit2;
    private final TextView field2;
    private final String[] digit3;
    private final TextView field3;
    private final String[] digit4;
    private final TextView field4;
    private final Channel channel;
    private final Dialog dialog;

    DigitClickListener(int[] position, String[] digit1, TextView field1, Context context, String[] digit2, TextView field2,
                       String[] digit3, TextView field3, String[] digit4, TextView field4, Channel channel, Dialog dialog) {
        this.position = position;
        this.digit1 = digit1;
        this.field1 = field1;
        this.context = context;
        this.digit2 = digit2;
        this.field2 = field2;
        this.digit3 = digit3;
        this.field3 = field3;
        this.digit4 = digit4;
        this.field4 = field4;
        this.channel = channel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Arguments in constructor order, with the clicked view last.
        DialogFactory.clearFieldAndAdvance(position, digit1, field1, context, digit2, field2, digit3, field3, digit4, field4,
                channel, dialog, view);
    }
}
