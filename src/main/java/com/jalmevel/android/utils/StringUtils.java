package com.jalmevel.android.utils;

import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Locale;

public class StringUtils {

	private StringUtils() {
	}

	/**
	 * True for null and for "" only; whitespace is text.
	 */
	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence text) {
		return !isEmpty(text);
	}

	public static boolean isDigitsOnly(CharSequence text) {
		return !isEmpty(text) && TextUtils.isDigitsOnly(text);
	}

	public static boolean containsIgnoreCase(String text, String part) {
		if (text == null || part == null) {
			return false;
		}
		return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
	}

	/**
	 * The HTML markup of the backend's and the translations' texts as styled text; null gives "".
	 */
	public static Spanned fromHtml(String html) {
		if (html == null) {
			return new SpannableString("");
		}
		return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
	}

	/**
	 * Drops emoji and other symbols that the card printer has no glyph for, as they are typed.
	 */
	public static InputFilter getNoEmojiInputFilter() {
		return (source, start, end, dest, dstart, dend) -> {
			StringBuilder kept = new StringBuilder(end - start);
			boolean changed = false;
			int i = start;
			while (i < end) {
				int codePoint = Character.codePointAt(source, i);
				int length = Character.charCount(codePoint);
				if (isEmoji(codePoint)) {
					changed = true;
				} else {
					kept.append(source, i, i + length);
				}
				i += length;
			}
			return changed ? kept : null;
		};
	}

	private static boolean isEmoji(int codePoint) {
		return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
				|| (codePoint >= 0x2600 && codePoint <= 0x27BF)
				|| (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
				|| codePoint == 0x200D
				|| codePoint == 0x20E3;
	}
}
