/*
 * Declares the activity-component entry point through which inject() in the Hilt activity base
 * class writes dependencies into a ManagePaymentMethodsActivity.
 */
package com.jalmevel.android.ui.payment.manage.container.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManagePaymentMethodsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManagePaymentMethodsActivity_GeneratedInjector {
  void injectManagePaymentMethodsActivity(ManagePaymentMethodsActivity managePaymentMethodsActivity);
}
