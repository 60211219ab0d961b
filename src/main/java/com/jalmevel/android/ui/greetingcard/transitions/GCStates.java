/*
 * Seven steps of the greeting card flow; each transition links two of them.
 */
package com.jalmevel.android.ui.greetingcard.transitions;

public enum GCStates {
	IMAGE,
	MESSAGE,
	ADDRESS,
	POSTAGEDATE,
	PREVIEW,
	PAYMENT,
	CONFIRMATION
}
