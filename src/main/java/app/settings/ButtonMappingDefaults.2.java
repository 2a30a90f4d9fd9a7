package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;
import app.codec.TextDecoder;
import app.dialogs.AppUtils;
import app.dialogs.ContextHelper;
import app.labels.LabelResolver;
import app.main.AppSettings;
import app.strings.StringTable;
import app.text.StringDecoder;
import com.google.firebase.storage.FirebaseStorage$2;

public class ButtonMappingDefaults {

    private SharedPreferences prefs;
    private Context context;
    private AppSettings activity;

    private int selectedIndex2 = 0;

    // Stores the encoded key/value pair of the chosen option, shows a notice and hands over to AppUtils.
    private void saveSelectedOption(RadioGroup radioGroup, int radioGroupsat) {
        int selectedIndex = radioGroup.indexOfChild(radioGroup.findViewById(radioGroupsat));
        AppSettings.optionsDialog.cancel();
        int base = 67;
        int shift = 21;
        int step = 39;
        int bias = 85;
        int delta = 62;
        int margin = 18;
        int guard = 15;
        int extra = 4;
        int pivot = 3;
        AppSettings toastOwner = null;
        int factor = 1;
        switch (selectedIndex) {
            case 0: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_me;
                int first;
                int second;
                int third;
                int fourth;
                if (Integer.parseInt("") != 0) {
                    editor_me = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    fourth = 0;
                } else {
                    editor_me = preferences.edit();
                    first = 52;
                    second = 52;
                    third = 23;
                    fourth = 23;
                    guard = 12;
                }
                int keyCode = guard != 0 ? third + first + second + fourth : 1;
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode, seed * 2 % seed == 0 ? "" : StringTable.decode(112, ""));
                int valueBase;
                if (Integer.parseInt("") != 0) {
                    valueBase = 0;
                    bias = 1;
                    pivot = 1;
                } else {
                    valueBase = 82;
                }
                int valueCode = valueBase + (pivot + bias);
                int valueSeed = StringTable.seed();
                editor_me.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed == 0 ? "" : StringTable.decode(92, ""))).commit();
                break;
            }
            case 1: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_hp;
                int keyCode;
                if (Integer.parseInt("") != 0) {
                    editor_hp = null;
                    keyCode = 1;
                } else {
                    editor_hp = preferences.edit();
                    keyCode = 1813;
                }
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode,
                        seed * 5 % seed != 0 ? TextDecoder.decode("", 117) : "");
                int first;
                int second;
                if (Integer.parseInt("") != 0) {
                    first = 0;
                    second = 0;
                } else {
                    first = 27;
                    second = 122;
                    factor = 149;
                }
                int valueCode = second + (first + factor);
                int valueSeed = StringTable.seed();
                editor_hp.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed == 0 ? "" : StringTable.decode(123, "")))
                        .commit();
                break;
            }
            case 2: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_dhp;
                int keyCode;
                if (Integer.parseInt("") != 0) {
                    editor_dhp = null;
                    keyCode = 1;
                } else {
                    editor_dhp = preferences.edit();
                    keyCode = 1375;
                }
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 97));
                int first;
                int second;
                if (Integer.parseInt("") != 0) {
                    base = 1;
                    first = 0;
                    second = 0;
                } else {
                    first = 34;
                    second = 33;
                }
                int valueCode = second + (base + first);
                int valueSeed = StringTable.seed();
                editor_dhp.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed == 0 ? ""
                        : TextDecoder.decode("", 38))).commit();
                break;
            }
            case 3: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_lp;
                int keyCode;
                if (Integer.parseInt("") != 0) {
                    editor_lp = null;
                    keyCode = 1;
                } else {
                    editor_lp = preferences.edit();
                    factor = StringTable.seed();
                    keyCode = 154;
                }
                String key = StringTable.decode(keyCode, factor * 4 % factor == 0 ? "" : StringDecoder.decode("", 67));
                int first;
                int second;
                int third;
                if (Integer.parseInt("") != 0) {
                    first = 0;
                    second = 0;
                    step = 0;
                    third = 0;
                } else {
                    first = 71;
                    second = 71;
                    third = 39;
                }
                int valueCode = second + (third + (step + first));
                int valueSeed = StringTable.seed();
                editor_lp.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed != 0 ? FirebaseStorage$2.b(50, "") : ""))
                        .commit();
                break;
            }
            case 4: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_sddf;
                int keyCode;
                if (Integer.parseInt("") != 0) {
                    editor_sddf = null;
                    keyCode = 1;
                } else {
                    editor_sddf = preferences.edit();
                    factor = StringTable.seed();
                    keyCode = 78;
                }
                String key = StringTable.decode(keyCode,
                        factor * 2 % factor == 0 ? "" : TextDecoder.decode("", 78));
                int valueSeed = StringTable.seed();
                editor_sddf.putString(key,
                        StringTable.decode(-21, valueSeed * 2 % valueSeed == 0 ? "" : FirebaseStorage$2.b(76, "")))
                        .commit();
                break;
            }
            case 5: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_norm;
                int seed;
                int keyCode;
                if (Integer.parseInt("") != 0) {
                    editor_norm = null;
                    seed = 1;
                    keyCode = 1;
                } else {
                    editor_norm = preferences.edit();
                    seed = StringTable.seed();
                    keyCode = 14;
                }
                String key = StringTable.decode(keyCode,
                        seed * 3 % seed != 0 ? StringTable.decode(101, "") : "");
                int valueBase;
                if (Integer.parseInt("") != 0) {
                    valueBase = 0;
                } else {
                    valueBase = 20;
                    factor = 64;
                }
                int valueCode = valueBase + factor;
                int valueSeed = StringTable.seed();
                editor_norm.putString(key, StringTable.decode(valueCode,
                        valueSeed * 4 % valueSeed != 0 ? LabelResolver.decode("", 40, 12) : ""))
                        .commit();
                break;
            }
            case 6: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_regular;
                int first;
                int second;
                int third;
                if (Integer.parseInt("") != 0) {
                    editor_regular = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    margin = 0;
                } else {
                    editor_regular = preferences.edit();
                    first = 48;
                    second = 48;
                    third = 18;
                }
                int keyCode = second + (third + (first + margin));
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode,
                        seed * 3 % seed != 0 ? StringTable.decode(13, "") : "");
                int valueFirst;
                int valueSecond;
                int valueThird;
                int valueFourth;
                if (Integer.parseInt("") != 0) {
                    valueFirst = 0;
                    valueSecond = 0;
                    valueThird = 0;
                    valueFourth = 0;
                } else {
                    valueFirst = 11;
                    valueSecond = 119;
                    valueThird = 119;
                    valueFourth = 11;
                }
                int valueCode = valueThird + (valueFirst + (valueFourth + valueSecond));
                int valueSeed = StringTable.seed();
                editor_regular.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 4 % valueSeed != 0 ? LabelResolver.decode("", 105, 80) : ""))
                        .commit();
                break;
            }
            case 7: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_strong;
                int first;
                if (Integer.parseInt("") != 0) {
                    editor_strong = null;
                    first = 0;
                    shift = 0;
                    delta = 1;
                } else {
                    editor_strong = preferences.edit();
                    first = 41;
                }
                int keyCode = first + (shift + delta);
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 85));
                int valueFirst;
                int valueSecond;
                int valueThird;
                int valueFourth;
                if (Integer.parseInt("") != 0) {
                    valueFirst = 0;
                    valueSecond = 0;
                    valueThird = 0;
                    valueFourth = 0;
                } else {
                    valueFirst = 31;
                    valueSecond = 31;
                    valueThird = 35;
                    valueFourth = 35;
                }
                int valueCode = valueSecond + (valueFourth + (valueThird + valueFirst));
                int valueSeed = StringTable.seed();
                editor_strong.putString(key, StringTable.decode(valueCode,
                        valueSeed * 5 % valueSeed == 0 ? "" : StringTable.decode(111, ""))).commit();
                break;
            }
            case 8: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_strongest;
                int seed;
                if (Integer.parseInt("") != 0) {
                    editor_strongest = null;
                    seed = 1;
                    margin = 1;
                } else {
                    editor_strongest = preferences.edit();
                    seed = StringTable.seed();
                }
                String key = StringTable.decode(margin,
                        seed * 5 % seed != 0 ? StringTable.decode(39, "") : "");
                int valueBase;
                if (Integer.parseInt("") != 0) {
                    valueBase = 0;
                    guard = 0;
                } else {
                    valueBase = 13;
                    factor = 28;
                }
                int valueCode = valueBase + (guard + factor);
                int valueSeed = StringTable.seed();
                editor_strongest.putString(key, StringTable.decode(valueCode,
                        valueSeed * 3 % valueSeed != 0 ? FirebaseStorage$2.b(43, "") : ""))
                        .commit();
                break;
            }
            case 9: {
                SharedPreferences preferences = this.prefs;
                int check;
                SharedPreferences.Editor editor_ultra;
                int first;
                int second;
                int third;
                int fourth;
                if (Integer.parseInt("") != 0) {
                    check = 8;
                    editor_ultra = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    fourth = 0;
                } else {
                    editor_ultra = preferences.edit();
                    check = 7;
                    first = 75;
                    second = 75;
                    third = 12;
                    fourth = 12;
                }
                int keyCode;
                int seed;
                if (check != 0) {
                    keyCode = fourth + (first + third + second);
                    seed = StringTable.seed();
                } else {
                    seed = 1;
                    keyCode = 1;
                }
                String key = StringTable.decode(keyCode, seed * 4 % seed != 0 ? LabelResolver.decode("", 31, 66) : "");
                int valueBase;
                if (Integer.parseInt("") != 0) {
                    valueBase = 0;
                    bias = 0;
                } else {
                    valueBase = 45;
                    factor = 130;
                }
                int valueCode = valueBase + (bias + factor);
                int valueSeed = StringTable.seed();
                editor_ultra.putString(key, StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed != 0 ? TextDecoder.decode("", 114) : "")).commit();
                break;
            }
            case 10: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_default_button;
                int first;
                int second;
                int third;
                int fourth;
                if (Integer.parseInt("") != 0) {
                    editor_default_button = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    fourth = 0;
                } else {
                    editor_default_button = preferences.edit();
                    first = 60;
                    second = 60;
                    third = 65;
                    fourth = 65;
                }
                int keyCode = fourth + (second + (third + first));
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode,
                        seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 109));
                int valueSeed = StringTable.seed();
                editor_default_button.putString(key,
                        StringTable.decode(-46,
                        valueSeed * 2 % valueSeed == 0 ? ""
                        : StringTable.decode(21, "")))
                        .commit();
                break;
            }
            case 11: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_super_strongest;
                int first;
                int second;
                int third;
                if (Integer.parseInt("") != 0) {
                    editor_super_strongest = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    delta = 0;
                    pivot = 4;
                } else {
                    editor_super_strongest = preferences.edit();
                    first = 35;
                    second = 35;
                    third = 62;
                }
                int keyCode;
                if (pivot != 0) {
                    factor = StringTable.seed();
                    keyCode = second + (third + (delta + first));
                } else {
                    keyCode = 1;
                }
                String key = StringTable.decode(keyCode,
                        factor * 5 % factor != 0 ? StringTable.decode(4, "")
                        : "");
                int valueSeed = StringTable.seed();
                editor_super_strongest.putString(key,
                        StringTable.decode(575,
                        valueSeed * 3 % valueSeed == 0 ? ""
                        : FirebaseStorage$2.b(71, ""))).commit();
                break;
            }
            case 12: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_mega_ultra;
                int first;
                int second;
                int third;
                int fourth;
                if (Integer.parseInt("") != 0) {
                    editor_mega_ultra = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    fourth = 0;
                } else {
                    editor_mega_ultra = preferences.edit();
                    first = 46;
                    guard = 5;
                    second = 46;
                    third = 79;
                    fourth = 79;
                }
                int keyCode;
                int seed;
                if (guard != 0) {
                    keyCode = second + (third + first) + fourth;
                    seed = StringTable.seed();
                } else {
                    seed = 1;
                    keyCode = 1;
                }
                String key = StringTable.decode(keyCode, seed * 3 % seed != 0 ? LabelResolver.decode("", 101, 40) : "");
                int valueBase;
                if (Integer.parseInt("") != 0) {
                    valueBase = 0;
                    extra = 1;
                } else {
                    valueBase = 45;
                    factor = 49;
                }
                int valueCode = extra + factor + valueBase;
                int valueSeed = StringTable.seed();
                editor_mega_ultra.putString(key, StringTable.decode(valueCode,
                        valueSeed * 3 % valueSeed != 0 ? FirebaseStorage$2.b(115, "") : ""))
                        .commit();
                break;
            }
            default:
                break;
        }
        Context currentContext = context;
        int messageBase;
        if (Integer.parseInt("") != 0) {
            messageBase = 256;
        } else {
            ContextHelper.update(currentContext);
            toastOwner = this.activity;
            messageBase = 642;
        }
        int messageCode = messageBase / 188;
        int messageSeed = StringTable.seed();
        Toast.makeText(toastOwner,
                StringTable.decode(messageCode,
                messageSeed * 4 % messageSeed != 0 ? FirebaseStorage$2.b(12, "")
                : ""), Toast.LENGTH_SHORT).show();
        AppUtils.restartApp(this.activity);
    }

    private void resetPreferences(ViewGroup viewGroup, ViewGroup viewGroup2, Dialog dialog, View view) {
        viewGroup.setBackground(null);
        int stage;
        Drawable background;
        if (Integer.parseInt("") != 0) {
            stage = 10;
            background = null;
        } else {
            background = context.getDrawable(com.gardario.im.maxxonline.R.drawable.main_background);
            stage = 13;
        }
        SharedPreferences preferences;
        if (stage != 0) {
            viewGroup.setBackground(background);
            preferences = this.prefs;
        } else {
            preferences = null;
        }
        SharedPreferences.Editor editor2 = preferences.edit();
        int firstSeed = StringDecoder.seed();
        String firstEncoded = firstSeed * 3 % firstSeed != 0 ? FirebaseStorage$2.b(76, "")
                : "";
        int guardValue = Integer.parseInt("");
        int fallback = 1;
        int firstCheck;
        int firstKey;
        if (guardValue != 0) {
            firstCheck = 14;
            firstKey = 1;
        } else {
            firstCheck = 2;
            firstKey = 280;
        }
        if (firstCheck != 0) {
            editor2.putBoolean(StringDecoder.decode(firstEncoded, firstKey), false).apply();
        }
        SharedPreferences.Editor editor1 = this.prefs.edit();
        int secondSeed = StringDecoder.seed();
        String secondEncoded = secondSeed * 2 % secondSeed != 0 ? FirebaseStorage$2.b(31, "")
                : "";
        int secondCheck;
        int secondKey;
        if (Integer.parseInt("") != 0) {
            secondCheck = 6;
            secondKey = 1;
        } else {
            secondCheck = 9;
            secondKey = 264;
        }
        if (secondCheck != 0) {
            editor1.putBoolean(StringDecoder.decode(secondEncoded, secondKey), false).apply();
        }
        SharedPreferences.Editor fmac = this.prefs.edit();
        int keySeed = StringDecoder.seed();
        String key = StringDecoder.decode(keySeed * 2 % keySeed != 0 ? FirebaseStorage$2.b(126, "")
                : "", 50);
        int valueSeed = StringDecoder.seed();
        fmac.putString(key,
                StringDecoder.decode(valueSeed * 3 % valueSeed != 0 ? TextDecoder.decode("", 77) : "",
                Integer.parseInt("") == 0 ? 286 : fallback))
                .apply();
        viewGroup2.setBackground(null);
        dialog.cancel();
    }

    private void applyDarkTheme(ViewGroup viewGroup, ViewGroup viewGroup2, Dialog dialog, View view) {
        SharedPreferences preferences = null;
        viewGroup.setBackground(null);
        String guardText = "";
        int stage;
        if (Integer.parseInt("") != 0) {
            stage = 9;
        } else {
            viewGroup.setBackgroundColor(context.getResources().getColor(com.gardario.im.maxxonline.R.color.dark_color));
            stage = 3;
        }
        if (stage != 0) {
            viewGroup2.setBackground(null);
            preferences = prefs;
        }
        SharedPreferences.Editor editor = preferences.edit();
        int seed = LabelResolver.seed();
        String encoded = seed * 2 % seed == 0 ? ""
                : StringDecoder.decode("", 101);
        int check;
        String altText;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            check = 8;
            altText = "";
            keyCode = 1;
        } else {
            altText = "";
            check = 14;
            keyCode = 238;
        }
        if (check != 0) {
            editor = editor.putBoolean(LabelResolver.decode(encoded, keyCode, 71), false);
        } else {
            guardText = altText;
        }
        int nextSeed;
        if (Integer.parseInt(guardText) != 0) {
            nextSeed = 1;
        } else {
            editor.apply();
            editor = prefs.edit();
            nextSeed = LabelResolver.seed();
        }
        editor.putBoolean(LabelResolver.decode(nextSeed * 4 % nextSeed == 0 ? "" : LabelResolver.decode("", 37, 48), 5, 43), true).apply();
        dialog.cancel();
    }
}
