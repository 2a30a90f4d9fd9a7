package dialogs;

import activities.AppSettings;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import codec.StringCodec;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.firebase.storage.StorageReference;
import com.gardario.im.maxxonline.R;
import crypto.AesCipher;
import io.realm.n0_2;
import java.util.List;

import model.Channel;
import org.json.JSONObject;

import strings.StringTable;
import text.TextDecoder;

public class DialogFactory 
{
    // Digit keys step through the four code fields; a digit on a filled field counts as a failed attempt.
    private static boolean handleDialogKey(final int[] idx1_y, final AppSettings MainAL, final Dialog dialog, final int[] idx1, final String[] idx1_z, final TextView tv, final String[] idx2_z, final TextView tv2, final String[] idx3_z, final TextView tv3, final String[] idx4_z, final TextView tv4, final Channel channel, final int pos,
            final boolean[] isCheckedArr, final n0_2 db, final DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (idx1_y[0] > 3) {
            int seed = TextDecoder.seed();
            Toast.makeText(MainAL, TextDecoder.decode(seed * 3 % seed != 0 ? TextDecoder.decode("", 35) : "", 4), 0).show();
            dialog.cancel();
        }
        int i = 15;
        TextView textView4;
        if ((keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_NUMPAD_0) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                if (Integer.parseInt("") != 0) {
                    i = 5;
                } else {
                    idx1[0] = 3;
                    channel.setLocked(false);
                }
                if (i != 0) {
                    MainAL.openChannel(channel, pos, false, false, null, null, false, false, false, false);
                }
                String password = channel.getPassword();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_1 || keyCode == KeyEvent.KEYCODE_NUMPAD_1) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.openChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getPassword();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_2 || KeyEvent.KEYCODE_NUMPAD_2 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.openChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getPassword();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_3 || KeyEvent.KEYCODE_NUMPAD_3 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.openChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getPassword();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_4 || KeyEvent.KEYCODE_NUMPAD_4 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.openChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getPassword();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_5 || KeyEvent.KEYCODE_NUMPAD_5 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.openChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getPassword();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_6 || KeyEvent.KEYCODE_NUMPAD_6 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.openChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getPassword();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_7 || KeyEvent.KEYCODE_NUMPAD_7 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                idx1[0] = 3;
                MainAL.openChannel(channel, pos, false, false, null, null, true, false, false, false);
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_8 || KeyEvent.KEYCODE_NUMPAD_8 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.openChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getPassword();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_9 || KeyEvent.KEYCODE_NUMPAD_9 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.openChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getPassword();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        return false;
    }

    public static void submitRegistration(
            EditText usernameInput,
            EditText passwordInput,
            EditText confirmPasswordInput,
            Button createButton,
            Context context,
            String secretKey,
            JSONObject profileJson,
            StorageReference filePathRef,
            ProgressBar progressBar,
            TextView errorText,
            TextView hintText,
            LinearLayout photoSection,
            LinearLayout errorSection,
            Button registerButton,
            Activity activity,
            View view,
            Dialog initialDialog,
            String folderCode,
            List channelList,
            SharedPreferences tvPrefs,
            AppSettings MainAL,
            View rootView
    ) {
        validateAndSubmit(
                usernameInput, passwordInput, confirmPasswordInput,
                createButton, context, secretKey, profileJson,
                filePathRef, progressBar, errorText, hintText,
                photoSection, errorSection, registerButton,
                activity, view, initialDialog, folderCode,
                channelList, tvPrefs, MainAL, rootView
        );
    }

    private static void validateAndSubmit(
            EditText usernameInput,
            EditText passwordInput,
            EditText confirmPasswordInput,
            Button createButton,
            Context context,
            String secretKey,
            JSONObject profileJson,
            StorageReference filePathRef,
            ProgressBar progressBar,
            TextView errorText,
            TextView hintText,
            LinearLayout photoSection,
            LinearLayout errorSection,
            Button registerButton,
            Activity activity,
            View view,
            Dialog initialDialog,
            String folderCode,
            List channelList,
            SharedPreferences tvPrefs,
            AppSettings MainAL,
            View rootView
    ) {
        Editable usernameText = usernameInput.getText();
        String username;
        String password;

        if (Integer.parseInt("") != 0) {
            username = null;
            password = null;
        } else {
            username = usernameText.toString();
            password = passwordInput.getText().toString();
        }

        String confirmPassword = confirmPasswordInput.getText().toString();

        if (!username.isEmpty() && !password.isEmpty() && !confirmPassword.isEmpty()) {

            if (password.equals(confirmPassword)) {

                if (password.length() >= 6) {

                    createButton.setEnabled(false);
                    int seed = TextDecoder.seed();
                    Toast toast = Toast.makeText(
                            context,
                            TextDecoder.decode(seed * 3 % seed != 0 ? StringTable.decode(18, "") : "", 200),
                            Toast.LENGTH_SHORT);

                    AesCipher b;
                    if (Integer.parseInt("") != 0) {
                        b = null;
                    } else {
                        toast.show();
                        b = AesCipher.create(password, secretKey, new byte[16]);
                    }

                    b.encrypt(profileJson.toString(),
                            new UploadCallback(filePathRef, secretKey, username, context,progressBar, errorText, hintText, usernameInput, passwordInput,
                                    confirmPasswordInput, createButton, photoSection, errorSection,
                                    registerButton, activity, view, initialDialog, folderCode,
                                    channelList, tvPrefs, MainAL));

                } else {
                    int seed = TextDecoder.seed();
                    Toast.makeText(
                            context,
                            TextDecoder.decode(seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(62, ""), 230),
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                int seed = TextDecoder.seed();
                Toast.makeText(
                        context,
                            TextDecoder.decode(seed * 5 % seed == 0 ? "" : StringCodec.decode("", 51, 60), -33),
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            int seed = TextDecoder.seed();
            Toast.makeText(
                    context,
                        TextDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(98, "") : "", 100),
                    Toast.LENGTH_SHORT).show();
        }
    }


    private static void setFlagFromCheck(boolean[] flags, CompoundButton buttonView, boolean isChecked) {
        flags[0] = isChecked;
    }

    private static void bindCreateButton(Activity activity, SharedPreferences registerPref,LinearLayout registerCloudLlt,
                                         TextView contactTv,
                                         LinearLayout errorLlt,
                                         EditText et1, View customView, EditText et2, EditText et3, Context context, String str,
                                         StorageReference filePathRef, ProgressBar pd, TextView errorTv2, Button cloudBtn,
                                         Dialog dialog, String str2, List channel, AppSettings MainAL, View rootView) {
        AppSettings settings = (AppSettings) activity;
        String digits = "";
        int parsed = Integer.parseInt("");
        View createView = null;
        int i;
        String empty;
        JSONObject obj;
        if (parsed != 0) {
            i = 9;
            empty = "";
            obj = null;
        } else {
            obj = PreferenceStore.toJson(settings, registerPref);
            registerCloudLlt.setVisibility(View.GONE);
            empty = "";
            i = 8;
        }
        if (i != 0) {
            contactTv.setVisibility(View.GONE);
            errorLlt.setVisibility(View.VISIBLE);
        } else {
            digits = empty;
        }
        if (Integer.parseInt(digits) == 0) {
            et1.requestFocus();
            createView = customView.findViewById(R.id.createEncryptedCloud);
        }
        Button createBtn = (Button) createView;
        createBtn.setOnClickListener(new CreateClickListener(et1, et2, et3, createBtn,
                context, str, obj, filePathRef, pd, errorTv2, contactTv, errorLlt, registerCloudLlt, cloudBtn,
                activity, customView, dialog, str2, channel, registerPref, MainAL)
        );
    }

    private static void onDialogDismissed(AppSettings MainAL, DialogInterface dialog) {
        if (MainAL.shouldRefresh()) {
            Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(MainAL::refresh, 500);

        }
    }

    private static void clearFieldAndAdvance(int[] idx1,
                                             String[] snapshot, TextView tv,
                                             Context context, String[] snapshot1, TextView tv2, String[] snapshot2, TextView tv3, String[]
                                                     snapshot3, TextView tv4, Channel channel, Dialog dialog, View rootView) {
        if (idx1[0] == 0) {
            snapshot[0] = "";
            idx1[0] = 1;
            tv.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (idx1[0] == 1) {
            snapshot1[0] = "";
            idx1[0] = 2;
            tv2.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (idx1 [0] == 2) {
            snapshot2[0] = "";
            idx1[0] = 3;
            tv3.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            snapshot3[0] = "";
            int idx3_x = Integer.parseInt("");
            if (idx3_x == 0) {
                idx1[0] = 4;
                tv4.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            DialogFactory.sendVerificationCode(snapshot[0], snapshot1[0], snapshot2[0], snapshot3[0], channel);
            dialog.cancel();
        }
    }

}
