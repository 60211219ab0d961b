/*
 * Creates RelationshipSharedViewModel objects, which take no dependencies. The factory holds no
 * state, so create hands back one shared factory instance, while get() builds a new view model on
 * every call.
 */
package com.jalmevel.android.ui.address_book.relationship_flow;

import dagger.internal.Factory;

public final class RelationshipSharedViewModel_Factory implements Factory<RelationshipSharedViewModel> {
  @Override
  public RelationshipSharedViewModel get() {
    return newInstance();
  }

  public static RelationshipSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelationshipSharedViewModel newInstance() {
    return new RelationshipSharedViewModel();
  }

  /**
   * INSTANCE is built the first time this holder class is used, and the JVM runs that
   * initialization only once even when first calls race.
   */
  public static final class InstanceHolder {
    private static final RelationshipSharedViewModel_Factory INSTANCE = new RelationshipSharedViewModel_Factory();

    private InstanceHolder() {}
  }
}
