/*
 * Supplies title, button texts and negative-button visibility for a handwriting intro prompt.
 */
package com.jalmevel.android.ui.greetingcard.handwriting.intro_formatter;

public interface HandwritingIntroFormatter {

	String getTitleText();

	String getPositiveText();

	String getNegativeText();

	boolean isNegativeVisible();
}
