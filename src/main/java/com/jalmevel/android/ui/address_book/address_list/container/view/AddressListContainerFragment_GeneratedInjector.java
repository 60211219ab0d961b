package com.jalmevel.android.ui.address_book.address_list.container.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component; Hilt_AddressListContainerFragment casts its component to
 * this type to inject the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddressListContainerFragment.class
)
public interface AddressListContainerFragment_GeneratedInjector {
  void injectAddressListContainerFragment(AddressListContainerFragment addressListContainerFragment);
}
