/*
 * Builds an OrdersManager for Dagger from twelve database DAO providers, one for each kind of
 * stored data the manager reads or writes. The constructor only stores the providers, so no DAO is
 * fetched until get runs. get then pulls each DAO in turn and passes them to newInstance, which
 * calls the OrdersManager constructor with the same argument order. create and newInstance are
 * static entry points, so callers can build the factory or the manager directly without going
 * through get.
 */
package com.jalmevel.android.modules.database.managers;

import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao;
import com.jalmevel.android.modules.database.daos.ViewportsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and unqualified. The factory
 * itself keeps no instance: each get call builds a fresh OrdersManager, so any reuse has to come
 * from whoever holds the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrdersManager_Factory implements Factory<OrdersManager> {
  /**
   * Each field holds a provider, not a DAO, so resolving a DAO is deferred to each get call and
   * follows whatever scope that DAO's own binding has.
   */
  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<PostcardsDao> postcardsDaoProvider;

  private final Provider<GreetingCardsDao> greetingCardsDaoProvider;

  private final Provider<ImagesDao> imagesDaoProvider;

  private final Provider<HandwritingStylesDao> handwritingStylesDaoProvider;

  private final Provider<AddressesDao> addressesDaoProvider;

  private final Provider<TemplatesV2Dao> templatesV2DaoProvider;

  private final Provider<TemplateCaptionsDao> captionsDaoProvider;

  private final Provider<ViewportsDao> viewportsDaoProvider;

  private final Provider<ProductOptionsDao> productOptionsDaoProvider;

  private final Provider<RelationsDao> relationsDaoProvider;

  private final Provider<RelationCategoriesDao> relationCategoriesDaoProvider;

  /**
   * The constructor only assigns; it does not check for null, so a null provider surfaces as a
   * NullPointerException on the first get.
   */
  public OrdersManager_Factory(Provider<OrdersDao> ordersDaoProvider,
      Provider<PostcardsDao> postcardsDaoProvider,
      Provider<GreetingCardsDao> greetingCardsDaoProvider, Provider<ImagesDao> imagesDaoProvider,
      Provider<HandwritingStylesDao> handwritingStylesDaoProvider,
      Provider<AddressesDao> addressesDaoProvider, Provider<TemplatesV2Dao> templatesV2DaoProvider,
      Provider<TemplateCaptionsDao> captionsDaoProvider, Provider<ViewportsDao> viewportsDaoProvider,
      Provider<ProductOptionsDao> productOptionsDaoProvider, Provider<RelationsDao> relationsDaoProvider,
      Provider<RelationCategoriesDao> relationCategoriesDaoProvider) {
    this.ordersDaoProvider = ordersDaoProvider;
    this.postcardsDaoProvider = postcardsDaoProvider;
    this.greetingCardsDaoProvider = greetingCardsDaoProvider;
    this.imagesDaoProvider = imagesDaoProvider;
    this.handwritingStylesDaoProvider = handwritingStylesDaoProvider;
    this.addressesDaoProvider = addressesDaoProvider;
    this.templatesV2DaoProvider = templatesV2DaoProvider;
    this.captionsDaoProvider = captionsDaoProvider;
    this.viewportsDaoProvider = viewportsDaoProvider;
    this.productOptionsDaoProvider = productOptionsDaoProvider;
    this.relationsDaoProvider = relationsDaoProvider;
    this.relationCategoriesDaoProvider = relationCategoriesDaoProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the DAOs are requested in field order, orders
   * first and relation categories last; if one provider throws, the ones after it are never asked.
   */
  @Override
  public OrdersManager get() {
    return newInstance(ordersDaoProvider.get(), postcardsDaoProvider.get(), greetingCardsDaoProvider.get(), imagesDaoProvider.get(), handwritingStylesDaoProvider.get(), addressesDaoProvider.get(), templatesV2DaoProvider.get(), captionsDaoProvider.get(), viewportsDaoProvider.get(), productOptionsDaoProvider.get(), relationsDaoProvider.get(), relationCategoriesDaoProvider.get());
  }

  /**
   * Static construction path used when the component is assembled; it is equivalent to calling the
   * constructor with the same twelve providers.
   */
  public static OrdersManager_Factory create(Provider<OrdersDao> ordersDaoProvider,
      Provider<PostcardsDao> postcardsDaoProvider,
      Provider<GreetingCardsDao> greetingCardsDaoProvider, Provider<ImagesDao> imagesDaoProvider,
      Provider<HandwritingStylesDao> handwritingStylesDaoProvider,
      Provider<AddressesDao> addressesDaoProvider, Provider<TemplatesV2Dao> templatesV2DaoProvider,
      Provider<TemplateCaptionsDao> captionsDaoProvider, Provider<ViewportsDao> viewportsDaoProvider,
      Provider<ProductOptionsDao> productOptionsDaoProvider, Provider<RelationsDao> relationsDaoProvider,
      Provider<RelationCategoriesDao> relationCategoriesDaoProvider) {
    return new OrdersManager_Factory(ordersDaoProvider, postcardsDaoProvider, greetingCardsDaoProvider, imagesDaoProvider, handwritingStylesDaoProvider, addressesDaoProvider, templatesV2DaoProvider, captionsDaoProvider, viewportsDaoProvider, productOptionsDaoProvider, relationsDaoProvider, relationCategoriesDaoProvider);
  }

  /**
   * Arguments are passed by position, so this list must stay in the same order and types as the
   * OrdersManager constructor; for example the TemplateCaptionsDao sits eighth, between the
   * templates and viewports DAOs, and swapping two DAOs of different types fails to compile.
   */
  public static OrdersManager newInstance(OrdersDao ordersDao, PostcardsDao postcardsDao,
      GreetingCardsDao greetingCardsDao, ImagesDao imagesDao,
      HandwritingStylesDao handwritingStylesDao, AddressesDao addressesDao,
      TemplatesV2Dao templatesV2Dao, TemplateCaptionsDao captionsDao, ViewportsDao viewportsDao,
      ProductOptionsDao productOptionsDao, RelationsDao relationsDao,
      RelationCategoriesDao relationCategoriesDao) {
    return new OrdersManager(ordersDao, postcardsDao, greetingCardsDao, imagesDao, handwritingStylesDao, addressesDao, templatesV2Dao, captionsDao, viewportsDao, productOptionsDao, relationsDao, relationCategoriesDao);
  }
}
