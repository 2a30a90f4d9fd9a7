package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.DialogHelper$IOException;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import model.Channel;
import settings.AppSettings;
import text.TextDecoder;
import ui.LocalizedTextResolver;
import ui.SourceRepository;

/**
 * Builds and executes reusable UI dialogs.
 */
public class DialogFactory {

    /**
     * Shows a password prompt; the dialog can be cancelled only when {@code configCheck} is set.
     */
    private static void showInputDialog(final Context context,
                                        String positiveText,
                                        final AppSettings.ActionCallback callback,
                                        String cancelText, boolean configCheck) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        Drawable dr_ic = context.getResources().getDrawable(R.drawable.im_play_icon);

        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(params);


        alertDialogBuilder
                .setView(input)
                .setTitle(context.getString(R.string.pa_co))
                .setMessage(context.getString(R.string.this_layout) + " "  + context.getString(R.string.in_order_to_access) )
                .setIcon(dr_ic);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton(positiveText,
                        (dialog, id) -> onPasswordSubmitted(input, callback, context, dialog, id))
                .setNegativeButton(cancelText,
                        (dialog, id) -> onPasswordCancelled(callback, dialog, id));

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(configCheck);
        alertDialog.show();
        if (configCheck) {
            alertDialog.setOnCancelListener(dialog -> onPasswordDialogCancelled(callback, dialog));
        }


    }



    private static void trySelectStep(int[] setStep, String[] digit, TextView digits1, final AppSettings settings, int[] digitstring, String[] digit2, TextView digits2, String[] digit3, TextView digits3, String[] digit4, TextView digits4, Channel channel, final int index, boolean[] data_, n0_2 m_realm, Dialog dialog, View layoutInflater) {
        try {
            if (setStep[0] == 0) {
                if (digit[0].equals("9")) {
                    digits1.setTextColor(settings.getResources().getColor(R.color.focused_button));
                    setStep[0] = 1;
                } else {
                    digitstring[0] += 1;
                }

            } else if (setStep[0] == 1) {

                if (digit2[0].equals("9")) {

                    digits2.setTextColor(settings.getResources().getColor(R.color.focused_button));
                    setStep[0] = 2;
                } else {
                    digitstring[0] += 1;
                }

            } else if (setStep[0] == 2) {

                if (digit3[0].equals("9")) {
                    digits3.setTextColor(settings.getResources().getColor(R.color.focused_button));
                    setStep[0] = 3;
                } else {
                    digitstring[0] += 1;
                }
            } else {
                if (digit4[0].equals("9")) {
                    digits4.setTextColor(settings.getResources().getColor(R.color.focused_button));
                    if (Integer.parseInt("0") == 0) {
                        setStep[0] = 3;
                        settings.setSelected(channel, index, false, false, null, null, true, false, false, false);
                    }
                    String ipAddress = channel.getValue();
                    if (data_[0]) {
                        runRealmTransaction(ipAddress,m_realm);
                    }
                    dialog.cancel();


                } else {
                    digitstring[0] += 1;
                }


            }

        } catch (DialogHelper$IOException e) {
            // ignored
        }

    }


    /** Renders the listed storage items and shows how many there are. */
    private static void populateStorageItems(
            Context context,
            AppSettings settings,
            TextView toast_txtview,
            Button recent,
            VerticalGridView verticalGridView,
            ProgressBar progressBar,
            String storage_txt,
            ListResult result) {
        List<StorageReference> storageItems = new ArrayList<>();


        for (StorageReference item : result.b()) {
            storageItems.add(item);

            int seed = TextDecoder.seed();
            Logger.log(TextDecoder.decode(seed * 2 % seed == 0 ?
                    "\u000b3)<l{"
                    :
                    LocalizedTextResolver.decode(55, "^pu`{t=o,8t=-`0c{f!i\u0099\u00f1h,\u00b4\u20e1\u2166~|)eyhi9!j,9o$xpjkwu+"), 340) +
                    item.toString());
        }

        verticalGridView.setAdapter(new SourceRepository(storageItems, context,
                settings, toast_txtview, recent));

        progressBar.setVisibility(View.GONE);
        if (storageItems.size() >= 5) {
            int seed = TextDecoder.seed();
            toast_txtview.setText(storageItems.size() +
                    TextDecoder.decode(seed * 4 % seed == 0 ? "!&8_#$'$&(`#%=t"
                            :
                            FirebaseStorage$2.b(4, "1./,.dp/mm`einh{}%.\u007f"), 5 * 32)
                    + storage_txt);
            toast_txtview.setTextColor(context.getResources().getColor(R.color.red));
            toast_txtview.setTypeface(null, Typeface.BOLD);

        } else {
            int seed = TextDecoder.seed();
            toast_txtview.setText(storageItems.size() + TextDecoder.decode(seed * 5 % seed == 0 ? "tue\b.72+s{-txn!"
                            :
                            LocalizedTextResolver.decode(110, "|n0+'/;e0r?0?}so`\u007fnx&1+;8=87zv4,|(!9"), 1485)
                    + storage_txt);
            recent.setEnabled(true);
            recent.requestFocus();

        }


    }

    private static void selectStep(int[] step, String[] digit, TextView digits1, final AppSettings settings, int[] digitstring, String[] digit2, TextView digits2, String[] digit3, TextView digits3, String[] digit4, TextView digits4, Channel channel, final int index, boolean[] data_, n0_2 m_realm, Dialog dialog, View layoutInflater) {
        if (step[0] == 0) {
            if (digit[0].equals("0")) {
                digits1.setTextColor(settings.getResources().getColor(R.color.focused_button));
                step[0] = 1;
            } else {
                digitstring[0] += 1;
            }

        } else if (step[0] == 1) {

            if (digit2[0].equals("0")) {

                digits2.setTextColor(settings.getResources().getColor(R.color.focused_button));

                step[0] = 2;
            } else {
                digitstring[0] += 1;
            }

        } else if (step[0] == 2) {

            if (digit3[0].equals("0")) {

                digits3.setTextColor(settings.getResources().getColor(R.color.focused_button));

                step[0] = 3;
            } else {
                digitstring[0] += 1;
            }
        } else {


            if (digit4[0].equals("0")) {
                digits4.setTextColor(settings.getResources().getColor(R.color.focused_button));
                if (Integer.parseInt("0") == 0) {
                    step[0] = 3;
                    settings.setSelected(channel, index, false, false, null, null, true, false, false, false);
                }
                String ipAddress = channel.getValue();
                if (data_[0]) {
                    runRealmTransaction(ipAddress,m_realm);
                }
                dialog.cancel();


            } else {
                digitstring[0] += 1;
            }


        }

    }

    private static void logError(Exception e) {
        int seed = FirebaseStorage$2.a();
        Logger.log(FirebaseStorage$2.b(Integer.parseInt("0") != 0 ? 1 : 61 + 159, seed * 3 % seed == 0 ?
                "\u0014 !;'lw"
                :
                LocalizedTextResolver.decode(55, "?<.=;7`a~sezs")) +
                e.getMessage());
    }





}
