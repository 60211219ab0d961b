/*
 * Entry point that a fragment-scoped Hilt component implements, so the component can fill the
 * injected fields of a SendToSelfBottomSheetDialog through its single inject method.
 */
package com.jalmevel.android.ui.address_book.send_to_self.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SendToSelfBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SendToSelfBottomSheetDialog_GeneratedInjector {
  void injectSendToSelfBottomSheetDialog(
      SendToSelfBottomSheetDialog sendToSelfBottomSheetDialog);
}
