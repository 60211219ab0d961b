/*
 * Holds one address record from an address search response, with each property filled by Gson from
 * the JSON key named in its @SerializedName annotation. Callers get an instance once Gson has
 * parsed the response, then read only the fields they need; the class adds nothing beyond the
 * equality, hashing, toString and copy that a data class generates from its constructor
 * properties.
 */
package com.jalmevel.android.modules.network.data.entities.address_search

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each JSON key exactly, case included, to the string in the annotation, so a Kotlin
 * property can be renamed without affecting parsing, but editing an annotation string stops that
 * key from being read into the property. countryIsoNumber is the only property that is not a
 * String, so its JSON value has to parse as an integer for Gson to read it. Field1 to Field20 are
 * listed in text order, so Field10 comes right after Field1; the order of the properties has no
 * effect on how keys are matched.
 */
data class ApiRetrievedAddress(
    @SerializedName("AdminAreaCode")
    val adminAreaCode: String,
    @SerializedName("AdminAreaName")
    val adminAreaName: String,
    @SerializedName("Barcode")
    val barcode: String,
    @SerializedName("Block")
    val block: String,
    @SerializedName("BuildingName")
    val buildingName: String,
    @SerializedName("BuildingNumber")
    val buildingNumber: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("Company")
    val company: String,
    @SerializedName("CountryIso2")
    val countryIso2: String,
    @SerializedName("CountryIso3")
    val countryIso3: String,
    @SerializedName("CountryIsoNumber")
    val countryIsoNumber: Int,
    @SerializedName("CountryName")
    val countryName: String,
    @SerializedName("DataLevel")
    val dataLevel: String,
    @SerializedName("Department")
    val department: String,
    @SerializedName("District")
    val district: String,
    @SerializedName("DomesticId")
    val domesticId: String,
    @SerializedName("Field1")
    val field1: String,
    @SerializedName("Field10")
    val field10: String,
    @SerializedName("Field11")
    val field11: String,
    @SerializedName("Field12")
    val field12: String,
    @SerializedName("Field13")
    val field13: String,
    @SerializedName("Field14")
    val field14: String,
    @SerializedName("Field15")
    val field15: String,
    @SerializedName("Field16")
    val field16: String,
    @SerializedName("Field17")
    val field17: String,
    @SerializedName("Field18")
    val field18: String,
    @SerializedName("Field19")
    val field19: String,
    @SerializedName("Field2")
    val field2: String,
    @SerializedName("Field20")
    val field20: String,
    @SerializedName("Field3")
    val field3: String,
    @SerializedName("Field4")
    val field4: String,
    @SerializedName("Field5")
    val field5: String,
    @SerializedName("Field6")
    val field6: String,
    @SerializedName("Field7")
    val field7: String,
    @SerializedName("Field8")
    val field8: String,
    @SerializedName("Field9")
    val field9: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("Label")
    val label: String,
    @SerializedName("Language")
    val language: String,
    @SerializedName("LanguageAlternatives")
    val languageAlternatives: String,
    @SerializedName("Line1")
    val line1: String,
    @SerializedName("Line2")
    val line2: String,
    @SerializedName("Line3")
    val line3: String,
    @SerializedName("Line4")
    val line4: String,
    @SerializedName("Line5")
    val line5: String,
    @SerializedName("Neighbourhood")
    val neighbourhood: String,
    @SerializedName("POBoxNumber")
    val pOBoxNumber: String,
    @SerializedName("PostalCode")
    val postalCode: String,
    @SerializedName("Province")
    val province: String,
    @SerializedName("ProvinceCode")
    val provinceCode: String,
    @SerializedName("ProvinceName")
    val provinceName: String,
    @SerializedName("SecondaryStreet")
    val secondaryStreet: String,
    @SerializedName("SortingNumber1")
    val sortingNumber1: String,
    @SerializedName("SortingNumber2")
    val sortingNumber2: String,
    @SerializedName("Street")
    val street: String,
    @SerializedName("SubBuilding")
    val subBuilding: String,
    @SerializedName("Type")
    val type: String
)
