/*
 * Maps a TNCard to a row of the cards table for StorIO put operations, with updates matched on the
 * card's uuid rather than its numeric id. mapToContentValues flattens the card into columns:
 * fixed-size arrays are spread over numbered columns, booleans become 1 or 0, URIs and the
 * location become strings, and linked objects such as the address, stamp image and handwriting
 * style are stored by their uuid.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.TNCard;

public class TNCardPutResolver extends DefaultPutResolver<TNCard> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull final TNCard tnCard) {
        return InsertQuery.builder()
                .table("cards")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull final TNCard tnCard) {
        // Because the row is keyed on uuid, a later put of a card with an existing uuid overwrites
        // that row. The numeric id is written below only as an ordinary column.
        return UpdateQuery.builder()
                .table("cards")
                .where("uuid = ?")
                .whereArgs(tnCard.getUuid())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull final TNCard tnCard) {

        // An empty string, not null, is stored in address when the card has no address or the
        // address has no uuid (the local id TNCardGetResolver looks the address up by).
        String clientIdAddress = "";

        if (tnCard.getAddress() != null && tnCard.getAddress().getUuid() != null) {
            clientIdAddress = tnCard.getAddress().getUuid();
        }

        final ContentValues contentValues = new ContentValues();

        contentValues.put("order_uuid", tnCard.getOrderUuid());

        contentValues.put("id", tnCard.id);
        contentValues.put("job_id", tnCard.jobId);
        contentValues.put("uuid", tnCard.uuid);
        contentValues.put("created", tnCard.created);
        contentValues.put("thumb_image", tnCard.thumbImage);
        contentValues.put("image", tnCard.image);
        contentValues.put("inside_image", tnCard.insideImage);
        contentValues.put("message", tnCard.message);

        // gcMessages and messageLevels must each hold at least four entries, or these reads throw
        // ArrayIndexOutOfBoundsException. Only the first four entries are stored, in columns
        // numbered 1 to 4.
        contentValues.put("gcMessages1", tnCard.gcMessages[0]);
        contentValues.put("gcMessages2", tnCard.gcMessages[1]);
        contentValues.put("gcMessages3", tnCard.gcMessages[2]);
        contentValues.put("gcMessages4", tnCard.gcMessages[3]);
        contentValues.put("message_level1", tnCard.messageLevels[0]);
        contentValues.put("message_level2", tnCard.messageLevels[1]);
        contentValues.put("message_level3", tnCard.messageLevels[2]);
        contentValues.put("message_level4", tnCard.messageLevels[3]);

        contentValues.put("gcCardSender", tnCard.cardSender);
        contentValues.put("messageColor", tnCard.secondTextColor);
        contentValues.put("nameWasCropped", tnCard.nameWasCropped ? 1 : 0);
        contentValues.put("message_properties", tnCard.messageProperties);
        contentValues.put("share_url", tnCard.shareUrl);
        contentValues.put("status", tnCard.status);
        contentValues.put("status_name", tnCard.statusName);
        contentValues.put("status_id", tnCard.statusId);
        contentValues.put("last_modified", tnCard.lastModified);

        contentValues.put("product_type", tnCard.productType);
        contentValues.put("display_status", tnCard.displayStatus);
        contentValues.put("template_uuid", tnCard.templateUUID);
        contentValues.put("delivery_time", tnCard.deliveryTime);
        contentValues.put("address", clientIdAddress);
        contentValues.put("type", tnCard.type);
        contentValues.put("is_landscape", tnCard.isLandscape ? 1 : 0);

        contentValues.put("StampURL", tnCard.stampURL);
        contentValues.put("MapUrl", tnCard.mapURL);
        contentValues.put("MapInfoText", tnCard.mapInfo);
        // A null location is stored as the string "0" in both columns. Otherwise location needs at
        // least two entries, with index 0 going to latitude and index 1 to longitude; for example
        // {51.5, -0.12} gives "51.5" and "-0.12".
        contentValues.put("MapLatitude", tnCard.location == null ? "0" : String.valueOf(tnCard.location[0]));
        contentValues.put("MapLongitude", tnCard.location == null ? "0" : String.valueOf(tnCard.location[1]));
        // A missing map URI is stored as an empty string, whereas front_bitmap and
        // RenderedStampUri below store null for a missing value.
        contentValues.put("MapUri", tnCard.mapUri != null ? tnCard.mapUri.toString() : "");
        contentValues.put("MapDateTime", tnCard.dateTime);
        contentValues.put("MapShow", tnCard.showMap ? 1 : 0);

        contentValues.put("insideType", tnCard.insideType);
        contentValues.put("frameColor", tnCard.frameColor);
        contentValues.put("frameMount", tnCard.mount);
        contentValues.put("frameSticker", tnCard.sticker);

        contentValues.put("frameInlayType", tnCard.insideType);
        contentValues.put("postageDate", tnCard.postageDate);
        // -1 means no collage type set
        if (tnCard.collageType != -1) {
            contentValues.put("collage_type", tnCard.collageType);
        }

        contentValues.put("caption", tnCard.caption);
        contentValues.put("caption_line_two", tnCard.captionLineTwo);
        contentValues.put("front_bitmap", tnCard.frontBitmap != null ? tnCard.frontBitmap.toString() : null);

        contentValues.put("RenderedImageName", tnCard.imageName);
        contentValues.put("RenderedImagePath", tnCard.imagePath);
        contentValues.put("RenderedMessageImageName", tnCard.insideImageName);
        contentValues.put("RenderedMessageImagePath", tnCard.insideImagePath);
        contentValues.put("RenderedStampName", tnCard.stampName);
        contentValues.put("RenderedStampPath", tnCard.stampPath);
        contentValues.put("RenderedStampUri", tnCard.stampUri != null ? tnCard.stampUri.toString() : null);

        contentValues.put("StampDefault", tnCard.defaultOrNoStamp ? 1 : 0);
        // The stamp image and handwriting style columns are written only when present. As with
        // collage_type, an update with either one missing leaves the stored uuid in place.
        if (tnCard.stampImage != null) {
            contentValues.put("StampImage", tnCard.stampImage.uuid);
        }

        if (tnCard.handwritingStyle != null) {
            contentValues.put("handwriting_style", tnCard.handwritingStyle.getUuid());
        }

        return contentValues;
    }
}
