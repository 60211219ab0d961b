package com.jalmevel.android.ui.gifting.variants.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point interface to be referenced in generated code when injecting the generated
 * component.
 */
@OriginatingElement(
    topLevelClass = GiftVariantDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftVariantDialog_GeneratedInjector {
  /**
   * Fills the dialog's injected members from the fragment component this interface is installed
   * in.
   */
  void injectGiftVariantDialog(GiftVariantDialog giftVariantDialog);
}
