/*
 * Holds the Room database file name and schema version, plus one Migration object for each step
 * from version 1 up to 32. Each step runs raw SQL that turns the schema of one version into the
 * next. When these objects are registered with Room, it applies them in ascending order to a
 * database below DATABASE_VERSION, so an install at version 20 runs 20_21 through 31_32 in turn.
 * That order lets each step rely on the tables and columns left by the steps before it. Some steps
 * add columns, some create tables, and some drop and recreate a table, which discards every row it
 * held.
 */
package com.jalmevel.android.modules.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseConstants {

    /**
     * Must equal the end version of the newest migration, here 32 from MIGRATION_31_32. Raising it
     * without adding a Migration that ends at the new number leaves Room no path from 32 to the
     * new version.
     */
    const val DATABASE_VERSION: Int = 32
    const val DATABASE_NAME = "jalmevel_db.db"

    /**
     * The empty body still gives Room a step from 1 to 2, so the chain has no gap. It also means
     * the schema Room expects at version 2 is the same as at version 1.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // do nothing
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite requires a non-null default when ADD COLUMN declares NOT NULL. Every existing
            // plan row therefore reads original_cost as 0 until it is rewritten.
            database.execSQL("ALTER TABLE 'membership_plans' ADD COLUMN 'original_cost' INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS makes each CREATE a no-op when the table is already present. In both
            // tables weight is NOT NULL with no default, so every insert must supply it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `relation_categories` (`uuid` TEXT NOT NULL,`handle` TEXT NOT NULL,`relation_uuids` TEXT,`payload` TEXT,`weight` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `relations` (`uuid` TEXT NOT NULL,`handle` TEXT NOT NULL,`payload` TEXT,`weight` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing address rows get an empty string here, not NULL. An insert that omits the
            // column also gets the empty string.
            database.execSQL("ALTER TABLE 'addresses' ADD COLUMN 'relationship_handle' TEXT DEFAULT ''")
        }
    }

    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both columns start at 0 for every existing membership row. Their values do not
            // survive past version 25, because MIGRATION_24_25 drops and recreates
            // user_membership.
            database.execSQL("ALTER TABLE 'user_membership' ADD COLUMN 'is_trailer' INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE 'user_membership' ADD COLUMN 'since_trial_expire' INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each group stores special_place_uuids as one nullable TEXT value. Groups and places
            // are separate tables, each keyed by uuid.
            database.execSQL("CREATE TABLE IF NOT EXISTS `special_places_groups` (`uuid` TEXT NOT NULL,`handle` TEXT NOT NULL,`special_place_uuids` TEXT,`name` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `special_places` (`uuid` TEXT NOT NULL,`handle` TEXT NOT NULL,`payload` TEXT,`name` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
            // Existing product rows get an empty string for the new column.
            database.execSQL("ALTER TABLE 'products' ADD COLUMN 'special_places_groups' TEXT DEFAULT ''")
        }
    }

    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // aliases, related_tag_ids, theme_ids and illustration_ids are NOT NULL with no
            // default, so every insert has to provide them. The two color columns may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `content_tags` (`uuid` TEXT NOT NULL,`handle` TEXT NOT NULL,`aliases` TEXT NOT NULL,`related_tag_ids` TEXT NOT NULL,`theme_ids` TEXT NOT NULL,`illustration_ids` TEXT NOT NULL,`priority` INTEGER NOT NULL,`payload` TEXT,`background_color` TEXT NULL,`foreground_color` TEXT NULL,`created` INTEGER NOT NULL,`modified` INTEGER NOT NULL,`updated` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `blocks` (`uuid` TEXT NOT NULL,`handle` TEXT NOT NULL,`name` TEXT NOT NULL,`type` TEXT NOT NULL,`block_items` TEXT NOT NULL,`payload` TEXT,`active` INTEGER NOT NULL,`position` INTEGER NOT NULL,`created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `block_items` (`uuid` TEXT NOT NULL,`handle` TEXT NOT NULL,`name` TEXT NOT NULL,`active` INTEGER NOT NULL,`payload` TEXT,`created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
            // The composite key lets one block link to many items and one item to many blocks.
            // Inserting the same blockId and blockItemId pair a second time conflicts with the
            // existing row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `block_to_block_items` (`blockId` TEXT NOT NULL,`blockItemId` TEXT NOT NULL, PRIMARY KEY('blockId', 'blockItemId'))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `theme_items` (`uuid` TEXT NOT NULL,`product_handle` TEXT NOT NULL,`orientation` INTEGER NOT NULL,`thumb_url` TEXT NOT NULL,`template_handle` TEXT NOT NULL,`illustrations` TEXT NOT NULL,`illustrations_groups_ids` TEXT NOT NULL,`template_groups_ids` TEXT NOT NULL,`payload` TEXT,`created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
            // Existing greeting card rows get an empty string for gcpack_option.
            database.execSQL("ALTER TABLE 'greeting_cards' ADD COLUMN 'gcpack_option' TEXT DEFAULT ''")
        }
    }

    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing addresses start with birthday_reminded_date 0, the default SQLite needs for
            // a NOT NULL column added to a table that already has rows.
            database.execSQL("ALTER TABLE 'addresses' ADD COLUMN 'birthday_reminded_date' INTEGER NOT NULL DEFAULT 0")
            // Unlike most tables here, bundles is keyed by bundle_id. Each bundle_id can appear
            // only once.
            database.execSQL("CREATE TABLE IF NOT EXISTS `bundles` (`offered_credits` INTEGER NOT NULL,`monetary_saving` INTEGER NOT NULL,`free_credits` INTEGER NOT NULL,`price` INTEGER NOT NULL,`price_per_credit` INTEGER NOT NULL,`paid_credits` INTEGER NOT NULL,`tax` INTEGER NOT NULL,`tax_rate` INTEGER NOT NULL,`discount` TEXT,`bundle_id` TEXT NOT NULL,`payload` TEXT,`bundle_offer_productId` TEXT NOT NULL, PRIMARY KEY(`bundle_id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `promotions` (`uuid` TEXT NOT NULL,`handle` TEXT NOT NULL,`promotion_code` TEXT NOT NULL,`type` TEXT NOT NULL,`start` INTEGER NOT NULL,`end` INTEGER NOT NULL,`valid_until` INTEGER NOT NULL,`user_uuid` TEXT NOT NULL,`user_status` TEXT,`payload` TEXT, PRIMARY KEY(`uuid`))")
        }
    }

    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The primary key is server_uuid, so two rows may share a uuid but not a server_uuid.
            database.execSQL("CREATE TABLE IF NOT EXISTS `orders_shipment_history` (`uuid` TEXT NOT NULL,`server_uuid` TEXT NOT NULL,`status_history` TEXT,`created_at` INTEGER NOT NULL, PRIMARY KEY(`server_uuid`))")
        }
    }

    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `payment_methods` (`uuid` TEXT NOT NULL,`nonce` TEXT NOT NULL,`type` TEXT NOT NULL,`last_authorized` INTEGER NOT NULL,`provider` TEXT NOT NULL,`card_type` TEXT NOT NULL,`card_ending` TEXT NOT NULL,`card_name` TEXT NOT NULL,`billing_address` TEXT,`requires_re_authorization` INTEGER NOT NULL,`usable_once` INTEGER NOT NULL,`is_recurring` INTEGER NOT NULL,`created_at` INTEGER NOT NULL,`updated_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
            // Existing images get a sticker_scale of 0.
            database.execSQL("ALTER TABLE 'images' ADD COLUMN 'sticker_scale' FLOAT NOT NULL DEFAULT 0")
            // captions has no default, so it reads as NULL on every postcard that existed before
            // this step.
            database.execSQL("ALTER TABLE 'postcards' ADD COLUMN 'captions' TEXT ")
        }
    }

    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both new columns are 0 on existing greeting cards, so old rows have quantity 0 and
            // is_blank false.
            database.execSQL("ALTER TABLE 'greeting_cards' ADD COLUMN 'quantity' INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE 'greeting_cards' ADD COLUMN 'is_blank' INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The DROP has no IF EXISTS, so it needs shipment_methods to exist at version 12, or
            // execSQL throws and the upgrade fails. All stored shipment methods are discarded, and
            // the table comes back empty with the new column list.
            database.execSQL("DROP TABLE 'shipment_methods' ")
            database.execSQL("CREATE TABLE 'shipment_methods' ('uuid' TEXT NOT NULL, 'type_uuid' TEXT NOT NULL, 'type_handle' TEXT, 'type_payload' TEXT, 'product_uuid' TEXT, 'credits_cost' INTEGER NOT NULL, 'monetary_cost' INTEGER NOT NULL, 'monetary_tax_cost' INTEGER NOT NULL, 'countries' TEXT NOT NULL, PRIMARY KEY('uuid'))")
            // tracking_number has no default, so existing postcards and greeting cards read it as
            // NULL.
            database.execSQL("ALTER TABLE 'postcards' ADD COLUMN 'tracking_number' TEXT")
            database.execSQL("ALTER TABLE 'greeting_cards' ADD COLUMN 'tracking_number' TEXT")
        }
    }

    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // upsells is nullable with no default on both card tables, so older rows read NULL.
            database.execSQL("ALTER TABLE 'postcards' ADD COLUMN 'upsells' TEXT")
            database.execSQL("ALTER TABLE 'greeting_cards' ADD COLUMN 'upsells' TEXT")
        }
    }

    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Four independent tables with different keys: user_codes by handle, fonts by name,
            // and translations and image_filters by uuid.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_codes` (`handle` TEXT NOT NULL,`value` TEXT NOT NULL, PRIMARY KEY(`handle`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `fonts` (`name` TEXT NOT NULL,`is_downloaded` INTEGER NOT NULL,`url` TEXT NOT NULL, PRIMARY KEY(`name`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`uuid` TEXT NOT NULL,`key` TEXT NOT NULL,`language` TEXT NOT NULL,`translation` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `image_filters` (`uuid` TEXT NOT NULL,`handle` TEXT NOT NULL,`name` TEXT NOT NULL,`sort_order` INTEGER NOT NULL,`thumb_url` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        }
    }

    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing orders read payload as NULL.
            database.execSQL("ALTER TABLE 'orders' ADD COLUMN 'payload' TEXT")
        }
    }

    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing addresses read image_url as NULL.
            database.execSQL("ALTER TABLE 'addresses' ADD COLUMN 'image_url' TEXT")
        }
    }

    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing images get is_custom_sticker 0.
            database.execSQL("ALTER TABLE 'images' ADD COLUMN 'is_custom_sticker' INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing greeting cards read envelope_option as NULL.
            database.execSQL("ALTER TABLE 'greeting_cards' ADD COLUMN 'envelope_option' TEXT")
        }
    }

    val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing memberships read external_uuid as NULL. MIGRATION_24_25 later writes the
            // column directly into the recreated table.
            database.execSQL("ALTER TABLE 'user_membership' ADD COLUMN 'external_uuid' TEXT")
        }
    }

    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Drops the payment_methods table created by MIGRATION_10_11 and recreates it with the
            // same column list. The schema stays the same but every stored payment method is lost.
            database.execSQL("DROP TABLE 'payment_methods' ")
            database.execSQL("CREATE TABLE IF NOT EXISTS `payment_methods` (`uuid` TEXT NOT NULL,`nonce` TEXT NOT NULL,`type` TEXT NOT NULL,`last_authorized` INTEGER NOT NULL,`provider` TEXT NOT NULL,`card_type` TEXT NOT NULL,`card_ending` TEXT NOT NULL,`card_name` TEXT NOT NULL,`billing_address` TEXT,`requires_re_authorization` INTEGER NOT NULL,`usable_once` INTEGER NOT NULL,`is_recurring` INTEGER NOT NULL,`created_at` INTEGER NOT NULL,`updated_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        }
    }
    val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // handle and caption_viewports are the only nullable columns. The other columns must
            // be given on every insert.
            database.execSQL("CREATE TABLE IF NOT EXISTS `templates_v2` (`uuid` TEXT NOT NULL," +
                    "`handle` TEXT," +
                    "`caption_viewports` TEXT," +
                    "`viewports` TEXT NOT NULL," +
                    "`image_url` TEXT NOT NULL," +
                    "`thumbnail_image_url` TEXT NOT NULL," +
                    "`is_bundled` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`uuid`))")
        }
    }
    val MIGRATION_22_23 = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both tables in this step are dropped and recreated with the same column lists they
            // already had: templates_v2 from MIGRATION_21_22 and payment_methods from
            // MIGRATION_20_21. Only their rows change, and both tables end up empty.
            database.execSQL("DROP TABLE 'templates_v2' ")
            database.execSQL("CREATE TABLE IF NOT EXISTS `templates_v2` (`uuid` TEXT NOT NULL," +
                    "`handle` TEXT," +
                    "`caption_viewports` TEXT," +
                    "`viewports` TEXT NOT NULL," +
                    "`image_url` TEXT NOT NULL," +
                    "`thumbnail_image_url` TEXT NOT NULL," +
                    "`is_bundled` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`uuid`))")

            database.execSQL("DROP TABLE 'payment_methods' ")
            database.execSQL("CREATE TABLE IF NOT EXISTS `payment_methods` (`uuid` TEXT NOT NULL," +
                    "`nonce` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`last_authorized` INTEGER NOT NULL," +
                    "`provider` TEXT NOT NULL," +
                    "`card_type` TEXT NOT NULL," +
                    "`card_ending` TEXT NOT NULL," +
                    "`card_name` TEXT NOT NULL," +
                    "`billing_address` TEXT," +
                    "`requires_re_authorization` INTEGER NOT NULL," +
                    "`usable_once` INTEGER NOT NULL," +
                    "`is_recurring` INTEGER NOT NULL," +
                    "`created_at` INTEGER NOT NULL," +
                    "`updated_at` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`uuid`))")
        }
    }
    val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The new CREATE lists original_cost directly, so the column added by MIGRATION_2_3
            // stays in the schema. All cached plans are discarded.
            database.execSQL("DROP TABLE 'membership_plans' ")
            database.execSQL("CREATE TABLE IF NOT EXISTS `membership_plans` (`uuid` TEXT NOT NULL, " +
                    "`handle` TEXT NOT NULL, " +
                    "`monetary_cost` INTEGER NOT NULL, " +
                    "`monetary_tax` INTEGER NOT NULL, " +
                    "`original_cost` INTEGER NOT NULL, " +
                    "`valid_days` INTEGER NOT NULL, " +
                    "`valid_months` INTEGER NOT NULL, " +
                    "`sharing_capacity` INTEGER NOT NULL, " +
                    "`is_recurring` INTEGER NOT NULL, " +
                    "`change_plan_costs` TEXT, " +
                    "`change_plan_info` TEXT, " +
                    "`scheduled_plan_uuid` TEXT, " +
                    "`scheduled_plan_set_uuid` TEXT, " +
                    "`components` TEXT, " +
                    "`payload` TEXT, " +
                    "`group_handle` TEXT, " +
                    "`group_priority` INTEGER NOT NULL, " +
                    "`sort_id` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`uuid`))")
        }
    }
    val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // external_uuid, is_trailer and since_trial_expire were earlier added with ALTER
            // TABLE, and this statement declares them itself. The table is rebuilt empty, so
            // membership rows from before version 25 are gone.
            database.execSQL("DROP TABLE 'user_membership' ")
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_membership` (" +
                    "`uuid` TEXT NOT NULL, " +
                    "`plan_uuid` TEXT NOT NULL, " +
                    "`external_uuid` TEXT, " +
                    "`status` TEXT NOT NULL, " +
                    "`initial_payment` TEXT, " +
                    "`last_payment` TEXT, " +
                    "`next_payment` TEXT, " +
                    "`payload` TEXT, " +
                    "`shared_memberships` TEXT NOT NULL, " +
                    "`scheduled_plan_change` TEXT, " +
                    "`billing_cycle_start` INTEGER NOT NULL, " +
                    "`rewards_process` TEXT, " +
                    "`pause_collection` TEXT, " +
                    "`is_recurring` INTEGER NOT NULL, " +
                    "`is_master_account` INTEGER NOT NULL, " +
                    "`valid_from` INTEGER NOT NULL, " +
                    "`valid_until` INTEGER NOT NULL, " +
                    "`created_at` INTEGER NOT NULL, " +
                    "`updated_at` INTEGER NOT NULL, " +
                    "`is_trailer` INTEGER NOT NULL, " +
                    "`since_trial_expire` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`uuid`))")
        }
    }
    val MIGRATION_25_26 = object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing postcards and greeting cards get an empty string for shipment_history, not
            // NULL.
            database.execSQL("ALTER TABLE 'postcards' ADD COLUMN 'shipment_history' TEXT DEFAULT ''")
            database.execSQL("ALTER TABLE 'greeting_cards' ADD COLUMN 'shipment_history' TEXT DEFAULT ''")
        }
    }
    val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both DROPs lack IF EXISTS, so canvases and photo_frames must exist at version 26.
            // The DELETE then removes every order whose type is one of the two listed codes. If no
            // order matches, it changes nothing.
            database.execSQL("DROP TABLE 'canvases' ")
            database.execSQL("DROP TABLE 'photo_frames' ")
            // In SQLite, == is the same comparison as =.
            database.execSQL("DELETE FROM 'orders' WHERE type == 'PF' OR type == 'CV'")
        }
    }
    val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each UPDATE changes font_file only on the row whose uuid matches exactly, using
            // SQLite's default case-sensitive comparison. If no such row exists, nothing changes
            // and the step still succeeds.
            database.execSQL("UPDATE 'handwriting_styles' SET font_file = 'caveat.ttf' WHERE uuid == 'louisiana' ")
            database.execSQL("UPDATE 'handwriting_styles' SET font_file = 'kaushan.ttf' WHERE uuid == 'the_great_escape' ")
        }
    }
    val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Uses the same column list as MIGRATION_24_25. The effect is again to empty
            // user_membership while keeping its schema.
            database.execSQL("DROP TABLE 'user_membership' ")
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_membership` (" +
                    "`uuid` TEXT NOT NULL, " +
                    "`plan_uuid` TEXT NOT NULL, " +
                    "`external_uuid` TEXT, " +
                    "`status` TEXT NOT NULL, " +
                    "`initial_payment` TEXT, " +
                    "`last_payment` TEXT, " +
                    "`next_payment` TEXT, " +
                    "`payload` TEXT, " +
                    "`shared_memberships` TEXT NOT NULL, " +
                    "`scheduled_plan_change` TEXT, " +
                    "`billing_cycle_start` INTEGER NOT NULL, " +
                    "`rewards_process` TEXT, " +
                    "`pause_collection` TEXT, " +
                    "`is_recurring` INTEGER NOT NULL, " +
                    "`is_master_account` INTEGER NOT NULL, " +
                    "`valid_from` INTEGER NOT NULL, " +
                    "`valid_until` INTEGER NOT NULL, " +
                    "`created_at` INTEGER NOT NULL, " +
                    "`updated_at` INTEGER NOT NULL, " +
                    "`is_trailer` INTEGER NOT NULL, " +
                    "`since_trial_expire` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`uuid`))")
        }
    }
    val MIGRATION_29_30 = object : Migration(29, 30) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Matches only a uuid spelled exactly 'Runwild'. Other capitalizations are left
            // untouched.
            database.execSQL("UPDATE 'handwriting_styles' SET font_file = 'OoohBaby-Regular.ttf' WHERE uuid == 'Runwild' ")
        }
    }
    val MIGRATION_30_31 = object : Migration(30, 31) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both card tables get attributes with an empty-string default, so older rows read ''
            // rather than NULL.
            database.execSQL("ALTER TABLE 'postcards' ADD COLUMN 'attributes' TEXT DEFAULT ''")
            database.execSQL("ALTER TABLE 'greeting_cards' ADD COLUMN 'attributes' TEXT DEFAULT ''")
        }
    }
    val MIGRATION_31_32 = object : Migration(31, 32) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Same pattern as the previous step: every existing postcard and greeting card gets an
            // empty delivery_estimate.
            database.execSQL("ALTER TABLE 'postcards' ADD COLUMN 'delivery_estimate' TEXT DEFAULT ''")
            database.execSQL("ALTER TABLE 'greeting_cards' ADD COLUMN 'delivery_estimate' TEXT DEFAULT ''")
        }
    }

    /**
     * Runs the callback right away and returns the given migration unchanged.
     */
    fun migrateWithCallback(
        migration: Migration,
        callback: () -> Unit): Migration {
        // The callback runs at the moment this function is called, not when Room later runs the
        // migration. It therefore runs even if the installed database needs no upgrade. If it
        // throws, the exception propagates and no migration is returned.
        callback()
        // The same object is returned, so Room sees the start and end versions and the SQL of the
        // migration that was passed in.
        return migration
    }
}
