/*
 * Callbacks the upsell presenter uses to drive the upsell screen.
 */
package com.jalmevel.android.ui.canvas.upsell;

import android.net.Uri;

interface CanvasUpSellView {

	void isLandscape(boolean landscape);

	void setImage(Uri uri);

	void setCanvasCreditsRequired(int creditsRequired);

	void startCanvasActivity();
}
