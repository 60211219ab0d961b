/*
 * The same row as TNCheckBoxListView, with no added behaviour.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.widget.Checkable;

public class TNCheckableCheckBoxListView<T> extends TNCheckBoxListView<T> implements Checkable
{
	public TNCheckableCheckBoxListView(Context context) {
		super(context);
	}

}
