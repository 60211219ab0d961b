/*
 * Implements AppDatabase on Room. The code defines the SQLite schema, checks an existing file
 * against that schema, can empty every table at once, and hands out one lazily built object per
 * DAO interface. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * validates the tables and reacts to open events, then wraps that delegate in the configured
 * SupportSQLiteOpenHelper. createInvalidationTracker, clearAllTables, createAllTables,
 * dropAllTables and onValidateSchema each name the same tables in the same order, so adding or
 * renaming a table means editing all five. The DAO accessors share one monitor, this instance, and
 * getRequiredTypeConverters reports each DAO's converters to Room.
 */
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
import com.jalmevel.android.modules.database.daos.TemplatesDao;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao;
import com.jalmevel.android.modules.database.daos.ThemeGroupCollectionsDao;
import com.jalmevel.android.modules.database.daos.ThemeGroupsDao;
import com.jalmevel.android.modules.database.daos.ThemeItemsDao;
import com.jalmevel.android.modules.database.daos.ThemesDao;
import com.jalmevel.android.modules.database.daos.TranslationsDao;
import com.jalmevel.android.modules.database.daos.UserCodesDao;
import com.jalmevel.android.modules.database.daos.UserMembershipDao;
import com.jalmevel.android.modules.database.daos.ViewportsDao;
import android.database.sqlite.SQLiteDatabase;
import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashSet;
import java.util.List;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.jalmevel.android.modules.database.daos.ContentTagsDao_Impl;
import com.jalmevel.android.modules.database.daos.ExperimentsDao_Impl;
import com.jalmevel.android.modules.database.daos.FontsDao_Impl;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao_Impl;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao_Impl;
import com.jalmevel.android.modules.database.daos.ImageFiltersDao_Impl;
import com.jalmevel.android.modules.database.daos.ImagesDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipComponentsDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao_Impl;
import com.jalmevel.android.modules.database.daos.MembershipPlansDao_Impl;
import com.jalmevel.android.modules.database.daos.OrdersDao_Impl;
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao_Impl;
import com.jalmevel.android.modules.database.daos.PanelsDao_Impl;
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao_Impl;
import com.jalmevel.android.modules.database.daos.PostcardsDao_Impl;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao_Impl;
import com.jalmevel.android.modules.database.daos.ProductsDao_Impl;
import com.jalmevel.android.modules.database.daos.PromotionsDao_Impl;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao_Impl;
import com.jalmevel.android.modules.database.daos.RelationsDao_Impl;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao_Impl;
import com.jalmevel.android.modules.database.daos.SpecialPlaceDao_Impl;
import com.jalmevel.android.modules.database.daos.SpecialPlacesGroupDao_Impl;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao_Impl;
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao_Impl;
import com.jalmevel.android.modules.database.daos.TemplatesDao_Impl;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao_Impl;
import com.jalmevel.android.modules.database.daos.ThemeGroupCollectionsDao_Impl;
import com.jalmevel.android.modules.database.daos.ThemeGroupsDao_Impl;
import com.jalmevel.android.modules.database.daos.ThemeItemsDao_Impl;
import com.jalmevel.android.modules.database.daos.ThemesDao_Impl;
import com.jalmevel.android.modules.database.daos.TranslationsDao_Impl;
import com.jalmevel.android.modules.database.daos.UserCodesDao_Impl;
import com.jalmevel.android.modules.database.daos.UserMembershipDao_Impl;
import com.jalmevel.android.modules.database.daos.ViewportsDao_Impl;
import java.util.ArrayList;
import java.util.Map;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field below starts null and is written only inside its own accessor, under
  // synchronized(this). The accessors read the field outside the lock first, and volatile makes
  // the reference and the fully built object behind it visible to those unlocked reads. Nothing in
  // this class resets a field, so a DAO, once built, lives as long as this database object.
  private volatile AddOnProductSetsDao _addOnProductSetsDao;

  private volatile AddOnProductsDao _addOnProductsDao;

  private volatile AddressesDao _addressesDao;

  private volatile ArtWorkDao _artWorkDao;

  private volatile ArtWorkGroupDao _artWorkGroupDao;

  private volatile BlockDao _blockDao;

  private volatile BlockItemDao _blockItemDao;

  private volatile BundlesDao _bundlesDao;

  // Filled by tagsDao(), not by a method named contentTagsDao(). A search for the field name finds
  // the converter entry and that shorter accessor near the end of the class.
  private volatile ContentTagsDao _contentTagsDao;
  // Filled by experimentsDao(), which sits after createOpenHelper instead of with the alphabetical
  // accessors near the top of the class.
  private volatile ExperimentsDao _experimentsDao;

  private volatile FontsDao _fontsDao;

  private volatile GreetingCardsDao _greetingCardsDao;

  private volatile HandwritingStylesDao _handwritingStylesDao;

  private volatile ImageFiltersDao _imageFiltersDao;

  // Filled by imagesDao(), another accessor declared after createOpenHelper rather than at the top
  // with the others.
  private volatile ImagesDao _imagesDao;

  private volatile MembershipComponentsDao _membershipComponentsDao;

  private volatile MembershipInvitesDao _membershipInvitesDao;

  private volatile MembershipPlanGroupsDao _membershipPlanGroupsDao;
  // Filled by membershipPlanSetsDao(), which appears after getRequiredTypeConverters rather than
  // in the group of accessors above the schema code.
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

  private volatile TemplatesDao _templatesDao;

  private volatile TemplatesV2Dao _templatesV2Dao;

  private volatile ThemeGroupCollectionsDao _themeGroupCollectionsDao;

  private volatile ThemeGroupsDao _themeGroupsDao;

  private volatile ThemeItemsDao _themeItemsDao;

  private volatile ThemesDao _themesDao;

  private volatile TranslationsDao _translationsDao;

  private volatile UserCodesDao _userCodesDao;

  private volatile UserMembershipDao _userMembershipDao;

  private volatile ViewportsDao _viewportsDao;

  // Returns the single AddOnProductSetsDao_Impl for this database and builds it on first use with
  // double-checked locking. The converters it needs reach Room through getRequiredTypeConverters,
  // under the AddOnProductSetsDao.class key.
  @Override
  public AddOnProductSetsDao addOnProductSetsDao() {
    // Fast path. Once the field is set, every later call returns here without taking the lock, and
    // the volatile read guarantees that the constructor's writes are visible.
    if (_addOnProductSetsDao != null) {
      return _addOnProductSetsDao;
    } else {
      // The lock is this database object, the same monitor every DAO accessor in this class uses.
      // Two threads asking for different DAOs for the first time therefore also wait briefly for
      // each other.
      synchronized(this) {
        // Re-check under the lock. A thread that entered second sees the instance the first thread
        // stored and does not construct another.
        if(_addOnProductSetsDao == null) {
          // The DAO is constructed with this database instance, and the volatile field is written
          // only after the constructor has returned, so no unlocked reader can see a partly built
          // object.
          _addOnProductSetsDao = new AddOnProductSetsDao_Impl(this);
        }
        // Returning from inside the synchronized block reads the field while the lock is still
        // held. The caller gets either the instance just stored or the one another thread stored
        // first.
        return _addOnProductSetsDao;
      }
    }
  }

  // Same lazy pattern as addOnProductSetsDao, for AddOnProductsDao_Impl: an unsynchronized check
  // first, then a locked re-check on this instance. The object is built at most once per database
  // instance and is never replaced afterwards.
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

  // Creates AddressesDao_Impl on the first call and caches it in _addressesDao. A call made while
  // another thread is inside the synchronized block waits, then returns the instance that thread
  // stored rather than building a second one.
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

  // Returns the cached ArtWorkDao_Impl and builds it on first use. Its constructor runs while this
  // object's monitor is held, so the first call to any other accessor waits until that constructor
  // finishes.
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

  // Lazily creates ArtWorkGroupDao_Impl. Its converter requirements are registered under
  // ArtWorkGroupDao.class in getRequiredTypeConverters, which Room reads whether or not this
  // accessor is ever called.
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

  // Returns the one BlockDao_Impl for this database. The null check outside the lock keeps
  // repeated calls free of locking once the field is set, and volatile ensures that unlocked read
  // never sees a half-built object.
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

  // Lazily builds BlockItemDao_Impl under the shared monitor. Each accessor has its own field, so
  // building or caching one DAO never touches another DAO's cached instance.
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

  // Returns the cached BundlesDao_Impl or builds it once. The return inside the synchronized block
  // reads the field under the lock, so a thread that raced another gets whichever instance was
  // stored first.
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

  // Empties every entity table in one transaction, then checkpoints the write-ahead log and, if no
  // outer transaction is open, compacts the file with VACUUM. The table definitions and
  // room_master_table with its identity row are untouched, so the next open neither recreates nor
  // migrates anything. The cached DAO fields are not reset here.
  @Override
  public void clearAllTables() {
    // Room's check throws IllegalStateException on the main thread unless the builder allowed
    // main-thread queries. Deleting every table and then vacuuming can take a long time on a large
    // file.
    super.assertNotMainThread();
    // getWritableDatabase opens the file first if it is not open yet. This call can therefore run
    // createAllTables or migrations through the helper from createOpenHelper before any DELETE
    // executes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any DELETE below throws, setTransactionSuccessful is never reached, and endTransaction in
    // the finally block rolls back all deletes done so far, leaving every table as it was.
    try {
      super.beginTransaction();
      // The cast to Object is needed because SQLiteDatabase is a final class that does not
      // implement SupportSQLiteDatabase, so a direct instanceof test would not compile. Both
      // branches run the same SQL on the support handle. The
      // same pattern repeats for each table.
      if(!((Object) _db instanceof SQLiteDatabase)) {
          // DELETE without WHERE removes all rows but keeps the table and its definition. No
          // CREATE statement in this class declares a foreign key, so the order of these deletes
          // never trips a constraint.
          _db.execSQL("DELETE FROM `add_on_products_sets`");
      } else {
          _db.execSQL("DELETE FROM `add_on_products_sets`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `add_on_products`");
      } else {
          _db.execSQL("DELETE FROM `add_on_products`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `artwork_groups`");
      } else {
          _db.execSQL("DELETE FROM `artwork_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `artworks`");
      } else {
          _db.execSQL("DELETE FROM `artworks`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `panels`");
      } else {
          _db.execSQL("DELETE FROM `panels`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `experiments`");
      } else {
          _db.execSQL("DELETE FROM `experiments`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `products`");
      } else {
          _db.execSQL("DELETE FROM `products`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `product_options`");
      } else {
          _db.execSQL("DELETE FROM `product_options`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `shipment_methods`");
      } else {
          _db.execSQL("DELETE FROM `shipment_methods`");
      }
      // All deletes share one transaction. Another connection therefore sees either every table
      // still filled or all of them empty, never orders gone while postcards or greeting_cards
      // remain.
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `orders`");
      } else {
          _db.execSQL("DELETE FROM `orders`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `postcards`");
      } else {
          _db.execSQL("DELETE FROM `postcards`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `images`");
      } else {
          _db.execSQL("DELETE FROM `images`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `handwriting_styles`");
      } else {
          _db.execSQL("DELETE FROM `handwriting_styles`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `addresses`");
      } else {
          _db.execSQL("DELETE FROM `addresses`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `template_groups`");
      } else {
          _db.execSQL("DELETE FROM `template_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `viewports`");
      } else {
          _db.execSQL("DELETE FROM `viewports`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `captions`");
      } else {
          _db.execSQL("DELETE FROM `captions`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `templates`");
      } else {
          _db.execSQL("DELETE FROM `templates`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `greeting_cards`");
      } else {
          _db.execSQL("DELETE FROM `greeting_cards`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `theme_group_collections`");
      } else {
          _db.execSQL("DELETE FROM `theme_group_collections`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `theme_groups`");
      } else {
          _db.execSQL("DELETE FROM `theme_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `themes`");
      } else {
          _db.execSQL("DELETE FROM `themes`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_plans`");
      } else {
          _db.execSQL("DELETE FROM `membership_plans`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_plan_groups`");
      } else {
          _db.execSQL("DELETE FROM `membership_plan_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_plan_sets`");
      } else {
          _db.execSQL("DELETE FROM `membership_plan_sets`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_components`");
      } else {
          _db.execSQL("DELETE FROM `membership_components`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `user_membership`");
      } else {
          _db.execSQL("DELETE FROM `user_membership`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_invites`");
      } else {
          _db.execSQL("DELETE FROM `membership_invites`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `content_tags`");
      } else {
          _db.execSQL("DELETE FROM `content_tags`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `blocks`");
      } else {
          _db.execSQL("DELETE FROM `blocks`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `block_items`");
      } else {
          _db.execSQL("DELETE FROM `block_items`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          // The link table is emptied together with blocks and block_items, so once the
          // transaction commits no pair of ids remains for blocks that no longer exist.
          _db.execSQL("DELETE FROM `block_to_block_items`");
      } else {
          _db.execSQL("DELETE FROM `block_to_block_items`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `theme_items`");
      } else {
          _db.execSQL("DELETE FROM `theme_items`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `relation_categories`");
      } else {
          _db.execSQL("DELETE FROM `relation_categories`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `relations`");
      } else {
          _db.execSQL("DELETE FROM `relations`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `special_places_groups`");
      } else {
          _db.execSQL("DELETE FROM `special_places_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `special_places`");
      } else {
          _db.execSQL("DELETE FROM `special_places`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `bundles`");
      } else {
          _db.execSQL("DELETE FROM `bundles`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `promotions`");
      } else {
          _db.execSQL("DELETE FROM `promotions`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `orders_shipment_history`");
      } else {
          _db.execSQL("DELETE FROM `orders_shipment_history`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          // Payment method rows go in the same transaction as everything else. The file does not
          // shrink after DELETE; the pages stay allocated until the VACUUM in the finally block
          // rebuilds the file.
          _db.execSQL("DELETE FROM `payment_methods`");
      } else {
          _db.execSQL("DELETE FROM `payment_methods`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `user_codes`");
      } else {
          _db.execSQL("DELETE FROM `user_codes`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `image_filters`");
      } else {
          _db.execSQL("DELETE FROM `image_filters`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `fonts`");
      } else {
          _db.execSQL("DELETE FROM `fonts`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `translations`");
      } else {
          _db.execSQL("DELETE FROM `translations`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `templates_v2`");
      } else {
          _db.execSQL("DELETE FROM `templates_v2`");
      }
      // Reached only when every DELETE has succeeded. It marks the transaction to commit when
      // endTransaction runs.
      super.setTransactionSuccessful();
    } finally {
      // RoomDatabase.endTransaction commits or rolls back and, once no transaction remains, lets
      // the invalidation tracker notify observers of the tables that changed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had wrapped clearAllTables in
      // its own transaction, the endTransaction above closed only the inner level, the handle is
      // still in a transaction, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // VACUUM rebuilds the file without the freed pages, shrinking it after the deletes. On a
          // large database this can take a while, which is one more reason for the main-thread
          // check at the top.
          _db.execSQL("VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  // Builds the tracker Room uses to tell observers which tables changed after a write. Any table
  // missing from the names passed here never produces change notifications, so queries observing
  // it would not refresh.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no CREATE statement in this class defines an FTS virtual table that would need
    // a shadow content table mapped. The 0 passed to HashMap only sets its initial capacity.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no database views whose underlying tables would need
    // mapping for invalidation.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same tables, in the same order, as clearAllTables and createAllTables, so a
    // missing or misspelt entry can be spotted by comparing the three lists. room_master_table is
    // not tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "add_on_products_sets","add_on_products","artwork_groups","artworks","panels","experiments","products","product_options","shipment_methods","orders","postcards","images","handwriting_styles","addresses","template_groups","viewports","captions","templates","greeting_cards","theme_group_collections","theme_groups","themes","membership_plans","membership_plan_groups","membership_plan_sets","membership_components","user_membership","membership_invites","content_tags","blocks","block_items","block_to_block_items","theme_items","relation_categories","relations","special_places_groups","special_places","bundles","promotions","orders_shipment_history","payment_methods","user_codes","image_filters","fonts","translations","templates_v2");
  }

  // Builds the connection factory Room uses: a RoomOpenHelper callback that knows how to create,
  // drop and validate this schema, wrapped by the SupportSQLiteOpenHelper factory carried in
  // DatabaseConfiguration. Room calls this during initialization, and later connections come from
  // the helper it returns.
  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Delegate(32) gives the schema version this code builds. The open helper compares it with the
    // version stored in the file to choose between onCreate, a migration path or dropAllTables.
    // The two strings after the delegate are the identity values RoomOpenHelper checks against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
      // Called for a file with no schema yet, and again after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so an existing table is left as it is, rows
      // and columns included, which is why onValidateSchema has to check the layout separately.
      // Every key is TEXT, a single column except in block_to_block_items, and no foreign keys or
      // indices are declared.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // SQLiteDatabase is a final class that does not implement SupportSQLiteDatabase, so a
        // direct instanceof between the two does not compile. Casting to Object first makes the
        // test legal. Either way the statement runs on the support handle itself. Each
        // block in this method and in dropAllTables holds the same SQL text in both branches. An
        // edit to one string must be copied to its twin, or the schema will depend on which kind
        // of handle the factory supplies.
        if((Object) _db instanceof SQLiteDatabase) {
          // add_on_products_sets is keyed on uuid, and only content may hold NULL.
          // add_on_product_ids is a single required TEXT value; nothing in the schema ties it to
          // rows of add_on_products.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `add_on_products_sets` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `free_cards` INTEGER NOT NULL, `add_on_product_ids` TEXT NOT NULL, `content` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `add_on_products_sets` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `free_cards` INTEGER NOT NULL, `add_on_product_ids` TEXT NOT NULL, `content` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // Prices and tax here are INTEGER NOT NULL, so every amount is stored as a whole number;
        // only discount_percentage is REAL. An insert with a null in any of these fails the NOT
        // NULL constraint, and content is the one nullable column.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `add_on_products` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `monetary_cost` INTEGER NOT NULL, `applicable_tax` INTEGER NOT NULL, `monetary_cost_month` INTEGER NOT NULL, `strike_through_price` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `discount_percentage` REAL NOT NULL, `free_cards` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `add_on_products` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `monetary_cost` INTEGER NOT NULL, `applicable_tax` INTEGER NOT NULL, `monetary_cost_month` INTEGER NOT NULL, `strike_through_price` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `discount_percentage` REAL NOT NULL, `free_cards` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`uuid`))");
        }
        // handle, name and membership_id may be NULL, while artwork_ids and thumbnail_url may not.
        // type is an INTEGER here, unlike the TEXT type columns in orders, blocks and promotions.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `artwork_groups` (`uuid` TEXT NOT NULL, `handle` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `artwork_ids` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `membership_id` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `artwork_groups` (`uuid` TEXT NOT NULL, `handle` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `artwork_ids` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `membership_id` TEXT, PRIMARY KEY(`uuid`))");
        }
        // Only uuid and type are required. handle and both URLs may be NULL, whereas thumbnail_url
        // in artwork_groups is NOT NULL. No foreign key ties artworks to artwork_groups.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `artworks` (`uuid` TEXT NOT NULL, `handle` TEXT, `type` INTEGER NOT NULL, `image_url` TEXT, `thumbnail_url` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `artworks` (`uuid` TEXT NOT NULL, `handle` TEXT, `type` INTEGER NOT NULL, `image_url` TEXT, `thumbnail_url` TEXT, PRIMARY KEY(`uuid`))");
        }
        // Every column except nested_panels is NOT NULL, so a panel row always needs values for
        // texts, image_url, video_url, deep_link, required_promo and all three cta_ columns. type
        // is an INTEGER, while cta_action_type is TEXT.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `panels` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `type` INTEGER NOT NULL, `texts` TEXT NOT NULL, `image_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `deep_link` TEXT NOT NULL, `required_promo` TEXT NOT NULL, `nested_panels` TEXT, `cta_text` TEXT NOT NULL, `cta_action_type` TEXT NOT NULL, `cta_action_meta` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `panels` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `type` INTEGER NOT NULL, `texts` TEXT NOT NULL, `image_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `deep_link` TEXT NOT NULL, `required_promo` TEXT NOT NULL, `nested_panels` TEXT, `cta_text` TEXT NOT NULL, `cta_action_type` TEXT NOT NULL, `cta_action_meta` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // Every column is NOT NULL, so inserting an experiment that lacks any of them, such as
        // description, fails. Only uuid is unique, which means the schema alone allows two rows
        // with the same handle.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `experiments` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `collection_handle` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `assignment_handle` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `experiments` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `collection_handle` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `assignment_handle` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // Only uuid is required, and every other column may be NULL, including credit_cost, the
        // table's only INTEGER column. The group, shipment, option and promotion columns are plain
        // TEXT values in this row; nothing links them to the shipment_methods or product_options
        // tables.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`uuid` TEXT NOT NULL, `handle` TEXT, `group_uuid` TEXT, `group_handle` TEXT, `cost_data` TEXT, `credit_cost` INTEGER, `illustration_groups` TEXT, `sticker_groups` TEXT, `template_groups` TEXT, `stamp_groups` TEXT, `shipment_methods` TEXT, `product_promotions` TEXT, `product_options` TEXT, `display_info` TEXT, `delays_payload` TEXT, `info_url` TEXT, `special_places_groups` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`uuid` TEXT NOT NULL, `handle` TEXT, `group_uuid` TEXT, `group_handle` TEXT, `cost_data` TEXT, `credit_cost` INTEGER, `illustration_groups` TEXT, `sticker_groups` TEXT, `template_groups` TEXT, `stamp_groups` TEXT, `shipment_methods` TEXT, `product_promotions` TEXT, `product_options` TEXT, `display_info` TEXT, `delays_payload` TEXT, `info_url` TEXT, `special_places_groups` TEXT, PRIMARY KEY(`uuid`))");
        }
        // credit_cost is NOT NULL here but nullable in products, and money_cost is required as
        // well. active is an INTEGER flag that must be set, while option_uuid and option_handle
        // may be NULL.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `product_options` (`uuid` TEXT NOT NULL, `handle` TEXT, `option_uuid` TEXT, `option_handle` TEXT, `credit_cost` INTEGER NOT NULL, `money_cost` INTEGER NOT NULL, `payload` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `product_options` (`uuid` TEXT NOT NULL, `handle` TEXT, `option_uuid` TEXT, `option_handle` TEXT, `credit_cost` INTEGER NOT NULL, `money_cost` INTEGER NOT NULL, `payload` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // type_uuid is required, while type_handle and type_payload may be NULL. product_uuid is a
        // plain nullable TEXT column, not a foreign key to products. The three cost columns and
        // countries are all NOT NULL.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `shipment_methods` (`uuid` TEXT NOT NULL, `type_uuid` TEXT NOT NULL, `type_handle` TEXT, `type_payload` TEXT, `product_uuid` TEXT, `credits_cost` INTEGER NOT NULL, `monetary_cost` INTEGER NOT NULL, `monetary_tax_cost` INTEGER NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `shipment_methods` (`uuid` TEXT NOT NULL, `type_uuid` TEXT NOT NULL, `type_handle` TEXT, `type_payload` TEXT, `product_uuid` TEXT, `credits_cost` INTEGER NOT NULL, `monetary_cost` INTEGER NOT NULL, `monetary_tax_cost` INTEGER NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // type is required, but server_uuid and status may be NULL, so a row can lack a server id
        // or a status. created_at and updated_at are INTEGER NOT NULL.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`uuid` TEXT NOT NULL, `server_uuid` TEXT, `status` TEXT, `type` TEXT NOT NULL, `payload` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`uuid` TEXT NOT NULL, `server_uuid` TEXT, `status` TEXT, `type` TEXT NOT NULL, `payload` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // order_uuid, product_uuid, shipment_uuid and template_uuid are NOT NULL, yet none is a
        // foreign key, so SQLite never checks that they match existing rows. serial_uuid is a
        // nullable INTEGER despite its name. caption and message may be NULL here, unlike in
        // greeting_cards.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `postcards` (`uuid` TEXT NOT NULL, `serial_uuid` INTEGER, `server_uuid` TEXT, `order_uuid` TEXT NOT NULL, `product_uuid` TEXT NOT NULL, `shipment_uuid` TEXT NOT NULL, `tracking_number` TEXT, `template_uuid` TEXT NOT NULL, `address_uuid` TEXT, `is_landscape` INTEGER NOT NULL, `status` TEXT, `caption` TEXT, `captions` TEXT, `message` TEXT, `handwriting_style` TEXT, `front_image_payload` TEXT, `inside_image_payload` TEXT, `stamp_image_payload` TEXT, `stickers_layer_payload` TEXT, `upsells` TEXT, `map_payload` TEXT, `stamp_payload` TEXT, `editor_payload` TEXT, `is_hidden` INTEGER NOT NULL, `postage_date` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `shipment_history` TEXT, `delivery_estimate` TEXT, `attributes` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `postcards` (`uuid` TEXT NOT NULL, `serial_uuid` INTEGER, `server_uuid` TEXT, `order_uuid` TEXT NOT NULL, `product_uuid` TEXT NOT NULL, `shipment_uuid` TEXT NOT NULL, `tracking_number` TEXT, `template_uuid` TEXT NOT NULL, `address_uuid` TEXT, `is_landscape` INTEGER NOT NULL, `status` TEXT, `caption` TEXT, `captions` TEXT, `message` TEXT, `handwriting_style` TEXT, `front_image_payload` TEXT, `inside_image_payload` TEXT, `stamp_image_payload` TEXT, `stickers_layer_payload` TEXT, `upsells` TEXT, `map_payload` TEXT, `stamp_payload` TEXT, `editor_payload` TEXT, `is_hidden` INTEGER NOT NULL, `postage_date` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `shipment_history` TEXT, `delivery_estimate` TEXT, `attributes` TEXT, PRIMARY KEY(`uuid`))");
        }
        // position, the four size columns, the three sticker_ REAL values and all five is_ flags
        // are NOT NULL. order_uuid, illustration_uuid, uri, filter and text_sticker_data may be
        // NULL. matrix is TEXT and must be present. FILTER is an SQL keyword, and the quoting
        // keeps it usable as a column name.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`uuid` TEXT NOT NULL, `order_uuid` TEXT, `illustration_uuid` TEXT, `position` INTEGER NOT NULL, `uri` TEXT, `viewport_width` INTEGER NOT NULL, `viewport_height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `matrix` TEXT NOT NULL, `sticker_x` REAL NOT NULL, `sticker_y` REAL NOT NULL, `sticker_scale` REAL NOT NULL, `filter` TEXT, `text_sticker_data` TEXT, `is_paid` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `is_sticker` INTEGER NOT NULL, `is_custom_sticker` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`uuid` TEXT NOT NULL, `order_uuid` TEXT, `illustration_uuid` TEXT, `position` INTEGER NOT NULL, `uri` TEXT, `viewport_width` INTEGER NOT NULL, `viewport_height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `matrix` TEXT NOT NULL, `sticker_x` REAL NOT NULL, `sticker_y` REAL NOT NULL, `sticker_scale` REAL NOT NULL, `filter` TEXT, `text_sticker_data` TEXT, `is_paid` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `is_sticker` INTEGER NOT NULL, `is_custom_sticker` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // style_id, name and font_file are required, both thumbnail names may be NULL, and
        // sort_order is INTEGER NOT NULL. style_id is not the key, so the schema alone allows two
        // rows with the same style_id.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `handwriting_styles` (`uuid` TEXT NOT NULL, `style_id` TEXT NOT NULL, `name` TEXT NOT NULL, `font_file` TEXT NOT NULL, `thumbnail_name` TEXT, `editor_thumbnail_name` TEXT, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `handwriting_styles` (`uuid` TEXT NOT NULL, `style_id` TEXT NOT NULL, `name` TEXT NOT NULL, `font_file` TEXT NOT NULL, `thumbnail_name` TEXT, `editor_thumbnail_name` TEXT, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // The name, address line, town, state and postcode columns are all nullable. country_id,
        // type, birthday, birthday_reminded_date, is_deleted, is_synced and both timestamps are
        // NOT NULL. Because birthday is INTEGER NOT NULL, a row without a known birthday still has
        // to store some number.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`uuid` TEXT NOT NULL, `server_uuid` TEXT, `shipment_uuid` TEXT, `first_name` TEXT, `last_name` TEXT, `nick_name` TEXT, `relationship_handle` TEXT, `line_1` TEXT, `line_2` TEXT, `line_3` TEXT, `town` TEXT, `state` TEXT, `postcode` TEXT, `country_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `recipient_events` TEXT, `birthday` INTEGER NOT NULL, `birthday_reminded_date` INTEGER NOT NULL, `image_url` TEXT, `is_deleted` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`uuid` TEXT NOT NULL, `server_uuid` TEXT, `shipment_uuid` TEXT, `first_name` TEXT, `last_name` TEXT, `nick_name` TEXT, `relationship_handle` TEXT, `line_1` TEXT, `line_2` TEXT, `line_3` TEXT, `town` TEXT, `state` TEXT, `postcode` TEXT, `country_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `recipient_events` TEXT, `birthday` INTEGER NOT NULL, `birthday_reminded_date` INTEGER NOT NULL, `image_url` TEXT, `is_deleted` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // handle, name, thumbnail_url and template_ids may be NULL. is_thumbnail_image_downloaded,
        // is_default, sort_order and active are required INTEGERs. s3_uuid is a separate nullable
        // column next to the uuid key.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `template_groups` (`uuid` TEXT NOT NULL, `s3_uuid` TEXT, `handle` TEXT, `name` TEXT, `thumbnail_url` TEXT, `is_thumbnail_image_downloaded` INTEGER NOT NULL, `template_ids` TEXT, `is_default` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `template_groups` (`uuid` TEXT NOT NULL, `s3_uuid` TEXT, `handle` TEXT, `name` TEXT, `thumbnail_url` TEXT, `is_thumbnail_image_downloaded` INTEGER NOT NULL, `template_ids` TEXT, `is_default` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // left, top, right and bottom are REAL NOT NULL, and group_uuid and is_landscape are
        // required too. LEFT and RIGHT are SQL keywords, so any raw SQL naming these columns must
        // quote them as done here.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `viewports` (`uuid` TEXT NOT NULL, `group_uuid` TEXT NOT NULL, `is_landscape` INTEGER NOT NULL, `left` REAL NOT NULL, `top` REAL NOT NULL, `right` REAL NOT NULL, `bottom` REAL NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `viewports` (`uuid` TEXT NOT NULL, `group_uuid` TEXT NOT NULL, `is_landscape` INTEGER NOT NULL, `left` REAL NOT NULL, `top` REAL NOT NULL, `right` REAL NOT NULL, `bottom` REAL NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // `index` is an SQL keyword and works as a column name only when quoted, as here.
        // text_size is REAL NOT NULL, and is_image_required must be set; text, font_id, text_color
        // and both viewport columns may be NULL.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `captions` (`uuid` TEXT NOT NULL, `index` INTEGER NOT NULL, `text` TEXT, `font_id` TEXT, `text_size` REAL NOT NULL, `text_color` TEXT, `image_viewport` TEXT, `text_viewport` TEXT, `is_image_required` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `captions` (`uuid` TEXT NOT NULL, `index` INTEGER NOT NULL, `text` TEXT, `font_id` TEXT, `text_size` REAL NOT NULL, `text_color` TEXT, `image_viewport` TEXT, `text_viewport` TEXT, `is_image_required` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // message1 to message3 are separate nullable columns, and captions and viewport are
        // nullable TEXT values, not links to the captions or viewports tables. Both
        // is_..._downloaded flags, sort_order, is_active and is_bundled are NOT NULL.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `templates` (`uuid` TEXT NOT NULL, `handle` TEXT, `name` TEXT, `group_uuid` TEXT, `message1` TEXT, `message2` TEXT, `message3` TEXT, `captions` TEXT, `viewport` TEXT, `stamp_uuid` TEXT, `full_image_url` TEXT, `thumbnail_image_url` TEXT, `is_full_image_downloaded` INTEGER NOT NULL, `is_thumbnail_image_downloaded` INTEGER NOT NULL, `component_uuids` TEXT, `sort_order` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `is_bundled` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `templates` (`uuid` TEXT NOT NULL, `handle` TEXT, `name` TEXT, `group_uuid` TEXT, `message1` TEXT, `message2` TEXT, `message3` TEXT, `captions` TEXT, `viewport` TEXT, `stamp_uuid` TEXT, `full_image_url` TEXT, `thumbnail_image_url` TEXT, `is_full_image_downloaded` INTEGER NOT NULL, `is_thumbnail_image_downloaded` INTEGER NOT NULL, `component_uuids` TEXT, `sort_order` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `is_bundled` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // Shares many column names with postcards but differs in detail. caption and message are
        // NOT NULL here, quantity and is_blank are required, and message_template_uuid, sender,
        // inside_colour, envelope_option and gcpack_option are extra nullable columns. The order,
        // product, shipment and template ids are required, again without foreign keys.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `greeting_cards` (`uuid` TEXT NOT NULL, `serial_uuid` INTEGER, `server_uuid` TEXT, `order_uuid` TEXT NOT NULL, `product_uuid` TEXT NOT NULL, `shipment_uuid` TEXT NOT NULL, `tracking_number` TEXT, `template_uuid` TEXT NOT NULL, `address_uuid` TEXT, `message_template_uuid` TEXT, `is_landscape` INTEGER NOT NULL, `status` TEXT, `sender` TEXT, `inside_colour` TEXT, `envelope_option` TEXT, `gcpack_option` TEXT, `caption` TEXT NOT NULL, `message` TEXT NOT NULL, `handwriting_style` TEXT, `front_image_payload` TEXT, `inside_image_payload` TEXT, `stickers_layer_payload` TEXT, `upsells` TEXT, `is_hidden` INTEGER NOT NULL, `postage_date` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `is_blank` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `shipment_history` TEXT, `delivery_estimate` TEXT, `attributes` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `greeting_cards` (`uuid` TEXT NOT NULL, `serial_uuid` INTEGER, `server_uuid` TEXT, `order_uuid` TEXT NOT NULL, `product_uuid` TEXT NOT NULL, `shipment_uuid` TEXT NOT NULL, `tracking_number` TEXT, `template_uuid` TEXT NOT NULL, `address_uuid` TEXT, `message_template_uuid` TEXT, `is_landscape` INTEGER NOT NULL, `status` TEXT, `sender` TEXT, `inside_colour` TEXT, `envelope_option` TEXT, `gcpack_option` TEXT, `caption` TEXT NOT NULL, `message` TEXT NOT NULL, `handwriting_style` TEXT, `front_image_payload` TEXT, `inside_image_payload` TEXT, `stickers_layer_payload` TEXT, `upsells` TEXT, `is_hidden` INTEGER NOT NULL, `postage_date` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `is_blank` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `shipment_history` TEXT, `delivery_estimate` TEXT, `attributes` TEXT, PRIMARY KEY(`uuid`))");
        }
        // handle, countries and group_ids are NOT NULL; title, description, url and image may be
        // NULL. group_ids is a TEXT value, not a link to theme_groups rows.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_group_collections` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `title` TEXT, `description` TEXT, `url` TEXT, `countries` TEXT NOT NULL, `image` TEXT, `group_ids` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_group_collections` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `title` TEXT, `description` TEXT, `url` TEXT, `countries` TEXT NOT NULL, `image` TEXT, `group_ids` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // theme_ids and base_url are required, while title, collection_handle, image and thumbnail
        // may be NULL. collection_handle is nullable here but NOT NULL in themes and experiments.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_groups` (`uuid` TEXT NOT NULL, `title` TEXT, `collection_handle` TEXT, `theme_ids` TEXT NOT NULL, `base_url` TEXT NOT NULL, `image` TEXT, `thumbnail` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_groups` (`uuid` TEXT NOT NULL, `title` TEXT, `collection_handle` TEXT, `theme_ids` TEXT NOT NULL, `base_url` TEXT NOT NULL, `image` TEXT, `thumbnail` TEXT, PRIMARY KEY(`uuid`))");
        }
        // Every column is NOT NULL, including is_landscape, the three is_..._locked and is_premium
        // flags, and pre_download_assets, so an insert must supply each of them.
        // illustration_groups and template_groups are TEXT here, as in products.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`uuid` TEXT NOT NULL, `collection_handle` TEXT NOT NULL, `product_handle` TEXT NOT NULL, `template_handle` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `illustrations` TEXT NOT NULL, `illustration_groups` TEXT NOT NULL, `template_groups` TEXT NOT NULL, `is_landscape` INTEGER NOT NULL, `is_orientation_locked` INTEGER NOT NULL, `is_photo_locked` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `pre_download_assets` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`uuid` TEXT NOT NULL, `collection_handle` TEXT NOT NULL, `product_handle` TEXT NOT NULL, `template_handle` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `illustrations` TEXT NOT NULL, `illustration_groups` TEXT NOT NULL, `template_groups` TEXT NOT NULL, `is_landscape` INTEGER NOT NULL, `is_orientation_locked` INTEGER NOT NULL, `is_photo_locked` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `pre_download_assets` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // The three cost columns, valid_days, valid_months, sharing_capacity, is_recurring,
        // group_priority and sort_id are INTEGER NOT NULL. change_plan_costs through group_handle
        // are nullable TEXT. Money values are whole INTEGERs, as in add_on_products.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_plans` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `monetary_cost` INTEGER NOT NULL, `monetary_tax` INTEGER NOT NULL, `original_cost` INTEGER NOT NULL, `valid_days` INTEGER NOT NULL, `valid_months` INTEGER NOT NULL, `sharing_capacity` INTEGER NOT NULL, `is_recurring` INTEGER NOT NULL, `change_plan_costs` TEXT, `change_plan_info` TEXT, `scheduled_plan_uuid` TEXT, `scheduled_plan_set_uuid` TEXT, `components` TEXT, `payload` TEXT, `group_handle` TEXT, `group_priority` INTEGER NOT NULL, `sort_id` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_plans` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `monetary_cost` INTEGER NOT NULL, `monetary_tax` INTEGER NOT NULL, `original_cost` INTEGER NOT NULL, `valid_days` INTEGER NOT NULL, `valid_months` INTEGER NOT NULL, `sharing_capacity` INTEGER NOT NULL, `is_recurring` INTEGER NOT NULL, `change_plan_costs` TEXT, `change_plan_info` TEXT, `scheduled_plan_uuid` TEXT, `scheduled_plan_set_uuid` TEXT, `components` TEXT, `payload` TEXT, `group_handle` TEXT, `group_priority` INTEGER NOT NULL, `sort_id` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // plan_uuids and payload may be NULL, while priority and is_main_trial must be set.
        // plan_uuids is a single TEXT value; there is no link table between groups and
        // membership_plans.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_plan_groups` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `plan_uuids` TEXT, `payload` TEXT, `priority` INTEGER NOT NULL, `is_main_trial` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_plan_groups` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `plan_uuids` TEXT, `payload` TEXT, `priority` INTEGER NOT NULL, `is_main_trial` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // Like membership_plan_groups, but with a nullable default_plan_uuid added, no priority
        // column, and is_active in place of is_main_trial.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_plan_sets` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `plan_uuids` TEXT, `default_plan_uuid` TEXT, `payload` TEXT, `is_active` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_plan_sets` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `plan_uuids` TEXT, `default_plan_uuid` TEXT, `payload` TEXT, `is_active` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // weight and is_enabled are INTEGER NOT NULL, and payload is the only nullable column.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_components` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `payload` TEXT, `weight` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_components` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `payload` TEXT, `weight` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // plan_uuid, status and shared_memberships are required TEXT. The three payment columns,
        // payload, scheduled_plan_change, rewards_process and pause_collection may be NULL. The
        // remaining columns are INTEGER NOT NULL. The column is spelt is_trailer, and every query
        // must use that exact name.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `user_membership` (`uuid` TEXT NOT NULL, `plan_uuid` TEXT NOT NULL, `external_uuid` TEXT, `status` TEXT NOT NULL, `initial_payment` TEXT, `last_payment` TEXT, `next_payment` TEXT, `payload` TEXT, `shared_memberships` TEXT NOT NULL, `scheduled_plan_change` TEXT, `billing_cycle_start` INTEGER NOT NULL, `rewards_process` TEXT, `pause_collection` TEXT, `is_recurring` INTEGER NOT NULL, `is_master_account` INTEGER NOT NULL, `valid_from` INTEGER NOT NULL, `valid_until` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `is_trailer` INTEGER NOT NULL, `since_trial_expire` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `user_membership` (`uuid` TEXT NOT NULL, `plan_uuid` TEXT NOT NULL, `external_uuid` TEXT, `status` TEXT NOT NULL, `initial_payment` TEXT, `last_payment` TEXT, `next_payment` TEXT, `payload` TEXT, `shared_memberships` TEXT NOT NULL, `scheduled_plan_change` TEXT, `billing_cycle_start` INTEGER NOT NULL, `rewards_process` TEXT, `pause_collection` TEXT, `is_recurring` INTEGER NOT NULL, `is_master_account` INTEGER NOT NULL, `valid_from` INTEGER NOT NULL, `valid_until` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `is_trailer` INTEGER NOT NULL, `since_trial_expire` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // status and plan_uuid are required and payload may be NULL. plan_uuid is plain text, with
        // no foreign key to membership_plans.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_invites` (`uuid` TEXT NOT NULL, `status` TEXT NOT NULL, `plan_uuid` TEXT NOT NULL, `payload` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_invites` (`uuid` TEXT NOT NULL, `status` TEXT NOT NULL, `plan_uuid` TEXT NOT NULL, `payload` TEXT, PRIMARY KEY(`uuid`))");
        }
        // aliases, related_tag_ids, theme_ids and illustration_ids are NOT NULL TEXT, so every row
        // needs a value in all four. created, modified and updated are INTEGER NOT NULL and are
        // named without the _at suffix used in other tables. payload and both colour columns may
        // be NULL.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `content_tags` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `aliases` TEXT NOT NULL, `related_tag_ids` TEXT NOT NULL, `theme_ids` TEXT NOT NULL, `illustration_ids` TEXT NOT NULL, `priority` INTEGER NOT NULL, `payload` TEXT, `background_color` TEXT, `foreground_color` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `content_tags` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `aliases` TEXT NOT NULL, `related_tag_ids` TEXT NOT NULL, `theme_ids` TEXT NOT NULL, `illustration_ids` TEXT NOT NULL, `priority` INTEGER NOT NULL, `payload` TEXT, `background_color` TEXT, `foreground_color` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // block_items here is a required TEXT column inside blocks, separate from both the
        // block_items table and block_to_block_items. type is TEXT, and active, position and
        // created_at are required INTEGERs.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `blocks` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `block_items` TEXT NOT NULL, `payload` TEXT, `active` INTEGER NOT NULL, `position` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `blocks` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `block_items` TEXT NOT NULL, `payload` TEXT, `active` INTEGER NOT NULL, `position` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // handle, name, active and created_at are required, and payload is the only nullable
        // column.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `block_items` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `payload` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `block_items` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `payload` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // A link table keyed on the column pair, so a given block and block item can be paired
        // only once; a second row with the same pair violates the key. The camelCase column names
        // differ from the snake_case used everywhere else and must be written exactly as here.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `block_to_block_items` (`blockId` TEXT NOT NULL, `blockItemId` TEXT NOT NULL, PRIMARY KEY(`blockId`, `blockItemId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `block_to_block_items` (`blockId` TEXT NOT NULL, `blockItemId` TEXT NOT NULL, PRIMARY KEY(`blockId`, `blockItemId`))");
        }
        // Every column except payload is NOT NULL. orientation is an INTEGER, whereas themes uses
        // is_landscape. The id columns are named illustrations_groups_ids and template_groups_ids,
        // and queries must match those spellings.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_items` (`uuid` TEXT NOT NULL, `product_handle` TEXT NOT NULL, `orientation` INTEGER NOT NULL, `template_handle` TEXT NOT NULL, `illustrations` TEXT NOT NULL, `illustrations_groups_ids` TEXT NOT NULL, `template_groups_ids` TEXT NOT NULL, `payload` TEXT, `thumb_url` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_items` (`uuid` TEXT NOT NULL, `product_handle` TEXT NOT NULL, `orientation` INTEGER NOT NULL, `template_handle` TEXT NOT NULL, `illustrations` TEXT NOT NULL, `illustrations_groups_ids` TEXT NOT NULL, `template_groups_ids` TEXT NOT NULL, `payload` TEXT, `thumb_url` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // relation_uuids and payload may be NULL, and weight is required. relation_uuids is TEXT,
        // not a foreign key into relations.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_categories` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `relation_uuids` TEXT, `payload` TEXT, `weight` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_categories` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `relation_uuids` TEXT, `payload` TEXT, `weight` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // Four columns: the uuid key, a required handle and weight, and a nullable payload. Same
        // shape as membership_components minus its is_enabled flag.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `relations` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `payload` TEXT, `weight` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `relations` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `payload` TEXT, `weight` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // name is NOT NULL here, and special_place_uuids is a nullable TEXT value rather than a
        // link to special_places rows.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `special_places_groups` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `special_place_uuids` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `special_places_groups` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `special_place_uuids` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // Has the same required handle and name as its group table, plus a nullable payload
        // instead of a list of ids.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `special_places` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `payload` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `special_places` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `payload` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // Keyed on bundle_id rather than uuid. All eight credit, price and tax columns are INTEGER
        // NOT NULL, tax_rate included, so a rate must be stored as a whole number. discount and
        // payload may be NULL, and bundle_offer_productId mixes camelCase into its name and is
        // required.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `bundles` (`bundle_id` TEXT NOT NULL, `offered_credits` INTEGER NOT NULL, `monetary_saving` INTEGER NOT NULL, `free_credits` INTEGER NOT NULL, `price` INTEGER NOT NULL, `price_per_credit` INTEGER NOT NULL, `paid_credits` INTEGER NOT NULL, `tax` INTEGER NOT NULL, `tax_rate` INTEGER NOT NULL, `discount` TEXT, `payload` TEXT, `bundle_offer_productId` TEXT NOT NULL, PRIMARY KEY(`bundle_id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `bundles` (`bundle_id` TEXT NOT NULL, `offered_credits` INTEGER NOT NULL, `monetary_saving` INTEGER NOT NULL, `free_credits` INTEGER NOT NULL, `price` INTEGER NOT NULL, `price_per_credit` INTEGER NOT NULL, `paid_credits` INTEGER NOT NULL, `tax` INTEGER NOT NULL, `tax_rate` INTEGER NOT NULL, `discount` TEXT, `payload` TEXT, `bundle_offer_productId` TEXT NOT NULL, PRIMARY KEY(`bundle_id`))");
        }
        // `start` and `end` are INTEGER NOT NULL, and because END is an SQL keyword the quoting
        // matters in any raw SQL. promotion_code, type, valid_until and user_uuid are required;
        // user_status and payload may be NULL.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `promotions` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `promotion_code` TEXT NOT NULL, `type` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `valid_until` INTEGER NOT NULL, `user_uuid` TEXT NOT NULL, `user_status` TEXT, `payload` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `promotions` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `promotion_code` TEXT NOT NULL, `type` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `valid_until` INTEGER NOT NULL, `user_uuid` TEXT NOT NULL, `user_status` TEXT, `payload` TEXT, PRIMARY KEY(`uuid`))");
        }
        // Keyed on server_uuid, not uuid. uuid is NOT NULL but not unique, so two rows may share a
        // uuid as long as their server_uuid values differ, while a second row with an existing
        // server_uuid violates the key.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `orders_shipment_history` (`server_uuid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `status_history` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`server_uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `orders_shipment_history` (`server_uuid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `status_history` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`server_uuid`))");
        }
        // nonce, type, provider and the three card_ columns are NOT NULL TEXT, and billing_address
        // may be NULL. last_authorized, requires_re_authorization, usable_once, is_recurring and
        // both timestamps are INTEGER NOT NULL.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_methods` (`uuid` TEXT NOT NULL, `nonce` TEXT NOT NULL, `type` TEXT NOT NULL, `last_authorized` INTEGER NOT NULL, `provider` TEXT NOT NULL, `card_type` TEXT NOT NULL, `card_ending` TEXT NOT NULL, `card_name` TEXT NOT NULL, `billing_address` TEXT, `requires_re_authorization` INTEGER NOT NULL, `usable_once` INTEGER NOT NULL, `is_recurring` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_methods` (`uuid` TEXT NOT NULL, `nonce` TEXT NOT NULL, `type` TEXT NOT NULL, `last_authorized` INTEGER NOT NULL, `provider` TEXT NOT NULL, `card_type` TEXT NOT NULL, `card_ending` TEXT NOT NULL, `card_name` TEXT NOT NULL, `billing_address` TEXT, `requires_re_authorization` INTEGER NOT NULL, `usable_once` INTEGER NOT NULL, `is_recurring` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // A two-column table keyed on handle, so each handle holds at most one value, and value
        // may not be NULL.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `user_codes` (`handle` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`handle`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `user_codes` (`handle` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`handle`))");
        }
        // All five columns are NOT NULL, including thumb_url and sort_order, so every filter row
        // needs all of them.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `image_filters` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `name` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `thumb_url` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `image_filters` (`uuid` TEXT NOT NULL, `handle` TEXT NOT NULL, `name` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `thumb_url` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // Keyed on name, so a font name appears at most once. url and is_downloaded must be set.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fonts` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_downloaded` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fonts` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_downloaded` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        }
        // Keyed on uuid, not on key and language, so the schema alone allows two rows for the same
        // key and language. KEY is an SQL keyword, and the column stays quoted.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`uuid` TEXT NOT NULL, `key` TEXT NOT NULL, `language` TEXT NOT NULL, `translation` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`uuid` TEXT NOT NULL, `key` TEXT NOT NULL, `language` TEXT NOT NULL, `translation` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // viewports, image_url and thumbnail_image_url are required here, whereas in templates the
        // image URLs may be NULL. caption_viewports may be NULL, and is_bundled must be set.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `templates_v2` (`uuid` TEXT NOT NULL, `handle` TEXT, `caption_viewports` TEXT, `viewports` TEXT NOT NULL, `image_url` TEXT NOT NULL, `thumbnail_image_url` TEXT NOT NULL, `is_bundled` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `templates_v2` (`uuid` TEXT NOT NULL, `handle` TEXT, `caption_viewports` TEXT, `viewports` TEXT NOT NULL, `image_url` TEXT NOT NULL, `thumbnail_image_url` TEXT NOT NULL, `is_bundled` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        // room_master_table is kept apart from the entity tables. It is absent from dropAllTables,
        // clearAllTables and the invalidation tracker, so its row survives both clears and
        // destructive rebuilds.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // Writes this schema's identity hash into a fixed row, and INSERT OR REPLACE keeps that as
        // the only row. RoomOpenHelper reads it on each open and compares it with the first hash
        // string passed after the delegate. The two literals must stay identical or opening the
        // database fails.
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae6fbdcdc1696afde8340b64d3c168e5')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae6fbdcdc1696afde8340b64d3c168e5')");
        }
      }

      // Runs when RoomOpenHelper finds no migration path and the builder allowed destructive
      // fallback. It drops every entity table and then notifies each registered callback, after
      // which RoomOpenHelper calls createAllTables on the same handle. room_master_table is not
      // dropped; its row is overwritten by the INSERT OR REPLACE in createAllTables.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        if((Object) _db instanceof SQLiteDatabase) {
          // IF EXISTS keeps the drop from failing when a table is absent, for instance one the
          // older file never had. With no foreign keys between tables, any drop order works.
          _db.execSQL("DROP TABLE IF EXISTS `add_on_products_sets`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `add_on_products_sets`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `add_on_products`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `add_on_products`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `artwork_groups`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `artwork_groups`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `artworks`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `artworks`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `panels`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `panels`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `experiments`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `experiments`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `products`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `products`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `product_options`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `product_options`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `shipment_methods`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `shipment_methods`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `orders`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `orders`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `postcards`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `postcards`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `images`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `images`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `handwriting_styles`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `handwriting_styles`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `addresses`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `addresses`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `template_groups`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `template_groups`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `viewports`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `viewports`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `captions`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `captions`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `templates`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `templates`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `greeting_cards`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `greeting_cards`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `theme_group_collections`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `theme_group_collections`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `theme_groups`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `theme_groups`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `themes`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `themes`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `membership_plans`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `membership_plans`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `membership_plan_groups`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `membership_plan_groups`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `membership_plan_sets`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `membership_plan_sets`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `membership_components`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `membership_components`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `user_membership`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `user_membership`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `membership_invites`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `membership_invites`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `content_tags`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `content_tags`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `blocks`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `blocks`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `block_items`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `block_items`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `block_to_block_items`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `block_to_block_items`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `theme_items`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `theme_items`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `relation_categories`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `relation_categories`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `relations`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `relations`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `special_places_groups`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `special_places_groups`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `special_places`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `special_places`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `bundles`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `bundles`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `promotions`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `promotions`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `orders_shipment_history`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `orders_shipment_history`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `payment_methods`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `payment_methods`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `user_codes`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `user_codes`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `image_filters`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `image_filters`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `fonts`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `fonts`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `translations`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `translations`");
        }
        if((Object) _db instanceof SQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `templates_v2`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `templates_v2`");
        }
        // mCallbacks is null when the builder registered no callbacks, hence the check. Each
        // callback's onDestructiveMigration runs after all tables are gone but before
        // createAllTables rebuilds them.
        if (mCallbacks != null) {
          // The raw field is cast to a typed list for this loop; this is one of the unchecked
          // casts the class-level suppression covers.
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Called once, when the file is first created and after createAllTables, so callbacks can
      // seed rows into the new, empty tables. It does not run on later opens of an existing file.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables, since a builder without callbacks leaves mCallbacks
        // unset.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the identity hash. The handle must be
      // stored and the invalidation tracker prepared before user callbacks run, so any query a
      // callback makes goes through mDatabase and is already tracked.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase is RoomDatabase's reference to the open connection; later RoomDatabase calls
        // such as isOpen read it.
        mDatabase = _db;
        // Prepares the tracker's bookkeeping on this connection for the tables named in
        // createInvalidationTracker. Observers are told about writes only once this has run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Called before any migration runs. It removes the FTS content-sync triggers that Room
      // maintains. This schema declares no FTS tables, so normally there is nothing to remove.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Operates on the handle being migrated, so trigger removal and the migration statements
        // that follow act on the same connection.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty. With no FTS tables there are no sync triggers to recreate once migrations
      // finish.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Compares each table in the open file with the expected layout and returns at the first
      // mismatch, with a message naming the table, its entity class, and the expected and found
      // descriptions. RoomOpenHelper throws IllegalStateException carrying that message when the
      // result is invalid. Tables after the first mismatch are not examined, so correcting one can
      // reveal the next.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Map keys are plain, unquoted column names, as TableInfo.read reports them. The capacity
        // argument is only a HashMap sizing hint and does not check how many columns are put.
        final HashMap<String, TableInfo.Column> _columnsAddOnProductsSets = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are: name, declared type, not-null flag, position in the primary key (1
        // for the only key column, 0 for non-key columns), default value (null means no DEFAULT
        // clause), and where the expectation came from. uuid is NOT NULL at key position 1,
        // matching PRIMARY KEY(`uuid`) in createAllTables.
        _columnsAddOnProductsSets.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProductsSets.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProductsSets.put("free_cards", new TableInfo.Column("free_cards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProductsSets.put("add_on_product_ids", new TableInfo.Column("add_on_product_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProductsSets.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProductsSets.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the table must have no foreign keys; a migration that added one would
        // make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddOnProductsSets = new HashSet<TableInfo.ForeignKey>(0);
        // Likewise, no indices are expected. An index created by a migration would make this table
        // fail validation.
        final HashSet<TableInfo.Index> _indicesAddOnProductsSets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddOnProductsSets = new TableInfo("add_on_products_sets", _columnsAddOnProductsSets, _foreignKeysAddOnProductsSets, _indicesAddOnProductsSets);
        // TableInfo.read queries SQLite's table metadata for the named table in the actual file. A
        // table that does not exist reads back with no columns, so it fails the comparison as
        // well.
        final TableInfo _existingAddOnProductsSets = TableInfo.read(_db, "add_on_products_sets");
        // equals compares the name, the column set, the foreign keys and the indices. For each
        // column it checks type affinity, nullability and primary key position, so INTEGER versus
        // TEXT, a lost NOT NULL or an extra column all fail.
        if (! _infoAddOnProductsSets.equals(_existingAddOnProductsSets)) {
          // The message gives the expected description before the found one, so a crash log shows
          // both layouts together. The entity class name is message text only and is not used to
          // load anything.
          return new RoomOpenHelper.ValidationResult(false, "add_on_products_sets(com.jalmevel.android.modules.database.entities.AddOnProductSetEntity).\n"
                  + " Expected:\n" + _infoAddOnProductsSets + "\n"
                  + " Found:\n" + _existingAddOnProductsSets);
        }
        // Mirrors add_on_products: discount_percentage must read back as REAL, the money columns
        // as INTEGER NOT NULL, and content alone as nullable.
        final HashMap<String, TableInfo.Column> _columnsAddOnProducts = new HashMap<String, TableInfo.Column>(10);
        _columnsAddOnProducts.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProducts.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProducts.put("monetary_cost", new TableInfo.Column("monetary_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProducts.put("applicable_tax", new TableInfo.Column("applicable_tax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProducts.put("monetary_cost_month", new TableInfo.Column("monetary_cost_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProducts.put("strike_through_price", new TableInfo.Column("strike_through_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProducts.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProducts.put("discount_percentage", new TableInfo.Column("discount_percentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProducts.put("free_cards", new TableInfo.Column("free_cards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddOnProducts.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddOnProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddOnProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddOnProducts = new TableInfo("add_on_products", _columnsAddOnProducts, _foreignKeysAddOnProducts, _indicesAddOnProducts);
        final TableInfo _existingAddOnProducts = TableInfo.read(_db, "add_on_products");
        if (! _infoAddOnProducts.equals(_existingAddOnProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "add_on_products(com.jalmevel.android.modules.database.entities.AddOnProductEntity).\n"
                  + " Expected:\n" + _infoAddOnProducts + "\n"
                  + " Found:\n" + _existingAddOnProducts);
        }
        // handle, name and membership_id are expected nullable, and artwork_ids and thumbnail_url
        // NOT NULL, exactly as created.
        final HashMap<String, TableInfo.Column> _columnsArtworkGroups = new HashMap<String, TableInfo.Column>(7);
        _columnsArtworkGroups.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworkGroups.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworkGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworkGroups.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworkGroups.put("artwork_ids", new TableInfo.Column("artwork_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworkGroups.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworkGroups.put("membership_id", new TableInfo.Column("membership_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArtworkGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArtworkGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArtworkGroups = new TableInfo("artwork_groups", _columnsArtworkGroups, _foreignKeysArtworkGroups, _indicesArtworkGroups);
        final TableInfo _existingArtworkGroups = TableInfo.read(_db, "artwork_groups");
        if (! _infoArtworkGroups.equals(_existingArtworkGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "artwork_groups(com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity).\n"
                  + " Expected:\n" + _infoArtworkGroups + "\n"
                  + " Found:\n" + _existingArtworkGroups);
        }
        // Only uuid and type are expected NOT NULL. A file where image_url had gained NOT NULL
        // would fail here, and the message would name ArtWorkEntity.
        final HashMap<String, TableInfo.Column> _columnsArtworks = new HashMap<String, TableInfo.Column>(5);
        _columnsArtworks.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworks.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworks.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworks.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtworks.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArtworks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArtworks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArtworks = new TableInfo("artworks", _columnsArtworks, _foreignKeysArtworks, _indicesArtworks);
        final TableInfo _existingArtworks = TableInfo.read(_db, "artworks");
        if (! _infoArtworks.equals(_existingArtworks)) {
          return new RoomOpenHelper.ValidationResult(false, "artworks(com.jalmevel.android.modules.database.entities.ArtWorkEntity).\n"
                  + " Expected:\n" + _infoArtworks + "\n"
                  + " Found:\n" + _existingArtworks);
        }
        // Every column except nested_panels is expected NOT NULL; the twelve entries match the
        // twelve columns createAllTables defines.
        final HashMap<String, TableInfo.Column> _columnsPanels = new HashMap<String, TableInfo.Column>(12);
        _columnsPanels.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("texts", new TableInfo.Column("texts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("deep_link", new TableInfo.Column("deep_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("required_promo", new TableInfo.Column("required_promo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("nested_panels", new TableInfo.Column("nested_panels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("cta_text", new TableInfo.Column("cta_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("cta_action_type", new TableInfo.Column("cta_action_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanels.put("cta_action_meta", new TableInfo.Column("cta_action_meta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPanels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPanels = new TableInfo("panels", _columnsPanels, _foreignKeysPanels, _indicesPanels);
        final TableInfo _existingPanels = TableInfo.read(_db, "panels");
        if (! _infoPanels.equals(_existingPanels)) {
          return new RoomOpenHelper.ValidationResult(false, "panels(com.jalmevel.android.modules.database.entities.PanelEntity).\n"
                  + " Expected:\n" + _infoPanels + "\n"
                  + " Found:\n" + _existingPanels);
        }
        // Every column is expected NOT NULL. An extra column left in the file by some migration
        // would also fail, because the whole column map is compared.
        final HashMap<String, TableInfo.Column> _columnsExperiments = new HashMap<String, TableInfo.Column>(6);
        _columnsExperiments.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperiments.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperiments.put("collection_handle", new TableInfo.Column("collection_handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperiments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperiments.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperiments.put("assignment_handle", new TableInfo.Column("assignment_handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExperiments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExperiments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExperiments = new TableInfo("experiments", _columnsExperiments, _foreignKeysExperiments, _indicesExperiments);
        final TableInfo _existingExperiments = TableInfo.read(_db, "experiments");
        if (! _infoExperiments.equals(_existingExperiments)) {
          return new RoomOpenHelper.ValidationResult(false, "experiments(com.jalmevel.android.modules.database.entities.ExperimentEntity).\n"
                  + " Expected:\n" + _infoExperiments + "\n"
                  + " Found:\n" + _existingExperiments);
        }
        // Everything except uuid is expected nullable, credit_cost included. The same column name
        // is checked as NOT NULL for product_options below, and each table is compared on its own.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(17);
        _columnsProducts.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("group_uuid", new TableInfo.Column("group_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("group_handle", new TableInfo.Column("group_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("cost_data", new TableInfo.Column("cost_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("credit_cost", new TableInfo.Column("credit_cost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("illustration_groups", new TableInfo.Column("illustration_groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("sticker_groups", new TableInfo.Column("sticker_groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("template_groups", new TableInfo.Column("template_groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("stamp_groups", new TableInfo.Column("stamp_groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("shipment_methods", new TableInfo.Column("shipment_methods", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("product_promotions", new TableInfo.Column("product_promotions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("product_options", new TableInfo.Column("product_options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("display_info", new TableInfo.Column("display_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("delays_payload", new TableInfo.Column("delays_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("info_url", new TableInfo.Column("info_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("special_places_groups", new TableInfo.Column("special_places_groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(com.jalmevel.android.modules.database.entities.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // credit_cost, money_cost and active must be NOT NULL INTEGERs here; handle, option_uuid,
        // option_handle and payload nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsProductOptions = new HashMap<String, TableInfo.Column>(8);
        _columnsProductOptions.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductOptions.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductOptions.put("option_uuid", new TableInfo.Column("option_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductOptions.put("option_handle", new TableInfo.Column("option_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductOptions.put("credit_cost", new TableInfo.Column("credit_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductOptions.put("money_cost", new TableInfo.Column("money_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductOptions.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductOptions.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductOptions = new TableInfo("product_options", _columnsProductOptions, _foreignKeysProductOptions, _indicesProductOptions);
        final TableInfo _existingProductOptions = TableInfo.read(_db, "product_options");
        if (! _infoProductOptions.equals(_existingProductOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "product_options(com.jalmevel.android.modules.database.entities.ProductOptionEntity).\n"
                  + " Expected:\n" + _infoProductOptions + "\n"
                  + " Found:\n" + _existingProductOptions);
        }
        // type_uuid and countries are expected NOT NULL TEXT, and the three cost columns NOT NULL
        // INTEGER; type_handle, type_payload and product_uuid nullable.
        final HashMap<String, TableInfo.Column> _columnsShipmentMethods = new HashMap<String, TableInfo.Column>(9);
        _columnsShipmentMethods.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipmentMethods.put("type_uuid", new TableInfo.Column("type_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipmentMethods.put("type_handle", new TableInfo.Column("type_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipmentMethods.put("type_payload", new TableInfo.Column("type_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipmentMethods.put("product_uuid", new TableInfo.Column("product_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipmentMethods.put("credits_cost", new TableInfo.Column("credits_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipmentMethods.put("monetary_cost", new TableInfo.Column("monetary_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipmentMethods.put("monetary_tax_cost", new TableInfo.Column("monetary_tax_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipmentMethods.put("countries", new TableInfo.Column("countries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShipmentMethods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShipmentMethods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShipmentMethods = new TableInfo("shipment_methods", _columnsShipmentMethods, _foreignKeysShipmentMethods, _indicesShipmentMethods);
        final TableInfo _existingShipmentMethods = TableInfo.read(_db, "shipment_methods");
        if (! _infoShipmentMethods.equals(_existingShipmentMethods)) {
          return new RoomOpenHelper.ValidationResult(false, "shipment_methods(com.jalmevel.android.modules.database.entities.ShipmentMethodEntity).\n"
                  + " Expected:\n" + _infoShipmentMethods + "\n"
                  + " Found:\n" + _existingShipmentMethods);
        }
        // type must be NOT NULL TEXT while server_uuid, status and payload are nullable; the two
        // timestamps must be NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(7);
        _columnsOrders.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("server_uuid", new TableInfo.Column("server_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        if (! _infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(com.jalmevel.android.modules.database.entities.OrderEntity).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // Thirty columns are expected. A migration that adds or drops a postcards column must be
        // matched both here and in createAllTables, or validation fails naming PostcardEntity.
        final HashMap<String, TableInfo.Column> _columnsPostcards = new HashMap<String, TableInfo.Column>(30);
        _columnsPostcards.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("serial_uuid", new TableInfo.Column("serial_uuid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("server_uuid", new TableInfo.Column("server_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("order_uuid", new TableInfo.Column("order_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("product_uuid", new TableInfo.Column("product_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("shipment_uuid", new TableInfo.Column("shipment_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("tracking_number", new TableInfo.Column("tracking_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("template_uuid", new TableInfo.Column("template_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("address_uuid", new TableInfo.Column("address_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("is_landscape", new TableInfo.Column("is_landscape", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("captions", new TableInfo.Column("captions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("handwriting_style", new TableInfo.Column("handwriting_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("front_image_payload", new TableInfo.Column("front_image_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("inside_image_payload", new TableInfo.Column("inside_image_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("stamp_image_payload", new TableInfo.Column("stamp_image_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("stickers_layer_payload", new TableInfo.Column("stickers_layer_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("upsells", new TableInfo.Column("upsells", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("map_payload", new TableInfo.Column("map_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("stamp_payload", new TableInfo.Column("stamp_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("editor_payload", new TableInfo.Column("editor_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("postage_date", new TableInfo.Column("postage_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("shipment_history", new TableInfo.Column("shipment_history", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("delivery_estimate", new TableInfo.Column("delivery_estimate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostcards.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostcards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostcards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostcards = new TableInfo("postcards", _columnsPostcards, _foreignKeysPostcards, _indicesPostcards);
        final TableInfo _existingPostcards = TableInfo.read(_db, "postcards");
        if (! _infoPostcards.equals(_existingPostcards)) {
          return new RoomOpenHelper.ValidationResult(false, "postcards(com.jalmevel.android.modules.database.entities.PostcardEntity).\n"
                  + " Expected:\n" + _infoPostcards + "\n"
                  + " Found:\n" + _existingPostcards);
        }
        // The three sticker_ columns must read back as REAL and every is_ flag as NOT NULL
        // INTEGER; matrix is expected as required TEXT.
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(20);
        _columnsImages.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("order_uuid", new TableInfo.Column("order_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("illustration_uuid", new TableInfo.Column("illustration_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("viewport_width", new TableInfo.Column("viewport_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("viewport_height", new TableInfo.Column("viewport_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("matrix", new TableInfo.Column("matrix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("sticker_x", new TableInfo.Column("sticker_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("sticker_y", new TableInfo.Column("sticker_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("sticker_scale", new TableInfo.Column("sticker_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("filter", new TableInfo.Column("filter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("text_sticker_data", new TableInfo.Column("text_sticker_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("is_sticker", new TableInfo.Column("is_sticker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("is_custom_sticker", new TableInfo.Column("is_custom_sticker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(_db, "images");
        if (! _infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images(com.jalmevel.android.modules.database.entities.ImageEntity).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        // style_id, name and font_file are expected NOT NULL and both thumbnail names nullable,
        // with sort_order a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsHandwritingStyles = new HashMap<String, TableInfo.Column>(7);
        _columnsHandwritingStyles.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandwritingStyles.put("style_id", new TableInfo.Column("style_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandwritingStyles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandwritingStyles.put("font_file", new TableInfo.Column("font_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandwritingStyles.put("thumbnail_name", new TableInfo.Column("thumbnail_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandwritingStyles.put("editor_thumbnail_name", new TableInfo.Column("editor_thumbnail_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandwritingStyles.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHandwritingStyles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHandwritingStyles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHandwritingStyles = new TableInfo("handwriting_styles", _columnsHandwritingStyles, _foreignKeysHandwritingStyles, _indicesHandwritingStyles);
        final TableInfo _existingHandwritingStyles = TableInfo.read(_db, "handwriting_styles");
        if (! _infoHandwritingStyles.equals(_existingHandwritingStyles)) {
          return new RoomOpenHelper.ValidationResult(false, "handwriting_styles(com.jalmevel.android.modules.database.entities.HandwritingStyleEntity).\n"
                  + " Expected:\n" + _infoHandwritingStyles + "\n"
                  + " Found:\n" + _existingHandwritingStyles);
        }
        // Expects the name and address-line columns nullable, while country_id, type, both
        // birthday columns, the two flags and both timestamps must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(23);
        _columnsAddresses.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("server_uuid", new TableInfo.Column("server_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("shipment_uuid", new TableInfo.Column("shipment_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("relationship_handle", new TableInfo.Column("relationship_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("line_1", new TableInfo.Column("line_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("line_2", new TableInfo.Column("line_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("line_3", new TableInfo.Column("line_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("recipient_events", new TableInfo.Column("recipient_events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("birthday_reminded_date", new TableInfo.Column("birthday_reminded_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        final TableInfo _existingAddresses = TableInfo.read(_db, "addresses");
        if (! _infoAddresses.equals(_existingAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "addresses(com.jalmevel.android.modules.database.entities.AddressEntity).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        // Expects the four INTEGER flags and counters NOT NULL and every other column besides uuid
        // nullable, s3_uuid included.
        final HashMap<String, TableInfo.Column> _columnsTemplateGroups = new HashMap<String, TableInfo.Column>(10);
        _columnsTemplateGroups.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGroups.put("s3_uuid", new TableInfo.Column("s3_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGroups.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGroups.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGroups.put("is_thumbnail_image_downloaded", new TableInfo.Column("is_thumbnail_image_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGroups.put("template_ids", new TableInfo.Column("template_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGroups.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGroups.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGroups.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateGroups = new TableInfo("template_groups", _columnsTemplateGroups, _foreignKeysTemplateGroups, _indicesTemplateGroups);
        final TableInfo _existingTemplateGroups = TableInfo.read(_db, "template_groups");
        if (! _infoTemplateGroups.equals(_existingTemplateGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "template_groups(com.jalmevel.android.modules.database.entities.TemplateGroupEntity).\n"
                  + " Expected:\n" + _infoTemplateGroups + "\n"
                  + " Found:\n" + _existingTemplateGroups);
        }
        // The four edge columns must read back as REAL NOT NULL. The map keys left and right are
        // written unquoted because they are names as reported, not SQL.
        final HashMap<String, TableInfo.Column> _columnsViewports = new HashMap<String, TableInfo.Column>(7);
        _columnsViewports.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewports.put("group_uuid", new TableInfo.Column("group_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewports.put("is_landscape", new TableInfo.Column("is_landscape", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewports.put("left", new TableInfo.Column("left", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewports.put("top", new TableInfo.Column("top", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewports.put("right", new TableInfo.Column("right", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewports.put("bottom", new TableInfo.Column("bottom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewports = new TableInfo("viewports", _columnsViewports, _foreignKeysViewports, _indicesViewports);
        final TableInfo _existingViewports = TableInfo.read(_db, "viewports");
        if (! _infoViewports.equals(_existingViewports)) {
          return new RoomOpenHelper.ValidationResult(false, "viewports(com.jalmevel.android.modules.database.entities.ViewPortEntity).\n"
                  + " Expected:\n" + _infoViewports + "\n"
                  + " Found:\n" + _existingViewports);
        }
        // Checks `index` under the plain key index. text_size is expected as REAL NOT NULL and
        // is_image_required as a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCaptions = new HashMap<String, TableInfo.Column>(9);
        _columnsCaptions.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaptions.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaptions.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaptions.put("font_id", new TableInfo.Column("font_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaptions.put("text_size", new TableInfo.Column("text_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaptions.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaptions.put("image_viewport", new TableInfo.Column("image_viewport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaptions.put("text_viewport", new TableInfo.Column("text_viewport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaptions.put("is_image_required", new TableInfo.Column("is_image_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCaptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCaptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaptions = new TableInfo("captions", _columnsCaptions, _foreignKeysCaptions, _indicesCaptions);
        final TableInfo _existingCaptions = TableInfo.read(_db, "captions");
        if (! _infoCaptions.equals(_existingCaptions)) {
          return new RoomOpenHelper.ValidationResult(false, "captions(com.jalmevel.android.modules.database.entities.TemplateCaptionEntity).\n"
                  + " Expected:\n" + _infoCaptions + "\n"
                  + " Found:\n" + _existingCaptions);
        }
        // Eighteen columns are expected, with message1 to message3 nullable and the five INTEGER
        // flag and order columns NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTemplates = new HashMap<String, TableInfo.Column>(18);
        _columnsTemplates.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("group_uuid", new TableInfo.Column("group_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("message1", new TableInfo.Column("message1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("message2", new TableInfo.Column("message2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("message3", new TableInfo.Column("message3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("captions", new TableInfo.Column("captions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("viewport", new TableInfo.Column("viewport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("stamp_uuid", new TableInfo.Column("stamp_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("full_image_url", new TableInfo.Column("full_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("thumbnail_image_url", new TableInfo.Column("thumbnail_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("is_full_image_downloaded", new TableInfo.Column("is_full_image_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("is_thumbnail_image_downloaded", new TableInfo.Column("is_thumbnail_image_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("component_uuids", new TableInfo.Column("component_uuids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("is_bundled", new TableInfo.Column("is_bundled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplates = new TableInfo("templates", _columnsTemplates, _foreignKeysTemplates, _indicesTemplates);
        final TableInfo _existingTemplates = TableInfo.read(_db, "templates");
        if (! _infoTemplates.equals(_existingTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "templates(com.jalmevel.android.modules.database.entities.TemplateEntity).\n"
                  + " Expected:\n" + _infoTemplates + "\n"
                  + " Found:\n" + _existingTemplates);
        }
        // Unlike the postcards check, caption and message must be NOT NULL here, and quantity and
        // is_blank are expected as required INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsGreetingCards = new HashMap<String, TableInfo.Column>(32);
        _columnsGreetingCards.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("serial_uuid", new TableInfo.Column("serial_uuid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("server_uuid", new TableInfo.Column("server_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("order_uuid", new TableInfo.Column("order_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("product_uuid", new TableInfo.Column("product_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("shipment_uuid", new TableInfo.Column("shipment_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("tracking_number", new TableInfo.Column("tracking_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("template_uuid", new TableInfo.Column("template_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("address_uuid", new TableInfo.Column("address_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("message_template_uuid", new TableInfo.Column("message_template_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("is_landscape", new TableInfo.Column("is_landscape", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("inside_colour", new TableInfo.Column("inside_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("envelope_option", new TableInfo.Column("envelope_option", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("gcpack_option", new TableInfo.Column("gcpack_option", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("handwriting_style", new TableInfo.Column("handwriting_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("front_image_payload", new TableInfo.Column("front_image_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("inside_image_payload", new TableInfo.Column("inside_image_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("stickers_layer_payload", new TableInfo.Column("stickers_layer_payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("upsells", new TableInfo.Column("upsells", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("postage_date", new TableInfo.Column("postage_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("is_blank", new TableInfo.Column("is_blank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("shipment_history", new TableInfo.Column("shipment_history", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("delivery_estimate", new TableInfo.Column("delivery_estimate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreetingCards.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGreetingCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGreetingCards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGreetingCards = new TableInfo("greeting_cards", _columnsGreetingCards, _foreignKeysGreetingCards, _indicesGreetingCards);
        final TableInfo _existingGreetingCards = TableInfo.read(_db, "greeting_cards");
        if (! _infoGreetingCards.equals(_existingGreetingCards)) {
          return new RoomOpenHelper.ValidationResult(false, "greeting_cards(com.jalmevel.android.modules.database.entities.GreetingCardEntity).\n"
                  + " Expected:\n" + _infoGreetingCards + "\n"
                  + " Found:\n" + _existingGreetingCards);
        }
        // handle, countries and group_ids are expected NOT NULL; title, description, url and image
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsThemeGroupCollections = new HashMap<String, TableInfo.Column>(8);
        _columnsThemeGroupCollections.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroupCollections.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroupCollections.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroupCollections.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroupCollections.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroupCollections.put("countries", new TableInfo.Column("countries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroupCollections.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroupCollections.put("group_ids", new TableInfo.Column("group_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeGroupCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeGroupCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeGroupCollections = new TableInfo("theme_group_collections", _columnsThemeGroupCollections, _foreignKeysThemeGroupCollections, _indicesThemeGroupCollections);
        final TableInfo _existingThemeGroupCollections = TableInfo.read(_db, "theme_group_collections");
        if (! _infoThemeGroupCollections.equals(_existingThemeGroupCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_group_collections(com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity).\n"
                  + " Expected:\n" + _infoThemeGroupCollections + "\n"
                  + " Found:\n" + _existingThemeGroupCollections);
        }
        // theme_ids and base_url are expected NOT NULL, and collection_handle is expected nullable
        // here even though themes requires it.
        final HashMap<String, TableInfo.Column> _columnsThemeGroups = new HashMap<String, TableInfo.Column>(7);
        _columnsThemeGroups.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroups.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroups.put("collection_handle", new TableInfo.Column("collection_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroups.put("theme_ids", new TableInfo.Column("theme_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroups.put("base_url", new TableInfo.Column("base_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroups.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeGroups.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeGroups = new TableInfo("theme_groups", _columnsThemeGroups, _foreignKeysThemeGroups, _indicesThemeGroups);
        final TableInfo _existingThemeGroups = TableInfo.read(_db, "theme_groups");
        if (! _infoThemeGroups.equals(_existingThemeGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_groups(com.jalmevel.android.modules.database.entities.ThemeGroupEntity).\n"
                  + " Expected:\n" + _infoThemeGroups + "\n"
                  + " Found:\n" + _existingThemeGroups);
        }
        // All thirteen columns are expected NOT NULL, so a file where any of them allows NULL
        // fails with ThemeEntity in the message.
        final HashMap<String, TableInfo.Column> _columnsThemes = new HashMap<String, TableInfo.Column>(13);
        _columnsThemes.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("collection_handle", new TableInfo.Column("collection_handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("product_handle", new TableInfo.Column("product_handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("template_handle", new TableInfo.Column("template_handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("illustrations", new TableInfo.Column("illustrations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("illustration_groups", new TableInfo.Column("illustration_groups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("template_groups", new TableInfo.Column("template_groups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("is_landscape", new TableInfo.Column("is_landscape", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("is_orientation_locked", new TableInfo.Column("is_orientation_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("is_photo_locked", new TableInfo.Column("is_photo_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("pre_download_assets", new TableInfo.Column("pre_download_assets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemes = new TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final TableInfo _existingThemes = TableInfo.read(_db, "themes");
        if (! _infoThemes.equals(_existingThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "themes(com.jalmevel.android.modules.database.entities.ThemeEntity).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        // Nine INTEGER columns are expected NOT NULL; the six TEXT columns from change_plan_costs
        // to group_handle are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsMembershipPlans = new HashMap<String, TableInfo.Column>(18);
        _columnsMembershipPlans.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("monetary_cost", new TableInfo.Column("monetary_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("monetary_tax", new TableInfo.Column("monetary_tax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("original_cost", new TableInfo.Column("original_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("valid_days", new TableInfo.Column("valid_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("valid_months", new TableInfo.Column("valid_months", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("sharing_capacity", new TableInfo.Column("sharing_capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("is_recurring", new TableInfo.Column("is_recurring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("change_plan_costs", new TableInfo.Column("change_plan_costs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("change_plan_info", new TableInfo.Column("change_plan_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("scheduled_plan_uuid", new TableInfo.Column("scheduled_plan_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("scheduled_plan_set_uuid", new TableInfo.Column("scheduled_plan_set_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("components", new TableInfo.Column("components", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("group_handle", new TableInfo.Column("group_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("group_priority", new TableInfo.Column("group_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlans.put("sort_id", new TableInfo.Column("sort_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembershipPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembershipPlans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembershipPlans = new TableInfo("membership_plans", _columnsMembershipPlans, _foreignKeysMembershipPlans, _indicesMembershipPlans);
        final TableInfo _existingMembershipPlans = TableInfo.read(_db, "membership_plans");
        if (! _infoMembershipPlans.equals(_existingMembershipPlans)) {
          return new RoomOpenHelper.ValidationResult(false, "membership_plans(com.jalmevel.android.modules.database.entities.MembershipPlanEntity).\n"
                  + " Expected:\n" + _infoMembershipPlans + "\n"
                  + " Found:\n" + _existingMembershipPlans);
        }
        // priority and is_main_trial must be NOT NULL INTEGER; plan_uuids and payload nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsMembershipPlanGroups = new HashMap<String, TableInfo.Column>(6);
        _columnsMembershipPlanGroups.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanGroups.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanGroups.put("plan_uuids", new TableInfo.Column("plan_uuids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanGroups.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanGroups.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanGroups.put("is_main_trial", new TableInfo.Column("is_main_trial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembershipPlanGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembershipPlanGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembershipPlanGroups = new TableInfo("membership_plan_groups", _columnsMembershipPlanGroups, _foreignKeysMembershipPlanGroups, _indicesMembershipPlanGroups);
        final TableInfo _existingMembershipPlanGroups = TableInfo.read(_db, "membership_plan_groups");
        if (! _infoMembershipPlanGroups.equals(_existingMembershipPlanGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "membership_plan_groups(com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity).\n"
                  + " Expected:\n" + _infoMembershipPlanGroups + "\n"
                  + " Found:\n" + _existingMembershipPlanGroups);
        }
        // default_plan_uuid is expected nullable and is_active a required INTEGER, with no
        // priority column present.
        final HashMap<String, TableInfo.Column> _columnsMembershipPlanSets = new HashMap<String, TableInfo.Column>(6);
        _columnsMembershipPlanSets.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanSets.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanSets.put("plan_uuids", new TableInfo.Column("plan_uuids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanSets.put("default_plan_uuid", new TableInfo.Column("default_plan_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanSets.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipPlanSets.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembershipPlanSets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembershipPlanSets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembershipPlanSets = new TableInfo("membership_plan_sets", _columnsMembershipPlanSets, _foreignKeysMembershipPlanSets, _indicesMembershipPlanSets);
        final TableInfo _existingMembershipPlanSets = TableInfo.read(_db, "membership_plan_sets");
        if (! _infoMembershipPlanSets.equals(_existingMembershipPlanSets)) {
          return new RoomOpenHelper.ValidationResult(false, "membership_plan_sets(com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity).\n"
                  + " Expected:\n" + _infoMembershipPlanSets + "\n"
                  + " Found:\n" + _existingMembershipPlanSets);
        }
        // weight and is_enabled must be NOT NULL INTEGER; payload is the single nullable column
        // checked.
        final HashMap<String, TableInfo.Column> _columnsMembershipComponents = new HashMap<String, TableInfo.Column>(5);
        _columnsMembershipComponents.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipComponents.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipComponents.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipComponents.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipComponents.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembershipComponents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembershipComponents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembershipComponents = new TableInfo("membership_components", _columnsMembershipComponents, _foreignKeysMembershipComponents, _indicesMembershipComponents);
        final TableInfo _existingMembershipComponents = TableInfo.read(_db, "membership_components");
        if (! _infoMembershipComponents.equals(_existingMembershipComponents)) {
          return new RoomOpenHelper.ValidationResult(false, "membership_components(com.jalmevel.android.modules.database.entities.MembershipComponentEntity).\n"
                  + " Expected:\n" + _infoMembershipComponents + "\n"
                  + " Found:\n" + _existingMembershipComponents);
        }
        // Twenty-one columns are expected, including the is_trailer spelling. shared_memberships
        // must be NOT NULL even though the other structured TEXT columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsUserMembership = new HashMap<String, TableInfo.Column>(21);
        _columnsUserMembership.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("plan_uuid", new TableInfo.Column("plan_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("external_uuid", new TableInfo.Column("external_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("initial_payment", new TableInfo.Column("initial_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("last_payment", new TableInfo.Column("last_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("next_payment", new TableInfo.Column("next_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("shared_memberships", new TableInfo.Column("shared_memberships", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("scheduled_plan_change", new TableInfo.Column("scheduled_plan_change", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("billing_cycle_start", new TableInfo.Column("billing_cycle_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("rewards_process", new TableInfo.Column("rewards_process", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("pause_collection", new TableInfo.Column("pause_collection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("is_recurring", new TableInfo.Column("is_recurring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("is_master_account", new TableInfo.Column("is_master_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("valid_from", new TableInfo.Column("valid_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("valid_until", new TableInfo.Column("valid_until", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("is_trailer", new TableInfo.Column("is_trailer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMembership.put("since_trial_expire", new TableInfo.Column("since_trial_expire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMembership = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMembership = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMembership = new TableInfo("user_membership", _columnsUserMembership, _foreignKeysUserMembership, _indicesUserMembership);
        final TableInfo _existingUserMembership = TableInfo.read(_db, "user_membership");
        if (! _infoUserMembership.equals(_existingUserMembership)) {
          return new RoomOpenHelper.ValidationResult(false, "user_membership(com.jalmevel.android.modules.database.entities.UserMembershipEntity).\n"
                  + " Expected:\n" + _infoUserMembership + "\n"
                  + " Found:\n" + _existingUserMembership);
        }
        // Only four columns: uuid, status and plan_uuid NOT NULL, and payload nullable.
        final HashMap<String, TableInfo.Column> _columnsMembershipInvites = new HashMap<String, TableInfo.Column>(4);
        _columnsMembershipInvites.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipInvites.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipInvites.put("plan_uuid", new TableInfo.Column("plan_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipInvites.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembershipInvites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembershipInvites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembershipInvites = new TableInfo("membership_invites", _columnsMembershipInvites, _foreignKeysMembershipInvites, _indicesMembershipInvites);
        final TableInfo _existingMembershipInvites = TableInfo.read(_db, "membership_invites");
        if (! _infoMembershipInvites.equals(_existingMembershipInvites)) {
          return new RoomOpenHelper.ValidationResult(false, "membership_invites(com.jalmevel.android.modules.database.entities.MembershipInviteEntity).\n"
                  + " Expected:\n" + _infoMembershipInvites + "\n"
                  + " Found:\n" + _existingMembershipInvites);
        }
        // The four id and alias TEXT columns must be NOT NULL, and created, modified and updated
        // NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsContentTags = new HashMap<String, TableInfo.Column>(13);
        _columnsContentTags.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("aliases", new TableInfo.Column("aliases", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("related_tag_ids", new TableInfo.Column("related_tag_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("theme_ids", new TableInfo.Column("theme_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("illustration_ids", new TableInfo.Column("illustration_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("foreground_color", new TableInfo.Column("foreground_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTags.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentTags = new TableInfo("content_tags", _columnsContentTags, _foreignKeysContentTags, _indicesContentTags);
        final TableInfo _existingContentTags = TableInfo.read(_db, "content_tags");
        if (! _infoContentTags.equals(_existingContentTags)) {
          return new RoomOpenHelper.ValidationResult(false, "content_tags(com.jalmevel.android.modules.database.entities.ContentTagEntity).\n"
                  + " Expected:\n" + _infoContentTags + "\n"
                  + " Found:\n" + _existingContentTags);
        }
        // Checks blocks' own block_items column as required TEXT; this has nothing to do with the
        // block_items table checked next.
        final HashMap<String, TableInfo.Column> _columnsBlocks = new HashMap<String, TableInfo.Column>(9);
        _columnsBlocks.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("block_items", new TableInfo.Column("block_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlocks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlocks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlocks = new TableInfo("blocks", _columnsBlocks, _foreignKeysBlocks, _indicesBlocks);
        final TableInfo _existingBlocks = TableInfo.read(_db, "blocks");
        if (! _infoBlocks.equals(_existingBlocks)) {
          return new RoomOpenHelper.ValidationResult(false, "blocks(com.jalmevel.android.modules.database.entities.BlockEntity).\n"
                  + " Expected:\n" + _infoBlocks + "\n"
                  + " Found:\n" + _existingBlocks);
        }
        // handle, name, active and created_at are expected NOT NULL; payload is nullable.
        final HashMap<String, TableInfo.Column> _columnsBlockItems = new HashMap<String, TableInfo.Column>(6);
        _columnsBlockItems.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockItems.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockItems.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockItems.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockItems.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockItems = new TableInfo("block_items", _columnsBlockItems, _foreignKeysBlockItems, _indicesBlockItems);
        final TableInfo _existingBlockItems = TableInfo.read(_db, "block_items");
        if (! _infoBlockItems.equals(_existingBlockItems)) {
          return new RoomOpenHelper.ValidationResult(false, "block_items(com.jalmevel.android.modules.database.entities.BlockItemEntity).\n"
                  + " Expected:\n" + _infoBlockItems + "\n"
                  + " Found:\n" + _existingBlockItems);
        }
        // The only expected layout with a two-column primary key and no other columns.
        final HashMap<String, TableInfo.Column> _columnsBlockToBlockItems = new HashMap<String, TableInfo.Column>(2);
        // blockId has key position 1 and blockItemId position 2, mirroring PRIMARY KEY(`blockId`,
        // `blockItemId`). Swapping the key order in either place makes validation fail.
        _columnsBlockToBlockItems.put("blockId", new TableInfo.Column("blockId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockToBlockItems.put("blockItemId", new TableInfo.Column("blockItemId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockToBlockItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockToBlockItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockToBlockItems = new TableInfo("block_to_block_items", _columnsBlockToBlockItems, _foreignKeysBlockToBlockItems, _indicesBlockToBlockItems);
        final TableInfo _existingBlockToBlockItems = TableInfo.read(_db, "block_to_block_items");
        if (! _infoBlockToBlockItems.equals(_existingBlockToBlockItems)) {
          return new RoomOpenHelper.ValidationResult(false, "block_to_block_items(com.jalmevel.android.modules.database.entities.BlockToBlockItemEntity).\n"
                  + " Expected:\n" + _infoBlockToBlockItems + "\n"
                  + " Found:\n" + _existingBlockToBlockItems);
        }
        // Everything except payload is expected NOT NULL, with orientation an INTEGER and the two
        // _groups_ids columns required TEXT.
        final HashMap<String, TableInfo.Column> _columnsThemeItems = new HashMap<String, TableInfo.Column>(10);
        _columnsThemeItems.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeItems.put("product_handle", new TableInfo.Column("product_handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeItems.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeItems.put("template_handle", new TableInfo.Column("template_handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeItems.put("illustrations", new TableInfo.Column("illustrations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeItems.put("illustrations_groups_ids", new TableInfo.Column("illustrations_groups_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeItems.put("template_groups_ids", new TableInfo.Column("template_groups_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeItems.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeItems.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeItems.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeItems = new TableInfo("theme_items", _columnsThemeItems, _foreignKeysThemeItems, _indicesThemeItems);
        final TableInfo _existingThemeItems = TableInfo.read(_db, "theme_items");
        if (! _infoThemeItems.equals(_existingThemeItems)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_items(com.jalmevel.android.modules.database.entities.ThemeItemEntity).\n"
                  + " Expected:\n" + _infoThemeItems + "\n"
                  + " Found:\n" + _existingThemeItems);
        }
        // relation_uuids and payload are expected nullable; weight must be a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRelationCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsRelationCategories.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationCategories.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationCategories.put("relation_uuids", new TableInfo.Column("relation_uuids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationCategories.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationCategories.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelationCategories = new TableInfo("relation_categories", _columnsRelationCategories, _foreignKeysRelationCategories, _indicesRelationCategories);
        final TableInfo _existingRelationCategories = TableInfo.read(_db, "relation_categories");
        if (! _infoRelationCategories.equals(_existingRelationCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_categories(com.jalmevel.android.modules.database.entities.RelationCategoryEntity).\n"
                  + " Expected:\n" + _infoRelationCategories + "\n"
                  + " Found:\n" + _existingRelationCategories);
        }
        // The four-column layout of relations: handle and weight required, payload nullable.
        final HashMap<String, TableInfo.Column> _columnsRelations = new HashMap<String, TableInfo.Column>(4);
        _columnsRelations.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelations.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelations.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelations.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelations = new TableInfo("relations", _columnsRelations, _foreignKeysRelations, _indicesRelations);
        final TableInfo _existingRelations = TableInfo.read(_db, "relations");
        if (! _infoRelations.equals(_existingRelations)) {
          return new RoomOpenHelper.ValidationResult(false, "relations(com.jalmevel.android.modules.database.entities.RelationEntity).\n"
                  + " Expected:\n" + _infoRelations + "\n"
                  + " Found:\n" + _existingRelations);
        }
        // name must be NOT NULL and special_place_uuids nullable.
        final HashMap<String, TableInfo.Column> _columnsSpecialPlacesGroups = new HashMap<String, TableInfo.Column>(4);
        _columnsSpecialPlacesGroups.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPlacesGroups.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPlacesGroups.put("special_place_uuids", new TableInfo.Column("special_place_uuids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPlacesGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialPlacesGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialPlacesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpecialPlacesGroups = new TableInfo("special_places_groups", _columnsSpecialPlacesGroups, _foreignKeysSpecialPlacesGroups, _indicesSpecialPlacesGroups);
        final TableInfo _existingSpecialPlacesGroups = TableInfo.read(_db, "special_places_groups");
        if (! _infoSpecialPlacesGroups.equals(_existingSpecialPlacesGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "special_places_groups(com.jalmevel.android.modules.database.entities.SpecialPlacesGroupEntity).\n"
                  + " Expected:\n" + _infoSpecialPlacesGroups + "\n"
                  + " Found:\n" + _existingSpecialPlacesGroups);
        }
        // handle and name are expected NOT NULL and payload nullable.
        final HashMap<String, TableInfo.Column> _columnsSpecialPlaces = new HashMap<String, TableInfo.Column>(4);
        _columnsSpecialPlaces.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPlaces.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPlaces.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPlaces.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialPlaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialPlaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpecialPlaces = new TableInfo("special_places", _columnsSpecialPlaces, _foreignKeysSpecialPlaces, _indicesSpecialPlaces);
        final TableInfo _existingSpecialPlaces = TableInfo.read(_db, "special_places");
        if (! _infoSpecialPlaces.equals(_existingSpecialPlaces)) {
          return new RoomOpenHelper.ValidationResult(false, "special_places(com.jalmevel.android.modules.database.entities.SpecialPlaceEntity).\n"
                  + " Expected:\n" + _infoSpecialPlaces + "\n"
                  + " Found:\n" + _existingSpecialPlaces);
        }
        // The key column here is bundle_id, not uuid, so a file whose bundles table is keyed on
        // another column fails at this check.
        final HashMap<String, TableInfo.Column> _columnsBundles = new HashMap<String, TableInfo.Column>(12);
        // Key position 1 on bundle_id, matching PRIMARY KEY(`bundle_id`) in createAllTables.
        _columnsBundles.put("bundle_id", new TableInfo.Column("bundle_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("offered_credits", new TableInfo.Column("offered_credits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("monetary_saving", new TableInfo.Column("monetary_saving", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("free_credits", new TableInfo.Column("free_credits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("price_per_credit", new TableInfo.Column("price_per_credit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("paid_credits", new TableInfo.Column("paid_credits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("tax", new TableInfo.Column("tax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("tax_rate", new TableInfo.Column("tax_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("bundle_offer_productId", new TableInfo.Column("bundle_offer_productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBundles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBundles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBundles = new TableInfo("bundles", _columnsBundles, _foreignKeysBundles, _indicesBundles);
        final TableInfo _existingBundles = TableInfo.read(_db, "bundles");
        if (! _infoBundles.equals(_existingBundles)) {
          return new RoomOpenHelper.ValidationResult(false, "bundles(com.jalmevel.android.modules.database.entities.BundleEntity).\n"
                  + " Expected:\n" + _infoBundles + "\n"
                  + " Found:\n" + _existingBundles);
        }
        // Expects start, end and valid_until as NOT NULL INTEGER and user_status and payload as
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPromotions = new HashMap<String, TableInfo.Column>(10);
        _columnsPromotions.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotions.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotions.put("promotion_code", new TableInfo.Column("promotion_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotions.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotions.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotions.put("valid_until", new TableInfo.Column("valid_until", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotions.put("user_uuid", new TableInfo.Column("user_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotions.put("user_status", new TableInfo.Column("user_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotions.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotions = new TableInfo("promotions", _columnsPromotions, _foreignKeysPromotions, _indicesPromotions);
        final TableInfo _existingPromotions = TableInfo.read(_db, "promotions");
        if (! _infoPromotions.equals(_existingPromotions)) {
          return new RoomOpenHelper.ValidationResult(false, "promotions(com.jalmevel.android.modules.database.entities.PromotionEntity).\n"
                  + " Expected:\n" + _infoPromotions + "\n"
                  + " Found:\n" + _existingPromotions);
        }
        // The key is server_uuid, while uuid must still be NOT NULL without being part of the key.
        final HashMap<String, TableInfo.Column> _columnsOrdersShipmentHistory = new HashMap<String, TableInfo.Column>(4);
        // Key position 1 on server_uuid; if the key moved to uuid, the positions would differ and
        // validation would fail.
        _columnsOrdersShipmentHistory.put("server_uuid", new TableInfo.Column("server_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersShipmentHistory.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersShipmentHistory.put("status_history", new TableInfo.Column("status_history", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersShipmentHistory.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrdersShipmentHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrdersShipmentHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrdersShipmentHistory = new TableInfo("orders_shipment_history", _columnsOrdersShipmentHistory, _foreignKeysOrdersShipmentHistory, _indicesOrdersShipmentHistory);
        final TableInfo _existingOrdersShipmentHistory = TableInfo.read(_db, "orders_shipment_history");
        if (! _infoOrdersShipmentHistory.equals(_existingOrdersShipmentHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "orders_shipment_history(com.jalmevel.android.modules.database.entities.OrderShipmentEntity).\n"
                  + " Expected:\n" + _infoOrdersShipmentHistory + "\n"
                  + " Found:\n" + _existingOrdersShipmentHistory);
        }
        // Fourteen columns are expected, all NOT NULL except billing_address.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethods = new HashMap<String, TableInfo.Column>(14);
        _columnsPaymentMethods.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("nonce", new TableInfo.Column("nonce", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("last_authorized", new TableInfo.Column("last_authorized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("card_type", new TableInfo.Column("card_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("card_ending", new TableInfo.Column("card_ending", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("card_name", new TableInfo.Column("card_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("billing_address", new TableInfo.Column("billing_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("requires_re_authorization", new TableInfo.Column("requires_re_authorization", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("usable_once", new TableInfo.Column("usable_once", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("is_recurring", new TableInfo.Column("is_recurring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethods.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethods = new TableInfo("payment_methods", _columnsPaymentMethods, _foreignKeysPaymentMethods, _indicesPaymentMethods);
        final TableInfo _existingPaymentMethods = TableInfo.read(_db, "payment_methods");
        if (! _infoPaymentMethods.equals(_existingPaymentMethods)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_methods(com.jalmevel.android.modules.database.entities.PaymentMethodEntity).\n"
                  + " Expected:\n" + _infoPaymentMethods + "\n"
                  + " Found:\n" + _existingPaymentMethods);
        }
        // handle is the key at position 1, and value must be NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsUserCodes = new HashMap<String, TableInfo.Column>(2);
        _columnsUserCodes.put("handle", new TableInfo.Column("handle", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCodes.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCodes = new TableInfo("user_codes", _columnsUserCodes, _foreignKeysUserCodes, _indicesUserCodes);
        final TableInfo _existingUserCodes = TableInfo.read(_db, "user_codes");
        if (! _infoUserCodes.equals(_existingUserCodes)) {
          return new RoomOpenHelper.ValidationResult(false, "user_codes(com.jalmevel.android.modules.database.entities.UserCodeEntity).\n"
                  + " Expected:\n" + _infoUserCodes + "\n"
                  + " Found:\n" + _existingUserCodes);
        }
        // All five columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsImageFilters = new HashMap<String, TableInfo.Column>(5);
        _columnsImageFilters.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFilters.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFilters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFilters.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFilters.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageFilters = new TableInfo("image_filters", _columnsImageFilters, _foreignKeysImageFilters, _indicesImageFilters);
        final TableInfo _existingImageFilters = TableInfo.read(_db, "image_filters");
        if (! _infoImageFilters.equals(_existingImageFilters)) {
          return new RoomOpenHelper.ValidationResult(false, "image_filters(com.jalmevel.android.modules.database.entities.ImageFilterEntity).\n"
                  + " Expected:\n" + _infoImageFilters + "\n"
                  + " Found:\n" + _existingImageFilters);
        }
        // name is the key column, and url and is_downloaded must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFonts = new HashMap<String, TableInfo.Column>(3);
        _columnsFonts.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFonts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFonts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFonts = new TableInfo("fonts", _columnsFonts, _foreignKeysFonts, _indicesFonts);
        final TableInfo _existingFonts = TableInfo.read(_db, "fonts");
        if (! _infoFonts.equals(_existingFonts)) {
          return new RoomOpenHelper.ValidationResult(false, "fonts(com.jalmevel.android.modules.database.entities.FontEntity).\n"
                  + " Expected:\n" + _infoFonts + "\n"
                  + " Found:\n" + _existingFonts);
        }
        // Checks the quoted `key` column under the plain key key; every column is expected NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsTranslations = new HashMap<String, TableInfo.Column>(4);
        _columnsTranslations.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslations = new TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations);
        final TableInfo _existingTranslations = TableInfo.read(_db, "translations");
        if (! _infoTranslations.equals(_existingTranslations)) {
          return new RoomOpenHelper.ValidationResult(false, "translations(com.jalmevel.android.modules.database.entities.TranslationEntity).\n"
                  + " Expected:\n" + _infoTranslations + "\n"
                  + " Found:\n" + _existingTranslations);
        }
        // viewports and both image URL columns must be NOT NULL; handle and caption_viewports
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTemplatesV2 = new HashMap<String, TableInfo.Column>(7);
        _columnsTemplatesV2.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplatesV2.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplatesV2.put("caption_viewports", new TableInfo.Column("caption_viewports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplatesV2.put("viewports", new TableInfo.Column("viewports", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplatesV2.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplatesV2.put("thumbnail_image_url", new TableInfo.Column("thumbnail_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplatesV2.put("is_bundled", new TableInfo.Column("is_bundled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplatesV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplatesV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplatesV2 = new TableInfo("templates_v2", _columnsTemplatesV2, _foreignKeysTemplatesV2, _indicesTemplatesV2);
        final TableInfo _existingTemplatesV2 = TableInfo.read(_db, "templates_v2");
        if (! _infoTemplatesV2.equals(_existingTemplatesV2)) {
          return new RoomOpenHelper.ValidationResult(false, "templates_v2(com.jalmevel.android.modules.database.entities.TemplateV2Entity).\n"
                  + " Expected:\n" + _infoTemplatesV2 + "\n"
                  + " Found:\n" + _existingTemplatesV2);
        }
        // Reached only when every table matched. The message is null because a valid result
        // carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ae6fbdcdc1696afde8340b64d3c168e5", "3f4dc5fcae566cc8a048878d374af0ae");
    // The context and database file name come from Room's configuration, and the callback is the
    // RoomOpenHelper built above, so creation, migration and validation all happen when a
    // connection is first opened. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one the builder configured. The helper it returns is not opened yet, so
    // no SQL runs until a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lazily creates ExperimentsDao_Impl. It is declared after createOpenHelper, apart from the
  // accessors at the top, but follows the same double-checked pattern on the shared monitor.
  @Override
  public ExperimentsDao experimentsDao() {
    if (_experimentsDao != null) {
      return _experimentsDao;
    } else {
      synchronized(this) {
        if(_experimentsDao == null) {
          _experimentsDao = new ExperimentsDao_Impl(this);
        }
        return _experimentsDao;
      }
    }
  }

  // Returns the cached ImagesDao_Impl or builds it once. A thread that finds the field null waits
  // on this instance's monitor, then re-checks before constructing.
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

  // Lazily creates HandwritingStylesDao_Impl. Its converter list is registered under
  // HandwritingStylesDao.class, so Room knows its requirements even before this accessor is first
  // called.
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

  // Builds GreetingCardsDao_Impl once and returns that same object on every later call for the
  // lifetime of this database instance.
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

  // Lazily creates MembershipPlanGroupsDao_Impl. The unlocked read of the volatile field avoids
  // synchronization on every call after the first.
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

  // Returns the one MembershipComponentsDao_Impl, built on first use under the lock that all
  // accessors share.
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

  // Creates MembershipInvitesDao_Impl on the first call. Concurrent first calls end with one
  // constructed instance, because only the thread that still sees null under the lock builds it.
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

  // Lazily creates ImageFiltersDao_Impl and caches it in _imageFiltersDao, which no other method
  // in this class writes.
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

  // Returns the cached FontsDao_Impl or constructs it once while holding this instance's monitor.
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

  // Declares no automatic migrations, so only migrations added on the builder, or destructive
  // fallback, can move an older file to this schema version.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a new empty list on each call; it holds no migrations to run.
    return new ArrayList<Migration>();
  }

  // Empty because, with no automatic migrations, there are no spec classes that the builder would
  // have to supply.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the converter classes its implementation declares, as reported by
  // each _Impl's getRequiredConverters. Room reads this map during initialization to match
  // required converters with the instances supplied on the builder.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A DAO absent from this map has no converter requirements reported for it, so a new DAO needs
    // an entry here as well as its own accessor.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The order of puts does not matter. Each key is a different interface class, so no entry
    // overwrites another.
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
    _typeConvertersMap.put(TemplatesDao.class, TemplatesDao_Impl.getRequiredConverters());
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
    return _typeConvertersMap;
  }

  // Lazily creates MembershipPlanSetsDao_Impl. It is declared after getRequiredTypeConverters,
  // away from the other membership accessors, yet uses the identical locking pattern.
  @Override
  public MembershipPlanSetsDao membershipPlanSetsDao() {
    if (_membershipPlanSetsDao != null) {
      return _membershipPlanSetsDao;
    } else {
      synchronized(this) {
        if(_membershipPlanSetsDao == null) {
          _membershipPlanSetsDao = new MembershipPlanSetsDao_Impl(this);
        }
        return _membershipPlanSetsDao;
      }
    }
  }

  // Returns the single MembershipPlansDao_Impl and builds it under the shared monitor the first
  // time it is needed.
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

  // Builds OrdersDao_Impl on first use. Its converters are listed under OrdersDao.class in
  // getRequiredTypeConverters.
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

  // Lazily creates OrdersShipmentDao_Impl; the object stays cached in _ordersShipmentDao for as
  // long as this database object exists.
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

  // Returns the cached PanelsDao_Impl or builds it once. The re-check inside the lock is what
  // keeps two racing threads from each building their own copy.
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

  // Lazily creates PaymentMethodsDao_Impl. Its constructor receives this database instance and
  // runs with the monitor held.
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

  // Builds PostcardsDao_Impl once. Every later call returns from the unsynchronized fast path
  // without touching the lock.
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

  // Returns the one ProductOptionsDao_Impl and creates it under this instance's lock on the first
  // call.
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

  // Lazily creates ProductsDao_Impl. As with every accessor here, a first call made from several
  // threads at once still builds a single instance.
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

  // Returns the cached PromotionsDao_Impl or constructs it once while holding the shared monitor.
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

  // Lazily creates RelationCategoriesDao_Impl and stores it in its volatile field, so later
  // unlocked reads see the finished object.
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

  // Builds RelationsDao_Impl on first use and returns the same object afterwards; the field is
  // never cleared in this class.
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

  // Returns the single ShipmentMethodsDao_Impl, built under the shared lock only when the field is
  // still null after the re-check.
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

  // Lazily creates SpecialPlaceDao_Impl. The method name is singular, while the converter key and
  // the interface are SpecialPlaceDao as well.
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

  // Returns the cached SpecialPlacesGroupDao_Impl or builds it once on the first call.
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

  // Returns the ContentTagsDao under the name tagsDao, which the superclass declares. The backing
  // field and the converter entry use the ContentTagsDao names, so a search for content tags does
  // not find this accessor by its name.
  @Override
  public ContentTagsDao tagsDao() {
    if (_contentTagsDao != null) {
      return _contentTagsDao;
    } else {
      synchronized(this) {
        if(_contentTagsDao == null) {
          // Builds ContentTagsDao_Impl, the same implementation class that
          // getRequiredTypeConverters consults for the ContentTagsDao.class entry.
          _contentTagsDao = new ContentTagsDao_Impl(this);
        }
        return _contentTagsDao;
      }
    }
  }

  // Lazily creates TemplateCaptionsDao_Impl and caches it for the lifetime of this database
  // object.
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

  // Returns the one TemplateGroupsDao_Impl, built under this instance's monitor on first use.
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

  // Builds TemplatesDao_Impl once. The class also has a separate accessor and field for
  // TemplatesV2Dao, and the two are cached independently.
  @Override
  public TemplatesDao templatesDao() {
    if (_templatesDao != null) {
      return _templatesDao;
    } else {
      synchronized(this) {
        if(_templatesDao == null) {
          _templatesDao = new TemplatesDao_Impl(this);
        }
        return _templatesDao;
      }
    }
  }

  // Lazily creates TemplatesV2Dao_Impl, which is distinct from TemplatesDao_Impl and has its own
  // converter entry under TemplatesV2Dao.class.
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

  // Returns the cached ThemeGroupCollectionsDao_Impl or constructs it once while holding the
  // shared lock.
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

  // Lazily creates ThemeGroupsDao_Impl; concurrent first callers wait on this instance and then
  // return the stored object.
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

  // Builds ThemeItemsDao_Impl on first use and returns that same instance on every later call.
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

  // Returns the single ThemesDao_Impl. The null check before the lock keeps calls made after the
  // first from synchronizing at all.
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

  // Lazily creates TranslationsDao_Impl and caches it in _translationsDao, written only here.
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

  // Returns the cached UserCodesDao_Impl or builds it once under this instance's monitor.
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

  // Lazily creates UserMembershipDao_Impl. Like every accessor in this class, it never replaces an
  // instance once it has been stored.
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

  // Builds ViewportsDao_Impl on first use with the same double-checked locking. Its converters are
  // reported under ViewportsDao.class in getRequiredTypeConverters.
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
