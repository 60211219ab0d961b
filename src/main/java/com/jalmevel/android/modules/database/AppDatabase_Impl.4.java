package com.jalmevel.android.modules.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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
import com.jalmevel.android.modules.database.daos.ContentTagsDao_Impl;
import com.jalmevel.android.modules.database.daos.ExperimentsDao;
import com.jalmevel.android.modules.database.daos.ExperimentsDao_Impl;
import com.jalmevel.android.modules.database.daos.FontsDao;
import com.jalmevel.android.modules.database.daos.FontsDao_Impl;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao_Impl;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao_Impl;
import com.jalmevel.android.modules.database.daos.ImageFiltersDao;
import com.jalmevel.android.modules.database.daos.ImageFiltersDao_Impl;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.daos.ImagesDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipComponentsDao;
import com.jalmevel.android.modules.database.daos.MembershipComponentsDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao;
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao_Impl;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase: lazily created, thread-safe DAO accessors,
 * the auto-migration hooks and the map of required type converters for each DAO.
 */
@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that the unsynchronized null check in its accessor only ever
   * sees a fully constructed instance. Without volatile, a thread could observe the reference
   * before the constructor's writes became visible to it.
   */
  private volatile ExperimentsDao _experimentsDao;

  private volatile ImagesDao _imagesDao;

  private volatile HandwritingStylesDao _handwritingStylesDao;

  private volatile GreetingCardsDao _greetingCardsDao;

  private volatile MembershipPlanGroupsDao _membershipPlanGroupsDao;

  private volatile MembershipComponentsDao _membershipComponentsDao;

  private volatile MembershipInvitesDao _membershipInvitesDao;

  private volatile ImageFiltersDao _imageFiltersDao;

  private volatile FontsDao _fontsDao;

  /**
   * Returns one shared ExperimentsDao per database instance, created on the first call. Once
   * assigned, the field is never cleared in this class, so every later call returns the same
   * object.
   */
  @Override
  public ExperimentsDao experimentsDao() {
    // Fast path: after creation no lock is taken, so concurrent readers do not contend. The field
    // is read twice here, which is sound only because it never goes back to null.
    if (_experimentsDao != null) {
      return _experimentsDao;
    } else {
      // All accessors lock on the database object itself. First-time creation of any DAO therefore
      // waits for any other thread that is creating a DAO on this same instance.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the instance
        // between the first check and acquiring the lock. Dropping this check would build two
        // instances and let different callers hold different ones.
        if(_experimentsDao == null) {
          _experimentsDao = new ExperimentsDao_Impl(this);
        }
        // Returning while still inside the lock hands back whichever instance was stored, whether
        // by this thread or by the one that got there first.
        return _experimentsDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as experimentsDao(). The same rules hold for every accessor
   * that follows, each guarding its own field with the shared lock on this.
   */
  @Override
  public ImagesDao imagesDao() {
    if (_imagesDao != null) {
      return _imagesDao;
    } else {
      synchronized(this) {
        if(_imagesDao == null) {
          _imagesDao = new ImagesDao_Impl(this);
        }
        return _imagesDao;
      }
    }
  }

  @Override
  public HandwritingStylesDao handwritingStylesDao() {
    if (_handwritingStylesDao != null) {
      return _handwritingStylesDao;
    } else {
      synchronized(this) {
        if(_handwritingStylesDao == null) {
          _handwritingStylesDao = new HandwritingStylesDao_Impl(this);
        }
        return _handwritingStylesDao;
      }
    }
  }

  @Override
  public GreetingCardsDao greetingCardsDao() {
    if (_greetingCardsDao != null) {
      return _greetingCardsDao;
    } else {
      synchronized(this) {
        if(_greetingCardsDao == null) {
          _greetingCardsDao = new GreetingCardsDao_Impl(this);
        }
        return _greetingCardsDao;
      }
    }
  }

  @Override
  public MembershipPlanGroupsDao membershipPlanGroupsDao() {
    if (_membershipPlanGroupsDao != null) {
      return _membershipPlanGroupsDao;
    } else {
      synchronized(this) {
        if(_membershipPlanGroupsDao == null) {
          _membershipPlanGroupsDao = new MembershipPlanGroupsDao_Impl(this);
        }
        return _membershipPlanGroupsDao;
      }
    }
  }

  @Override
  public MembershipComponentsDao membershipComponentsDao() {
    if (_membershipComponentsDao != null) {
      return _membershipComponentsDao;
    } else {
      synchronized(this) {
        if(_membershipComponentsDao == null) {
          _membershipComponentsDao = new MembershipComponentsDao_Impl(this);
        }
        return _membershipComponentsDao;
      }
    }
  }

  @Override
  public MembershipInvitesDao membershipInvitesDao() {
    if (_membershipInvitesDao != null) {
      return _membershipInvitesDao;
    } else {
      synchronized(this) {
        if(_membershipInvitesDao == null) {
          _membershipInvitesDao = new MembershipInvitesDao_Impl(this);
        }
        return _membershipInvitesDao;
      }
    }
  }

  @Override
  public ImageFiltersDao imageFiltersDao() {
    if (_imageFiltersDao != null) {
      return _imageFiltersDao;
    } else {
      synchronized(this) {
        if(_imageFiltersDao == null) {
          _imageFiltersDao = new ImageFiltersDao_Impl(this);
        }
        return _imageFiltersDao;
      }
    }
  }

  @Override
  public FontsDao fontsDao() {
    if (_fontsDao != null) {
      return _fontsDao;
    } else {
      synchronized(this) {
        if(_fontsDao == null) {
          _fontsDao = new FontsDao_Impl(this);
        }
        return _fontsDao;
      }
    }
  }

  /**
   * No auto-migrations are declared, so the supplied spec map is never read and the result is
   * always empty.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new list is built on every call, so a caller can modify it without affecting what later
    // calls return.
    return new ArrayList<Migration>();
  }

  /**
   * Empty because there are no auto-migrations, so no AutoMigrationSpec class has to be supplied
   * for this database.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Maps each DAO interface to the converter classes its implementation says it needs. Room reads
   * this when the database is built and matches the listed classes against the converters it was
   * given.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Built fresh on every call. A HashMap's iteration order is not defined, so the order of the
    // puts below carries no meaning.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface appears exactly once as a key. A repeated key would silently replace the
    // earlier entry and drop that DAO's converter list.
    _typeConvertersMap.put(PanelsDao.class, PanelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExperimentsDao.class, ExperimentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddOnProductSetsDao.class, AddOnProductSetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddOnProductsDao.class, AddOnProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArtWorkDao.class, ArtWorkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArtWorkGroupDao.class, ArtWorkGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductsDao.class, ProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductOptionsDao.class, ProductOptionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShipmentMethodsDao.class, ShipmentMethodsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImagesDao.class, ImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrdersDao.class, OrdersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrdersShipmentDao.class, OrdersShipmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostcardsDao.class, PostcardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HandwritingStylesDao.class, HandwritingStylesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressesDao.class, AddressesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BundlesDao.class, BundlesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionsDao.class, PromotionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateGroupsDao.class, TemplateGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplatesV2Dao.class, TemplatesV2Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViewportsDao.class, ViewportsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateCaptionsDao.class, TemplateCaptionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GreetingCardsDao.class, GreetingCardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeGroupCollectionsDao.class, ThemeGroupCollectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeGroupsDao.class, ThemeGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemesDao.class, ThemesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MembershipPlanGroupsDao.class, MembershipPlanGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MembershipPlanSetsDao.class, MembershipPlanSetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MembershipPlansDao.class, MembershipPlansDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MembershipComponentsDao.class, MembershipComponentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMembershipDao.class, UserMembershipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MembershipInvitesDao.class, MembershipInvitesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationCategoriesDao.class, RelationCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationsDao.class, RelationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentTagsDao.class, ContentTagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockDao.class, BlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockItemDao.class, BlockItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeItemsDao.class, ThemeItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpecialPlaceDao.class, SpecialPlaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpecialPlacesGroupDao.class, SpecialPlacesGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodsDao.class, PaymentMethodsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserCodesDao.class, UserCodesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageFiltersDao.class, ImageFiltersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FontsDao.class, FontsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslationsDao.class, TranslationsDao_Impl.getRequiredConverters());
    // The mutable HashMap itself is returned, not a copy; because it is rebuilt per call, changes
    // made by one caller do not reach the next.
    return _typeConvertersMap;
  }
}
