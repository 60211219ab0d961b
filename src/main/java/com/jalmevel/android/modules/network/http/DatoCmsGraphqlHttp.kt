/*
 * Fetches content over GraphQL through an injected Apollo client and turns each response into one
 * of the app's DTOs, wrapped in Data. Every public method runs the same pipeline: build the query,
 * request it with a cache-and-network policy, keep the last emitted response, screen it with
 * Data.evaluateGraphql, then map the expected field or fall back to a shared empty-result error.
 * Exceptions caught here are logged and converted into Data.Error, so callers get a Data value
 * back instead. The methods share no state beyond the client and can be called in any order.
 */
package com.jalmevel.android.modules.network.http

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.jalmevel.android.modules.network.GetCountryHolidayQuery
import com.jalmevel.android.modules.network.GetDispatchQuery
import com.jalmevel.android.modules.network.GetOrderConfirmationQuery
import com.jalmevel.android.modules.network.GetShippingQuery
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.DataErrorBuilder
import com.jalmevel.android.modules.network.data.entities.graphql.CountryHolidayDto
import com.jalmevel.android.modules.network.data.entities.graphql.DispatchDto
import com.jalmevel.android.modules.network.data.entities.graphql.OrderConfirmationDto
import com.jalmevel.android.modules.network.data.entities.graphql.ShippingDto
import com.jalmevel.android.modules.network.data.entities.graphql.toDto
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.lastOrNull
import timber.log.Timber
import javax.inject.Inject

class DatoCmsGraphqlHttp @Inject constructor(
    private val apolloClient: ApolloClient,
) {
    /**
     * Returned when the screened response lacks the queried field; the error code 2 and the fixed
     * message are the same for all four queries.
     */
    private fun getEmptyResult() = Data.Error(
        DataError(
            2,
            "No data returned from GraphQL",
        )
    )

    suspend fun getCountryHoliday(): Data<CountryHolidayDto> {
        return try {
            // CacheAndNetwork can emit a cached response and then a network response; lastOrNull
            // keeps the final one, so a network result replaces a cached one. An error inside the
            // flow is printed and ends the flow, leaving the last response emitted before it, or
            // null if there was none.
            val response = apolloClient.query(GetCountryHolidayQuery())
                .fetchPolicy(FetchPolicy.CacheAndNetwork)
                .toFlow()
                .catch { it.printStackTrace() }
                .lastOrNull()
            // A Data.Error from the screening is passed back unchanged, so the DTO mapping below
            // runs only on non-error results.
            val data = Data.evaluateGraphql(response)
            if (data is Data.Error) {
                return data
            }
            // A null list gives the empty-result error, while an empty list still yields Success
            // with no holidays.
            val holidays = data.dataResult
                ?.allCountryHolidays
                ?.map { it.toDto() } ?: return getEmptyResult()
            Data.Success(CountryHolidayDto(holidays))
        } catch (e: Exception) {
            // Catches exceptions thrown by the query call and by the DTO mapping alike, converting
            // them through DataErrorBuilder.
            Timber.e(e)
            Data.Error(DataErrorBuilder().getDataErrorFromThrowable(e))
        }
    }

    /**
     * Uses the same request and screening steps as getCountryHoliday, then copies each dispatch
     * time into DispatchDto, replacing null strings with empty strings.
     */
    suspend fun getDispatchTimes(): Data<DispatchDto> { return try {
        val response = apolloClient.query(GetDispatchQuery())
            .fetchPolicy(FetchPolicy.CacheAndNetwork)
            .toFlow()
            .catch { it.printStackTrace() }
            .lastOrNull()
        val data = Data.evaluateGraphql(response)
        if (data is Data.Error) {
            return data
        }
        val dispatch = data.dataResult
            ?.dispatch ?: return getEmptyResult()
        Data.Success(
            DispatchDto(
                dispatchTimes = dispatch.dispatchTimes.map {
                    // workingDayDispatchDays is converted through its string form: a value that
                    // prints as "3" becomes 3, while null (which prints as "null") or any
                    // non-integer text becomes 0.
                    DispatchDto.DispatchTime(
                        name = it.name ?: "",
                        nonWorkingDays = it.nonWorkingDays.map {
                            // Dates are kept as their toString text rather than parsed.
                            DispatchDto.NonWorkingDay(
                                date = it.date.toString(),
                            )
                        },
                        recipientCountries = it.recipientCountries.map {
                            DispatchDto.RecipientCountry(
                                countryCode = it.countryCode ?: "",
                            )
                        },
                        shipmentTypes = it.shipmentTypes.map {
                            DispatchDto.ShipmentType(
                                shipmentType = it.shipmentType ?: ""
                            )
                        },
                        workingDayDispatchDays = it.workingDayDispatchDays.toString().toIntOrNull() ?: 0,
                        workingDayCutoffTime = it.workingDayCutoffTime ?: "",
                        workingDayCutOffTimeZone = it.workingDayCutOffTimeZone ?: "",
                    )
                }
            )
        )
    } catch (e: Exception) {
        Timber.e(e)
        Data.Error(DataErrorBuilder().getDataErrorFromThrowable(e))
    }}

    /**
     * Uses the same pipeline; the banner's colour and image fields stay null when absent instead
     * of getting defaults.
     */
    suspend fun getOrderConfirmationBanner(): Data<OrderConfirmationDto> { return try {
        val response = apolloClient.query(GetOrderConfirmationQuery())
            .fetchPolicy(FetchPolicy.CacheAndNetwork)
            .toFlow()
            .catch { it.printStackTrace() }
            .lastOrNull()
        val data = Data.evaluateGraphql(response)
        if (data is Data.Error) {
            return data
        }
        val orderConfirmation = data.dataResult
            ?.orderConfirmation ?: return getEmptyResult()

        Data.Success(
            OrderConfirmationDto(
                handle = orderConfirmation.handle,
                heading = orderConfirmation.ctaBlockHeading,
                headingHexColour = orderConfirmation.ctaBlockHeadingColour?.hex,
                imageUrl = orderConfirmation.ctaBlockImage?.url,
                imageAlt = orderConfirmation.ctaBlockImage?.alt,
                // Entries that are not call-to-action records are skipped
                ctas = orderConfirmation.ctaBlockCallToActions.mapNotNull { action ->
                    (action as? GetOrderConfirmationQuery.CtaBlockCallToAction)?.let {
                        // Text and variant come from the call-to-action record fragment of each
                        // kept entry.
                        OrderConfirmationDto.Cta(
                            text = it.onCallToActionRecord.text,
                            variant = it.onCallToActionRecord.variant,
                        )
                    }
                },
            )
        )
    } catch (e: Exception) {
        Timber.e(e)
        Data.Error(DataErrorBuilder().getDataErrorFromThrowable(e))
    }}

    /**
     * Uses the same pipeline as the other queries; a missing country code, display name or
     * estimate text is filled from fixed defaults below rather than left empty.
     */
    suspend fun getShippingTimes(): Data<ShippingDto> { return try {
        val response = apolloClient.query(GetShippingQuery())
            .fetchPolicy(FetchPolicy.CacheAndNetwork)
            .toFlow()
            .catch { it.printStackTrace() }
            .lastOrNull()
        val data = Data.evaluateGraphql(response)
        if (data is Data.Error) {
            return data
        }
        val shippingTimes = data.dataResult
            ?.shipping ?: return getEmptyResult()

        Data.Success(
            ShippingDto(
                shipping = ShippingDto.Shipping(
                    shippingTimes = shippingTimes.shippingTimes.map {
                        ShippingDto.ShippingTime(
                            recipientCountries = it.recipientCountries.map {
                                // Each null field falls back on its own, so a country with a code
                                // but no display name keeps its own code and gets the default
                                // display name.
                                ShippingDto.RecipientCountry(
                                    countryCode = it.countryCode ?: "GB",
                                    displayName = it.displayName ?: "United Kingdom",
                                )
                            },
                            shippingTimeEstimateCopy = it.shippingTimeEstimateCopy ?: "Royal Mail 1st Class. Please allow 1-3 days for delivery",
                        )
                    })
            )
        )
    } catch (e: Exception) {
        Timber.e(e)
        Data.Error(DataErrorBuilder().getDataErrorFromThrowable(e))
    }}
}
