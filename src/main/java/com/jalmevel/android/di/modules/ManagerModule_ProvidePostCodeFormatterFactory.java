/*
 * Supplies a PostCodeFormatter by handing an application Context to
 * ManagerModule.providePostCodeFormatter and refusing a null result. Each get() first pulls the
 * Context from its provider and then calls the static helper, so the module method runs again on
 * every call.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.jalmevel.android.utils.PostCodeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope and the ApplicationContext qualifier are only recorded here; this class
 * keeps no instance between calls and does not enforce the scope itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvidePostCodeFormatterFactory implements Factory<PostCodeFormatter> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvidePostCodeFormatterFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PostCodeFormatter get() {
    return providePostCodeFormatter(module, contextProvider.get());
  }

  public static ManagerModule_ProvidePostCodeFormatterFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvidePostCodeFormatterFactory(module, contextProvider);
  }

  public static PostCodeFormatter providePostCodeFormatter(ManagerModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null formatter.
    return Preconditions.checkNotNullFromProvides(instance.providePostCodeFormatter(context));
  }
}
