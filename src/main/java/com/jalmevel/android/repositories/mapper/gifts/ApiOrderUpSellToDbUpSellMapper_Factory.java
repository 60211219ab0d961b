/*
 * Dagger factory for ApiOrderUpSellToDbUpSellMapper, which takes no constructor arguments. get()
 * and newInstance both yield a new mapper on each call.
 */
package com.jalmevel.android.repositories.mapper.gifts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiOrderUpSellToDbUpSellMapper_Factory implements Factory<ApiOrderUpSellToDbUpSellMapper> {
  @Override
  public ApiOrderUpSellToDbUpSellMapper get() {
    return newInstance();
  }

  public static ApiOrderUpSellToDbUpSellMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiOrderUpSellToDbUpSellMapper newInstance() {
    return new ApiOrderUpSellToDbUpSellMapper();
  }

  /**
   * Holds the one shared factory. Because the factory has no fields, returning the same instance
   * from every create() is enough.
   */
  public static final class InstanceHolder {
    private static final ApiOrderUpSellToDbUpSellMapper_Factory INSTANCE = new ApiOrderUpSellToDbUpSellMapper_Factory();

    private InstanceHolder() {}
  }
}
