/*
 * Builds PromotionRepositoryRefactored objects from promotion prefs, a promotions DAO, a
 * user-codes DAO and a promotion HTTP client from network.managers. get() calls each of the four
 * providers once, in that order, and hands the values to newInstance. The singleton scope is
 * metadata only. This factory stores providers, not repositories, so each get() yields a new
 * instance.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.PromotionsDao;
import com.jalmevel.android.modules.database.daos.UserCodesDao;
import com.jalmevel.android.network.managers.PromotionHttp;
import com.jalmevel.android.prefs.PromotionPrefs;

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
public final class PromotionRepositoryRefactored_Factory implements Factory<PromotionRepositoryRefactored> {
  private final Provider<PromotionPrefs> promotionPrefsProvider;

  private final Provider<PromotionsDao> promotionsDaoProvider;

  private final Provider<UserCodesDao> userCodesDaoProvider;

  private final Provider<PromotionHttp> promotionHttpProvider;

  // Keeps the providers without calling them, so an unavailable dependency cannot make factory
  // construction fail. That failure appears on get() instead.
  public PromotionRepositoryRefactored_Factory(Provider<PromotionPrefs> promotionPrefsProvider,
      Provider<PromotionsDao> promotionsDaoProvider,
      Provider<UserCodesDao> userCodesDaoProvider,
      Provider<PromotionHttp> promotionHttpProvider) {
    this.promotionPrefsProvider = promotionPrefsProvider;
    this.promotionsDaoProvider = promotionsDaoProvider;
    this.userCodesDaoProvider = userCodesDaoProvider;
    this.promotionHttpProvider = promotionHttpProvider;
  }

  @Override
  public PromotionRepositoryRefactored get() {
    return newInstance(promotionPrefsProvider.get(), promotionsDaoProvider.get(), userCodesDaoProvider.get(), promotionHttpProvider.get());
  }

  public static PromotionRepositoryRefactored_Factory create(
      Provider<PromotionPrefs> promotionPrefsProvider,
      Provider<PromotionsDao> promotionsDaoProvider,
      Provider<UserCodesDao> userCodesDaoProvider,
      Provider<PromotionHttp> promotionHttpProvider) {
    return new PromotionRepositoryRefactored_Factory(promotionPrefsProvider, promotionsDaoProvider, userCodesDaoProvider, promotionHttpProvider);
  }

  // Constructs the repository directly from resolved values. Every parameter has its own type, so
  // a value passed in the wrong position fails to compile.
  public static PromotionRepositoryRefactored newInstance(PromotionPrefs promotionPrefs,
      PromotionsDao promotionsDao, UserCodesDao userCodesDao, PromotionHttp promotionHttp) {
    return new PromotionRepositoryRefactored(promotionPrefs, promotionsDao, userCodesDao, promotionHttp);
  }
}
