package com.jalmevel.android.modules.database;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.jalmevel.android.modules.database.daos.ContentTagsDao;
import com.jalmevel.android.modules.database.daos.ContentTagsDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipPlansDao;
import com.jalmevel.android.modules.database.daos.MembershipPlansDao_Impl;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.OrdersDao_Impl;
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao;
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao_Impl;
import com.jalmevel.android.modules.database.daos.PanelsDao;
import com.jalmevel.android.modules.database.daos.PanelsDao_Impl;
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao;
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao_Impl;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao_Impl;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao_Impl;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao_Impl;
import com.jalmevel.android.modules.database.daos.PromotionsDao;
import com.jalmevel.android.modules.database.daos.PromotionsDao_Impl;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao_Impl;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.database.daos.RelationsDao_Impl;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao_Impl;
import com.jalmevel.android.modules.database.daos.SpecialPlaceDao;
import com.jalmevel.android.modules.database.daos.SpecialPlaceDao_Impl;
import com.jalmevel.android.modules.database.daos.SpecialPlacesGroupDao;
import com.jalmevel.android.modules.database.daos.SpecialPlacesGroupDao_Impl;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao_Impl;
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao;
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao_Impl;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao_Impl;
import com.jalmevel.android.modules.database.daos.ThemeGroupCollectionsDao;
import com.jalmevel.android.modules.database.daos.ThemeGroupCollectionsDao_Impl;
import com.jalmevel.android.modules.database.daos.ThemeGroupsDao;
import com.jalmevel.android.modules.database.daos.ThemeGroupsDao_Impl;
import com.jalmevel.android.modules.database.daos.ThemeItemsDao;
import com.jalmevel.android.modules.database.daos.ThemeItemsDao_Impl;
import com.jalmevel.android.modules.database.daos.ThemesDao;
import com.jalmevel.android.modules.database.daos.ThemesDao_Impl;
import com.jalmevel.android.modules.database.daos.TranslationsDao;
import com.jalmevel.android.modules.database.daos.TranslationsDao_Impl;
import com.jalmevel.android.modules.database.daos.UserCodesDao;
import com.jalmevel.android.modules.database.daos.UserCodesDao_Impl;
import com.jalmevel.android.modules.database.daos.UserMembershipDao;
import com.jalmevel.android.modules.database.daos.UserMembershipDao_Impl;
import com.jalmevel.android.modules.database.daos.ViewportsDao;
import com.jalmevel.android.modules.database.daos.ViewportsDao_Impl;

/**
 * Generated database implementation. Each DAO accessor creates its DAO
 * implementation lazily and caches it behind a double-checked lock.
 */
@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile is what makes the double-checked lock below sound. Without it, a thread taking the
   * unlocked fast path could see a non-null reference before the DAO's constructor writes are
   * visible, and use a half-built object. Every other cached DAO field in this class relies on the
   * same rule, so none of them may drop the modifier.
   */
  private volatile MembershipPlanSetsDao _membershipPlanSetsDao;

  /**
   * Never returns null. Every call on the same database instance returns the same DAO object,
   * however many threads race on the first call.
   */
  @Override
  public MembershipPlanSetsDao membershipPlanSetsDao() {
    // The fast path reads the field once without taking the lock, so after the first creation an
    // accessor call costs only a volatile read.
    if (_membershipPlanSetsDao != null) {
      return _membershipPlanSetsDao;
    } else {
      // All accessors lock on this same database object, so first-time creation of any DAO waits
      // for first-time creation of any other. The same lock is held by anything else that
      // synchronizes on this instance. Keep DAO constructors cheap, because they run while the
      // lock is held.
      synchronized(this) {
        // This second check is required. Two threads can both see null above. The one that enters
        // second must find the DAO the first one stored, or it would replace it and callers could
        // end up holding different instances.
        if(_membershipPlanSetsDao == null) {
          // The DAO is bound to this database instance. A second database object gets its own
          // separate set of DAOs rather than sharing these.
          _membershipPlanSetsDao = new MembershipPlanSetsDao_Impl(this);
        }
        // The return stays inside the lock so the value returned is the one this thread either
        // created or found under the lock, not a fresh unlocked read.
        return _membershipPlanSetsDao;
      }
    }
  }

  /**
   * Same lazy, cached, double-checked creation as the accessor above. The reasoning there applies
   * to every accessor that follows.
   */
  private volatile MembershipPlansDao _membershipPlansDao;

  @Override
  public MembershipPlansDao membershipPlansDao() {
    if (_membershipPlansDao != null) {
      return _membershipPlansDao;
    } else {
      synchronized(this) {
        if(_membershipPlansDao == null) {
          _membershipPlansDao = new MembershipPlansDao_Impl(this);
        }
        return _membershipPlansDao;
      }
    }
  }

  private volatile OrdersDao _ordersDao;

  @Override
  public OrdersDao ordersDao() {
    if (_ordersDao != null) {
      return _ordersDao;
    } else {
      synchronized(this) {
        if(_ordersDao == null) {
          _ordersDao = new OrdersDao_Impl(this);
        }
        return _ordersDao;
      }
    }
  }

  private volatile OrdersShipmentDao _ordersShipmentDao;

  @Override
  public OrdersShipmentDao ordersShipmentDao() {
    if (_ordersShipmentDao != null) {
      return _ordersShipmentDao;
    } else {
      synchronized(this) {
        if(_ordersShipmentDao == null) {
          _ordersShipmentDao = new OrdersShipmentDao_Impl(this);
        }
        return _ordersShipmentDao;
      }
    }
  }

  private volatile PanelsDao _panelsDao;

  @Override
  public PanelsDao panelsDao() {
    if (_panelsDao != null) {
      return _panelsDao;
    } else {
      synchronized(this) {
        if(_panelsDao == null) {
          _panelsDao = new PanelsDao_Impl(this);
        }
        return _panelsDao;
      }
    }
  }

  private volatile PaymentMethodsDao _paymentMethodsDao;

  @Override
  public PaymentMethodsDao paymentMethodsDao() {
    if (_paymentMethodsDao != null) {
      return _paymentMethodsDao;
    } else {
      synchronized(this) {
        if(_paymentMethodsDao == null) {
          _paymentMethodsDao = new PaymentMethodsDao_Impl(this);
        }
        return _paymentMethodsDao;
      }
    }
  }

  private volatile PostcardsDao _postcardsDao;

  @Override
  public PostcardsDao postcardsDao() {
    if (_postcardsDao != null) {
      return _postcardsDao;
    } else {
      synchronized(this) {
        if(_postcardsDao == null) {
          _postcardsDao = new PostcardsDao_Impl(this);
        }
        return _postcardsDao;
      }
    }
  }

  private volatile ProductOptionsDao _productOptionsDao;

  @Override
  public ProductOptionsDao productOptionsDao() {
    if (_productOptionsDao != null) {
      return _productOptionsDao;
    } else {
      synchronized(this) {
        if(_productOptionsDao == null) {
          _productOptionsDao = new ProductOptionsDao_Impl(this);
        }
        return _productOptionsDao;
      }
    }
  }

  private volatile ProductsDao _productsDao;

  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  private volatile PromotionsDao _promotionsDao;

  @Override
  public PromotionsDao promotionsDao() {
    if (_promotionsDao != null) {
      return _promotionsDao;
    } else {
      synchronized(this) {
        if(_promotionsDao == null) {
          _promotionsDao = new PromotionsDao_Impl(this);
        }
        return _promotionsDao;
      }
    }
  }

  private volatile RelationCategoriesDao _relationCategoriesDao;

  @Override
  public RelationCategoriesDao relationCategoriesDao() {
    if (_relationCategoriesDao != null) {
      return _relationCategoriesDao;
    } else {
      synchronized(this) {
        if(_relationCategoriesDao == null) {
          _relationCategoriesDao = new RelationCategoriesDao_Impl(this);
        }
        return _relationCategoriesDao;
      }
    }
  }

  private volatile RelationsDao _relationsDao;

  @Override
  public RelationsDao relationsDao() {
    if (_relationsDao != null) {
      return _relationsDao;
    } else {
      synchronized(this) {
        if(_relationsDao == null) {
          _relationsDao = new RelationsDao_Impl(this);
        }
        return _relationsDao;
      }
    }
  }

  private volatile ShipmentMethodsDao _shipmentMethodsDao;

  @Override
  public ShipmentMethodsDao shipmentMethodsDao() {
    if (_shipmentMethodsDao != null) {
      return _shipmentMethodsDao;
    } else {
      synchronized(this) {
        if(_shipmentMethodsDao == null) {
          _shipmentMethodsDao = new ShipmentMethodsDao_Impl(this);
        }
        return _shipmentMethodsDao;
      }
    }
  }

  private volatile SpecialPlaceDao _specialPlaceDao;

  @Override
  public SpecialPlaceDao specialPlaceDao() {
    if (_specialPlaceDao != null) {
      return _specialPlaceDao;
    } else {
      synchronized(this) {
        if(_specialPlaceDao == null) {
          _specialPlaceDao = new SpecialPlaceDao_Impl(this);
        }
        return _specialPlaceDao;
      }
    }
  }

  private volatile SpecialPlacesGroupDao _specialPlacesGroupDao;

  @Override
  public SpecialPlacesGroupDao specialPlacesGroupDao() {
    if (_specialPlacesGroupDao != null) {
      return _specialPlacesGroupDao;
    } else {
      synchronized(this) {
        if(_specialPlacesGroupDao == null) {
          _specialPlacesGroupDao = new SpecialPlacesGroupDao_Impl(this);
        }
        return _specialPlacesGroupDao;
      }
    }
  }

  /**
   * The field and implementation are named after the ContentTags type, while the accessor below is
   * called tagsDao. Renaming either side independently breaks the pairing with the overridden
   * abstract method.
   */
  private volatile ContentTagsDao _contentTagsDao;

  /**
   * Overrides the tagsDao declaration in AppDatabase. Only this method name connects callers to
   * ContentTagsDao, so searching for "contentTagsDao" will not find the accessor.
   */
  @Override
  public ContentTagsDao tagsDao() {
    if (_contentTagsDao != null) {
      return _contentTagsDao;
    } else {
      synchronized(this) {
        if(_contentTagsDao == null) {
          _contentTagsDao = new ContentTagsDao_Impl(this);
        }
        return _contentTagsDao;
      }
    }
  }

  private volatile TemplateCaptionsDao _templateCaptionsDao;

  @Override
  public TemplateCaptionsDao templateCaptionsDao() {
    if (_templateCaptionsDao != null) {
      return _templateCaptionsDao;
    } else {
      synchronized(this) {
        if(_templateCaptionsDao == null) {
          _templateCaptionsDao = new TemplateCaptionsDao_Impl(this);
        }
        return _templateCaptionsDao;
      }
    }
  }

  private volatile TemplateGroupsDao _templateGroupsDao;

  @Override
  public TemplateGroupsDao templateGroupsDao() {
    if (_templateGroupsDao != null) {
      return _templateGroupsDao;
    } else {
      synchronized(this) {
        if(_templateGroupsDao == null) {
          _templateGroupsDao = new TemplateGroupsDao_Impl(this);
        }
        return _templateGroupsDao;
      }
    }
  }

  /**
   * The V2 suffix is part of the type name. The accessor and field follow it exactly, so there is
   * no separate unsuffixed templates DAO in this class.
   */
  private volatile TemplatesV2Dao _templatesV2Dao;

  @Override
  public TemplatesV2Dao templatesV2Dao() {
    if (_templatesV2Dao != null) {
      return _templatesV2Dao;
    } else {
      synchronized(this) {
        if(_templatesV2Dao == null) {
          _templatesV2Dao = new TemplatesV2Dao_Impl(this);
        }
        return _templatesV2Dao;
      }
    }
  }

  private volatile ThemeGroupCollectionsDao _themeGroupCollectionsDao;

  @Override
  public ThemeGroupCollectionsDao themeGroupCollectionsDao() {
    if (_themeGroupCollectionsDao != null) {
      return _themeGroupCollectionsDao;
    } else {
      synchronized(this) {
        if(_themeGroupCollectionsDao == null) {
          _themeGroupCollectionsDao = new ThemeGroupCollectionsDao_Impl(this);
        }
        return _themeGroupCollectionsDao;
      }
    }
  }

  private volatile ThemeGroupsDao _themeGroupsDao;

  @Override
  public ThemeGroupsDao themeGroupsDao() {
    if (_themeGroupsDao != null) {
      return _themeGroupsDao;
    } else {
      synchronized(this) {
        if(_themeGroupsDao == null) {
          _themeGroupsDao = new ThemeGroupsDao_Impl(this);
        }
        return _themeGroupsDao;
      }
    }
  }

  private volatile ThemeItemsDao _themeItemsDao;

  @Override
  public ThemeItemsDao themeItemsDao() {
    if (_themeItemsDao != null) {
      return _themeItemsDao;
    } else {
      synchronized(this) {
        if(_themeItemsDao == null) {
          _themeItemsDao = new ThemeItemsDao_Impl(this);
        }
        return _themeItemsDao;
      }
    }
  }

  private volatile ThemesDao _themesDao;

  @Override
  public ThemesDao themesDao() {
    if (_themesDao != null) {
      return _themesDao;
    } else {
      synchronized(this) {
        if(_themesDao == null) {
          _themesDao = new ThemesDao_Impl(this);
        }
        return _themesDao;
      }
    }
  }

  private volatile TranslationsDao _translationsDao;

  @Override
  public TranslationsDao translationsDao() {
    if (_translationsDao != null) {
      return _translationsDao;
    } else {
      synchronized(this) {
        if(_translationsDao == null) {
          _translationsDao = new TranslationsDao_Impl(this);
        }
        return _translationsDao;
      }
    }
  }

  private volatile UserCodesDao _userCodesDao;

  @Override
  public UserCodesDao userCodesDao() {
    if (_userCodesDao != null) {
      return _userCodesDao;
    } else {
      synchronized(this) {
        if(_userCodesDao == null) {
          _userCodesDao = new UserCodesDao_Impl(this);
        }
        return _userCodesDao;
      }
    }
  }

  private volatile UserMembershipDao _userMembershipDao;

  @Override
  public UserMembershipDao userMembershipDao() {
    if (_userMembershipDao != null) {
      return _userMembershipDao;
    } else {
      synchronized(this) {
        if(_userMembershipDao == null) {
          _userMembershipDao = new UserMembershipDao_Impl(this);
        }
        return _userMembershipDao;
      }
    }
  }

  /**
   * New DAOs added to this class need the same three parts: a private volatile field, an unlocked
   * null check, and a locked re-check before construction. Omitting any one of them breaks either
   * visibility or the single-instance guarantee.
   */
  private volatile ViewportsDao _viewportsDao;

  @Override
  public ViewportsDao viewportsDao() {
    if (_viewportsDao != null) {
      return _viewportsDao;
    } else {
      synchronized(this) {
        if(_viewportsDao == null) {
          _viewportsDao = new ViewportsDao_Impl(this);
        }
        return _viewportsDao;
      }
    }
  }
}
