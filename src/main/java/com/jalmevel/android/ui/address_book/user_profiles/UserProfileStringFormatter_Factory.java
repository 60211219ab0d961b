/*
 * Supplies UserProfileStringFormatter objects, which need no dependencies. Every get builds a
 * fresh formatter, while the factory itself is one shared object.
 */
package com.jalmevel.android.ui.address_book.user_profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserProfileStringFormatter_Factory implements Factory<UserProfileStringFormatter> {
  @Override
  public UserProfileStringFormatter get() {
    return newInstance();
  }

  public static UserProfileStringFormatter_Factory create() {
    // Hands back the single factory held by InstanceHolder instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileStringFormatter newInstance() {
    return new UserProfileStringFormatter();
  }

  public static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder. JVM class initialization runs once, so all callers
     * see the same object.
     */
    private static final UserProfileStringFormatter_Factory INSTANCE = new UserProfileStringFormatter_Factory();

    private InstanceHolder() {
    }
  }
}
