/*
 * Defines the bundled template groups, captions and templates as in-memory lists whose entries
 * link to each other only by matching strings. A product in DefaultProductData names a group uuid,
 * the group lists template uuids, and each template names caption uuids. Following the PC product
 * gives TEMPLATE_GROUP_UUID_PC_CLASSIC, then six TN-PC templates, each naming NO-BORDER-CAPTION,
 * whose entry has textSize 0.6. The constants at the top are the shared keys for these links, and
 * nothing in this object checks that both sides agree. The three lists are public MutableLists, so
 * edits by any caller persist for the rest of the process.
 */
package com.jalmevel.android.modules.database.data

import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.TemplateGroupEntity

/**
 * Properties initialize in declaration order on first access. The const vals are compile-time
 * constants, copied into the code that uses them, so changing one means recompiling its users.
 */
object DefaultTemplateData {

	/**
	 * Used as the s3Uuid of the classic group and as the fourth positional argument of each GC
	 * template.
	 */
	const val CLASSIC_S3_UUID = "TN-DEFAULT"
	/**
	 * Used as the s3Uuid of the PC classic group. The TN-PC templates pass the literal
	 * "TN-POSTCARD" in that position instead.
	 */
	const val PC_CLASSIC_S3_UUID = "TN-PC-DEFAULT"
	/**
	 * Not referenced by any list in this object.
	 */
	const val XMAS_CLASSIC_S3_UUID = "TN-XMAS-DEFAULT"
	/**
	 * Named by both the GC and GC-BIRTHDAY products. It keys the group with sortOrder 10, which
	 * sits before the PC group's 20 in ascending order.
	 */
	const val TEMPLATE_GROUP_UUID_CLASSIC = "template_group_id_classic"
	/**
	 * Named only by the PC product in DefaultProductData.
	 */
	const val TEMPLATE_GROUP_UUID_PC_CLASSIC = "template_group_id_pc_classic"
	/**
	 * No entry in defaultGroupData carries this uuid.
	 */
	const val TEMPLATE_GROUP_UUID_XC_CLASSIC = "template_group_id_xc_classic"
	/**
	 * These names are the uuids of the message captions in defaultCaptionsData and are passed
	 * into the GC templates, so both sides must match.
	 */
	const val DEFAULT_MESSAGE_1_NAME = "DEFAULT-MESSAGE-1"
	const val DEFAULT_MESSAGE_2_NAME = "DEFAULT-MESSAGE-2"
	const val DEFAULT_MESSAGE_3_NAME = "DEFAULT-MESSAGE-3"
	/**
	 * Uuids of the three XMAS captions, which use #e53935 with the same sizes and fonts as the
	 * default set. No template below passes these names.
	 */
	const val XMAS_MESSAGE_1_NAME = "XMAS-MESSAGE-1"
	const val XMAS_MESSAGE_2_NAME = "XMAS-MESSAGE-2"
	const val XMAS_MESSAGE_3_NAME = "XMAS-MESSAGE-3"

	/**
	 * Stored as the fontId of captions. The regular font appears only on the two message-2
	 * captions, and the light font on every other caption.
	 */
	const val MONTSERRAT_REGULAR_NAME = "montserrat_regular"
	const val MONTSERRAT_LIGHT_NAME = "montserrat_light"
	/**
	 * Names the image caption that uses TN-VP-CAPTION-IMAGE-0. No template below lists it.
	 */
	const val DEFAULT_CAPTION_0_NAME = "DEFAULT-CAPTION-0"
	/**
	 * The one caption every template lists. It differs from DEFAULT-CAPTION-0 only by its image
	 * viewport.
	 */
	const val DEFAULT_CAPTION_NO_BORDER_NAME = "NO-BORDER-CAPTION"

	/**
	 * Each templateIds entry must equal a uuid in defaultTemplateData. The classic group
	 * lists the six GC_BUNDLED templates and the PC classic group lists the six TN-PC templates,
	 * each in ascending sortOrder.
	 */
	val defaultGroupData = mutableListOf<TemplateGroupEntity>(
			TemplateGroupEntity(
					uuid = TEMPLATE_GROUP_UUID_CLASSIC,
					s3Uuid = CLASSIC_S3_UUID,
					name = "Classic",
					isDefault = true,
					templateIds = listOf("f842e708-17ff-4b81-a5c6-184f65254170",
							"d835ab7a-e829-431f-b856-f4e40e8cdb47",
							"b014b1fb-e04b-49fd-8f9f-09d231e7546b",
							"bd3fbe1a-ac43-4b92-8ccf-cbc10ae8b515",
							"9bb75415-11d0-4e7a-9dc4-18db51feb709",
							"e0f826d0-6273-47ad-bd19-6ddd6144a3da"),
					active = true,
					sortOrder = 10,
					isThumbnailDownloaded = true),
			TemplateGroupEntity(
					uuid = TEMPLATE_GROUP_UUID_PC_CLASSIC,
					s3Uuid = PC_CLASSIC_S3_UUID,
					name = "PC Classic",
					isDefault = true,
					templateIds = listOf("5e901d98-568a-4464-8aab-ba611e15570b",
							"d289355a-bf65-474a-9cc2-8965ab399d51",
							"5262c0a2-0e9d-4c01-87d9-45b6a2d46d47",
							"fb3ce654-ace0-4113-aa64-4c9c596cb7c5",
							"ec486f4c-551c-4152-bf90-63431c0e46b4",
							"1b9bddf2-5ebc-4968-b65e-e2314428effc"),
					active = true,
					sortOrder = 20,
					isThumbnailDownloaded = true)
	)

	/**
	 * Each message set keeps a single colour. Messages 1 and 3 use the light font at size 50, and
	 * message 2 uses the regular font at size 70. The two image captions use a textSize of 0.6
	 * and require an image. They share the same text viewport but point at different image
	 * viewports.
	 */
	val defaultCaptionsData = mutableListOf<TemplateCaptionEntity>(
			// DEFAULT
			TemplateCaptionEntity(
					uuid = DEFAULT_MESSAGE_1_NAME,
					textSize = 50f,
					fontId = MONTSERRAT_LIGHT_NAME,
					textColor = "#2a3b8b",
					text = "Dear",
					imageViewportUuid = "",
					textViewportUuid = "",
					isImageRequired = false),
			TemplateCaptionEntity(
					uuid = DEFAULT_MESSAGE_2_NAME,
					textSize = 70f,
					fontId = MONTSERRAT_REGULAR_NAME,
					textColor = "#2a3b8b",
					text = "I hope you like the card",
					imageViewportUuid = "",
					textViewportUuid = "",
					isImageRequired = false),
			TemplateCaptionEntity(
					uuid = DEFAULT_MESSAGE_3_NAME,
					textSize = 50f,
					fontId = MONTSERRAT_LIGHT_NAME,
					textColor = "#2a3b8b",
					text = "Lots of love",
					imageViewportUuid = "",
					textViewportUuid = "",
					isImageRequired = false),
			// XMAS
			TemplateCaptionEntity(
					uuid = XMAS_MESSAGE_1_NAME,
					textSize = 50F,
					fontId = MONTSERRAT_LIGHT_NAME,
					textColor = "#e53935",
					text = "Dear",
					imageViewportUuid = "",
					textViewportUuid = "",
					isImageRequired = false),
			TemplateCaptionEntity(
					uuid = XMAS_MESSAGE_2_NAME,
					textSize = 70F,
					fontId = MONTSERRAT_REGULAR_NAME,
					textColor = "#e53935",
					text = "Wishing you a Merry Christmas",
					imageViewportUuid = "",
					textViewportUuid = "",
					isImageRequired = false),
			TemplateCaptionEntity(
					uuid = XMAS_MESSAGE_3_NAME,
					textSize = 50F,
					fontId = MONTSERRAT_LIGHT_NAME,
					textColor = "#e53935",
					text = "And a Happy New Year!",
					imageViewportUuid = "",
					textViewportUuid = "",
					isImageRequired = false),
			// DEFAULT CAPTION
			TemplateCaptionEntity(
					uuid = DEFAULT_CAPTION_0_NAME,
					textSize = 0.6F,
					fontId = MONTSERRAT_LIGHT_NAME,
					textColor = "#2a3b8b",
					text = "",
					imageViewportUuid = "TN-VP-CAPTION-IMAGE-0",
					isImageRequired = true,
					textViewportUuid = "TN-VP-CAPTION-TEXT-0"),
			// NO-BORDER CAPTION
			TemplateCaptionEntity(
					uuid = DEFAULT_CAPTION_NO_BORDER_NAME,
					textSize = 0.6F,
					fontId = MONTSERRAT_LIGHT_NAME,
					textColor = "#2a3b8b",
					text = "",
					imageViewportUuid = "TN-VP-CAPTION-NO-BORDER-IMAGE",
					isImageRequired = true,
					textViewportUuid = "TN-VP-CAPTION-TEXT-0"))

	/**
	 * defaultGroupData's templateIds name these ids, so removing or renaming an entry leaves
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
					isBundled = true,
					isActive = true,
					sortOrder = 100,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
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
					isBundled = true,
					isActive = true,
					sortOrder = 200,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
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
					isBundled = true,
					isActive = true,
					sortOrder = 300,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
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
					isBundled = true,
					isActive = true,
					sortOrder = 400,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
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
					isBundled = true,
					isActive = true,
					sortOrder = 500,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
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
					isBundled = true,
					isActive = true,
					sortOrder = 600,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
			TemplateEntity(
					"5e901d98-568a-4464-8aab-ba611e15570b",
					"TN-PC-NO-BORDER",
					"pc_template_no_border",
					"TN-POSTCARD",
					captionUuids = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportUuid = "TN-VP-NO-BORDER-BUNDLED",
					isBundled = true,
					isActive = true,
					sortOrder = 100,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
			TemplateEntity(
					"d289355a-bf65-474a-9cc2-8965ab399d51",
					"TN-PC-ONE-PIC",
					"pc_template_classic",
					"TN-POSTCARD",
					captionUuids = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportUuid = "TN-VP-ONE",
					isBundled = true,
					isActive = true,
					sortOrder = 200,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
			TemplateEntity(
					"5262c0a2-0e9d-4c01-87d9-45b6a2d46d47",
					"TN-PC-TWO-PIC",
					"pc_template_two_images",
					"TN-POSTCARD",
					captionUuids = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportUuid = "TN-VP-TWO",
					isBundled = true,
					isActive = true,
					sortOrder = 300,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
			TemplateEntity(
					"fb3ce654-ace0-4113-aa64-4c9c596cb7c5",
					"TN-PC-THREE-PIC",
					"pc_template_three_images",
					"TN-POSTCARD",
					captionUuids = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportUuid = "TN-VP-THREE",
					isBundled = true,
					isActive = true,
					sortOrder = 400,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true),
			TemplateEntity(
					"1b9bddf2-5ebc-4968-b65e-e2314428effc",
					"TN-PC-FOUR-PIC",
					"pc_template_four_images",
					"TN-POSTCARD",
					captionUuids = listOf(DEFAULT_CAPTION_NO_BORDER_NAME),
					viewportUuid = "TN-VP-FOUR",
					isBundled = true,
					isActive = true,
					sortOrder = 600,
					isFullImageDownloaded = true,
					isThumbnailImageDownloaded = true))
}
