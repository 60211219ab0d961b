package com.jalmevel.android.modules.database;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.jalmevel.android.modules.database.daos.AddOnProductSetsDao;
import com.jalmevel.android.modules.database.daos.AddOnProductSetsDao_Impl;
import com.jalmevel.android.modules.database.daos.AddOnProductsDao;
import com.jalmevel.android.modules.database.daos.AddOnProductsDao_Impl;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.AddressesDao_Impl;
import com.jalmevel.android.modules.database.daos.ArtWorkDao;
import com.jalmevel.android.modules.database.daos.ArtWorkDao_Impl;
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao;
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao_Impl;
import com.jalmevel.android.modules.database.daos.BlockDao;
import com.jalmevel.android.modules.database.daos.BlockDao_Impl;
import com.jalmevel.android.modules.database.daos.BlockItemDao;
import com.jalmevel.android.modules.database.daos.BlockItemDao_Impl;
import com.jalmevel.android.modules.database.daos.BundlesDao;
import com.jalmevel.android.modules.database.daos.BundlesDao_Impl;
import com.jalmevel.android.modules.database.daos.ContentTagsDao;
import com.jalmevel.android.modules.database.daos.ExperimentsDao;
import com.jalmevel.android.modules.database.daos.FontsDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.daos.ImageFiltersDao;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.daos.MembershipComponentsDao;
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlansDao;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao;
import com.jalmevel.android.modules.database.daos.PanelsDao;
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.PromotionsDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.modules.database.daos.SpecialPlaceDao;
import com.jalmevel.android.modules.database.daos.SpecialPlacesGroupDao;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao;
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao;
import com.jalmevel.android.modules.database.daos.ThemeGroupCollectionsDao;
import com.jalmevel.android.modules.database.daos.ThemeGroupsDao;
import com.jalmevel.android.modules.database.daos.ThemeItemsDao;
import com.jalmevel.android.modules.database.daos.ThemesDao;
import com.jalmevel.android.modules.database.daos.TranslationsDao;
import com.jalmevel.android.modules.database.daos.UserCodesDao;
import com.jalmevel.android.modules.database.daos.UserMembershipDao;
import com.jalmevel.android.modules.database.daos.ViewportsDao;

/**
 * Each DAO is built on first request and then reused for as long as this database instance lives.
 * The annotation marks the class for New Relic agent instrumentation.
 */
@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile because the accessors read it outside the lock. Without volatile,
   * a thread could see a non-null reference to a DAO before it can see that DAO's construction as
   * finished.
   */
  private volatile AddOnProductSetsDao _addOnProductSetsDao;

  private volatile AddOnProductsDao _addOnProductsDao;

  private volatile AddressesDao _addressesDao;

  private volatile ArtWorkDao _artWorkDao;

  private volatile ArtWorkGroupDao _artWorkGroupDao;

  private volatile BlockDao _blockDao;

  private volatile BlockItemDao _blockItemDao;

  private volatile BundlesDao _bundlesDao;

  private volatile ContentTagsDao _contentTagsDao;

  private volatile ExperimentsDao _experimentsDao;

  private volatile FontsDao _fontsDao;

  private volatile GreetingCardsDao _greetingCardsDao;

  private volatile HandwritingStylesDao _handwritingStylesDao;

  private volatile ImageFiltersDao _imageFiltersDao;

  private volatile ImagesDao _imagesDao;

  private volatile MembershipComponentsDao _membershipComponentsDao;

  private volatile MembershipInvitesDao _membershipInvitesDao;

  private volatile MembershipPlanGroupsDao _membershipPlanGroupsDao;

  private volatile MembershipPlanSetsDao _membershipPlanSetsDao;

  private volatile MembershipPlansDao _membershipPlansDao;

  private volatile OrdersDao _ordersDao;

  private volatile OrdersShipmentDao _ordersShipmentDao;

  private volatile PanelsDao _panelsDao;

  private volatile PaymentMethodsDao _paymentMethodsDao;

  private volatile PostcardsDao _postcardsDao;

  private volatile ProductOptionsDao _productOptionsDao;

  private volatile ProductsDao _productsDao;

  private volatile PromotionsDao _promotionsDao;

  private volatile RelationCategoriesDao _relationCategoriesDao;

  private volatile RelationsDao _relationsDao;

  private volatile ShipmentMethodsDao _shipmentMethodsDao;

  private volatile SpecialPlaceDao _specialPlaceDao;

  private volatile SpecialPlacesGroupDao _specialPlacesGroupDao;

  private volatile TemplateCaptionsDao _templateCaptionsDao;

  private volatile TemplateGroupsDao _templateGroupsDao;

  private volatile TemplatesV2Dao _templatesV2Dao;

  private volatile ThemeGroupCollectionsDao _themeGroupCollectionsDao;

  private volatile ThemeGroupsDao _themeGroupsDao;

  private volatile ThemeItemsDao _themeItemsDao;

  private volatile ThemesDao _themesDao;

  private volatile TranslationsDao _translationsDao;

  private volatile UserCodesDao _userCodesDao;

  private volatile UserMembershipDao _userMembershipDao;

  private volatile ViewportsDao _viewportsDao;

  /**
   * Lazy init with double-checked locking. Once the DAO exists, callers get it without taking the
   * lock. Only the first concurrent callers contend for the monitor.
   */
  @Override
  public AddOnProductSetsDao addOnProductSetsDao() {
    // This read takes no lock. After the first successful call, this branch is the only path
    // taken.
    if (_addOnProductSetsDao != null) {
      return _addOnProductSetsDao;
    } else {
      // The lock is the database object itself. All DAO accessors share this one monitor, and any
      // other code synchronizing on this instance waits here too.
      synchronized(this) {
        // The field is checked again under the lock because another thread may have created the
        // DAO between the first test and getting the monitor. Without this check a second instance
        // would be built and would replace the first, so callers could hold different DAOs.
        if(_addOnProductSetsDao == null) {
          _addOnProductSetsDao = new AddOnProductSetsDao_Impl(this);
        }
        // The field is read while still holding the lock. This returns whichever instance was
        // stored first, whether this thread or another one created it.
        return _addOnProductSetsDao;
      }
    }
  }

  /**
   * This uses the same double-checked pattern as addOnProductSetsDao. Any change to the locking or
   * the volatile fields must be made in every accessor, or the one-instance rule breaks for that
   * DAO.
   */
  @Override
  public AddOnProductsDao addOnProductsDao() {
    if (_addOnProductsDao != null) {
      return _addOnProductsDao;
    } else {
      synchronized(this) {
        if(_addOnProductsDao == null) {
          _addOnProductsDao = new AddOnProductsDao_Impl(this);
        }
        return _addOnProductsDao;
      }
    }
  }

  @Override
  public AddressesDao addressesDao() {
    if (_addressesDao != null) {
      return _addressesDao;
    } else {
      synchronized(this) {
        if(_addressesDao == null) {
          _addressesDao = new AddressesDao_Impl(this);
        }
        return _addressesDao;
      }
    }
  }

  @Override
  public ArtWorkDao artWorkDao() {
    if (_artWorkDao != null) {
      return _artWorkDao;
    } else {
      synchronized(this) {
        if(_artWorkDao == null) {
          _artWorkDao = new ArtWorkDao_Impl(this);
        }
        return _artWorkDao;
      }
    }
  }

  @Override
  public ArtWorkGroupDao artWorkGroupDao() {
    if (_artWorkGroupDao != null) {
      return _artWorkGroupDao;
    } else {
      synchronized(this) {
        if(_artWorkGroupDao == null) {
          _artWorkGroupDao = new ArtWorkGroupDao_Impl(this);
        }
        return _artWorkGroupDao;
      }
    }
  }

  @Override
  public BlockDao blockDao() {
    if (_blockDao != null) {
      return _blockDao;
    } else {
      synchronized(this) {
        if(_blockDao == null) {
          _blockDao = new BlockDao_Impl(this);
        }
        return _blockDao;
      }
    }
  }

  @Override
  public BlockItemDao blockItemDao() {
    if (_blockItemDao != null) {
      return _blockItemDao;
    } else {
      synchronized(this) {
        if(_blockItemDao == null) {
          _blockItemDao = new BlockItemDao_Impl(this);
        }
        return _blockItemDao;
      }
    }
  }

  /**
   * This is the last accessor following the pattern. Each one keeps its own field, so creating one
   * DAO never creates another.
   */
  @Override
  public BundlesDao bundlesDao() {
    if (_bundlesDao != null) {
      return _bundlesDao;
    } else {
      synchronized(this) {
        if(_bundlesDao == null) {
          _bundlesDao = new BundlesDao_Impl(this);
        }
        return _bundlesDao;
      }
    }
  }

}
