/*
 * Declares the Hilt entry point, installed in the fragment component, whose one method fills the
 * injected dependencies of an AddressListFragment instance.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddressListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddressListFragment_GeneratedInjector {
  void injectAddressListFragment(AddressListFragment addressListFragment);
}
