package com.jalmevel.android.repositories.data

import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.responses.product.ProductContentResponse
import com.jalmevel.android.modules.network.data.responses.product.ProductDisplayInfoResponse
import com.jalmevel.android.network.entities.responses.config.ConfigResponse
import com.jalmevel.android.modules.network.data.Data as NetworkData

/**
 * The three answers the product catalogue is saved from: the products, how they are shown, and
 * the app config with its order delays.
 */
data class ProductData(
    val productContent: NetworkData<ProductContentResponse>,
    val displayInfo: OptionalResult<ProductDisplayInfoResponse>,
    val configResponse: Data<ConfigResponse, DataError>
)
