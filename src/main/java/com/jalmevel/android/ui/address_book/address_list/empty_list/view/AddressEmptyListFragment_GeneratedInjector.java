package com.jalmevel.android.ui.address_book.address_list.empty_list.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component; Hilt_AddressEmptyListFragment casts its component to this
 * type to inject the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddressEmptyListFragment.class
)
public interface AddressEmptyListFragment_GeneratedInjector {
  void injectAddressEmptyListFragment(AddressEmptyListFragment addressEmptyListFragment);
}
