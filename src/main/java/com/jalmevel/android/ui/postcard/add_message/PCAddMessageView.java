/*
 * Declares the operations used to drive the postcard add-message screen. They cover the
 * handwritten message (font, editor values, cropping, zoom and spell checking), the recipient
 * addresses, the stamp editor and its lock, the map in several states, dialogs, tooltips and the
 * floating action button. It holds no state, and an implementation decides how each call is shown.
 */
package com.jalmevel.android.ui.postcard.add_message;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.EditorValues;
import com.jalmevel.android.repositories.data.MapData;

import java.util.List;

public interface PCAddMessageView {

  void setMessageFont(EditorValues editorValues, HandwritingStyle style, String transactionId, boolean isCropping, boolean isEditable);
  void setMessageEditorValues(EditorValues editorValues);
  void cropMessage(String transactionId, HandwritingStyle style, boolean isEditable);
  void changeFontToSmallerDialog();
  void startNoConnectionDialog();
  void startUnsupportedCharsDialog();
  /**
   * Receives the rejected placeholders as a list of Integer ids.
   */
  void startStampNotAllowedDialog(List<Integer> notAllowedPlaceholders);
  void initMessageEditText(HandwritingStyle style);
  void messageZoomOut();
  void messageZoomIn();
  void blockClicks(boolean isBlocked);
  void showCustomTooltip(boolean isPremiumUser);
  /**
   * Takes only a count and an animation flag; the index and total shown by the counter are passed
   * separately through setAddressCounter.
   */
  void setAddressView(int count, boolean setAnimation);
  void setAddress(Address address);
  void showSharecardBorder();
  void hideMapUi();
  void startMapInfoActivity(String transactionId);
  void startMapInfoActivityForMapDisabled();
  void startMapInfoActivityForNotAvailable(String transactionId);
  void setStampEditorImage(TNImage tnImage);
  void stampZoomIn();
  void stampZoomOut();
  void setUpMessageView(String transactionId, EditorValues values, HandwritingStyle style, boolean isEditable);
  void disableMapCauseIllustration();
  void stopSpellChecking();
  void stampLockVisible(boolean isVisible);
  void stampLockResource(boolean isEnabled);
  void mapLockVisible(boolean isVisible);
  void mapLockResource(boolean isEnabled);
  /**
   * setMapFromPath, setMapFromUrl, setMapNotAvailable and setMapOff all take a MapData; every one
   * except setMapNotAvailable also takes an isRestored flag, and setMapOff adds isEnabled.
   */
  void setMapFromPath(MapData mapData, boolean isRestored);
  void setMapFromUrl(MapData mapData, boolean isRestored);
  void setMapNotAvailable(MapData mapData);
  void setMapOff(MapData mapData, boolean isEnabled, boolean isRestored);
  void setStampEnabled(boolean isEnabled);
  void showPremiumUnlockedTooltips(String tooltipId, String stampUrl);
  void showStampShimmeringAnimation(boolean isStampEditable);
  void hideMapButtonPaymentFlow(boolean isEnabled);
  void setMapStampClickable(boolean mapClickable);
  void setAddressCounter(int latestAddressIndex, int count);
  void setStampDisplayImage(String imagePath);
  /**
   * Takes a boxed Boolean, unlike the primitive flags elsewhere, so a caller can pass null.
   */
  void showFabButton(Boolean value);
  void showMessageTooLongDialog();
  void setMapDisabled(boolean isEnabled);
}
