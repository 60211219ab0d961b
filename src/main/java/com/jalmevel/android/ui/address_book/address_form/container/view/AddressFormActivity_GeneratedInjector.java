/*
 * Hilt installs this entry point in the activity component; Hilt_AddressFormActivity.inject casts
 * its component to this type and calls injectAddressFormActivity to fill the activity's fields.
 */
package com.jalmevel.android.ui.address_book.address_form.container.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddressFormActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddressFormActivity_GeneratedInjector {
  void injectAddressFormActivity(AddressFormActivity addressFormActivity);
}
