/*
 * Describes nine subtitle settings as parallel tables that share one index: key, allowed string
 * values, the default's position and the label resource. getValue reads each setting from
 * AppSettings.preferences and returns the default when the stored string is not one of the
 * choices. getStyle parses the nine values into a SubtitleStyle, folding each opacity into the
 * alpha of its colour. A settings list can loop over size(), show getName and getLabel, and store
 * one entry of getValues under getKey.
 */
package app.subtitles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.gardario.im.maxxonline.R;

import main.AppSettings;

/**
 * The subtitle look (nine settings kept as strings in {@link AppSettings#preferences}): each setting's key,
 * its choices with their labels, its default, and the style they make together.
 */
public class SubtitlePrefs {

    /**
     * Index i of KEYS, VALUES, DEFAULTS and NAMES all describe the same setting, and getLabel and
     * getStyle refer to settings by their position here. Reordering or inserting a setting must
     * change all four arrays and those index checks together.
     */
    private static final String[] KEYS = {"subtitle_font", "subtitle_font_style", "subtitle_size", "subtitle_color",
            "subtitle_opacity", "subtitle_background", "subtitle_background_opacity", "subtitle_window",
            "subtitle_window_opacity"};
    private static final String[][] VALUES = {
            {"sans-serif", "serif", "monospace", "sans-serif-condensed"},
            {"0", "1", "2", "3"},
            {"14", "18", "22", "26", "32"},
            {"#FFFFFF", "#FFFF00", "#00FFFF", "#00FF00", "#FF0000", "#000000"},
            {"100", "75", "50", "25"},
            {"#000000", "#FFFFFF", "#0000FF", "#FFFF00"},
            {"0", "25", "50", "75", "100"},
            {"#000000", "#FFFFFF", "#0000FF"},
            {"0", "25", "50", "75", "100"}};
    /**
     * Each entry is a position in the matching VALUES row. The size default 2 picks "22"; the rest
     * pick the first choice, e.g. text opacity "100" and background opacity "0".
     */
    private static final int[] DEFAULTS = {0, 0, 2, 0, 0, 0, 0, 0, 0};
    private static final int[] NAMES = {R.string.subtitle_font, R.string.subtitle_font_style, R.string.subtitle_size,
            R.string.subtitle_color, R.string.subtitle_opacity, R.string.subtitle_background,
            R.string.subtitle_background_opacity, R.string.subtitle_window, R.string.subtitle_window_opacity};

    private final Context context;

    public SubtitlePrefs(Context context) {
        this.context = context;
    }

    public int size() {
        return KEYS.length;
    }

    public String getKey(int index) {
        return KEYS[index];
    }

    public String getName(int index) {
        return context.getString(NAMES[index]);
    }

    /**
     * An unknown key makes indexOf throw IllegalArgumentException, here and in every method that
     * takes a key.
     */
    public String[] getValues(String key) {
        return VALUES[indexOf(key)];
    }

    public String getDefaultValue(String key) {
        int index = indexOf(key);
        return VALUES[index][DEFAULTS[index]];
    }

    /**
     * A stored value outside the choices is answered with the default, so getStyle's number and
     * colour parsing only ever sees listed strings.
     */
    public String getValue(String key) {
        String value = AppSettings.preferences.getString(key, getDefaultValue(key));
        for (String choice : getValues(key)) {
            if (choice.equals(value)) {
                return value;
            }
        }
        return getDefaultValue(key);
    }

    /** A choice as the list shows it: font styles by name, sizes in sp, opacities in per cent. */
    public String getLabel(String key, String value) {
        int index = indexOf(key);
        if (index == 1) {
            // Style values "0" to "3" index the subtitle_font_styles array, so that array needs at
            // least four entries.
            return context.getResources().getStringArray(R.array.subtitle_font_styles)[Integer.parseInt(value)];
        } else if (index == 2) {
            return value + " sp";
        } else if (index == 4 || index == 6 || index == 8) {
            return value + "%";
        }
        return value;
    }

    public SubtitleStyle getStyle() {
        // Reads by KEYS order: font, style, size, then three colour and opacity pairs for text,
        // background and window.
        return new SubtitleStyle(getValue(KEYS[0]), Integer.parseInt(getValue(KEYS[1])), Float.parseFloat(getValue(KEYS[2])),
                withOpacity(getValue(KEYS[3]), getValue(KEYS[4])), withOpacity(getValue(KEYS[5]), getValue(KEYS[6])),
                withOpacity(getValue(KEYS[7]), getValue(KEYS[8])));
    }

    private int indexOf(String key) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(key)) {
                return i;
            }
        }
        throw new IllegalArgumentException(key);
    }

    private static int withOpacity(String color, String percent) {
        // For "75" this gives 75 * 255 / 100 = 191.25, rounded to 191; "100" gives 255 (opaque)
        // and "0" gives 0 (fully transparent).
        int alpha = Math.round(Integer.parseInt(percent) * 255 / 100f);
        // The colour's own alpha is masked off and replaced: "#FFFF00" at 50% gives alpha
        // round(127.5) = 128, so the result is 0x80FFFF00.
        return (Color.parseColor(color) & 0xFFFFFF) | (alpha << 24);
    }

    /** The look the settings make: font family and style, size (sp), text, background and window colours. */
    public static class SubtitleStyle {
        private final String typeface;
        private final int typefaceStyle;
        private final float textSize;
        private final int textColor;
        private final int backgroundColor;
        private final int windowColor;

        SubtitleStyle(String typeface, int typefaceStyle, float textSize, int textColor, int backgroundColor, int windowColor) {
            this.typeface = typeface;
            this.typefaceStyle = typefaceStyle;
            this.textSize = textSize;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.windowColor = windowColor;
        }

        public String getTypeface() {
            return typeface;
        }

        public int getTypefaceStyle() {
            // Typeface.NORMAL is itself 0, so every value passes through unchanged; 1 to 3 line up
            // with Typeface BOLD, ITALIC and BOLD_ITALIC.
            return typefaceStyle == 0 ? Typeface.NORMAL : typefaceStyle;
        }

        public float getTextSize() {
            return textSize;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getWindowColor() {
            return windowColor;
        }
    }
}
