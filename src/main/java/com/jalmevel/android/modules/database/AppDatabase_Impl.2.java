package com.jalmevel.android.modules.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database backed by the tables listed below; the annotation marks the class for the New
 * Relic agent, which traces the SQL statements passed to SQLiteInstrumentation.
 */
@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Empties every table, then reclaims disk space. All rows go, but the schema and the stored
   * database version stay.
   */
  @Override
  public void clearAllTables() {
    // Wiping every table and vacuuming can take long enough to freeze the UI, so Room throws if
    // this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: either every table ends up empty, or, if any delete
      // throws, none of them take effect.
      super.beginTransaction();
      // The cast to Object is needed because SQLiteDatabase is a final class that does not
      // implement SupportSQLiteDatabase, so a direct instanceof test would not compile. Both
      // branches run the same SQL; only the platform type goes through the tracing wrapper. The
      // same pattern repeats for each table.
      if(!((Object) _db instanceof SQLiteDatabase)) {
          // This table list must stay in step with the names passed to the InvalidationTracker. A
          // table added to one list and not the other is either left uncleared or leaves observers
          // unnotified.
          _db.execSQL("DELETE FROM `add_on_products_sets`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `add_on_products_sets`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `add_on_products`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `add_on_products`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `artwork_groups`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `artwork_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `artworks`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `artworks`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `panels`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `panels`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `experiments`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `experiments`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `products`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `products`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `product_options`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `product_options`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `shipment_methods`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `shipment_methods`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `orders`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `orders`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `postcards`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `postcards`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `images`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `images`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `handwriting_styles`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `handwriting_styles`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `addresses`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `addresses`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `template_groups`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `template_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `viewports`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `viewports`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `captions`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `captions`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `templates`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `templates`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `greeting_cards`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `greeting_cards`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `theme_group_collections`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `theme_group_collections`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `theme_groups`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `theme_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `themes`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `themes`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_plans`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `membership_plans`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_plan_groups`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `membership_plan_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_plan_sets`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `membership_plan_sets`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_components`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `membership_components`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `user_membership`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `user_membership`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `membership_invites`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `membership_invites`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `content_tags`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `content_tags`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `blocks`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `blocks`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `block_items`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `block_items`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `block_to_block_items`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `block_to_block_items`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `theme_items`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `theme_items`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `relation_categories`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `relation_categories`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `relations`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `relations`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `special_places_groups`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `special_places_groups`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `special_places`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `special_places`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `bundles`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `bundles`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `promotions`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `promotions`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `orders_shipment_history`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `orders_shipment_history`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `payment_methods`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `payment_methods`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `user_codes`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `user_codes`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `image_filters`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `image_filters`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `fonts`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fonts`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `translations`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `translations`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DELETE FROM `templates_v2`");
      } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `templates_v2`");
      }
      // This must be the last step in the try block. If any delete throws, this line is skipped,
      // and endTransaction below rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is never left open on this
      // connection.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main database file before VACUUM
      // rebuilds it. Only the side effect is wanted, so the cursor is closed at once to avoid
      // leaking it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already holds an outer
      // transaction, endTransaction above only closed the nested one, so the rows are cleared but
      // the file is not compacted.
      if (!_db.inTransaction()) {
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the database has no shadow tables and no views; initial capacity
    // 0 avoids allocating buckets that are never used.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the tables whose writes notify observers, such as live queries. This must list the
    // same tables that clearAllTables deletes from, so that clearing the database refreshes every
    // observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "add_on_products_sets","add_on_products","artwork_groups","artworks","panels","experiments","products","product_options","shipment_methods","orders","postcards","images","handwriting_styles","addresses","template_groups","viewports","captions","templates","greeting_cards","theme_group_collections","theme_groups","themes","membership_plans","membership_plan_groups","membership_plan_sets","membership_components","user_membership","membership_invites","content_tags","blocks","block_items","block_to_block_items","theme_items","relation_categories","relations","special_places_groups","special_places","bundles","promotions","orders_shipment_history","payment_methods","user_codes","image_filters","fonts","translations","templates_v2");
  }
}
