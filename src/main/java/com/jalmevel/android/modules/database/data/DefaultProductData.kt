/*
 * Holds the fixed seed rows for products, their shipment methods and product options, built once
 * when the object first initializes and returned by the three getters. Products are keyed by the
 * private UUID constants. Each shipment-method row points back at one of those product uuids, and
 * the PC, GC and GC-BIRTHDAY rows point at template group ids declared in DefaultTemplateData.
 * Property initializers run top to bottom, so the base shipment method must stay above the list
 * that copies it, or the copies would read it before it is set.
 */
package com.jalmevel.android.modules.database.data

import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import java.util.UUID

/**
 * This object provides a hard-coded list of the available types of Products, Product Options
 * and Shipment Methods.
 */
object DefaultProductData {

	/**
	 * Handle of the base shipment method, and so of all six copies made from it.
	 */
	private const val HANDLE = "DEFAULT"
	private const val DEFAULT_SHIPMENT_METHOD_UUID = "0c4eebb5-76e2-4215-8efe-70f5cf79ae08"
	/**
	 * Product uuids are fixed strings, so a product keeps the same uuid on every run, unlike the
	 * random first field of the base shipment method.
	 */
	private const val GC_UUID = "944805a1-29a0-4af2-9f7c-d11305f84749"
	/**
	 * The base shipment method is also built with this same string as a literal.
	 */
	private const val PC_UUID = "98dce32f-d01e-4b87-8a8e-15b9caf442f4"
	private const val CV_UUID = "b09bbcd6-ee96-4724-bc49-fc5f4ac3c9e9"
	private const val CV_SMALL_UUID = "6fb925ac-0687-4170-80e8-c6180d485941"
	private const val CV_LARGE_UUID = "dc517ac7-2dd5-4249-8356-5dbd5c42bd10"
	private const val PF_UUID = "13d6dd41-cabb-4cb7-965d-520782f30a07"
	private const val GC_BIRTHDAY_UUID = "21f706c5-56f7-4af9-863d-a9ec46778440"

	/**
	 * Groups are public and repeat across products: the three CV products share CV_GROUP, and GC
	 * and GC-BIRTHDAY share GC_GROUP.
	 */
	const val GC_GROUP = "GC"
	const val PF_GROUP = "PF"
	const val PC_GROUP = "PC"
	const val CV_GROUP = "CV"

	/**
	 * Handles are one per product, while groups repeat. GC_HANDLE holds the same string as
	 * GC_GROUP but fills the handle field rather than groupHandle.
	 */
	private const val GC_HANDLE = "GC"
	private const val PF_HANDLE = "PF"
	private const val PC_HANDLE = "PC"
	/**
	 * The medium CV product pairs CV_UUID with the CV-MEDIUM handle.
	 */
	private const val CV_HANDLE = "CV-MEDIUM"
	private const val CV_SMALL_HANDLE = "CV-SMALL"
	private const val CV_LARGE_HANDLE = "CV-LARGE"
	private const val GC_BIRTHDAY_HANDLE = "GC-BIRTHDAY"

	/**
	 * Each getter returns the stored instance itself. The shipment-method and option getters are
	 * typed MutableList, so a change a caller makes is seen by every later call.
	 */
	fun getDefaultShipmentMethodsData() = defaultShipmentMethodsData
	fun getDefaultProductData() = defaultProductData
	fun getDefaultProductOptionData() = defaultProductOptionData

	/**
	 * UUID.randomUUID() runs once, when the object initializes, so its value differs between
	 * process runs but is identical in every copy. The zeros and empty list carry into all six
	 * rows.
	 */
	private val baseDefaultShipmentMethod = ShipmentMethodEntity(
			UUID.randomUUID().toString(),
			DEFAULT_SHIPMENT_METHOD_UUID,
			HANDLE,
			ShipmentMethodEntity.Payload(),
			"98dce32f-d01e-4b87-8a8e-15b9caf442f4",
			0,
			0,
			0,
			listOf<Int>())

	/**
	 * All six copies share the random id and DEFAULT_SHIPMENT_METHOD_UUID and differ only in
	 * productUuid. GC_BIRTHDAY_UUID has no entry here.
	 */
	private val defaultShipmentMethodsData = mutableListOf(
			baseDefaultShipmentMethod.copy(productUuid = PC_UUID),
			baseDefaultShipmentMethod.copy(productUuid = GC_UUID),
			baseDefaultShipmentMethod.copy(productUuid = PF_UUID),
			baseDefaultShipmentMethod.copy(productUuid = CV_SMALL_UUID),
			baseDefaultShipmentMethod.copy(productUuid = CV_UUID),
			baseDefaultShipmentMethod.copy(productUuid = CV_LARGE_UUID))



	/**
	 * Seven products. Only PC lists a product option. The CV and PF products omit templateGroups
	 * and so take ProductEntity's default for it. The declared List type hides that the backing
	 * list is mutable.
	 */
	private val defaultProductData: List<ProductEntity> = mutableListOf<ProductEntity>(
			ProductEntity(
					uuid = PC_UUID,
					templateGroups = listOf(DefaultTemplateData.TEMPLATE_GROUP_UUID_PC_CLASSIC),
					productOptions = listOf(ProductEntity.ProductOption("tempgroupid")),
					groupHandle = PC_GROUP,
					handle = PC_HANDLE),
					ProductEntity(
					uuid = GC_UUID,
					templateGroups = listOf(DefaultTemplateData.TEMPLATE_GROUP_UUID_CLASSIC),
					groupHandle = GC_GROUP,
					handle = GC_HANDLE),
					ProductEntity(
					uuid = GC_BIRTHDAY_UUID,
					templateGroups = listOf(DefaultTemplateData.TEMPLATE_GROUP_UUID_CLASSIC),
					groupHandle = GC_GROUP,
					handle = GC_BIRTHDAY_HANDLE),
					ProductEntity(
					uuid = CV_UUID,
					groupHandle = CV_GROUP,
					handle = CV_HANDLE),
					ProductEntity(
					uuid = CV_SMALL_UUID,
					groupHandle = CV_GROUP,
					handle = CV_SMALL_HANDLE),
					ProductEntity(
					uuid = CV_LARGE_UUID,
					groupHandle = CV_GROUP,
					handle = CV_LARGE_HANDLE),
					ProductEntity(
					uuid = PF_UUID,
					groupHandle = PF_GROUP,
					handle = PF_HANDLE))

	/**
	 * Two options, both with true as the last argument. The first payload carries only a title and
	 * hex colour. The second carries a layout with one message field whose viewports hold four
	 * fractions each, one list for portrait and one for landscape.
	 */
	private val defaultProductOptionData: MutableList<ProductOptionEntity> = mutableListOf(
			ProductOptionEntity(
					"67ef6d4b-f799-44ff-9b32-116ec43e6053",
					"GC-INSIDE-COLOUR_RED_BUNDLED",
					"d3afe7b5-920d-437d-9ed9-bc39a9483800",
					"GC-INSIDE-COLOUR",
					0,
					0,
					ProductOptionEntity.Payload(
							title = "Red",
							hex = "#ee4b49"),
					true),
			ProductOptionEntity(
					"dbf61cb4-6453-4ab7-b5b3-85d9624e6441",
					"GC-TEXT-LAYOUT-1",
					"3b318c00-44cb-4763-8dda-c045073c4366",
					"GC-TEXT-LAYOUT",
					0,
					0,
					ProductOptionEntity.Payload(
							title = "Wordsmith",
							handle = "MSG-TEMPLATE-ONE-FIELD",
							iconUrl = "http://assets.example/shared/templates/message_templates/layout-1.png",
							fields = mutableListOf(
									ProductOptionEntity.Payload.MessageField(
											"a1b2c3d4-e5f6g7h8-a1b2c3d4-e5f6g7h8",
											"",
											ProductOptionEntity.Payload.MessageField.Viewports(
													portrait = listOf(0.15f,0.15f,0.7f, 0.7f),
													landscape = listOf(0.1f, 0.25f, 0.8f, 0.60f)),
											"0.05633",
											1.0f,
											"TOP|LEFT",
											"",
											false,
											"",
											false,
											true,
											0)
							)),
					true)
	)

}
