/*
 * Builds a dialog from a frame layout that holds a title, separator, title icon and content area,
 * and inflates a given content layout into that area. Every constructor chains to the
 * seven-argument one, which applies the dim flag, title and icon and then inflates the content.
 * The frame defaults to dialog_frame, and the dim is turned off unless disableDim is false.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevel.android.R;

import org.holoeverywhere.app.Dialog;

public class TNDialog extends Dialog {
	protected Context context;
	

	/**
	 * Uses the jalmevelDialog style with no title icon and the dim behind the dialog disabled.
	 */
	public TNDialog(Context context ,
		 int contentLayoutId,
		int titleStringId) {
		// Chains with icon id 0, so no title icon is shown.
		this(context, R.style.jalmevelDialog, contentLayoutId, titleStringId, 0);
		this.context = context;
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND );
	}	
	public TNDialog(Context context, int style,
			 int contentLayoutId,
			 int titleStringId,
			 int titleIconId) {
		this(context, R.layout.dialog_frame, style, contentLayoutId, titleStringId, titleIconId, true);
	}
	public TNDialog(Context context, int style,
			 int contentLayoutId,
			 int titleStringId,
			 int titleIconId,
			 boolean disableDim) {
		this(context, R.layout.dialog_frame, style, contentLayoutId, titleStringId, titleIconId, disableDim);
	}
	public TNDialog(Context context,  int frameResId, int style,
			 int contentLayoutId,
			 int titleStringId,
			 int titleIconId) {
		this(context, frameResId, style, contentLayoutId, titleStringId, titleIconId, true);
	}
	public TNDialog(Context context, int frameResId, int style,
			 int contentLayoutId,
			 int titleStringId,
			 int titleIconId,
			 boolean disableDim) {
		super(context, style);

		// The frame must be set before setTitle, setIcon and findViewById, which look up its
		// views; before that they would find nothing.
		setContentView(frameResId);
		this.context = context;
		if (disableDim) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND );	
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND );	
		}
		
		
		// Ids of zero or less hide the title with its separator, and likewise the icon.
		setTitle(titleStringId);
		setIcon(titleIconId);
		
		FrameLayout contentView = (FrameLayout)findViewById(R.id.content);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with the content area as parent and attached to it.
		inflater.inflate(contentLayoutId, contentView);
		
		// Below Honeycomb the blur flag is cleared as well.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	}

	/**
	 * Below Honeycomb this returns jalmevelDialog; otherwise it returns
	 * jalmevelDialogBlueBorder.
	 */
	public static int getAppropriateStyle() {
		int style;
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			style = R.style.jalmevelDialog;
		else
			style = R.style.jalmevelDialogBlueBorder;
		
		return style;
	}
	
	@Override
	public void setTitle(CharSequence title) {
		TextView tvTitle = (TextView)findViewById(R.id.title);
		if(tvTitle!=null) {
			// A frame that has a title view must also have a separator, which is hidden and shown
			// together with the title.
			if(title == null || title.equals("")) {
				tvTitle.setVisibility(View.GONE);
				findViewById(R.id.separator).setVisibility(View.GONE);
			} else {
				tvTitle.setText(title);
				tvTitle.setVisibility(View.VISIBLE);
				findViewById(R.id.separator).setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	public void setTitle(int titleId) {
		if(titleId > 0) {
	        // Resolves the string through the dialog's context.
	        setTitle(getContext().getText(titleId));
		} else {
			setTitle(null);
		}
	}
	public void setIcon(int titleIconId) {
		ImageView imageTitle = (ImageView)findViewById(R.id.title_icon);
		if(imageTitle != null) {
			if(titleIconId>0) {
				imageTitle.setImageResource(titleIconId);
				imageTitle.setVisibility(View.VISIBLE);
			} else {
				imageTitle.setVisibility(View.GONE);
			}
		}
	}
	

}
