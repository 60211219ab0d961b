package com.jalmevel.android.modules.database.data

import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.TemplateGroupEntity

/**
 * Seed data for template groups, captions and templates. Entries refer to each other by string id,
 * not by object reference, so renaming an id in one list means changing every place it is named.
 */
object DefaultTemplateData {

	/**
	 * CLASSIC_S3_UUID is both the classic group's s3BaseUUID and the fourth argument of every GC
	 * template. The PC templates pass "TN-POSTCARD" there rather than PC_CLASSIC_S3_UUID.
	 */
	const val CLASSIC_S3_UUID = "TN-DEFAULT"
	const val PC_CLASSIC_S3_UUID = "TN-PC-DEFAULT"
	const val XMAS_CLASSIC_S3_UUID = "TN-XMAS-DEFAULT"
	/**
	 * These ids are also named in DefaultProductData's templateGroupIds: GC and GC-BIRTHDAY use
	 * the classic group, and PC uses the PC classic group. Being const, the values are inlined
	 * wherever they are read.
	 */
	const val TEMPLATE_GROUP_UUID_CLASSIC = "template_group_id_classic"
	const val TEMPLATE_GROUP_UUID_PC_CLASSIC = "template_group_id_pc_classic"
	const val TEMPLATE_GROUP_UUID_XC_CLASSIC = "template_group_id_xc_classic"
	/**
	 * These names are the uniqueIds of the message captions in defaultCaptionsData and are passed
	 * into the GC templates, so both sides must match.
	 */
	const val DEFAULT_MESSAGE_1_NAME = "DEFAULT-MESSAGE-1"
	const val DEFAULT_MESSAGE_2_NAME = "DEFAULT-MESSAGE-2"
	const val DEFAULT_MESSAGE_3_NAME = "DEFAULT-MESSAGE-3"
	const val XMAS_MESSAGE_1_NAME = "XMAS-MESSAGE-1"
	const val XMAS_MESSAGE_2_NAME = "XMAS-MESSAGE-2"
	const val XMAS_MESSAGE_3_NAME = "XMAS-MESSAGE-3"

	const val MONTSERRAT_REGULAR_NAME = "montserrat_regular"
	const val MONTSERRAT_LIGHT_NAME = "montserrat_light"
	const val DEFAULT_CAPTION_0_NAME = "DEFAULT-CAPTION-0"
	const val DEFAULT_CAPTION_NO_BORDER_NAME = "NO-BORDER-CAPTION"

	/**
	 * Each bundleTemplateIds entry must equal a uniqueId in defaultTemplateData. The classic group
	 * lists the six GC_BUNDLED templates and the PC classic group lists the six TN-PC templates,
	 * each in ascending templateGroupRank order.
	 */
	val defaultGroupData = mutableListOf<TemplateGroupEntity>(
			TemplateGroupEntity(
					uniqueId = TEMPLATE_GROUP_UUID_CLASSIC,
					s3BaseUUID = CLASSIC_S3_UUID,
					displayName = "Classic",
					sketched = true,
					bundleTemplateIds = listOf("f842e708-17ff-4b81-a5c6-184f65254170",
							"d835ab7a-e829-431f-b856-f4e40e8cdb47",
							"b014b1fb-e04b-49fd-8f9f-09d231e7546b",
							"bd3fbe1a-ac43-4b92-8ccf-cbc10ae8b515",
							"9bb75415-11d0-4e7a-9dc4-18db51feb709",
							"e0f826d0-6273-47ad-bd19-6ddd6144a3da"),
					validSaleDate = true,
					visibleRank = 10,
					shouldAutoUpdateExcludeTemplateIds = true),
			TemplateGroupEntity(
					uniqueId = TEMPLATE_GROUP_UUID_PC_CLASSIC,
					s3BaseUUID = PC_CLASSIC_S3_UUID,
					displayName = "PC Classic",
					sketched = true,
					bundleTemplateIds = listOf("5e901d98-568a-4464-8aab-ba611e15570b",
							"d289355a-bf65-474a-9cc2-8965ab399d51",
							"5262c0a2-0e9d-4c01-87d9-45b6a2d46d47",
							"fb3ce654-ace0-4113-aa64-4c9c596cb7c5",
							"ec486f4c-551c-4152-bf90-63431c0e46b4",
							"1b9bddf2-5ebc-4968-b65e-e2314428effc"),
					validSaleDate = true,
					visibleRank = 20,
					shouldAutoUpdateExcludeTemplateIds = true)
	)

	/**
	 * Each message set keeps a single colour. Messages 1 and 3 use the light font at size 50, and
	 * message 2 uses the regular font at size 70. The two image captions use a fontSize of 0.6,
	 * justification 0 and whiteOutOfBounds true. They share the same imagePath but point at
	 * different s3OriginalAssetsUrl values.
	 */
	val defaultCaptionsData = mutableListOf<TemplateCaptionEntity>(
			// DEFAULT
			TemplateCaptionEntity(
					uniqueId = DEFAULT_MESSAGE_1_NAME,
					fontSize = 50f,
					fontPath = MONTSERRAT_LIGHT_NAME,
					fontColour = "#2a3b8b",
					displayName = "Dear",
					s3OriginalAssetsUrl = "",
					imagePath = "",
					whiteOutOfBounds = false),
			TemplateCaptionEntity(
					uniqueId = DEFAULT_MESSAGE_2_NAME,
					fontSize = 70f,
					fontPath = MONTSERRAT_REGULAR_NAME,
					fontColour = "#2a3b8b",
					displayName = "I hope you like the card",
					s3OriginalAssetsUrl = "",
					imagePath = "",
					whiteOutOfBounds = false),
			TemplateCaptionEntity(
					uniqueId = DEFAULT_MESSAGE_3_NAME,
					fontSize = 50f,
					fontPath = MONTSERRAT_LIGHT_NAME,
					fontColour = "#2a3b8b",
					displayName = "Lots of love",
					s3OriginalAssetsUrl = "",
					imagePath = "",
					whiteOutOfBounds = false),
			// XMAS
			TemplateCaptionEntity(
					uniqueId = XMAS_MESSAGE_1_NAME,
					fontSize = 50F,
					fontPath = MONTSERRAT_LIGHT_NAME,
					fontColour = "#e53935",
					displayName = "Dear",
					s3OriginalAssetsUrl = "",
					imagePath = "",
					whiteOutOfBounds = false),
			TemplateCaptionEntity(
					uniqueId = XMAS_MESSAGE_2_NAME,
					fontSize = 70F,
					fontPath = MONTSERRAT_REGULAR_NAME,
					fontColour = "#e53935",
					displayName = "Wishing you a Merry Christmas",
					s3OriginalAssetsUrl = "",
					imagePath = "",
					whiteOutOfBounds = false),
			TemplateCaptionEntity(
					uniqueId = XMAS_MESSAGE_3_NAME,
					fontSize = 50F,
					fontPath = MONTSERRAT_LIGHT_NAME,
					fontColour = "#e53935",
					displayName = "And a Happy New Year!",
					s3OriginalAssetsUrl = "",
					imagePath = "",
					whiteOutOfBounds = false),
			// DEFAULT CAPTION
			TemplateCaptionEntity(
					uniqueId = DEFAULT_CAPTION_0_NAME,
					fontSize = 0.6F,
					fontPath = MONTSERRAT_LIGHT_NAME,
					fontColour = "#2a3b8b",
					displayName = "",
					s3OriginalAssetsUrl = "TN-VP-CAPTION-IMAGE-0",
					justification = 0,
					whiteOutOfBounds = true,
					imagePath = "TN-VP-CAPTION-TEXT-0"),
			// NO-BORDER CAPTION
			TemplateCaptionEntity(
					uniqueId = DEFAULT_CAPTION_NO_BORDER_NAME,
					fontSize = 0.6F,
					fontPath = MONTSERRAT_LIGHT_NAME,
					fontColour = "#2a3b8b",
					displayName = "",
					s3OriginalAssetsUrl = "TN-VP-CAPTION-NO-BORDER-IMAGE",
					justification = 0,
					whiteOutOfBounds = true,
					imagePath = "TN-VP-CAPTION-TEXT-0"))

	/**
	 * defaultGroupData's bundleTemplateIds name these ids, so removing or renaming an entry leaves
	 * a group pointing at a template not in this list. Every template here uses the no-border
	 * caption. The GC templates pass the three default message names positionally. The TN-PC
	 * templates skip those parameters and so take TemplateEntity's defaults for them.
	 */
	@Deprecated("Use DefaultTemplateV2Data instead")
	val defaultTemplateData = mutableListOf<TemplateEntity>(
			TemplateEntity(
					"f842e708-17ff-4b81-a5c6-184f65254170",
					"GC_BUNDLED_NO_BORDER",
					"pc_template_no_border",
					CLASSIC_S3_UUID,
					DEFAULT_MESSAGE_1_NAME,
					DEFAULT_MESSAGE_2_NAME,
					DEFAULT_MESSAGE_3_NAME,
					listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					"GC-VP-NO-BORDER",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 100,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"d835ab7a-e829-431f-b856-f4e40e8cdb47",
					"GC_BUNDLED_ONE_PIC",
					"pc_template_classic",
					CLASSIC_S3_UUID,
					DEFAULT_MESSAGE_1_NAME,
					DEFAULT_MESSAGE_2_NAME,
					DEFAULT_MESSAGE_3_NAME,
					listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					"GC-VP-ONE",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 200,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"b014b1fb-e04b-49fd-8f9f-09d231e7546b",
					"GC_BUNDLED_TWO_PIC",
					"pc_template_two_images",
					CLASSIC_S3_UUID,
					DEFAULT_MESSAGE_1_NAME,
					DEFAULT_MESSAGE_2_NAME,
					DEFAULT_MESSAGE_3_NAME,
					listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					"GC-VP-TWO",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 300,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"bd3fbe1a-ac43-4b92-8ccf-cbc10ae8b515",
					"GC_BUNDLED_THREE_PIC",
					"pc_template_three_images",
					CLASSIC_S3_UUID,
					DEFAULT_MESSAGE_1_NAME,
					DEFAULT_MESSAGE_2_NAME,
					DEFAULT_MESSAGE_3_NAME,
					listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					"GC-VP-THREE",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 400,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"9bb75415-11d0-4e7a-9dc4-18db51feb709",
					"GC_BUNDLED_FOUR_PIC",
					"pc_template_four_images",
					CLASSIC_S3_UUID,
					DEFAULT_MESSAGE_1_NAME,
					DEFAULT_MESSAGE_2_NAME,
					DEFAULT_MESSAGE_3_NAME,
					listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					"GC-VP-FOUR",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 500,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"e0f826d0-6273-47ad-bd19-6ddd6144a3da",
					"GC_BUNDLED_SIX_PIC",
					"pc_template_six_images",
					CLASSIC_S3_UUID,
					DEFAULT_MESSAGE_1_NAME,
					DEFAULT_MESSAGE_2_NAME,
					DEFAULT_MESSAGE_3_NAME,
					listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					"GC-VP-SIX",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 600,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"5e901d98-568a-4464-8aab-ba611e15570b",
					"TN-PC-NO-BORDER",
					"pc_template_no_border",
					"TN-POSTCARD",
					multiCaptions = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportId = "TN-VP-NO-BORDER-BUNDLED",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 100,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"d289355a-bf65-474a-9cc2-8965ab399d51",
					"TN-PC-ONE-PIC",
					"pc_template_classic",
					"TN-POSTCARD",
					multiCaptions = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportId = "TN-VP-ONE",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 200,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"5262c0a2-0e9d-4c01-87d9-45b6a2d46d47",
					"TN-PC-TWO-PIC",
					"pc_template_two_images",
					"TN-POSTCARD",
					multiCaptions = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportId = "TN-VP-TWO",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 300,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"fb3ce654-ace0-4113-aa64-4c9c596cb7c5",
					"TN-PC-THREE-PIC",
					"pc_template_three_images",
					"TN-POSTCARD",
					multiCaptions = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportId = "TN-VP-THREE",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 400,
					isValid = true,
					clearLocalOverlay = true),
			TemplateEntity(
					"1b9bddf2-5ebc-4968-b65e-e2314428effc",
					"TN-PC-FOUR-PIC",
					"pc_template_four_images",
					"TN-POSTCARD",
					multiCaptions = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportId = "TN-VP-FOUR",
					userFacing = true,
					validSaleDate = true,
					templateGroupRank = 600,
					isValid = true,
					clearLocalOverlay = true))
}
