package com.jalmevel.android.utils;

import java.util.regex.Pattern;

/**
 * Patterns the forms check their input with.
 */
public final class Regex {

	/**
	 * A whole e-mail address, such as name@example.com.
	 */
	public static final Pattern EMAIL_ADDRESS = Pattern.compile(
			"[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

	private Regex() {
	}
}
