/*
 * Produces ChristmasListStringFormatter objects, which need no dependencies, so this factory has
 * no fields. get() returns a new formatter through newInstance on every call. create() always
 * returns the one shared factory held by InstanceHolder.
 */
package com.jalmevel.android.ui.address_book.christmas_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChristmasListStringFormatter_Factory implements Factory<ChristmasListStringFormatter> {
  @Override
  public ChristmasListStringFormatter get() {
    return newInstance();
  }

  public static ChristmasListStringFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChristmasListStringFormatter newInstance() {
    return new ChristmasListStringFormatter();
  }

  /**
   * INSTANCE is built lazily, when create() first touches this class.
   */
  public static final class InstanceHolder {
    private static final ChristmasListStringFormatter_Factory INSTANCE = new ChristmasListStringFormatter_Factory();

    private InstanceHolder() {
    }
  }
}
