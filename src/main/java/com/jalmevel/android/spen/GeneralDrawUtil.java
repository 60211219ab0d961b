/*
 * Holds compile-time switches and size limits for pen drawing features, and answers whether
 * signature and doodle features are on for a given Context. Each Context check goes through
 * deviceSupportsSpen, so its answer gates all of them. The signature check also requires that
 * IntentUtils does not report a tablet.
 */
package com.jalmevel.android.spen;

import android.app.Activity;
import android.content.Context;

import com.jalmevel.android.ui.CardFrontControl;
import com.jalmevel.android.utils.IntentUtils;

public class GeneralDrawUtil {

	public static final boolean ENABLE_FEATURE_SPEN_FRONT_CARD_CONTROL = true;
	public static final boolean ENABLE_FEATURE_SETTING_VIEW_DYNAMIC_POSITIONING = true;
	public static final boolean ENABLE_CARD_IMAGE_DOODLE_ZOOM = true;
	public static final boolean ENABLE_CARD_IMAGE_DOODLE_ROTATE = true;
	public static final boolean ENABLE_CARD_IMAGE_DOODLE_SELECT = false;
	public static final boolean ENABLE_MESSAGE_DOODLE_ZOOM = false;

	protected static final boolean ENABLE_MESSAGE_DOODLE_ROTATE = false;

	public static final int FRONT_CARD_DEFAULT_MAXIMUM_ALLOWED_HEIGHT = 997;
	public static final int FRONT_CARD_DEFAULT_MAXIMUM_ALLOWED_WIDTH = 728;
	public static final int FRONT_CARD_HOLIDAY_TABLET_MAXIMUM_ALLOWED_HEIGHT = 989;
	public static final int FRONT_CARD_HOLIDAY_TABLET_MAXIMUM_ALLOWED_WIDTH = 705;

	public static CardFrontControl getFrontImageControl(Activity activity) {
		return null;
	}

	public static boolean isMessageSignatureEnabled(Context context) {
		// Both conditions must hold, and && short-circuits, so on a tablet deviceSupportsSpen is
		// never called.
		return !IntentUtils.isTablet(context) && deviceSupportsSpen(context);
	}

	public static boolean isMessageDoodleEnabled(Context context) {
		return deviceSupportsSpen(context);
	}

	public static boolean isCardDoodleEnabled(Context context) {
		return deviceSupportsSpen(context);
	}

	/**
	 * Unlike the other checks, this ignores the device and returns the compile-time switch, which
	 * is false as declared here.
	 */
	public static boolean isOldCardDoodleEnabled() {
		return ENABLE_CARD_IMAGE_DOODLE_SELECT;
	}

	public static boolean deviceSupportsSpen(Context context) {
		return false;
	}

}
