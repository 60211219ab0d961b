/*
 * Supplies ProductFlowStringFormatter objects built from an Android Context taken from a Provider.
 * get resolves the context and calls newInstance, which constructs the formatter.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductFlowStringFormatter_Factory implements Factory<ProductFlowStringFormatter> {
  // Bound under Hilt's ApplicationContext qualifier, as the QualifierMetadata annotation records,
  // so the formatter is given the application-level context.
  private final Provider<Context> contextProvider;

  public ProductFlowStringFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductFlowStringFormatter get() {
    // Each call makes a new formatter, and all of them share whatever Context the provider
    // returns.
    return newInstance(contextProvider.get());
  }

  public static ProductFlowStringFormatter_Factory create(Provider<Context> contextProvider) {
    return new ProductFlowStringFormatter_Factory(contextProvider);
  }

  public static ProductFlowStringFormatter newInstance(Context context) {
    return new ProductFlowStringFormatter(context);
  }
}
