package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import app.settings.adapter.ButtonsSettingsAdapter;
import adapter.ToggleSettingsAdapter;
import app.catchup.DataCache;
import codec.StringDecoder;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.modules.settings.ButtonsCustModule$NullPointerException;
import com.gardario.im.util.views.ImVerticalList;
import app.dialogs.AppUtils;
import java.util.Objects;
import labels.LabelResolver;
import logging.Logger;
import main.AppSettings;
import strings.LocalizedTextResolver;
import text.TextDecoder;

/**
 * Stores the settings toggles and binds the clock size picker.
 */
public class ButtonMappingDefaults {

  public static boolean isActive = false;
  public static String prefKeyRight = "";
  public static String fifthSlotKey = "";
  public static int selectedIndex = -1;

  private SharedPreferences prefs;

  private Context context;
  private AppSettings activity;
  private SharedPreferences defaultPrefs;
  private DataCache dataCache;

  private ViewGroup rootGroup;

  private ImVerticalList verticalList;

  private int selectedIndex2;

  private boolean awaitingUpKey = false;

  private View rootView;

  public void saveSettingValue(ButtonsSettingsAdapter adapter, boolean isEnabled, int position) {
    Objects.requireNonNull(adapter);
    int step = 4;
    if (position == 4) {
      SharedPreferences.Editor editor = this.prefs.edit();
      int seed = TextDecoder.seed();
      String encoded = seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(74, "");
      (Integer.parseInt("") == 0
          ? editor.putBoolean(TextDecoder.decode(encoded, 70), isEnabled)
          : editor).apply();
      AppSettings.storedButtonsOption4 = isEnabled;
      this.activity.buttonsOption4 = isEnabled;
    } else if (position == 5) {
      SharedPreferences.Editor editor = this.prefs.edit();
      int seed = TextDecoder.seed();
      String encoded = seed * 4 % seed != 0 ? FirebaseStorage$2.b(100, "") : "";
      (Integer.parseInt("") == 0
          ? editor.putBoolean(TextDecoder.decode(encoded, 6), isEnabled)
          : editor).apply();
      AppSettings.storedButtonsOption5 = isEnabled;
      this.activity.buttonsOption5 = isEnabled;
    } else {
      int keyShift = 1;
      if (position == 6) {
        if (AppSettings.optionsUnlocked) {
          SharedPreferences.Editor editor = this.prefs.edit();
          int seed = TextDecoder.seed();
          String encoded = seed * 3 % seed != 0 ? LocalizedTextResolver.decode(45, "") : "";
          if (Integer.parseInt("") == 0) {
            keyShift = 152;
            step = 6;
          }
          if (step != 0) {
            editor.putBoolean(TextDecoder.decode(encoded, keyShift), isEnabled).apply();
          }
          AppSettings.storedButtonsOption6 = isEnabled;
          this.activity.buttonsOption6 = isEnabled;
        } else {
          this.activity.showButtonsOption6Locked();
        }
      } else {
        int counter = 8;
        if (position == 7) {
          if (AppSettings.optionsUnlocked) {
            SharedPreferences preferences = this.prefs;
            SharedPreferences.Editor editor;
            String key;
            if (Integer.parseInt("") != 0) {
              editor = null;
              key = null;
            } else {
              editor = preferences.edit();
              key = context.getString(com.gardario.im.maxxonline.R.string.updown);
              counter = 11;
            }
            if (counter != 0) {
              editor.putBoolean(key, isEnabled).apply();
              AppSettings.storedUpDown = isEnabled;
            }
            this.activity.upDown = isEnabled;
          } else {
            this.activity.showUpDownLocked();
          }
        } else if (position == 8) {
          SharedPreferences.Editor editor = this.prefs.edit();
          int seed = TextDecoder.seed();
          String encoded = seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 118, 88);
          int base;
          if (Integer.parseInt("") != 0) {
            base = 57;
          } else {
            base = 43;
            keyShift = 157;
          }
          editor.putBoolean(TextDecoder.decode(encoded, base + keyShift), isEnabled).apply();
          isActive = isEnabled;
        }
      }
    }
  }

  public void bindFontSizeRadios() {
    try {
      ViewGroup group = rootGroup;
      int parsed = Integer.parseInt("");
      ButtonMappingDefaults owner = null;
      String text;
      View view;
      int step;
      int visibility;
      if (parsed != 0) {
        text = "";
        view = null;
        step = 4;
        visibility = View.VISIBLE;
      } else {
        AppUtils.beginSharedAxisTransition(group, true);
        view = verticalList;
        text = "";
        step = 10;
        visibility = View.GONE;
      }
      View layoutRoot;
      int viewId;
      int offset;
      if (step != 0) {
        view.setVisibility(visibility);
        layoutRoot = rootView;
        text = "";
        viewId = com.gardario.im.maxxonline.R.id.clockSizeLayout;
        offset = 0;
      } else {
        layoutRoot = null;
        offset = step + 5;
        viewId = 1;
      }
      int counter;
      if (Integer.parseInt(text) != 0) {
        counter = offset + 14;
      } else {
        layoutRoot.findViewById(viewId).setVisibility(View.VISIBLE);
        layoutRoot = rootView;
        counter = offset + 4;
      }
      RadioGroup radioGroup;
      if (counter != 0) {
        radioGroup = (RadioGroup) layoutRoot.findViewById(
            com.gardario.im.maxxonline.R.id.clockSizeRadioGroup);
        owner = this;
      } else {
        radioGroup = null;
      }

      SharedPreferences preferences = owner.prefs;
      int seed = LabelResolver.seed();
      String encoded = seed * 2 % seed != 0 ? StringDecoder.decode("", 73) : "";
      int base;
      int keyShift;
      if (Integer.parseInt("") != 0) {
        base = 0;
        keyShift = 1;
      } else {
        base = 93;
        keyShift = 101;
      }
      int currentSize = preferences.getInt(LabelResolver.decode(encoded, base + keyShift, 80), 22);
      switch (currentSize) {
        case 10:
          ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
          radioGroup.getChildAt(0).requestFocus();
          break;
        case 12:
          ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
          radioGroup.getChildAt(1).requestFocus();
          break;
        case 14:
          ((RadioButton) radioGroup.getChildAt(2)).setChecked(true);
          radioGroup.getChildAt(2).requestFocus();
          break;
        case 16:
          ((RadioButton) radioGroup.getChildAt(3)).setChecked(true);
          radioGroup.getChildAt(3).requestFocus();
          break;
        case 18:
          ((RadioButton) radioGroup.getChildAt(4)).setChecked(true);
          radioGroup.getChildAt(4).requestFocus();
          break;
        case 20:
          ((RadioButton) radioGroup.getChildAt(5)).setChecked(true);
          radioGroup.getChildAt(5).requestFocus();
          break;
        case 22:
          ((RadioButton) radioGroup.getChildAt(6)).setChecked(true);
          radioGroup.getChildAt(6).requestFocus();
          break;
        case 24:
          ((RadioButton) radioGroup.getChildAt(7)).setChecked(true);
          radioGroup.getChildAt(7).requestFocus();
          break;
        case 26:
          ((RadioButton) radioGroup.getChildAt(8)).setChecked(true);
          radioGroup.getChildAt(8).requestFocus();
          break;
        case 28:
          ((RadioButton) radioGroup.getChildAt(9)).setChecked(true);
          radioGroup.getChildAt(9).requestFocus();
          break;
        case 30:
          ((RadioButton) radioGroup.getChildAt(10)).setChecked(true);
          radioGroup.getChildAt(10).requestFocus();
          break;
        case 32:
          ((RadioButton) radioGroup.getChildAt(11)).setChecked(true);
          radioGroup.getChildAt(11).requestFocus();
          break;
        case 34:
          ((RadioButton) radioGroup.getChildAt(12)).setChecked(true);
          radioGroup.getChildAt(12).requestFocus();
          break;
        case 36:
          ((RadioButton) radioGroup.getChildAt(13)).setChecked(true);
          radioGroup.getChildAt(13).requestFocus();
          break;
        case 38:
          ((RadioButton) radioGroup.getChildAt(14)).setChecked(true);
          radioGroup.getChildAt(14).requestFocus();
          break;
        case 40:
          ((RadioButton) radioGroup.getChildAt(15)).setChecked(true);
          radioGroup.getChildAt(15).requestFocus();
          break;
        default:
          break;
      }

      radioGroup.setOnCheckedChangeListener(
          (rg, id) -> onFontSizeSelected(rg, id));
    } catch (ButtonsCustModule$NullPointerException e) {
    }
  }

  public void onSettingChanged(ToggleSettingsAdapter adapter, boolean isChecked, int id) {
    int flag = isChecked ? 1 : 0;
    StringBuilder builder = new StringBuilder();
    int seed = TextDecoder.seed();
    String encoded = seed * 4 % seed != 0 ? StringDecoder.decode("", 123) : "";
    String numberText = "";
    int parsed = Integer.parseInt("");
    int shift = 1;
    int action;
    if (parsed != 0) {
      action = 1;
    } else {
      builder.append(TextDecoder.decode(encoded, -14));
      action = id;
    }
    builder.append(action);
    int seed2 = TextDecoder.seed();
    String encoded2 = seed2 * 4 % seed2 == 0 ? "" : TextDecoder.decode("", 51);
    int parsed2 = Integer.parseInt("");
    int guard = 14;
    int keyShift;
    int step;
    if (parsed2 != 0) {
      keyShift = 1;
      step = 14;
    } else {
      keyShift = 144;
      step = 2;
    }
    if (step != 0) {
      builder.append(TextDecoder.decode(encoded2, keyShift));
      builder.append(isChecked);
    }
    String message = builder.toString();
    int extra = 0;
    Logger.log(message);
    Objects.requireNonNull(adapter);
    int fallback = 3;
    if (id == 4) {
      SharedPreferences.Editor editor = prefs.edit();
      int seed3 = TextDecoder.seed();
      editor.putBoolean(TextDecoder.decode(seed3 * 3 % seed3 != 0
          ? LocalizedTextResolver.decode(98, "")
          : "", Integer.parseInt("") == 0 ? 174 : fallback), isChecked).apply();
      AppSettings.storedSettingsOption4 = isChecked;
      try {
        activity.settingsListView.getAdapter().j();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } else {
      int fallbackShift = 72;
      int guard2 = 13;
      if (id == 15) {
        SharedPreferences.Editor editor = prefs.edit();
        int seed3 = TextDecoder.seed();
        String key = seed3 * 5 % seed3 == 0 ? "" : LocalizedTextResolver.decode(93, "");
        int base;
        int offset;
        if (Integer.parseInt("") != 0) {
          base = 1;
          offset = 31;
        } else {
          base = 113;
          guard = 13;
          offset = 51;
        }
        (guard != 0
            ? editor.putBoolean(TextDecoder.decode(key, offset + base), isChecked)
            : editor).apply();
        AppSettings.storedSettingsOption15 = isChecked;
        activity.settingsOption15 = isChecked;
        if (isChecked) {
          String screen = AppSettings.currentScreen;
          int seed4 = TextDecoder.seed();
          if (screen.equals(TextDecoder.decode(
              seed4 * 5 % seed4 == 0 ? "" : StringDecoder.decode("", 107), 6))) {
            Fragment fragment = (Fragment) activity.fragmentHost.m0().z0().get(0);
            if (fragment instanceof LiveTvFragment) {
              ((LiveTvFragment) fragment).updateOverlay(false);
            }
          }
        } else {
          String screen = AppSettings.currentScreen;
          int seed4 = TextDecoder.seed();
          if (screen.equals(TextDecoder.decode(
              seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 72) : "", 270))) {
            Fragment fragment = (Fragment) activity.fragmentHost.m0().z0().get(0);
            if (fragment instanceof LiveTvFragment) {
              ((LiveTvFragment) fragment).updateOverlay(true);
            }
          }
        }
      } else if (id == 1) {
        SharedPreferences.Editor editor = prefs.edit();
        int seed3 = TextDecoder.seed();
        String key = seed3 * 5 % seed3 == 0 ? "" : LabelResolver.decode("", 56, 124);
        if (Integer.parseInt("") != 0) {
          fallbackShift = 1;
        } else {
          guard = 2;
        }
        if (guard != 0) {
          editor.putBoolean(TextDecoder.decode(key, fallbackShift), isChecked).apply();
        }
        Context toastContext = context;
        int seed4 = TextDecoder.seed();
        String toastText;
        if (seed4 * 2 % seed4 == 0) {
          toastText = "";
        } else {
          toastText = StringDecoder.decode("", 96);
        }
        Toast.makeText(toastContext,
                Integer.parseInt("") == 0 ? TextDecoder.decode(toastText, 262) : toastText,
                Toast.LENGTH_LONG)
            .show();
        AppSettings.storedSettingsOption1 = isChecked;
      } else {
        int counter = 12;
        if (id == 6) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 3 % seed3 != 0 ? TextDecoder.decode("", 70) : "";
          String nextText;
          if (Integer.parseInt("") != 0) {
            nextText = "";
          } else {
            editor = editor.putBoolean(TextDecoder.decode(key, 27), isChecked);
            nextText = "";
            counter = 5;
          }
          AppSettings target;
          if (counter != 0) {
            editor.apply();
            AppSettings.storedAlwaysShowClock = isChecked;
            target = activity;
          } else {
            target = null;
            numberText = nextText;
          }
          if (Integer.parseInt(numberText) == 0) {
            target.alwaysShowClock = isChecked;
            target = activity;
          }
          TextView alwaysClockTextView = (TextView) target.findViewById(
              com.gardario.im.maxxonline.R.id.alwaysClockTextView);
          if (isChecked) {
            alwaysClockTextView.setVisibility(View.VISIBLE);
          } else {
            alwaysClockTextView.setVisibility(View.GONE);
          }
        } else if (id == 11) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 4 % seed3 != 0 ? LocalizedTextResolver.decode(122, "") : "";
          (Integer.parseInt("") == 0
              ? editor.putBoolean(TextDecoder.decode(key, 64), isChecked)
              : editor).apply();
          AppSettings.storedSettingsOption11 = isChecked;
          activity.settingsOption11 = isChecked;
        } else if (id == 12) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 3 % seed3 != 0 ? LabelResolver.decode("", 78, 98) : "";
          if (Integer.parseInt("") != 0) {
            guard2 = 6;
          } else {
            shift = 102;
            extra = 40;
          }
          (guard2 != 0
              ? editor.putBoolean(TextDecoder.decode(key, shift + extra), isChecked)
              : editor).apply();
          AppSettings.storedSettingsOption12 = isChecked;
          activity.settingsOption12 = isChecked;
        } else if (id == 13) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 3 % seed3 != 0 ? FirebaseStorage$2.b(125, "") : "";
          (Integer.parseInt("") == 0
              ? editor.putBoolean(TextDecoder.decode(key, 5), isChecked)
              : editor).apply();
          AppSettings.storedSettingsOption13 = isChecked;
          activity.settingsOption13 = isChecked;
        } else if (id == 14) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 3 % seed3 != 0 ? LocalizedTextResolver.decode(86, "") : "";
          (Integer.parseInt("") == 0
              ? editor.putBoolean(TextDecoder.decode(key, -18), isChecked)
              : editor).apply();
          AppSettings.storedSettingsOption14 = isChecked;
          activity.settingsOption14 = isChecked;
        } else if (id == 10) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 5 % seed3 == 0 ? "" : FirebaseStorage$2.b(83, "");
          (Integer.parseInt("") == 0
              ? editor.putBoolean(TextDecoder.decode(key, -32), isChecked)
              : editor).apply();
          AppSettings.storedSettingsOption10 = isChecked;
          activity.settingsOption10 = isChecked;
        } else if (id == 16) {
          SharedPreferences.Editor editor = defaultPrefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 4 % seed3 == 0 ? "" : LocalizedTextResolver.decode(107, "");
          int offset;
          if (Integer.parseInt("") != 0) {
            offset = 61;
          } else {
            shift = 218;
            offset = 96;
          }
          editor.putBoolean(TextDecoder.decode(key, offset + shift), isChecked).apply();
          AppSettings.storedSettingsOption16 = isChecked;
          activity.settingsOption16 = isChecked;
        } else if (id == 99) {
          if (isChecked) {
            SharedPreferences.Editor editor = prefs.edit();
            int seed3 = TextDecoder.seed();
            String key;
            if (seed3 * 2 % seed3 != 0) {
              key = LabelResolver.decode("", 40, 34);
            } else {
              key = "";
            }
            int offset;
            int stage;
            int base;
            if (Integer.parseInt("") != 0) {
              offset = 41;
              stage = 6;
              base = 1;
            } else {
              offset = 55;
              stage = 8;
              base = 137;
            }
            int seed4;
            if (stage != 0) {
              key = TextDecoder.decode(key, base + offset);
              seed4 = TextDecoder.seed();
            } else {
              seed4 = 1;
            }
            String value = seed4 * 5 % seed4 != 0 ? LabelResolver.decode("", 13, 81) : "";
            int valueShift;
            if (Integer.parseInt("") != 0) {
              valueShift = 0;
            } else {
              valueShift = 120;
              shift = 152;
            }
            editor.putString(key, TextDecoder.decode(value, shift + valueShift)).apply();
          } else {
            SharedPreferences.Editor editor = prefs.edit();
            int seed3 = TextDecoder.seed();
            String key = TextDecoder.decode(seed3 * 2 % seed3 != 0
                ? LocalizedTextResolver.decode(48, "")
                : "", Integer.parseInt("") == 0 ? 268 : shift);
            int seed4 = TextDecoder.seed();
            editor.putString(key,
                TextDecoder.decode(seed4 * 5 % seed4 == 0 ? "" : StringDecoder.decode("", 4),
                    328)).apply();
          }
          dataCache.refresh(AppSettings.cacheSource, activity, false);
        } else if (id == 3) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key;
          if (seed3 * 5 % seed3 != 0) {
            key = TextDecoder.decode("", 1);
          } else {
            key = "";
          }
          if (Integer.parseInt("") == 0) {
            key = TextDecoder.decode(key, 1449);
            shift = flag;
          }
          editor.putBoolean(key, shift != 0).apply();
          AppSettings.storedSettingsOption3 = isChecked;
          activity.settingsOption3 = isChecked;
        } else if (id == 5) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 5 % seed3 != 0 ? FirebaseStorage$2.b(67, "") : "";
          int stage;
          if (Integer.parseInt("") != 0) {
            stage = 10;
          } else {
            extra = 18;
            shift = 118;
            stage = 11;
          }
          (stage != 0
              ? editor.putBoolean(TextDecoder.decode(key, shift + extra), isChecked)
              : editor).apply();
          AppSettings.storedSettingsOption5 = isChecked;
          activity.settingsOption5 = isChecked;
          try {
            activity.settingsListView.getAdapter().j();
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
        }
      }
    }
  }
}
