/*
 * Registers Hilt bindings for the mappers that turn API, database and account data into the shapes
 * other layers use. No provider here carries a scope, so each injection constructs a new mapper,
 * except the last two, which return Kotlin objects and so always hand out the same instance. Only
 * two providers take dependencies: the order history mapper gets the application context, and the
 * credit bundle mapper gets a CreditUpsellFormatter from the graph.
 */
package com.jalmevel.android.di.modules

import android.content.Context

import com.jalmevel.android.repositories.mapper.AccountDataToApiUserMapper
import com.jalmevel.android.repositories.mapper.ApiBundleToBundleMapper
import com.jalmevel.android.repositories.mapper.ApiCreditLogToCreditLogMapper
import com.jalmevel.android.repositories.mapper.OrderHistoryDbToUiMapper
import com.jalmevel.android.repositories.mapper.content_blocks.ApiBlockItemToDbMapper
import com.jalmevel.android.repositories.mapper.content_blocks.ApiBlockToDbMapper
import com.jalmevel.android.repositories.mapper.credit.CreditBundleDbToUiMapper
import com.jalmevel.android.repositories.mapper.product.ApiProductDisplayInfoToProductDisplayMapper
import com.jalmevel.android.repositories.mapper.product.ApiProductOptionsMapper
import com.jalmevel.android.repositories.mapper.product.ApiProductToDbMapper
import com.jalmevel.android.repositories.mapper.product.ApiTextEditorConfigurationToTextEditorConfigurationMapper
import com.jalmevel.android.repositories.mapper.sale.ApiSaleToSaleMapper
import com.jalmevel.android.repositories.mapper.shipment.ShipmentMethodApisToShipmentMethodMapper
import com.jalmevel.android.repositories.mapper.translation.ApiLanguageDictionaryToLanguageDictionaryMapper
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFormatter

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MapperModule {
    /**
     * The application context is passed rather than an activity context, so the mapper can be held
     * past any screen without keeping that screen alive.
     */
    @Provides
    fun providesOrderHistoryDbToUiMapper(
        @ApplicationContext context: Context,
    ): OrderHistoryDbToUiMapper {
        return OrderHistoryDbToUiMapper(context)
    }

    @Provides
    fun providesApiProductOptionsMapper(): ApiProductOptionsMapper {
        return ApiProductOptionsMapper()
    }

    @Provides
    fun providesApiProductToDbMapper(): ApiProductToDbMapper {
        return ApiProductToDbMapper()
    }

    @Provides
    fun providesAccountDataToApiUserMapper(): AccountDataToApiUserMapper {
        return AccountDataToApiUserMapper()
    }

    @Provides
    fun providesApiBlockToDbMapper(): ApiBlockToDbMapper {
        return ApiBlockToDbMapper()
    }

    @Provides
    fun providesApiProductDisplayInfoToProductDisplayMapper(): ApiProductDisplayInfoToProductDisplayMapper {
        return ApiProductDisplayInfoToProductDisplayMapper()
    }

    @Provides
    fun providesApiTextEditorConfigurationToTextEditorConfigurationMapper(): ApiTextEditorConfigurationToTextEditorConfigurationMapper {
        return ApiTextEditorConfigurationToTextEditorConfigurationMapper()
    }

    @Provides
    fun providesApiBlockItemToDbMapper(): ApiBlockItemToDbMapper {
        return ApiBlockItemToDbMapper()
    }

    /**
     * The formatter comes from whatever binding the graph has for CreditUpsellFormatter, and a new
     * mapper wraps it on each injection.
     */
    @Provides
    fun provideCreditBundleDbToUiMapper(
        formatter: CreditUpsellFormatter,
    ): CreditBundleDbToUiMapper {
        return CreditBundleDbToUiMapper(formatter)
    }

    @Provides
    fun providesApiBundleToBundleMapper(): ApiBundleToBundleMapper {
        return ApiBundleToBundleMapper()
    }

    @Provides
    fun providesApiCreditLogToCreditLogMapper(): ApiCreditLogToCreditLogMapper {
        return ApiCreditLogToCreditLogMapper()
    }

    @Provides
    fun providesShipmentMethodApisToShipmentMethodMapper(): ShipmentMethodApisToShipmentMethodMapper {
        return ShipmentMethodApisToShipmentMethodMapper()
    }

    /**
     * No parentheses: the name refers to a Kotlin object declaration, so this returns that single
     * object instead of building one.
     */
    @Provides
    fun providesApiSaleToSaleMapper(): ApiSaleToSaleMapper = ApiSaleToSaleMapper

    /**
     * Same pattern as the sale mapper above, where Hilt only passes through the existing object.
     */
    @Provides
    fun providesApiLanguageDictionaryToLanguageDictionaryMapper(): ApiLanguageDictionaryToLanguageDictionaryMapper =
        ApiLanguageDictionaryToLanguageDictionaryMapper
}
