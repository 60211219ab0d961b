/*
 * Prepares handwriting text for rendering. It holds the raw text and a render width, and from them
 * it derives a pixel text size, a URL-encoded form and an ASCII check. The text comes either from
 * a HandwritingInput or from a TNCard's four message lines, which are joined into one string. Both
 * values are fixed at construction, so every getter reads the same text.
 */
package com.jalmevel.android.repositories.handwriting;

import com.jalmevel.android.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.Normalizer;
import java.util.regex.Pattern;

public class HandwritingTextPreparer {

    private final String text;
    private boolean hasCharsStripped;
    private float renderWidth;

    /**
     * Matches any single character that is not an ASCII letter, digit, hyphen, whitespace, or one
     * of , . ! @ ? & : " '.
     */
    private static Pattern pattern = Pattern.compile("[^-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890,.!@?&:\"'\\s]");

    public HandwritingTextPreparer(HandwritingInput input) {
        this.text = input.getRawText();
        this.renderWidth = input.getIntrinsicRenderWidth();
    }

    /**
     * The older network layer hands in a greeting-card TNCard: its four message lines are laid
     * out as HandwritingInputGreetingCard lays out a GreetingCard's (same render width).
     */
    public HandwritingTextPreparer(com.jalmevel.android.objecttypes.TNCard card) {
        String[] m = new String[4];
        for (int i = 0; i < 4; i++) {
            // A missing array, a short array or a null entry gives an empty string, so the join
            // below never meets null.
            m[i] = card.gcMessages != null && card.gcMessages.length > i && card.gcMessages[i] != null ? card.gcMessages[i] : "";
        }
        // Lines one and two share a line, with a space between them unless line one is empty;
        // lines three and four each follow on their own line. For example, {"Hi","Ann","x","y"}
        // gives "Hi Ann\nx\ny".
        this.text = m[0] + (StringUtils.isEmpty(m[0]) ? "" : " ") + m[1] + "\n" + m[2] + "\n" + m[3];
        this.renderWidth = 542f;
    }

    private String calculateTextSize(int renderHeight) {
        int base = 20;

        // scale the base (that's like fontsize)
        float scale = base / renderWidth;
        // Scales the height by 20 divided by the width, then truncates: with width 320 and height
        // 640 the scale is 0.0625 and the result is "40".
        return String.valueOf((int) (scale * renderHeight));
    }

    private String makeText(String text1) {
        return text;
    }


    private String removeSpecialCharacters(String text) {
        return pattern.matcher(text).replaceAll("");

    }

    private String replaceAccentCharacters(String dirty) {
        // NFD splits an accented letter into its base letter and combining marks, and \p{M}
        // removes the marks, so "é" becomes "e".
        return Normalizer.normalize(dirty, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
    }

    public String getPlainText() {
        return text;
    }

    public String getTextSize(int renderHeight) {
        String textSize = "auto";
        if (!StringUtils.isEmpty(text)) {

            // Only non-empty text of at most 250 characters gets a computed "Npx" size; empty or
            // longer text keeps "auto".
            if (text.length() <= 250) {
                textSize = calculateTextSize(renderHeight) + "px";
            }
        }
        return textSize;
    }

    public String getUrlString() {

        String urlString = "";

        try {
            // Every Java platform must support UTF-8, so the empty-string fallback is not returned
            // in practice; URLEncoder uses form encoding, so spaces become '+'.
            urlString = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return urlString;
    }

    public boolean haveSpecialCharactersBeenStripped() {
        return hasCharsStripped;
    }

    public boolean isValidISOLatin1()
    {
        // Tests whether the text can be encoded as US-ASCII, so any accented or other non-ASCII
        // character makes this false.
        return Charset.forName("US-ASCII").newEncoder().canEncode(text);
    }
}
