/*
 * Estimates delivery and postage dates for orders from per-region data loaded once from the
 * bundled delivery_info.json asset. A destination country code becomes a region key: a named local
 * market if listed, else "Europe" for EU members, else "World". That region's entry supplies
 * per-product day counts, working weekdays, cut-off times and holidays. The estimation methods add
 * processing, delivery and order-delay days either as plain day counts or, for concrete dates,
 * through addingDays. addingDays steps a GMT calendar one day at a time and skips non-working days
 * and holidays.
 */
package com.jalmevel.android.utils

import android.content.Context
import com.google.gson.Gson
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.objecttypes.delivery_info.DeliveryData
import com.jalmevel.android.objecttypes.delivery_info.DeliveryInfo
import com.jalmevel.android.objecttypes.delivery_info.DeliveryProductData
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.ui.address_book.AddressUi
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class DeliveryInfoUtil(application: Context) {

    /**
     * Country code to region key in map; codes not listed here fall through to the "Europe" or
     * "World" entries.
     */
    private var mapLocals = HashMap<String, String>()
    /**
     * Region key, taken from each entry's country field, to its DeliveryData; a repeated key keeps
     * the last entry read.
     */
    private var map = HashMap<String, DeliveryData>()

    private var gson: Gson = Gson()
    private lateinit var deliveryInfo : DeliveryInfo // delivery info object
    private val file_name = "delivery_info.json"
    private val resources = application.resources

    companion object {
        /**
         * Product handles matching the "GC" and "PC" branches of getProductDeliveryData.
         */
        var greetingCard = "GC"
        var postCard = "PC"
    }

    /**
     * The locals map is filled first, and generateMap reads deliveryInfo straight after parsing,
     * so the asset must hold JSON that parses to a DeliveryInfo.
     */
    init {
        generateLocalsMap()
        CountryDataManager.getCountries()
        val input = application.assets.open(file_name)
        val file = input.bufferedReader().use {it.readText()}
        if(!StringUtils.isEmpty(file)) {
            deliveryInfo = gson.fromJson(file, DeliveryInfo::class.java)
        }
        generateMap(deliveryInfo)
    }

   /**
    * Moves cal in place and returns it. For positive days it counts the current day if it is a
    * working day, steps forward, and at the end advances to the next working day; with addExtraDay
    * one more day is added once the count reaches zero. Example: Friday start, five working days,
    * no holidays, days=2: Friday counts and moves to Saturday, the weekend is skipped, Monday
    * counts and moves to Tuesday, which is working, so Tuesday is returned. At least one weekday
    * must be working or the loops never end.
    */
   private fun addingDays(cal: Calendar,days:Int, workingDays: Int, holidays: Array<String>, source:String="",addExtraDay:Boolean): Calendar{
       var daysCount = days
       if(days>0)
       {
           while (daysCount>0){
               if (isWorkingDay(cal, workingDays, holidays)) {
                   // Calendar is lenient by default, so a day past the month's end rolls into the
                   // next month.
                   cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1)
                   daysCount -= 1
               } else {
                   cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1)
               }
               if (addExtraDay && daysCount == 0) {
                   cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1)
               }
           }
           while (!isWorkingDay(cal, workingDays, holidays)){
               cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1)
           }
       }
       else if(days<0){
           // Each working day met, including the start day, brings count toward zero, and the
           // calendar moves back only while count stays negative, so it ends on a working day;
           // days=-1 on a working day leaves cal unchanged.
           var count = days
           while (count<0){
               if(isWorkingDay(cal, workingDays,holidays)){
                   count+=1
               }
               if(count<0){
                   cal.set(Calendar.DAY_OF_MONTH,cal.get(Calendar.DAY_OF_MONTH)-1)
               }
           }
       }
        return cal
    }
    /**
     * Only the address's country and the product affect the result: the delay used is the first
     * one whose recipientCountries include this country id.
     */
    private fun deliveryEstimation(address: AddressUi, product: Product?,
            shipmentMethodExtraDays: Int) : DeliveryEstimation {
        val countryId = CountryDataManager.getCountryCodeById(address.countryId)
        val localDelivery = getDeliveryDataBasedOnLocal(countryId)
        val delays = product?.orderDelaysInfo?.find { it.recipientCountries.contains(address.countryId) }
        return deliveryTimes(localDelivery, product, delays, shipmentMethodExtraDays)
    }

    private fun deliveryTimes(destinationData: DeliveryData?, product: Product?,
            delays: ConfigSO.OrderDelay.Payload?,
            shipmentMethodExtraDays: Int): DeliveryEstimation {
        // A null product is estimated as a postcard.
        val productType = product?.groupHandle ?: "PC"
        val productData = getProductDeliveryData(productType, destinationData)
        val delayTimeInDays = (delays?.postedDelayInDays ?: 0) + (delays?.expectedDelayInDays ?: 0)

        // Plain calendar-day counts with no weekend or holiday skipping; processing 2, delivery 3
        // to 5, delays 1+0 and method extra 1 give min 7 and max 9.
        val daysMax = (productData.daysToProcess) + (productData.deliveryDaysMax) + delayTimeInDays + shipmentMethodExtraDays // in days
        val daysMin = (productData.daysToProcess) + (productData.deliveryDaysMin) + delayTimeInDays + shipmentMethodExtraDays // in days
        return DeliveryEstimation(daysMin, daysMax)
    }

     private fun generateLocalsMap(){
        mapLocals["GB"] = "England"
        mapLocals["DE"] = "Germany"
        mapLocals["US"] = "US"
        mapLocals["AU"] = "Australia"
        mapLocals["CA"] = "Canada"
    }
    private fun generateMap(deliveryInfo:DeliveryInfo){
        for(info in deliveryInfo.deliveryInfo){
            map[info.country] = info.deliveryData
        }
    }

    /**
     * Listed codes map straight to their region key; any other code is turned back into an id and
     * checked for EU membership. Returns null if the chosen key is missing from map.
     */
    private fun getDeliveryDataBasedOnLocal(countryId:String): DeliveryData? {
        val local = mapLocals[countryId]

        if(StringUtils.isEmpty(local)){
            val isEUCountry = CountryUtils.isEUCountry(CountryDataManager.getCountryIdByCode(countryId))
            if(isEUCountry)
                return map["Europe"]
            else
                return map["World"]
        }
        else
            return map[local]
    }

    /**
     * Handles other than GC, PC, PF and PB all get canvas data; a null deliveryData throws
     * NullPointerException here, so every caller needs a region present in map.
     */
    private fun getProductDeliveryData(productHandle:String,deliveryData:DeliveryData?): DeliveryProductData {
        return when(productHandle){
            "GC"-> deliveryData!!.greetingCard
            "PC"-> deliveryData!!.postcard
            "PF"-> deliveryData!!.photoFrame
            "PB"-> deliveryData!!.photoBook
            else->deliveryData!!.canvas
        }

    }

    /**
     * Parses each entry as yyyy-MM-dd in the default time zone and matches on year plus day of
     * year; unparseable entries are logged and skipped.
     */
    private fun isDateAHoliday(cal:Calendar,holidays:Array<String>): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val holidayCal = Calendar.getInstance()
        for (holiday in holidays) {
            try {
                holidayCal.time = format.parse(holiday)
                if (holidayCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                    &&holidayCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
                ) {
                    return true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }

        return false
    }

    /**
     * Weekday i (Monday=1 through Sunday=7) maps to Calendar's DAY_OF_WEEK i+1, with Sunday
     * wrapping to 1, and every i above workingDays is off. With 5, Saturday (7) and Sunday (1) are
     * off; with 7 or more, no day is.
     */
    private fun isWorkingDay(cal: Calendar, workingDays: Int, holidays: Array<String>): Boolean {
        val offDaysList = ArrayList<Int>()
        for (i in workingDays + 1..7) {
            if (i == 7)
                offDaysList.add(1)
            else
                offDaysList.add(i + 1)
        }
        for (offDay in offDaysList) {
            if (cal.get(Calendar.DAY_OF_WEEK) == offDay) {

                return false
            }
        }

        return !isDateAHoliday(cal, holidays)
    }
    //returns the estimated delivery date
    fun deliveryDate(productHandle: String,address: AddressUi,postageInSec:Long,ordersDelayInfo: ConfigSO.OrderDelay.Payload?):Calendar{
        // postageInSec is epoch seconds; the result adds maximum delivery days plus both delays,
        // using the destination's holidays and the product's delivery weekdays.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val milliSec = postageInSec * 1000
        cal.timeInMillis = milliSec;
        val countryCode = CountryDataManager.getCountryCodeById(address.countryId)
        val deliveryData = getDeliveryDataBasedOnLocal(countryCode)
        val productData = getProductDeliveryData(productHandle,deliveryData)
        val delayTimeInDays = (ordersDelayInfo?.postedDelayInDays ?: 0) + (ordersDelayInfo?.expectedDelayInDays ?: 0)

        val holidays = deliveryData!!.holidays
        val days = (productData.daysToProcess) + (productData.deliveryDaysMax)+delayTimeInDays
        return addingDays(cal, days,productData.deliveryWeekDays, holidays,"delivery date",false)
    }

    fun deliveryEstimationForAddressBook(address: AddressUi, product: Product?,
            shipmentMethodExtraDays: Int): String {
        val deliveryDates = deliveryEstimation(address, product, shipmentMethodExtraDays)

        val daysMin = deliveryDates.daysMin
        val daysMax = deliveryDates.daysMax

        // Minimum 0 or equal bounds show the "up to" text with the maximum, so 0 to 4 passes only
        // 4; 3 to 5 passes both bounds to arrival_in.
        val textToShow = if (daysMin == 0 || daysMin == daysMax) {
            resources.getString(R.string.arrival_up_to, daysMax.toString())
        } else {
            resources.getString(R.string.arrival_in, daysMin.toString(), daysMax.toString())
        }
        return textToShow
    }

    fun deliveryEstimationForCheckout(addresses: List<AddressUi>?, product: Product?,
            shipmentMethodExtraDays: Int): HashMap<Int, DeliveryEstimation>? {
        // Returns null unless there are at least two addresses spanning at least two countries, or
        // when a null product leaves the map empty; addresses sharing a country share one entry.
        if (addresses.isNullOrEmpty() || addresses.size < 2) {
            return null
        }
        val countriesIds = addresses.map { it.countryId }
        val areAllAddressesInSameCountry = countriesIds.toSet().size == 1
        if (areAllAddressesInSameCountry) {
            return null
        }

        val deliveryDatesMap = HashMap<Int, DeliveryEstimation>()
        product?.let {
            addresses.forEach {
                val deliveryData = deliveryEstimation(it, product, shipmentMethodExtraDays)
                deliveryDatesMap[it.countryId] = deliveryData
            }
        }
        return if (deliveryDatesMap.isEmpty()) null else deliveryDatesMap
    }

    /**
     * Returns the single estimate when every address yields an equal one, null as soon as two
     * differ, and null for a null product or a null or empty list.
     */
    fun deliveryEstimationForOrder(addresses: List<AddressUi>?, product: Product?,
            shipmentMethodExtraDays: Int): DeliveryEstimation? {
        var deliveryDate: DeliveryEstimation? = null
        if (product != null && addresses != null) {
            for (address in addresses) {
                val deliveryData = deliveryEstimation(address, product, shipmentMethodExtraDays)
                if (deliveryDate != null && deliveryDate != deliveryData) {
                    return null // all addresses should have the same estimation
                }
                deliveryDate = deliveryData
            }
        }
        return deliveryDate
    }

    fun deliveryEstimationForOrderConfirmation(addresses: List<AddressUi>, product: Product?,
            shipmentMethodExtraDays: Int): HashMap<Int, DeliveryEstimation> {
        // Keyed by country id like the checkout variant but without the count or same-country
        // checks; a null product gives an empty map.
        if (addresses.isEmpty()) {
            return HashMap()
        }
        val countriesIds = addresses.map { it.countryId }
        val areAllCountriesTheSame = countriesIds.toSet().size == 1
        val deliveryDatesMap = HashMap<Int, DeliveryEstimation>()
        product?.let {
            addresses.forEach {
                val deliveryData = deliveryEstimation(it, product, shipmentMethodExtraDays)
                deliveryDatesMap[it.countryId] = deliveryData
            }
        }
        return deliveryDatesMap
    }

    //returns seconds
    fun postageDateEstimation(from:Long,address: AddressUi,productHandle: String,ordersDelayInfo: ConfigSO.OrderDelay.Payload?):Long{
        // A 10-digit value is treated as epoch seconds and scaled to milliseconds; any other
        // length is used as milliseconds.
        var fromInner = from
        if(fromInner.toString().length==10) {
            fromInner =  from * 1000L
        }
        val countryCode = CountryDataManager.getCountryCodeById(address.countryId)
        val deliveryData = getDeliveryDataBasedOnLocal(countryCode)
        val deliveryDataProduct = getProductDeliveryData(productHandle,deliveryData)
        val deliveryWeekdays = deliveryDataProduct.deliveryWeekDays
        // Holidays come from the region resolved through the product data's countryCode, while the
        // working weekdays come from the destination's product data.
        val countryCodeLocal = CountryDataManager.getCountryCodeById(deliveryDataProduct.countryCode)
        val deliveryDataLocal = getDeliveryDataBasedOnLocal(countryCodeLocal)
        val holidays = deliveryDataLocal!!.holidays
        // Only the posted delay counts toward postage; the expected delay is added only in
        // delivery estimates.
        val delayExtra = ordersDelayInfo?.postedDelayInDays ?: 0

        val processDays = deliveryDataProduct.daysToProcess + delayExtra

        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        cal.timeInMillis = fromInner

        val calCutOff = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        calCutOff.timeInMillis = fromInner
        // The cut-off is the same GMT day with hour and minute replaced; seconds and milliseconds
        // keep their values from fromInner.
        calCutOff.set(Calendar.HOUR_OF_DAY, deliveryDataProduct.cutOffHour)
        calCutOff.set(Calendar.MINUTE, deliveryDataProduct.cutOffMins)
        // Calendar.compareTo yields only -1, 0 or 1, so any moment past the cut-off moves to the
        // next day, while exactly at the cut-off the day stays.
        if (calCutOff.compareTo(cal) == -1) {
            // current time greater than cut off time, add 1 day
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1)
        }

        // With addExtraDay one day is added after the processing count, then the date is pushed to
        // a working day and returned as epoch seconds.
        return addingDays(cal,processDays,deliveryWeekdays, holidays,"postage date",true).timeInMillis/1000
    }


}
