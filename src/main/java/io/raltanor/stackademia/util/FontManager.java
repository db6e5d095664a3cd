/*
 * Holds one shared instance with nine typefaces that are built from font files in the assets.
 * initFonts creates the instance, and callers reach it through getFontManager, then read a face
 * through its getter. Because the instance is static, every screen and widget shares the same
 * Typeface objects rather than loading the fonts again.
 */
package io.raltanor.stackademia.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The app's typefaces, loaded once from assets/fonts by initFonts when the app starts.
 */
public class FontManager {

    /**
     * Set only by initFonts; each call replaces it.
     */
    private static FontManager fontManager;

    private final Typeface avenirBookFont;
    private final Typeface avenirHeavyFont;
    private final Typeface avenirMediumFont;
    private final Typeface avenirRomanFont;
    private final Typeface bookFont;
    private final Typeface boldFont;
    private final Typeface italicFont;
    private final Typeface lightFont;
    private final Typeface mediumFont;

    /**
     * Private, so instances come only from initFonts; all nine files are read here, up front, so
     * the getters do no file work.
     */
    private FontManager(AssetManager assets) {
        avenirBookFont = Typeface.createFromAsset(assets, "fonts/AvenirLTStd-Book.otf");
        avenirHeavyFont = Typeface.createFromAsset(assets, "fonts/AvenirLTStd-Heavy.otf");
        avenirMediumFont = Typeface.createFromAsset(assets, "fonts/AvenirLTStd-Medium.otf");
        avenirRomanFont = Typeface.createFromAsset(assets, "fonts/AvenirLTStd-Roman.otf");
        // The Replica files back the unprefixed names (book, bold, italic, light, medium), while
        // the Avenir files keep the avenir prefix.
        bookFont = Typeface.createFromAsset(assets, "fonts/Replica-Regular.otf");
        boldFont = Typeface.createFromAsset(assets, "fonts/Replica-Bold.otf");
        italicFont = Typeface.createFromAsset(assets, "fonts/Replica-Italic.otf");
        lightFont = Typeface.createFromAsset(assets, "fonts/Replica-Light.otf");
        mediumFont = Typeface.createFromAsset(assets, "fonts/Replica-Medium.otf");
    }

    public static void initFonts(Context context) {
        // The Context serves only for its AssetManager; calling this again loads every font anew
        // and swaps the shared instance.
        fontManager = new FontManager(context.getAssets());
    }

    /**
     * null until initFonts has run.
     */
    public static FontManager getFontManager() {
        return fontManager;
    }

    public Typeface getAvenirBookFont() {
        return avenirBookFont;
    }

    public Typeface getAvenirHeavyFont() {
        return avenirHeavyFont;
    }

    public Typeface getAvenirMediumFont() {
        return avenirMediumFont;
    }

    public Typeface getAvenirRomanFont() {
        return avenirRomanFont;
    }

    public Typeface getBookFont() {
        return bookFont;
    }

    public Typeface getBoldFont() {
        return boldFont;
    }

    public Typeface getItalicFont() {
        return italicFont;
    }

    public Typeface getLightFont() {
        return lightFont;
    }

    /**
     * CustomFontTabLayout reads this face for each tab title.
     */
    public Typeface getMediumFont() {
        return mediumFont;
    }
}
