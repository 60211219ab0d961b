/*
 * Dagger factory for DbUpSellToGiftVariantUiMapper, which has a no-argument constructor. Each
 * get() goes through newInstance and returns a fresh mapper.
 */
package com.jalmevel.android.repositories.mapper.gifts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DbUpSellToGiftVariantUiMapper_Factory implements Factory<DbUpSellToGiftVariantUiMapper> {
  @Override
  public DbUpSellToGiftVariantUiMapper get() {
    return newInstance();
  }

  /**
   * Returns the shared stateless factory from InstanceHolder instead of allocating one per caller.
   * The JVM initializes the holder the first time it is used.
   */
  public static DbUpSellToGiftVariantUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbUpSellToGiftVariantUiMapper newInstance() {
    return new DbUpSellToGiftVariantUiMapper();
  }

  public static final class InstanceHolder {
    private static final DbUpSellToGiftVariantUiMapper_Factory INSTANCE = new DbUpSellToGiftVariantUiMapper_Factory();

    private InstanceHolder() {}
  }
}
