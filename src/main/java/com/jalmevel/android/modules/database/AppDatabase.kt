/*
 * Declares the app's Room database: its tables, schema version, type converters and DAO accessors,
 * plus a companion that builds it through SingletonHolder. The builder wires a chain of migrations
 * covering versions 2 through 32. When no chain applies, it drops and recreates every table.
 * Whenever the tables start out empty, either on first creation or after such a drop, a callback
 * seeds bundled default rows on a background thread through the same DAOs the rest of the app
 * uses. Room opens the file lazily, so these callbacks fire on the first real access rather than
 * inside build().
 */
package com.jalmevel.android.modules.database

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalmevel.android.core.utils.SingletonHolder
import com.jalmevel.android.modules.database.daos.CanvasesDao
import com.jalmevel.android.modules.database.daos.CanvasesDao_Impl
import com.jalmevel.android.modules.database.daos.PhotoFramesDao
import com.jalmevel.android.modules.database.daos.PhotoFramesDao_Impl
import com.jalmevel.android.modules.database.daos.AddOnProductSetsDao
import com.jalmevel.android.modules.database.daos.AddOnProductsDao
import com.jalmevel.android.modules.database.daos.AddressesDao
import com.jalmevel.android.modules.database.daos.ArtWorkDao
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao
import com.jalmevel.android.modules.database.daos.BlockDao
import com.jalmevel.android.modules.database.daos.BlockItemDao
import com.jalmevel.android.modules.database.daos.BundlesDao
import com.jalmevel.android.modules.database.daos.ContentTagsDao
import com.jalmevel.android.modules.database.daos.ExperimentsDao
import com.jalmevel.android.modules.database.daos.FontsDao
import com.jalmevel.android.modules.database.daos.GreetingCardsDao
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao
import com.jalmevel.android.modules.database.daos.ImageFiltersDao
import com.jalmevel.android.modules.database.daos.ImagesDao
import com.jalmevel.android.modules.database.daos.MembershipComponentsDao
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao
import com.jalmevel.android.modules.database.daos.MembershipPlansDao
import com.jalmevel.android.modules.database.daos.OrdersDao
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao
import com.jalmevel.android.modules.database.daos.PanelsDao
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao
import com.jalmevel.android.modules.database.daos.PostcardsDao
import com.jalmevel.android.modules.database.daos.ProductOptionsDao
import com.jalmevel.android.modules.database.daos.ProductsDao
import com.jalmevel.android.modules.database.daos.PromotionsDao
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao
import com.jalmevel.android.modules.database.daos.RelationsDao
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao
import com.jalmevel.android.modules.database.daos.SpecialPlaceDao
import com.jalmevel.android.modules.database.daos.SpecialPlacesGroupDao
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao
import com.jalmevel.android.modules.database.daos.TemplatesDao
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao
import com.jalmevel.android.modules.database.daos.ThemeGroupCollectionsDao
import com.jalmevel.android.modules.database.daos.ThemeGroupsDao
import com.jalmevel.android.modules.database.daos.ThemeItemsDao
import com.jalmevel.android.modules.database.daos.ThemesDao
import com.jalmevel.android.modules.database.daos.TranslationsDao
import com.jalmevel.android.modules.database.daos.UserCodesDao
import com.jalmevel.android.modules.database.daos.UserMembershipDao
import com.jalmevel.android.modules.database.daos.ViewportsDao
import com.jalmevel.android.modules.database.entities.AddOnProductEntity
import com.jalmevel.android.modules.database.entities.AddOnProductSetEntity
import com.jalmevel.android.modules.database.entities.AddOnProductSetEntityConverters
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.AddressEntityConverters
import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.modules.database.entities.BlockEntitiesTypeConverters
import com.jalmevel.android.modules.database.entities.BlockEntity
import com.jalmevel.android.modules.database.entities.BlockItemEntity
import com.jalmevel.android.modules.database.entities.BlockToBlockItemEntity
import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.modules.database.entities.BundleEntityTypeConverters
import com.jalmevel.android.modules.database.entities.ContentTagEntity
import com.jalmevel.android.modules.database.entities.ContentTagTypeConverters
import com.jalmevel.android.modules.database.entities.ExperimentEntity
import com.jalmevel.android.modules.database.entities.FontEntity
import com.jalmevel.android.modules.database.entities.GcBrowseEntitiesConverters
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.GreetingCardEntityConverters
import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.ImageEntityConverters
import com.jalmevel.android.modules.database.entities.ImageFilterEntity
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.database.entities.MembershipTypeConverters
import com.jalmevel.android.modules.database.entities.OrderEntitiesTypeConverters
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.OrderShipmentEntity
import com.jalmevel.android.modules.database.entities.OrderShipmentEntityConverters
import com.jalmevel.android.modules.database.entities.PanelEntity
import com.jalmevel.android.modules.database.entities.PanelEntityConverters
import com.jalmevel.android.modules.database.entities.PaymentMethodEntity
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConverters
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.PostcardEntityConverters
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductEntityConverters
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.entities.PromotionEntity
import com.jalmevel.android.modules.database.entities.PromotionEntityTypeConverters
import com.jalmevel.android.modules.database.entities.RelationCategoryEntity
import com.jalmevel.android.modules.database.entities.RelationEntity
import com.jalmevel.android.modules.database.entities.RelationsTypeConverters
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntity
import com.jalmevel.android.modules.database.entities.SpecialPlacesGroupEntity
import com.jalmevel.android.modules.database.entities.SpecialPlacesTypeConverters
import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.database.entities.TemplateV2TypeConverters
import com.jalmevel.android.modules.database.entities.ThemeEntitiesTypeConverters
import com.jalmevel.android.modules.database.entities.ThemeEntity
import com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity
import com.jalmevel.android.modules.database.entities.ThemeGroupEntity
import com.jalmevel.android.modules.database.entities.ThemeItemEntity
import com.jalmevel.android.modules.database.entities.TranslationEntity
import com.jalmevel.android.modules.database.entities.UpSellEntityConverters
import com.jalmevel.android.modules.database.entities.UserCodeEntity
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.modules.database.utils.BaseTypeConverter
import com.jalmevel.android.modules.database.data.DefaultBlocksData
import com.jalmevel.android.modules.database.data.DefaultContentTagsData
import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData
import com.jalmevel.android.modules.database.data.DefaultPanelData
import com.jalmevel.android.modules.database.data.DefaultProductData
import com.jalmevel.android.modules.database.data.DefaultTemplateData
import com.jalmevel.android.modules.database.data.DefaultTemplateV2Data
import com.jalmevel.android.modules.database.data.DefaultThemeItemsData
import com.jalmevel.android.modules.database.data.DefaultViewPortData
import java.util.concurrent.Executors

/**
 * Room creates one table per listed entity and checks the on-disk schema against them when it
 * opens the database. Any change to an entity or to this list needs the version raised, together
 * with a matching migration in the companion. Otherwise opening fails the schema check, or the
 * destructive fallback wipes the user's data and reseeds it.
 */
@Database(
  entities = [
    AddOnProductSetEntity::class,
    AddOnProductEntity::class,
    ArtWorkGroupEntity::class,
    ArtWorkEntity::class,
    PanelEntity::class,
    ExperimentEntity::class,
    ProductEntity::class,
    ProductOptionEntity::class,
    ShipmentMethodEntity::class,
    OrderEntity::class,
    PostcardEntity::class,
    ImageEntity::class,
    HandwritingStyleEntity::class,
    AddressEntity::class,
    TemplateGroupEntity::class,
    ViewPortEntity::class,
    TemplateCaptionEntity::class,
    TemplateEntity::class,
    GreetingCardEntity::class,
    ThemeGroupCollectionEntity::class,
    ThemeGroupEntity::class,
    ThemeEntity::class,
    MembershipPlanEntity::class,
    MembershipPlanGroupEntity::class,
    MembershipPlanSetEntity::class,
    MembershipComponentEntity::class,
    UserMembershipEntity::class,
    MembershipInviteEntity::class,
    ContentTagEntity::class,
    BlockEntity::class,
    BlockItemEntity::class,
    BlockToBlockItemEntity::class,
    ThemeItemEntity::class,
    RelationCategoryEntity::class,
    RelationEntity::class,
    SpecialPlacesGroupEntity::class,
    SpecialPlaceEntity::class,
    BundleEntity::class,
    PromotionEntity::class,
    OrderShipmentEntity::class,
    PaymentMethodEntity::class,
    UserCodeEntity::class,
    ImageFilterEntity::class,
    FontEntity::class,
    TranslationEntity::class,
    TemplateV2Entity::class
  ], version = 32
)
@TypeConverters(
  BaseTypeConverter::class,
  PanelEntityConverters::class,
  AddOnProductSetEntityConverters::class,
  ProductEntityConverters::class,
  PostcardEntityConverters::class,
  ImageEntityConverters::class,
  AddressEntityConverters::class,
  GreetingCardEntityConverters::class,
  GcBrowseEntitiesConverters::class,
  MembershipTypeConverters::class,
  RelationsTypeConverters::class,
  SpecialPlacesTypeConverters::class,
  RelationsTypeConverters::class,
  BlockEntitiesTypeConverters::class,
  ThemeEntitiesTypeConverters::class,
  ContentTagTypeConverters::class,
  BundleEntityTypeConverters::class,
  PromotionEntityTypeConverters::class,
  OrderShipmentEntityConverters::class,
  PaymentMethodEntityConverters::class,
  UpSellEntityConverters::class,
  OrderEntitiesTypeConverters::class,
  TemplateV2TypeConverters::class
)
/**
 * Room generates the concrete subclass. Each abstract accessor below returns a DAO bound to this
 * database, and Room writes that DAO's queries from its annotations.
 */
abstract class AppDatabase : RoomDatabase() {
  abstract fun addOnProductSetsDao(): AddOnProductSetsDao
  abstract fun addOnProductsDao(): AddOnProductsDao
  abstract fun artWorkGroupDao(): ArtWorkGroupDao
  abstract fun artWorkDao(): ArtWorkDao
  abstract fun panelsDao(): PanelsDao
  abstract fun experimentsDao(): ExperimentsDao
  abstract fun productsDao(): ProductsDao
  abstract fun productOptionsDao(): ProductOptionsDao
  abstract fun shipmentMethodsDao(): ShipmentMethodsDao
  abstract fun ordersDao(): OrdersDao
  abstract fun postcardsDao(): PostcardsDao
  abstract fun imagesDao(): ImagesDao
  abstract fun handwritingStylesDao(): HandwritingStylesDao
  abstract fun addressesDao(): AddressesDao
  abstract fun templateGroupsDao(): TemplateGroupsDao
  abstract fun viewportsDao(): ViewportsDao
  abstract fun templateCaptionsDao(): TemplateCaptionsDao
  abstract fun greetingCardsDao(): GreetingCardsDao
  abstract fun themeGroupCollectionsDao(): ThemeGroupCollectionsDao
  abstract fun themeGroupsDao(): ThemeGroupsDao
  abstract fun themesDao(): ThemesDao
  abstract fun membershipPlansDao(): MembershipPlansDao
  abstract fun membershipPlanGroupsDao(): MembershipPlanGroupsDao
  abstract fun membershipPlanSetsDao(): MembershipPlanSetsDao
  abstract fun membershipComponentsDao(): MembershipComponentsDao
  abstract fun userMembershipDao(): UserMembershipDao
  abstract fun membershipInvitesDao(): MembershipInvitesDao
  // The name differs from its type, but this is the ContentTagsDao accessor. The seeding task uses
  // it to insert the default content tags.
  abstract fun tagsDao(): ContentTagsDao
  // Besides plain block rows, the seeding task also uses this DAO for the block-to-block-item link
  // rows, through insertBlockToBlockItemsRef.
  abstract fun blockDao(): BlockDao
  abstract fun blockItemDao(): BlockItemDao
  abstract fun themeItemsDao(): ThemeItemsDao
  abstract fun relationCategoriesDao(): RelationCategoriesDao
  abstract fun relationsDao(): RelationsDao
  abstract fun specialPlacesGroupDao(): SpecialPlacesGroupDao
  abstract fun specialPlaceDao(): SpecialPlaceDao
  abstract fun bundlesDao(): BundlesDao
  abstract fun promotionsDao(): PromotionsDao
  abstract fun ordersShipmentDao(): OrdersShipmentDao
  abstract fun paymentMethodsDao(): PaymentMethodsDao
  abstract fun userCodesDao(): UserCodesDao
  abstract fun imageFiltersDao(): ImageFiltersDao
  abstract fun fontsDao(): FontsDao
  abstract fun translationsDao(): TranslationsDao
  // This covers the older TemplateEntity table, while templatesV2Dao below serves
  // TemplateV2Entity. The seeding task fills only the V2 table, template groups and captions.
  abstract fun templatesDao(): TemplatesDao
  abstract fun templatesV2Dao(): TemplatesV2Dao

  // The canvases and photo_frames DAOs. Their entities are not among the tables above, so Room
  // has no accessor for them; these build the generated DAOs over this database. Their queries
  // need those tables to exist.
  @JvmName("canvasesDao")
  internal fun canvasesDao(): CanvasesDao = CanvasesDao_Impl(this)

  // Kotlin mangles the JVM names of internal functions. @JvmName keeps the plain name, so Java
  // callers see canvasesDao and photoFramesDao.
  @JvmName("photoFramesDao")
  internal fun photoFramesDao(): PhotoFramesDao = PhotoFramesDao_Impl(this)

  // The creator lambda builds the database from the application context, so a passed Activity is
  // never held by the database. Migrations run one step at a time, for example from 28 through 29,
  // 30 and 31 to 32. A file at version 1 has no path, so fallbackToDestructiveMigration drops
  // every table, recreates it at 32 and triggers onDestructiveMigration. Only the 22→23 step
  // carries extra work: its lambda, given to migrateWithCallback, sets the address force-fetch
  // flag.
  companion object : SingletonHolder<AppDatabase, Context>({ context ->
    val instance = Room.databaseBuilder(context.applicationContext,
        AppDatabase::class.java, "jalmevel_db.db")
        .fallbackToDestructiveMigration()
        .addCallback(object : Callback() {
          // Room calls this once, just after it first creates all tables in a new database file,
          // so every table is empty here.
          override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            // This call only queues the inserts and returns at once. onCreate and the open that
            // triggered it finish before any default row is written, so a first query may still
            // see empty tables.
            insertBundledData()
          }

          // This runs after the fallback has dropped and recreated all tables. The bundled rows
          // that onCreate would have written are gone, so they are seeded again here.
          override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            super.onDestructiveMigration(db)
            insertBundledData()
          }

          // Both callbacks share this helper, so a fresh install and a wiped upgrade end up with
          // the same default rows. It writes through the generated DAOs rather than the raw db
          // handle passed to the callback.
          private fun insertBundledData() {
            // The lambda's captured context may be any Context. Taking applicationContext gives
            // the background task a context that outlives any screen, and the theme, tag and block
            // defaults below use it too.
            val appContext = context.applicationContext
            // For this case we're running on the background thread, to do the db transactions.
            val executor = Executors.newSingleThreadScheduledExecutor()
            // The task runs on the executor's single thread, so every insert below happens in the
            // order written. No surrounding transaction is shown, so each insertList call is
            // committed on its own.
            executor.execute {
              // getInstance returns the database that SingletonHolder holds, which is the one
              // whose open fired this callback. apply makes every DAO accessor below resolve
              // against it.
              AppDatabase.getInstance(appContext).apply {
                val panelsDao = panelsDao()
                // This is the panel default list, read as a property of DefaultPanelData.
                val defaultPanelsData = DefaultPanelData.defaultData
                panelsDao.insertList(defaultPanelsData)

                val productsDao = productsDao()
                // All three product-related lists (products, product options and shipment methods)
                // come from DefaultProductData. They are written to three separate tables, in that
                // order.
                val defaultProductData: List<ProductEntity> = DefaultProductData.getDefaultProductData()
                productsDao.insertList(defaultProductData)

                val productsOptionsDao = productOptionsDao()
                val defaultProductOptionData: List<ProductOptionEntity> = DefaultProductData.getDefaultProductOptionData()
                productsOptionsDao.insertList(defaultProductOptionData)

                val shipmentMethodsDao = shipmentMethodsDao()
                val defaultShipmentMethodsData: List<ShipmentMethodEntity> = DefaultProductData.getDefaultShipmentMethodsData()
                shipmentMethodsDao.insertList(defaultShipmentMethodsData)

                // The handwriting style defaults come from an object property, so they need no
                // context.
                val defaultHandwritingStylesData: List<HandwritingStyleEntity> = DefaultHandwritingStylesData.defaultData
                handwritingStylesDao().insertList(defaultHandwritingStylesData)

                // The viewport defaults are inserted before the template groups, template V2 rows
                // and captions that follow.
                val viewPortDefaultData = DefaultViewPortData.getViewPortDefaultData()
                viewportsDao().insertList(viewPortDefaultData)

                val templateGroupList = DefaultTemplateData.defaultGroupData
                templateGroupsDao().insertList(templateGroupList)

                // Only the V2 template table is seeded here. No default rows go into the
                // TemplateEntity table.
                val defaultTemplateV2List = DefaultTemplateV2Data.defaultTemplateData
                templatesV2Dao().insertList(defaultTemplateV2List)

                val defaultTemplateCaptionData = DefaultTemplateData.defaultCaptionsData
                templateCaptionsDao().insertList(defaultTemplateCaptionData)

                // Unlike the object-level defaults above, this one is a fresh instance, and its
                // getDefaultData call takes the application context.
                val defaultThemeGroupData = DefaultThemeItemsData()
                themeItemsDao().insertList(defaultThemeGroupData.getDefaultData(appContext))

                // The content tag defaults are built the same way, from a new instance plus the
                // application context.
                val defaultTag = DefaultContentTagsData()
                tagsDao().insertList(defaultTag.getDefaultData(appContext))

                // This instance is used only for the block list. Both later calls each create
                // their own DefaultBlocksData.
                val defaultBlocksData = DefaultBlocksData()

                val defaultBlocks = defaultBlocksData.getDefaultBlocksData(appContext)
                // Blocks are written before block items, and both before their link rows. This way
                // the link rows arrive only once the rows on both sides exist.
                blockDao().insertList(defaultBlocks)

                val defaultBlockItems = DefaultBlocksData().getDefaultBlockItemsData(appContext)

                blockItemDao().insertList(defaultBlockItems)

                // The last step runs only after the block and block item inserts have returned on
                // this thread.
                val defaultBlockToBlockItemData = DefaultBlocksData().getDefaultBlockToBlockItemsData(appContext)
                // The link rows go through BlockDao rather than BlockItemDao. They are the final
                // write of the seeding task.
                blockDao().insertBlockToBlockItemsRef(defaultBlockToBlockItemData)
              }

            }
            // shutdown lets the already-queued seeding task run to the end and refuses new tasks.
            // Once that task finishes, the executor's thread ends, so each seeding pass starts and
            // releases its own thread.
            executor.shutdown()
          }
        })
        .addMigrations(
            DatabaseConstants.MIGRATION_2_3,
            DatabaseConstants.MIGRATION_3_4,
            DatabaseConstants.MIGRATION_4_5,
            DatabaseConstants.MIGRATION_5_6,
            DatabaseConstants.MIGRATION_6_7,
            DatabaseConstants.MIGRATION_7_8,
            DatabaseConstants.MIGRATION_8_9,
            DatabaseConstants.MIGRATION_9_10,
            DatabaseConstants.MIGRATION_10_11,
            DatabaseConstants.MIGRATION_11_12,
            DatabaseConstants.MIGRATION_12_13,
            DatabaseConstants.MIGRATION_13_14,
            DatabaseConstants.MIGRATION_14_15,
            DatabaseConstants.MIGRATION_15_16,
            DatabaseConstants.MIGRATION_16_17,
            DatabaseConstants.MIGRATION_17_18,
            DatabaseConstants.MIGRATION_18_19,
            DatabaseConstants.MIGRATION_19_20,
            DatabaseConstants.MIGRATION_20_21,
            DatabaseConstants.MIGRATION_21_22,
            DatabaseConstants.migrateWithCallback(DatabaseConstants.MIGRATION_22_23) {AppDatabase.forceAddressFetch(context as Context)},
            DatabaseConstants.MIGRATION_23_24,
            DatabaseConstants.MIGRATION_24_25,
            DatabaseConstants.MIGRATION_25_26,
            DatabaseConstants.MIGRATION_26_27,
            DatabaseConstants.MIGRATION_27_28,
            DatabaseConstants.MIGRATION_28_29,
            DatabaseConstants.MIGRATION_29_30,
            DatabaseConstants.MIGRATION_30_31,
            DatabaseConstants.MIGRATION_31_32,
        )
        .build()
    // The built database is the creator lambda's value. build() does not open the file, so
    // onCreate, onDestructiveMigration and the migrations all run on the first access through a
    // DAO.
    instance
  })
  {
    // This stores true under the address force-fetch key in the default shared preferences.
    // apply() updates the in-memory preferences at once and writes them to disk in the background.
    // The only caller shown is the lambda attached to MIGRATION_22_23.
    private fun forceAddressFetch(context: Context) {
      PreferenceManager.getDefaultSharedPreferences(context).edit()
          .putBoolean("pref.address.force_fetch_data", true)
          .apply()
    }
  }
}
