/*
 * Supplies the app's Room database and its data-access objects to Hilt's dependency graph.
 * provideAppDatabase obtains one AppDatabase from AppDatabase.getInstance using the application
 * context, and every DAO provider takes that database as its parameter and returns one of its DAO
 * getters. The module is installed in the singleton component and the database and DAO providers
 * are scoped @Singleton. So Hilt builds the database on the first request for any DAO and reuses
 * the same database and DAO objects for every later injection. A separate unscoped provider
 * exposes a database file name string under a named qualifier.
 */
package com.jalmevel.android.modules.database.di

import android.content.Context

import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.modules.database.daos.AddOnProductSetsDao
import com.jalmevel.android.modules.database.daos.AddOnProductsDao
import com.jalmevel.android.modules.database.daos.AddressesDao
import com.jalmevel.android.modules.database.daos.ArtWorkDao
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao
import com.jalmevel.android.modules.database.daos.BlockDao
import com.jalmevel.android.modules.database.daos.BlockItemDao
import com.jalmevel.android.modules.database.daos.BundlesDao
import com.jalmevel.android.modules.database.daos.CanvasesDao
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
import com.jalmevel.android.modules.database.daos.PhotoFramesDao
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

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    companion object {
        const val ROOM_DATABASE = "app_database_name"
    }

    /**
     * Unscoped, so Hilt may call this on each injection rather than caching the result. The result
     * is a constant literal, so every caller still sees the same name.
     */
    @Named(ROOM_DATABASE)
    @Provides
    fun provideDatabaseName(): String = "jalmevel_db.db"

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // The application context outlives activities, so the long-lived database never keeps a
        // reference to a screen that has been destroyed.
        return AppDatabase.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideUserCodesDao(db: AppDatabase): UserCodesDao = db.userCodesDao()

    @Provides
    @Singleton
    fun provideAddressesDao(db: AppDatabase): AddressesDao = db.addressesDao()

    @Provides
    @Singleton
    fun providePaymentMethodsDao(db: AppDatabase): PaymentMethodsDao = db.paymentMethodsDao()

    /**
     * Orders and their shipments come from separate getters on the same database, so both DAOs
     * operate on the one AppDatabase object provided above.
     */
    @Provides
    @Singleton
    fun provideOrdersDao(db: AppDatabase): OrdersDao = db.ordersDao()

    @Provides
    @Singleton
    fun provideOrdersShipmentDao(db: AppDatabase): OrdersShipmentDao = db.ordersShipmentDao()

    @Provides
    @Singleton
    fun provideThemeItemsDao(db: AppDatabase): ThemeItemsDao = db.themeItemsDao()

    /**
     * TemplatesV2Dao and TemplatesDao are distinct types with separate providers, so injecting one
     * never yields the other.
     */
    @Provides
    @Singleton
    fun provideTemplatesV2Dao(db: AppDatabase): TemplatesV2Dao = db.templatesV2Dao()

    @Provides
    @Singleton
    fun provideTemplatesDao(db: AppDatabase): TemplatesDao = db.templatesDao()

    /**
     * Hilt resolves bindings by return type and qualifier, not by method name, so the missing Dao
     * suffix here changes nothing for code that injects TranslationsDao.
     */
    @Provides
    @Singleton
    fun provideTranslations(db: AppDatabase): TranslationsDao = db.translationsDao()

    @Provides
    @Singleton
    fun provideRelationsDao(db: AppDatabase): RelationsDao = db.relationsDao()

    @Provides
    @Singleton
    fun provideRelationCategoriesDao(db: AppDatabase): RelationCategoriesDao = db.relationCategoriesDao()

    /**
     * The getter name differs from the bound type: requests for ContentTagsDao are served by the
     * database's tagsDao() result.
     */
    @Provides
    @Singleton
    fun provideContentTagsDao(db: AppDatabase): ContentTagsDao = db.tagsDao()

    @Provides
    @Singleton
    fun provideProductsDao(db: AppDatabase): ProductsDao = db.productsDao()

    @Provides
    @Singleton
    fun provideAddOnProductsDao(db: AppDatabase): AddOnProductsDao = db.addOnProductsDao()

    @Provides
    @Singleton
    fun provideAddOnProductSetsDao(db: AppDatabase): AddOnProductSetsDao = db.addOnProductSetsDao()

    @Provides
    @Singleton
    fun providePostcardsDao(db: AppDatabase): PostcardsDao = db.postcardsDao()

    @Provides
    @Singleton
    fun provideBlockDao(db: AppDatabase): BlockDao = db.blockDao()

    @Provides
    @Singleton
    fun provideBlockItemDao(db: AppDatabase): BlockItemDao = db.blockItemDao()

    @Provides
    @Singleton
    fun provideViewportsDao(db: AppDatabase): ViewportsDao = db.viewportsDao()

    @Provides
    @Singleton
    fun provideMembershipInvitesDao(db: AppDatabase): MembershipInvitesDao = db.membershipInvitesDao()

    /**
     * Named with "provides" unlike its neighbours; as with the others, only the BundlesDao return
     * type matters to Hilt.
     */
    @Provides
    @Singleton
    fun providesBundlesDao(db: AppDatabase): BundlesDao = db.bundlesDao()

    @Provides
    @Singleton
    fun provideShipmentMethodsDao(db: AppDatabase): ShipmentMethodsDao = db.shipmentMethodsDao()

    @Provides
    @Singleton
    fun provideUserMembershipDao(db: AppDatabase): UserMembershipDao = db.userMembershipDao()

    @Provides
    @Singleton
    fun provideMembershipPlansDao(db: AppDatabase): MembershipPlansDao = db.membershipPlansDao()

    @Provides
    @Singleton
    fun provideMembershipPlanSetsDao(db: AppDatabase): MembershipPlanSetsDao = db.membershipPlanSetsDao()

    /**
     * The method name mentions plan components, but the binding it creates is for
     * MembershipComponentsDao, filled from membershipComponentsDao().
     */
    @Provides
    @Singleton
    fun provideMembershipPlanComponentsDao(db: AppDatabase): MembershipComponentsDao = db.membershipComponentsDao()

    @Provides
    @Singleton
    fun provideMembershipPlanGroupsDao(db: AppDatabase): MembershipPlanGroupsDao = db.membershipPlanGroupsDao()

    @Provides
    @Singleton
    fun provideExperimentsDao(db: AppDatabase): ExperimentsDao = db.experimentsDao()

    @Provides
    @Singleton
    fun provideTemplateGroupsDao(db: AppDatabase): TemplateGroupsDao = db.templateGroupsDao()

    @Provides
    @Singleton
    fun provideTemplateCaptionsDao(db: AppDatabase): TemplateCaptionsDao = db.templateCaptionsDao()

    @Provides
    @Singleton
    fun provideSpecialPlacesGroupDao(db: AppDatabase): SpecialPlacesGroupDao = db.specialPlacesGroupDao()

    @Provides
    @Singleton
    fun provideSpecialPlaceDao(db: AppDatabase): SpecialPlaceDao = db.specialPlaceDao()

    @Provides
    @Singleton
    fun provideImagesDao(db: AppDatabase): ImagesDao = db.imagesDao()

    @Provides
    @Singleton
    fun provideArtWorkGroupDao(db: AppDatabase): ArtWorkGroupDao = db.artWorkGroupDao()

    @Provides
    @Singleton
    fun provideArtWorkDao(db: AppDatabase): ArtWorkDao = db.artWorkDao()

    @Provides
    @Singleton
    fun providePanelsDao(db: AppDatabase): PanelsDao = db.panelsDao()

    @Provides
    @Singleton
    fun provideFontsDao(db: AppDatabase): FontsDao = db.fontsDao()

    @Provides
    @Singleton
    fun provideGreetingCardsDao(db: AppDatabase): GreetingCardsDao = db.greetingCardsDao()

    @Provides
    @Singleton
    fun provideImageFiltersDao(db: AppDatabase): ImageFiltersDao = db.imageFiltersDao()

    @Provides
    @Singleton
    fun provideProductOptionsDao(db: AppDatabase): ProductOptionsDao = db.productOptionsDao()

    @Provides
    @Singleton
    fun providePromotionsDao(db: AppDatabase): PromotionsDao = db.promotionsDao()

    @Provides
    @Singleton
    fun provideHandwritingStylesDao(db: AppDatabase): HandwritingStylesDao = db.handwritingStylesDao()

    @Provides
    @Singleton
    fun provideThemeGroupsDao(db: AppDatabase): ThemeGroupsDao = db.themeGroupsDao()

    @Provides
    @Singleton
    fun provideThemeGroupCollectionsDao(db: AppDatabase): ThemeGroupCollectionsDao = db.themeGroupCollectionsDao()

    /**
     * Each return type may be bound only once in this component. Adding another unqualified
     * provider for any DAO type here makes Dagger report a duplicate binding at build time.
     */
    @Provides
    @Singleton
    fun provideThemesDao(db: AppDatabase): ThemesDao = db.themesDao()

    // CanvasesDao and PhotoFramesDao are internal, so these are too; @JvmName keeps the plain names
    // the generated factories call.
    @Provides
    @Singleton
    @JvmName("provideCanvasesDao")
    internal fun provideCanvasesDao(db: AppDatabase): CanvasesDao = db.canvasesDao()

    /**
     * Because PhotoFramesDao is internal, only classes in the same Kotlin module can inject it,
     * and the cached instance is shared among them.
     */
    @Provides
    @Singleton
    @JvmName("providePhotoFramesDao")
    internal fun providePhotoFramesDao(db: AppDatabase): PhotoFramesDao = db.photoFramesDao()
}
