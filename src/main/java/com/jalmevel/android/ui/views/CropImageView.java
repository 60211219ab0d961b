package com.jalmevel.android.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalmevel.android.graphics.templates.TemplateManager;

/**
 * Image view for a card front: with the template crop on, it shows the bitmap without the print
 * bleed at its edges (TemplateManager.getRectWithoutBleed); with it off, the whole bitmap.
 */
public class CropImageView extends ImageView {

	private boolean mApplyTemplateCrop = false;
	private Bitmap mBitmap;

	public CropImageView(Context context) {
		super(context);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CropImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setApplyTemplateCrop(boolean applyTemplateCrop) {
		if (mApplyTemplateCrop != applyTemplateCrop) {
			mApplyTemplateCrop = applyTemplateCrop;
			showBitmap();
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		mBitmap = bm;
		showBitmap();
	}

	private void showBitmap() {
		Bitmap shown = mBitmap;
		if (mApplyTemplateCrop && mBitmap != null) {
			Rect rect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
			TemplateManager.getRectWithoutBleed(rect);
			if (rect.width() > 0 && rect.height() > 0) {
				shown = Bitmap.createBitmap(mBitmap, rect.left, rect.top, rect.width(), rect.height());
			}
		}
		super.setImageBitmap(shown);
	}
}
