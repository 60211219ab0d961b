/*
 * Entry point installed in Hilt's ActivityComponent; the component's injectSaleActivity fills a
 * SaleActivity's injected fields.
 */
package com.jalmevel.android.ui.sale;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaleActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SaleActivity_GeneratedInjector {
  void injectSaleActivity(SaleActivity saleActivity);
}
