/*
 * View contract for the photo frame history presenter, adding frame dialogs, editor launch, card
 * flip and address display to HistoryBaseView.
 */
package com.jalmevel.android.ui.history.photo_frame;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.ui.history.HistoryBaseView;

interface HistoryPhotoFrameView extends HistoryBaseView{

    void showChangeFrameColourDialog(String frameColour);

    void launchPFActivity();

    void flipToBack();

    void setAddress(Address address);

    void showOutOfFrameStockDialog();
}
