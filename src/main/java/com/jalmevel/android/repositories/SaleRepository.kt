/*
 * Fetches sale details from the CMS, maps the API sales and language dictionaries to domain
 * objects, picks the sale that matches a handle for the user's country, and translates it into the
 * device language. fetchSaleDetails starts the chain. On a successful response, localiseSale
 * combines the mapped data with the country emitted by GetUserCountryUseCase, selects a sale
 * through getNamedSaleForCountry, then calls translateSale. Each outcome is wrapped in Data as
 * Success or Error.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.responses.promotions.SaleResponse
import com.jalmevel.android.modules.network.http.CmsHttp
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.objecttypes.translations.LanguageDictionary
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.repositories.mapper.sale.ApiSaleToSaleMapper
import com.jalmevel.android.repositories.mapper.translation.ApiLanguageDictionaryToLanguageDictionaryMapper
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.utils.DeviceInfoUtils
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.translation.TranslationManager
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaleRepository @Inject constructor(
    private val cmsHttp: CmsHttp,
    private val countryRepository: CountryRepository,
    private val accountRepository: AccountRepository,
    private val accountManager: TNAccountManager
) {

    // First sale with the given handle that targets the country (or "ALL"), doesn't exclude it and hasn't ended
    private fun getNamedSaleForCountry(sales: List<Sale>, handle: String, country: String): Sale? {
       // A sale with null countries never matches, while null exceptCountries excludes nothing.
       // Because ?: binds tighter than &&, each elvis supplies the default for its own clause
       // only. Example: countries ["ALL"], exceptCountries ["FR"] and country "FR" give no match.
       return sales.find { it.handle == handle
               && it.countries?.let { it.contains(country) || it.contains("ALL") } ?: false
               && it.exceptCountries?.let { !it.any { it == country } } ?: true
               && Timestamp.now() < it.end
       }
    }

    private fun localiseSale(
            response: SaleResponse,
            handle: String
    ): Flowable<Data<Sale>> {
        // A null sales list becomes empty, so the lookup yields the not-found error instead of
        // failing.
        val sales: List<Sale> = response.sales?.let {
            ApiSaleToSaleMapper.mapList(it)
        } ?: run {
            emptyList<Sale>()
        }

        val languageDictionaries: List<LanguageDictionary> =
            response.dictionaries?.let {
                ApiLanguageDictionaryToLanguageDictionaryMapper.mapList(it)
            } ?: run {
                emptyList<LanguageDictionary>()
            }
        // The use case is built anew on each call, and every country its action emits is mapped to
        // one Data result.
        return GetUserCountryUseCase(
            countryRepository,
            accountRepository,
            accountManager
        ).action
            .map {
                val country = it.countryCode

                val sale = getNamedSaleForCountry(sales, handle, country)
                if (sale != null) {
                    // The returned value is ignored. Success wraps the same sale object that
                    // translateSale passed to translate.
                    translateSale(sale, languageDictionaries)
                    Data.Success(sale)
                } else {
                    // Code 3 marks a missing matching sale, distinct from code 0 for a failed
                    // fetch.
                    Data.Error(
                        DataError(
                            3,
                            "Named sale not found for country"
                        )
                    )
                }
            }
    }

    private fun translateSale(sale: Sale, dictionaries: List<LanguageDictionary>): Sale {
        // The language is lowercased before the lookup, so "EN" becomes "en".
        val language = DeviceInfoUtils.getDeviceLanguage().toLowerCase()
        val translationManager = TranslationManager(dictionaries, language)
        sale.translate(translationManager)
        return sale
    }

    /**
     * Any non-success response is replaced by one generic error, and the original error details
     * are dropped.
     */
    fun fetchSaleDetails(handle: String): Flowable<Data<Sale>> =
        cmsHttp.getSaleDetails().toFlowable().flatMap { response ->
            if (response is Data.Success) {
                localiseSale(response.result, handle)
            } else {
                Flowable.just(
                    Data.Error(
                        DataError(
                            0,
                            "Error getting sale details"
                        )
                    )
                )
            }
        }

}
