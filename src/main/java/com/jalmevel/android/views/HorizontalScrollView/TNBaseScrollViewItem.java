/*
 * Base layout for items in a horizontal scroll strip; it holds the creating context and a listener
 * that items report clicks and switches to, while setSelection and rotate do nothing here so
 * subclasses can override them.
 */
package com.jalmevel.android.views.HorizontalScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TNBaseScrollViewItem extends RelativeLayout {

	protected Context context;
	/**
	 * Null until setInterface is called; TNTemplateItem checks it before each call.
	 */
	protected ScrollViewInterface mInterface;

	public TNBaseScrollViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public TNBaseScrollViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public TNBaseScrollViewItem(Context context) {
		super(context);
		this.context = context;
	}

	public void setSelection() { }
	
	public void rotate(boolean fast) { }
	
	public interface ScrollViewInterface {
		void onCollageClicked(TNBaseScrollViewItem selectedItem, int collageType);

		void onSwitch();
	}
	
	public void setInterface(ScrollViewInterface inter)
	{
		mInterface = inter;
	}

}
