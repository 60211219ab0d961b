/*
 * Callback with an int action plus an untyped value, and a close notice.
 */
package com.jalmevel.android.ui;

public interface TNDialogListener
{
	public void tnOnClick(int action, Object variant);
	public void OnCloseDialog();
}
