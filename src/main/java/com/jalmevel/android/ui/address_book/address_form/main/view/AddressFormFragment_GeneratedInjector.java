/*
 * Declares the hook Hilt installs in the fragment component so that an AddressFormFragment
 * instance can have its injected members supplied.
 */
package com.jalmevel.android.ui.address_book.address_form.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddressFormFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddressFormFragment_GeneratedInjector {
  /**
   * Hilt calls this with the fragment to inject; the component implements it.
   */
  void injectAddressFormFragment(AddressFormFragment addressFormFragment);
}
