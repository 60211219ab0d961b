/*
 * Creates and migrates the app's local SQLite database and seeds it with bundled default rows. A
 * single helper is created lazily from the application context. The first open runs onCreate,
 * which builds every table, then the indexes, then inserts the default captions, templates,
 * groups, translations, fonts and viewports. Opening an older file runs onUpgrade, which picks one
 * of three paths by oldVersion: a full rebuild, a partial rebuild, or a run of cumulative
 * version-gated steps. clearDatabase empties the user-content tables at runtime and tells StorIO
 * that "orders" changed.
 */
package com.jalmevel.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import com.pushtorefresh.storio3.sqlite.Changes;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.data.DefaultCaptionData;
import com.jalmevel.android.database.data.DefaultFontData;
import com.jalmevel.android.database.data.DefaultTemplateGroupsData;
import com.jalmevel.android.database.data.DefaultTemplatesData;
import com.jalmevel.android.database.data.DefaultTranslationsData;
import com.jalmevel.android.database.data.DefaultViewPortData;
import com.jalmevel.android.database.data.DefaultXmasTemplatesData;
import com.jalmevel.android.database.tables.CanvasesTable;
import com.jalmevel.android.database.tables.CaptionsTable;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.database.tables.FontsTable;
import com.jalmevel.android.database.tables.ImageTable;
import com.jalmevel.android.database.tables.OrdersTable;
import com.jalmevel.android.database.tables.PhotoFiltersTable;
import com.jalmevel.android.database.tables.TemplateGroupsTable;
import com.jalmevel.android.database.tables.TemplatesTable;
import com.jalmevel.android.database.tables.TranslationsTable;
import com.jalmevel.android.database.tables.UserCodesTable;
import com.jalmevel.android.database.tables.ViewportsTable;
import com.jalmevel.android.prefs.AddressPrefs;
import com.jalmevel.android.utils.FileStorageUtils;
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

import java.util.List;

/**
 * Holds no state beyond the shared instance; the framework opens the file lazily on the first
 * getWritableDatabase or getReadableDatabase call.
 */
public class TNSQLiteOpenHelper extends SQLiteOpenHelper {

	/**
	 * Schema version stored in the database file. Raising it makes the framework call onUpgrade on
	 * existing installs. The last gate in onUpgrade is "< 130", so a new migration needs a higher
	 * number here and its own block at the end of the ladder.
	 */
	private static final int DB_VERSION = 130;

	private static final String DB_NAME = "Jalmevel.db";

	/**
	 * Shared helper, written and read only inside the synchronized getInstance.
	 */
	private static TNSQLiteOpenHelper instance;

	/**
	 * Passing null as the cursor factory selects the framework's default cursors; nothing is
	 * opened until a database is first requested.
	 */
	private TNSQLiteOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Synchronized on the class, so concurrent first calls cannot build two helpers over the same
	 * file. ApplicationController.appContext must already be set, or the helper gets a null
	 * context.
	 */
	public synchronized static TNSQLiteOpenHelper getInstance() {
		if (instance == null) {
			instance = new TNSQLiteOpenHelper(ApplicationController.appContext);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Tables are created before the indexes and seed rows below, because both of those refer
		// to these tables.
		db.execSQL(CardsTable.getCreateTableQuery());
		db.execSQL(OrdersTable.getCreateTableQuery());
        db.execSQL(ImageTable.getCreateTableQuery());
		db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
        db.execSQL(TemplateGroupsTable.INSTANCE.getCreateQuery());
        db.execSQL(FontsTable.getCreateTableQuery());
		db.execSQL(TranslationsTable.getCreateTableQuery());
        db.execSQL(ViewportsTable.getCreateTableQuery());
        db.execSQL(CanvasesTable.getCreateQuery());
        db.execSQL(CaptionsTable.getCreateQuery());
        db.execSQL(PhotoFiltersTable.INSTANCE.getCreateTableQuery());
        db.execSQL(UserCodesTable.INSTANCE.getCreateTableQuery());

        // The index statements use IF NOT EXISTS (see getIndexString), so upgrade steps can issue
        // the same statements again without failing.
        db.execSQL(getIndexString("IDX_CARDS_UUID", "cards", "uuid"));
        db.execSQL(getIndexString("IDX_ORDER_UUID", "orders", "uuid"));
        db.execSQL(getIndexString("IDX_ORDER_SERVER_UUID", "orders", "server_uuid"));
        db.execSQL(getIndexString("IDX_IMAGE_UUID", "images", "uuid"));
        db.execSQL(getIndexString("IDX_CARDS_ORDER_UUID", "cards", "order_uuid"));
        db.execSQL(getIndexString("IDX_CARDS_ADDRESS_UUID", "cards", "address"));

        // The templates table is seeded twice: first the default set, then the Xmas set. Any
        // failing insert throws out of onCreate.
        insertDefaultData(db, "captions", DefaultCaptionData.getDefaultCaptionData());
		insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
        insertDefaultData(db, "templates", DefaultXmasTemplatesData.getXmasTemplateData());
        insertDefaultData(db, "template_groups", DefaultTemplateGroupsData.getDefaultGroupData());
        insertDefaultData(db, "translations", DefaultTranslationsData.getDefaultTranslationData());
        insertDefaultData(db, "fonts", DefaultFontData.getDefaultData());
        insertDefaultData(db, "viewports", DefaultViewPortData.getDefaultData());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs on every upgrade, before any schema step and whatever oldVersion is.
        FileStorageUtils.deleteOldRenderedImages(2, -6);
        // Very old files: the listed legacy tables are dropped, then onCreate builds the full
        // current schema with indexes and seed data.
        if (oldVersion < 38) {
            db.execSQL("DROP TABLE IF EXISTS save_card_data");
            db.execSQL("DROP TABLE IF EXISTS recipient_address");
            db.execSQL("DROP TABLE IF EXISTS countries_list");
            db.execSQL("DROP TABLE IF EXISTS credits");
            db.execSQL("DROP TABLE IF EXISTS discount_codes");
            db.execSQL("DROP TABLE IF EXISTS notifications");
            db.execSQL("DROP TABLE IF EXISTS postcards");
            db.execSQL("DROP TABLE IF EXISTS postcard_addresses");
            db.execSQL("DROP TABLE IF EXISTS address_book");
            db.execSQL("DROP TABLE IF EXISTS address_book_change");
            db.execSQL("DROP TABLE IF EXISTS campaigns");
            db.execSQL("DROP TABLE IF EXISTS facebook_friends");
            db.execSQL("DROP TABLE IF EXISTS facebook_groups");
            db.execSQL("DROP TABLE IF EXISTS facebook_groups_to_friends");
            db.execSQL("DROP TABLE IF EXISTS bundles");
            onCreate(db);
        } else if (oldVersion < 63) {
            db.execSQL(CardsTable.getDropTableQuery());
            db.execSQL(OrdersTable.getDropTableQuery());
            db.execSQL(ImageTable.getDropTableQuery());
            onCreate(db);
        } else {
            // From here on the blocks are separate ifs, not else-ifs, so an old file passes
            // through every later block in order. Later blocks assume the tables made by earlier
            // ones; for example, captions is created under "< 67" and then dropped and recreated
            // under "< 69".
            if (oldVersion < 64) {
                db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
                db.execSQL(TemplateGroupsTable.INSTANCE.getCreateQuery());
                db.execSQL(FontsTable.getCreateTableQuery());
                db.execSQL(TranslationsTable.getCreateTableQuery());
                db.execSQL(ViewportsTable.getCreateTableQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
                insertDefaultData(db, "template_groups", DefaultTemplateGroupsData.getDefaultGroupData());
                insertDefaultData(db, "translations", DefaultTranslationsData.getDefaultTranslationData());
            }
            if (oldVersion < 66) {
                db.execSQL(CanvasesTable.getCreateQuery());
                // Dropping and then recreating a table discards its rows and any old column
                // layout; the user tables are not re-seeded.
                db.execSQL(ImageTable.getDropTableQuery());
                db.execSQL(ImageTable.getCreateTableQuery());
                db.execSQL(CardsTable.getDropTableQuery());
                db.execSQL(CardsTable.getCreateTableQuery());
                db.execSQL(OrdersTable.getDropTableQuery());
                db.execSQL(OrdersTable.getCreateTableQuery());
            }
            if (oldVersion < 67) {
                // Clearing keeps the table and its columns but removes all rows, so the defaults
                // can be inserted again without duplicates.
                db.execSQL(TranslationsTable.getClearTableQuery());
                insertDefaultData(db, "translations", DefaultTranslationsData.getDefaultTranslationData());
                db.execSQL(TemplatesTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
                db.execSQL(CaptionsTable.getCreateQuery());
                insertDefaultData(db, "captions", DefaultCaptionData.getDefaultCaptionData());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
                db.execSQL(FontsTable.getDropTableQuery());
                db.execSQL(FontsTable.getCreateTableQuery());
            }
            if (oldVersion < 68) {
                db.execSQL(TemplateGroupsTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplateGroupsTable.INSTANCE.getCreateQuery());
                db.execSQL(TemplatesTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
                insertDefaultData(db, "template_groups", DefaultTemplateGroupsData.getDefaultGroupData());
            }
            if (oldVersion < 69) {
                db.execSQL(TemplateGroupsTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplateGroupsTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "template_groups", DefaultTemplateGroupsData.getDefaultGroupData());
                db.execSQL(TemplatesTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
                db.execSQL(FontsTable.getDropTableQuery());
                db.execSQL(FontsTable.getCreateTableQuery());
                db.execSQL(TranslationsTable.getClearTableQuery());
                db.execSQL(CaptionsTable.getDropTableQuery());
                db.execSQL(CaptionsTable.getCreateQuery());
            }
            if (oldVersion < 70) {
                db.execSQL(CardsTable.getDropTableQuery());
                db.execSQL(CardsTable.getCreateTableQuery());
            }
            if (oldVersion < 74) {
                db.execSQL(CardsTable.getDropTableQuery());
                db.execSQL(CardsTable.getCreateTableQuery());
                db.execSQL(CanvasesTable.getDropTableQuery());
                db.execSQL(CanvasesTable.getCreateQuery());
                db.execSQL(OrdersTable.getDropTableQuery());
                db.execSQL(OrdersTable.getCreateTableQuery());
                // SQLite drops a table's indexes along with the table, so the orders indexes are
                // rebuilt right after orders is recreated.
                db.execSQL(getIndexString("IDX_ORDER_UUID", "orders", "uuid"));
                db.execSQL(getIndexString("IDX_ORDER_SERVER_UUID", "orders", "server_uuid"));
                db.execSQL(TemplateGroupsTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplateGroupsTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "template_groups", DefaultTemplateGroupsData.getDefaultGroupData());
                db.execSQL(TemplatesTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
            }
            if (oldVersion < 76) {
                db.execSQL(TranslationsTable.getClearTableQuery());
                insertDefaultData(db, "translations", DefaultTranslationsData.getDefaultTranslationData());
                db.execSQL(CaptionsTable.getDropTableQuery());
                db.execSQL(CaptionsTable.getCreateQuery());
                insertDefaultData(db, "captions", DefaultCaptionData.getDefaultCaptionData());
                db.execSQL(FontsTable.getDropTableQuery());
                db.execSQL(FontsTable.getCreateTableQuery());
                insertDefaultData(db, "fonts", DefaultFontData.getDefaultData());
            }
            if (oldVersion < 77) {
                db.execSQL(ViewportsTable.getDropTableQuery());
                db.execSQL(ViewportsTable.getCreateTableQuery());
                insertDefaultData(db, "viewports", DefaultViewPortData.getDefaultData());
                db.execSQL(TemplatesTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
                db.execSQL(CaptionsTable.getDropTableQuery());
                db.execSQL(CaptionsTable.getCreateQuery());
                insertDefaultData(db, "captions", DefaultCaptionData.getDefaultCaptionData());
                // Both spellings of the image table are dropped before the current one is created.
                db.execSQL("DROP TABLE IF EXISTS Image");
                db.execSQL("DROP TABLE IF EXISTS images");
                db.execSQL(ImageTable.getCreateTableQuery());
                db.execSQL(TranslationsTable.getClearFrenchLanguageQuery());
                // clearDrafts empties cards, orders and images; clearCanvases then empties
                // canvases. Both are needed to remove all draft content.
                clearDrafts(db);
                clearCanvases(db);
            }
            if (oldVersion < 80) {
                db.execSQL(ImageTable.getDropTableQuery());
                db.execSQL(ImageTable.getCreateTableQuery());
                clearDrafts(db);
                clearCanvases(db);
            }
            if (oldVersion < 81) {
                db.execSQL(TemplateGroupsTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplateGroupsTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "template_groups", DefaultTemplateGroupsData.getDefaultGroupData());
                db.execSQL(TemplatesTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
            }
            if (oldVersion < 83) {
                db.execSQL(CaptionsTable.getDropTableQuery());
                db.execSQL(CaptionsTable.getCreateQuery());
                db.execSQL(TemplatesTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
                db.execSQL(ViewportsTable.getDropTableQuery());
                db.execSQL(ViewportsTable.getCreateTableQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
                insertDefaultData(db, "captions", DefaultCaptionData.getDefaultCaptionData());
                insertDefaultData(db, "viewports", DefaultViewPortData.getDefaultData());
            }
            if (oldVersion < 84) {
                db.execSQL(CaptionsTable.getDropTableQuery());
                db.execSQL(CaptionsTable.getCreateQuery());
                insertDefaultData(db, "captions", DefaultCaptionData.getDefaultCaptionData());
                db.execSQL(FontsTable.getDropTableQuery());
                db.execSQL(FontsTable.getCreateTableQuery());
                insertDefaultData(db, "fonts", DefaultFontData.getDefaultData());
            }
            if (oldVersion < 86) {
                // Stores 0 under the "pref.address.sync_timestamp" key in the default shared
                // preferences; apply() writes it asynchronously, outside the database transaction.
                PreferenceManager
                        .getDefaultSharedPreferences(ApplicationController.appContext).edit()
                        .putLong("pref.address.sync_timestamp", 0L).apply();
                // Only the indexes are added here; the cards table and its rows are kept.
                db.execSQL(getIndexString("IDX_CARDS_ORDER_UUID", "cards", "order_uuid"));
                db.execSQL(getIndexString("IDX_CARDS_ADDRESS_UUID", "cards", "address"));
            }
            if (oldVersion < 87) {
                db.execSQL(CaptionsTable.getDropTableQuery());
                db.execSQL(CaptionsTable.getCreateQuery());
                db.execSQL(TemplateGroupsTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplateGroupsTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "captions", DefaultCaptionData.getDefaultCaptionData());
                insertDefaultData(db, "template_groups", DefaultTemplateGroupsData.getDefaultGroupData());
                // Only the Xmas template rows are inserted here. The templates table is neither
                // cleared nor recreated in this block.
                insertDefaultData(db, "templates", DefaultXmasTemplatesData.getXmasTemplateData());
            }
            if (oldVersion < 88) {
                db.execSQL(CardsTable.getDropTableQuery());
                db.execSQL(CardsTable.getCreateTableQuery());
                // Recreating cards drops its indexes, so all three cards indexes are rebuilt. The
                // images index is also issued again; IF NOT EXISTS makes that a no-op when it is
                // present.
                db.execSQL(getIndexString("IDX_CARDS_UUID", "cards", "uuid"));
                db.execSQL(getIndexString("IDX_CARDS_ORDER_UUID", "cards", "order_uuid"));
                db.execSQL(getIndexString("IDX_CARDS_ADDRESS_UUID", "cards", "address"));
                db.execSQL(getIndexString("IDX_IMAGE_UUID", "images", "uuid"));
                db.execSQL(OrdersTable.getClearTableQuery());
                db.execSQL(UserCodesTable.INSTANCE.getCreateTableQuery());
                // Orders is only cleared here, not recreated, so the column is added in place. A
                // failure is ignored so the remaining blocks still run.
                try {
                    db.execSQL(OrdersTable.getAddFlowIdColumn());
                } catch (Exception e) {
                    // no op
                }

            }
            if (oldVersion < 91) {
                db.execSQL(TemplatesTable.INSTANCE.getDropTableQuery());
                db.execSQL(TemplatesTable.INSTANCE.getCreateQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
            }
            if (oldVersion < 96) {
                // Each column addition goes through safeExecSQL, so one failing statement skips
                // only that column and does not abort the rest of the migration.
                safeExecSQL(db, CardsTable.getAddFullStickerLayerColumnQuery(), oldVersion, newVersion);
                safeExecSQL(db, CardsTable.getAddThumbStickerLayerColumnQuery(), oldVersion, newVersion);
                safeExecSQL(db, ImageTable.getAddIsStickerColumnQuery(), oldVersion, newVersion);
                safeExecSQL(db, ImageTable.getAddStickerXColumnQuery(), oldVersion, newVersion);
                safeExecSQL(db, ImageTable.getAddStickerYColumnQuery(), oldVersion, newVersion);
                safeExecSQL(db, ImageTable.getAddIsDeletedColumnQuery(), oldVersion, newVersion);
                safeExecSQL(db, CanvasesTable.getAddGiftBoxColumnsQuery(), oldVersion, newVersion);
                safeExecSQL(db, CanvasesTable.getAddGiftBoxMessageColumnsQuery(), oldVersion, newVersion);
            }
            if (oldVersion < 97) {
                // replaceOrThrow replaces any row that conflicts on a unique key. Xmas templates
                // already present are overwritten instead of making the insert fail.
                replaceDefaultData(db, "templates", DefaultXmasTemplatesData.getXmasTemplateData());
            }
            if (oldVersion < 100) {
                safeExecSQL(db, ImageTable.getAddPhotoFilterColumnQuery(), oldVersion, newVersion);
                safeExecSQL(db, ImageTable.getAddFilteredPhotoPathColumnQuery(), oldVersion, newVersion);
                // Created with a plain execSQL, so an error here aborts the whole upgrade, unlike
                // the column additions above it.
                db.execSQL(PhotoFiltersTable.INSTANCE.getCreateTableQuery());
            }
            if (oldVersion < 101) {
                safeExecSQL(db, TemplatesTable.INSTANCE.getAddComponentIdsColumnQuery(), oldVersion, newVersion);
            }
            if (oldVersion < 103) {
                // Clearing keeps the table's columns, including the one added under "< 101", while
                // reloading the default rows.
                db.execSQL(TemplatesTable.INSTANCE.getClearTableQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
            }
            if (oldVersion < 110) {
                // The clear removes the Xmas rows too, so both template sets are inserted again in
                // the same order as onCreate.
                db.execSQL(TemplatesTable.INSTANCE.getClearTableQuery());
                insertDefaultData(db, "templates", DefaultTemplatesData.getDefaultTemplateData());
                insertDefaultData(db, "templates", DefaultXmasTemplatesData.getXmasTemplateData());
				safeExecSQL(db, ImageTable.getAddTextStickerDataColumnQuery(), oldVersion, newVersion);
            }
            if (oldVersion < 111) {
                safeExecSQL(db, CardsTable.getAddEditorValuesColumnQuery(), oldVersion, newVersion);
            }
            if (oldVersion < 113) {
                // Tables that no longer exist in the schema are removed; IF EXISTS makes each drop
                // a no-op on files that never had them.
                db.execSQL("DROP TABLE IF EXISTS panels");
                db.execSQL("DROP TABLE IF EXISTS experiments");
                db.execSQL("DROP TABLE IF EXISTS add_on_products_sets");
                db.execSQL("DROP TABLE IF EXISTS add_on_products");
                db.execSQL("DROP TABLE IF EXISTS illustrations");
                db.execSQL("DROP TABLE IF EXISTS illustration_groups");
                db.execSQL("DROP TABLE IF EXISTS illustrations_order");
                db.execSQL("DROP TABLE IF EXISTS stickers");
                db.execSQL("DROP TABLE IF EXISTS sticker_groups");
                db.execSQL("DROP TABLE IF EXISTS stickers_order");
                db.execSQL("DROP TABLE IF EXISTS stamps");
                db.execSQL("DROP TABLE IF EXISTS stamp_groups");
            }
            if (oldVersion < 130) {
                // Same IF EXISTS cleanup for the tables removed at this version.
                db.execSQL("DROP TABLE IF EXISTS shipment_methods");
                db.execSQL("DROP TABLE IF EXISTS products");
                db.execSQL("DROP TABLE IF EXISTS product_options");
                db.execSQL("DROP TABLE IF EXISTS handwriting_styles");

                // The address sync starts again from the beginning; ApplicationController.appContext
                // must already be set when the database is first opened after an upgrade from below 130.
                new AddressPrefs(Rx2SharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(ApplicationController.appContext)))
                        .setAddressSyncTimestamp(0L);
            }
        }
    }

    /**
     * Removes every canvas row; the table and its columns remain.
     */
    private void clearCanvases(SQLiteDatabase db) {
		db.execSQL(CanvasesTable.getClearTableQuery());
	}

	/**
	 * Empties cards, orders and images but leaves canvases; callers that need canvases cleared
	 * also call clearCanvases.
	 */
	private void clearDrafts(SQLiteDatabase db) {
		db.execSQL(CardsTable.getClearTableQuery());
		db.execSQL(OrdersTable.getClearTableQuery());
		db.execSQL(ImageTable.getClearTableQuery());
	}

    /**
     * Catches any Exception from the statement and continues without logging. oldVer and newVer
     * are not read.
     */
    private void safeExecSQL(SQLiteDatabase db, String sql, int oldVer, int newVer) {
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            // if fail (ex: column already exists) continue with upgrade scenario!
		}
	}

    /**
     * Inserts one row per ContentValues in list order; an empty list inserts nothing. A constraint
     * violation throws SQLException, which ends onCreate or onUpgrade and rolls back the framework
     * transaction.
     */
    private void insertDefaultData(SQLiteDatabase db, String tableName, List<ContentValues> data) {
        for (ContentValues value : data) {
            db.insertOrThrow(tableName, null, value);
        }
    }

    /**
     * Same loop as insertDefaultData, but a row that clashes on a unique key replaces the stored
     * one instead of throwing.
     */
    private void replaceDefaultData(SQLiteDatabase db, String tableName, List<ContentValues> data) {
        for (ContentValues value : data) {
            db.replaceOrThrow(tableName, null, value);
        }
    }

    /**
     * Empties the four user-content tables while keeping the seeded reference tables. All four
     * deletes share one transaction, so a failure in any of them rolls them all back.
     */
    public void clearDatabase() {

		final SQLiteDatabase db = this.getWritableDatabase();

		try {
			db.beginTransaction();

			db.execSQL(CardsTable.getClearTableQuery());
			db.execSQL(ImageTable.getClearTableQuery());
			db.execSQL(OrdersTable.getClearTableQuery());
			db.execSQL(CanvasesTable.getClearTableQuery());

			// Without this mark, endTransaction rolls back every delete above.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();

			// Sits in finally, so observers of "orders" are notified even when the deletes were
			// rolled back. Only "orders" is signaled; the cards, images and canvases tables are
			// not named.
			ApplicationController.instance.getStorIo().lowLevel().notifyAboutChanges(Changes.newInstance("orders"));
		}
	}

    /**
     * Example: ("IDX_CARDS_UUID", "cards", "uuid") gives CREATE INDEX IF NOT EXISTS
     * 'IDX_CARDS_UUID' ON cards(uuid); and IF NOT EXISTS lets the statement be repeated safely.
     */
    private String getIndexString(String indexName, String tableName, String column) {
        return "CREATE INDEX IF NOT EXISTS '" + indexName+"' ON " + tableName + "(" + column + ");";
    }
}
