/*
 * Lists the calls HistoryPostcardPresenter makes on its screen. They cover per-card sections
 * (image, map, stamp, address, message and handwriting), button sets for the draft, cancel-window,
 * cancelled and default states, and launching the postcard editor, message editing and the contact
 * email.
 */
package com.jalmevel.android.ui.history.postcard;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.ui.history.HistoryBaseView;

import java.io.File;

interface HistoryPostcardView extends HistoryBaseView {

    /**
     * position is 1-based, so the first of three cards arrives as 1 and 3.
     */
    void setAddressPosition(int position, int size);
    void setButtonsForDraft();
    void setButtonsForCancelWindow();
    void setButtonsForCancelledCard();
    void setButtonsDefault();
    void setMapText(String mapText);
    void setMapFromUrl(String mapUrl);
    void setMapFromPath(String mapPath);
    /**
     * Called only for drafts whose map URL cannot load offline.
     */
    void setMapFromDate();
    void setNoMap();
    void setImageFromPath(String path, boolean isLandscape);
    void setImageFromUrl(String url, boolean isLandscape);
    void setStampFromPath(String stampPath);
    void setStampFromUrl(String stampUrl);
    void setAddress(String address);
    void setMessage(String message);
    void setAddressPlaceholderVisible(boolean isVisible);
    void setMultipleAddressModeVisible(boolean isVisible);
    void setInitialLayout(boolean isLandscape);
    void setAnimations(boolean isLandscape);
    void setIcon(String status);
    void setHandwritingVisible(boolean isVisible);
    void setHandwritingImageFile(File file);
    void setHandwritingImageUrl(String url);
    void setHandwritingProgressVisible(boolean isVisible);
    /**
     * isFlipped receives the presenter's front/back flag.
     */
    void setLineText(PostcardOrder order, Postcard postcard, boolean isFlipped);

    void flipToBack();

    @Override
    void startContactUsEmailIntent();
    void startPostcardActivity();
    void startEditMessage();

    void showHideCardDialog(Postcard postcard);
    void showHidingCardProgressDialog(boolean visible);
}
