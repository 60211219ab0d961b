/*
 * Builds ReferFriendRepository objects from a refer-friend HTTP client and refer-friend prefs.
 * get() resolves the HTTP provider first and the prefs provider second, then calls newInstance.
 * Although singleton scope is recorded, the factory holds no instance, so each get() constructs a
 * new repository.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.ReferFriendHttp;
import com.jalmevel.android.prefs.ReferFriendPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferFriendRepository_Factory implements Factory<ReferFriendRepository> {
  private final Provider<ReferFriendHttp> httpProvider;

  private final Provider<ReferFriendPrefs> prefsProvider;

  public ReferFriendRepository_Factory(Provider<ReferFriendHttp> httpProvider,
      Provider<ReferFriendPrefs> prefsProvider) {
    this.httpProvider = httpProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ReferFriendRepository get() {
    return newInstance(httpProvider.get(), prefsProvider.get());
  }

  // Only wraps the two providers; neither is called until get() runs.
  public static ReferFriendRepository_Factory create(Provider<ReferFriendHttp> httpProvider,
      Provider<ReferFriendPrefs> prefsProvider) {
    return new ReferFriendRepository_Factory(httpProvider, prefsProvider);
  }

  // Skips the providers and builds the repository from values the caller already holds.
  public static ReferFriendRepository newInstance(ReferFriendHttp http, ReferFriendPrefs prefs) {
    return new ReferFriendRepository(http, prefs);
  }
}
