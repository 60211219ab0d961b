package com.jalmevel.android.refactoring_tools

import android.text.TextUtils
import com.jalmevel.android.modules.database.entities.RelationCategoryEntity
import com.jalmevel.android.modules.database.entities.RelationEntity
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntity
import com.jalmevel.android.modules.database.entities.SpecialPlacesGroupEntity
import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.network.data.entities.product.content.ApiSpecialPlace
import com.jalmevel.android.modules.network.data.entities.product.content.ApiSpecialPlacesGroup
import com.jalmevel.android.network.entities.responses.relations.ApiRelationShip
import com.jalmevel.android.network.entities.responses.relations.ApiRelationshipCategory
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData
import com.jalmevel.android.objecttypes.templates.CaptionTemplate
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.objecttypes.templates.ViewportGroup
import com.jalmevel.android.objecttypes.templates.ViewportSpec
import com.jalmevel.android.repositories.mapper.templates.CaptionViewportEntityToCaptionTemplateMapper
import com.jalmevel.android.utils.TNColorUtils
import java.util.UUID

// Nested adapters that convert API models, database entities and UI models for relationships,
// special places and templates. The generic fromObjectTo conversions are declared with the
// object's other members.
@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
object ObjectTypeAdapters{

	//region RELATIONSHIPS
	object RelationshipAdapter {
		//relationship api to entity
		fun relationshipApiToEntity(input: ApiRelationShip): RelationEntity {
			// Every payload field has a default, so an API relationship without a payload still
			// maps to an entity with empty strings, weight 0 and isCustom false.
			val payload         = input.payload
			val entityPayload   = RelationEntity.Payload(
				title       = payload?.title ?: "",
				icon        = payload?.icon ?: "",
				bgColor     = payload?.bgColor ?: "",
				weight      = payload?.weight ?: 0,
				isCustom    = payload?.isCustom ?: false
			)
			// The weight is stored both on the entity and inside its payload; a missing payload
			// gives 0 in both places.
			return RelationEntity(
				uuid                    = input.uuid,
				handle                  = input.handle,
				weight                  = payload?.weight ?: 0,
				payload                 = entityPayload
			)
		}
		//relationship category api to entity
		fun relationshipCategoryApiToEntity(input: ApiRelationshipCategory): RelationCategoryEntity {
			val payload         = input.payload
			val entityPayload   = RelationCategoryEntity.Payload(
				title       = payload?.title ?: "",
				titleColor  = payload?.titleColor ?: "",
				bgColor     = payload?.bgColor ?: "",
				weight      = payload?.weight ?: 0
			)
			// Only the uuids of the nested relationships are kept; a null list becomes empty.
			return RelationCategoryEntity(
				uuid                    = input.uuid,
				handle                  = input.handle,
				weight                  = payload?.weight ?: 0,
				relationships           = input.relationships?.map { it.uuid } ?: emptyList(),
				payload                 = entityPayload
			)
		}

		//relationshipCategoryEntity to uidata; relationships of the "family" category are flagged as family
		fun relationshipCategoryEntityToUiData(input: RelationCategoryEntity): RelationshipCategoryUiData {
			var relationsList:List<RelationEntity>
			// The handle is lowercased before comparing, so "Family" or "FAMILY" also mark the
			// relationships as family.
			if(input.handle.toLowerCase() == "family"){
				// This mutates the caller's RelationEntity objects in place: every relationship in
				// a family category keeps isFamily = true after the call, not only in the returned
				// UI data.
				input.relationships?.forEach { it.isFamily = true }
				relationsList = input.relationships ?: emptyList()
			}else{
				relationsList = input.relationships ?: emptyList()
			}
			return RelationshipCategoryUiData (
				uuid                    = input.uuid,
				title                   = input.payload?.title ?: "",
				titleTextColor          = TNColorUtils.parseColor(input.payload?.titleColor ?: ""),
				bgColor                 = TNColorUtils.parseColor(input.payload?.bgColor ?: ""),
				relationships           = fromObjectTo(relationsList)
			)
		}

		//relationshipEntity to uidata
		fun relationshipEntityToUiData(input: RelationEntity): RelationshipUiData{
			return RelationshipUiData(
				uuid                    = input.uuid,
				handle                  = input.handle,
				title                   = input.payload?.title ?: "",
				icon                    = input.payload?.icon ?: "",
				bgColor                 = TNColorUtils.parseColor(input.payload?.bgColor ?: ""),
				isCustom                = if(input.payload==null) false else input.payload!!.isCustom,
				isFamily                = input.isFamily
			)
		}



	}
	//endregion relationships

	//region SPECIAL_PLACES
	object SpecialPlacesAdapter {

		//special place api to entity
		fun specialPlaceApiToEntity(input: ApiSpecialPlace): SpecialPlaceEntity{
			val entityPayload   = SpecialPlaceEntity.Payload(
				imageUrl        = input.payload?.imageUrl
			)
			return SpecialPlaceEntity(
				uuid                    = input.specialPlaceId,
				handle                  = input.handle,
				name                    = input.name,
				payload                 = entityPayload
			)
		}

		//special place entity to local object
		fun specialPlaceEntityToUiData(input: SpecialPlaceEntity): SpecialPlaceUiData{
			return SpecialPlaceUiData(
				uuid        = input.uuid,
				handle      = input.handle,
				title       = input.name,
				imageUrl      = if(input.payload == null) ""  else  input.payload!!.imageUrl ?:""
			)
		}

		//special place group api to entity
		fun specialPlaceGroupApiToEntity(input: ApiSpecialPlacesGroup): SpecialPlacesGroupEntity{
			return SpecialPlacesGroupEntity(
				uuid                    = input.specialPlacesGroupId,
				handle                  = input.handle,
				name                    = input.name,
				specialPlacesIds        = input.specialPlacesIds
			)
		}
	}
	//endregion specialplaces

	// region templates
	object TemplatesAdapter {
		fun entityToCaption(entity: TemplateCaptionEntity?): CaptionTemplate {
			// A missing caption becomes a default CaptionTemplate rather than null, so
			// entityToTemplate always gets non-null message1 to message3.
			if(entity == null) return CaptionTemplate()
			return CaptionTemplate(
				uuid                        = entity.uuid,
				index                       = entity.index,
				text                        = entity.text ?: "",
				textColor                   = entity.textColor ?:"#000",
				textSize                    = entity.textSize,
				fontId                      = entity.fontId ?:"",
				imageViewportUuid           = entity.imageViewportUuid ?:"",
				textViewportUuid            = entity.textViewportUuid ?:"",
				isImageRequired             = entity.isImageRequired
			).apply {
				// Null viewport lists become empty groups, never a null group.
				imageViewport               = ViewportGroup(emptyList = fromObjectTo(entity.imageViewports  ?: ArrayList()))
				textViewport                = ViewportGroup(emptyList = fromObjectTo(entity.textViewports   ?: ArrayList()))
			}
		}
		/**
		 * The caption's fontName is stored as fontId; the image and text viewport lists are not
		 * passed to the entity.
		 */
		fun captionToEntity(caption: CaptionTemplate): TemplateCaptionEntity {
			return TemplateCaptionEntity(
				uuid                        = caption.uuid,
				index                       = caption.index,
				text                        = caption.text,
				fontId                      = caption.fontName,
				textSize                    = caption.textSize,
				textColor                   = caption.textColor,
				imageViewportUuid           = caption.imageViewportUuid,
				textViewportUuid            = caption.textViewportUuid,
				isImageRequired             = caption.isImageRequired

			)
		}

		fun templateGroupToEntity(group: TemplateGroup): TemplateGroupEntity{
			// Without uuidApi a fresh random UUID is used, so converting the same group twice
			// gives two different ids.
			val entity = TemplateGroupEntity(
				uuid                        = group.uuidApi ?: UUID.randomUUID().toString(),
				s3Uuid                      = group.s3Uuid,
				handle                      = group.handle,
				name                        = group.name,
				thumbImageUrl               = group.thumbImageUrl,
				isThumbDownloaded           = group.isThumbDownloaded,
				templateIds                 = TextUtils.split(group.templatesIds,",").toList(),
				isDefault                   = group.isDefault,
				sortOrder                   = group.sortOrder,
				active                      = group.isActive
			)
			entity.templates = fromObjectTo(group.templates)
			return entity
		}

		/**
		 * This reverses templateGroupToEntity's split: ["a", "b"] joins back to "a,b", and null
		 * templateIds become "".
		 */
		fun entityToTemplateGroup(entity: TemplateGroupEntity): TemplateGroup
				= TemplateGroup(
			s3Uuid                      = entity.s3Uuid,
			handle                      = entity.handle,
			name                        = entity.name,
			thumbImageUrl               = entity.thumbnailUrl,
			isDefault                   = entity.isDefault,
			sortOrder                   = entity.sortOrder,
			active                      = entity.active,
			uuidApi                     = entity.uuid,
			isThumbDownloaded           = entity.isThumbnailDownloaded,
			templates                   = fromObjectTo(entity.templates),
			templatesIds                = TextUtils.join(",",entity.templateIds?.toTypedArray() ?: arrayOf())
		)


		/**
		 * A template without a uuid gets a random one, and null handle, name and groupUuid are
		 * stored as empty strings.
		 */
		@Deprecated("Use templateToEntityV2")
		fun templateToEntity(template: Template): TemplateEntity = TemplateEntity(
			uuid = template.uuid ?: UUID.randomUUID().toString(),
			handle = template.handle ?: "",
			name = template.name ?: "",
			groupUuid = template.groupUuid ?: "",
			message1Uuid = template.message1Uuid,
			message2Uuid = template.message2Uuid,
			message3Uuid = template.message3Uuid,
			captionUuids = template.captionsUuids ?: emptyList(),
			viewportUuid = template.viewportGroupUuid,
			stampUuid = template.stampUuid,
			fullImageUrl = template.fullImageUrl,
			thumbnailImageUrl = template.thumbUrl,
			isFullImageDownloaded = template.isFullImageDownloaded,
			isThumbnailImageDownloaded = template.isThumbImageDownloaded,
			componentUuids = template.componentIds ?: emptyList(),
			sortOrder = template.sortOrder,
			isActive = template.isActive,
			false
		)

		/**
		 * Null viewports and captions on the entity become empty lists.
		 */
		@Deprecated("Use entityToTemplateV2")
		fun entityToTemplate(entity: TemplateEntity): Template = Template(
			uuid = entity.uuid,
			name = entity.name,
			fullImageUrl = entity.fullImageUrl,
			thumbUrl = entity.thumbnailImageUrl,
			isActive = entity.isActive,
			groupUuid = entity.groupUuid,
			sortOrder = entity.sortOrder,
			handle = entity.handle,
			viewportGroupUuid = entity.viewportUuid,
			viewportGroup = ViewportGroup(emptyList = fromObjectTo(entity.viewports ?: ArrayList())),

			message1Uuid = entity.message1Uuid,
			message2Uuid = entity.message2Uuid,
			message3Uuid = entity.message3Uuid,
			message1 = entityToCaption(entity.message1),
			message2 = entityToCaption(entity.message2),
			message3 = entityToCaption(entity.message3),
			captionsUuids = entity.captionUuids,
			captions = fromObjectTo(entity.captions ?: ArrayList()),
			stampUuid = entity.stampUuid,
			componentIds = entity.componentUuids,
			isFullImageDownloaded = entity.isFullImageDownloaded,
			isThumbImageDownloaded = entity.isThumbnailImageDownloaded
		)

		/**
		 * Each viewport row is read by index 0 to 3, so every row must hold at least four numbers
		 * or the map throws; extra numbers are ignored. For example, the landscape row [10, 20,
		 * 300, 200] becomes ViewportSpec(10f, 20f, 300f, 200f, true).
		 */
		fun entityV2ToTemplate(entity: TemplateV2Entity): Template {
			// When captionViewports is null, message1 is null and the template gets an empty
			// captions list.
			val message1  = entity.captionViewports?.let {
				CaptionViewportEntityToCaptionTemplateMapper().mapList(it)
			}
			// Only the portrait frame and thumbnail URLs are used, and the handle doubles as the
			// template name.
			return Template(
				uuid = entity.uuid,
				name = entity.handle,
				fullImageUrl = entity.imageUrls.frameRenderPortrait,
				thumbUrl = entity.imageUrls.thumbnailPortrait,
				// each viewport is [x, y, width, height]; the flag marks landscape specs
				viewportGroup = ViewportGroup(
					landscape = entity.viewports.landscape.map { ViewportSpec(it[0].toFloat(), it[1].toFloat(), it[2].toFloat(), it[3].toFloat() ,true)  }.toMutableList(),
					portrait = entity.viewports.portrait.map { ViewportSpec(it[0].toFloat(), it[1].toFloat(), it[2].toFloat(), it[3].toFloat() ,false)  }.toMutableList()
				),
				bleeds = entity.bleeds,
				captions = message1 ?: emptyList()
			)
		}


	}
	//endregion templates

}
