/*
 * Turns rows of the card table into TNCard objects for StorIO get operations, filling in linked
 * records with further queries. Either performGet overload first stores the StorIOSQLite instance
 * for the current thread and then runs the query. mapFromCursor, called afterwards on that same
 * thread for each row, reads that instance back. It uses it to load the address, the card's image
 * list, the stamp image and the handwriting style. So performGet must run before mapFromCursor on
 * the same thread, or the stored instance is null and the first lookup throws a
 * NullPointerException.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.jalmevel.android.database.tables.AddressesTable;
import com.jalmevel.android.database.tables.HandwritingStylesTable;
import com.jalmevel.android.database.tables.ImageTable;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

import java.util.List;

/**
 * TNCard get resolver
 */

public class TNCardGetResolver extends DefaultGetResolver<TNCard> {

    /**
     * Holds the StorIOSQLite instance per thread, so gets running at once on different threads
     * each see the instance their own performGet stored.
     */
    @NonNull
    private final ThreadLocal<StorIOSQLite> storIOSQLiteFromPerformGet = new ThreadLocal<StorIOSQLite>();

    /**
     * Maps cursor to object
     * @param cursor cursor
     * @return object
     */
    @NonNull
    @Override
    public TNCard mapFromCursor(@NonNull Cursor cursor) {

        // Set by performGet on this thread just before the cursor was produced.
        StorIOSQLite storIOSQLite = storIOSQLiteFromPerformGet.get();

        // The four keys below are read before any other column because they drive the nested
        // lookups that follow.
        String addressUUID = cursor.getString(cursor.getColumnIndex("address"));
        String cardUUID = cursor.getString(cursor.getColumnIndex("uuid"));
        String stampUUID = cursor.getString(cursor.getColumnIndex("StampImage"));
        String hwUUID = cursor.getString(cursor.getColumnIndex("handwriting_style"));

        // Each lookup here runs at once on the calling thread and blocks it, so mapping one row
        // costs four extra queries: address, images, stamp image and handwriting style.
        Address address = storIOSQLite.get().object(Address.class)
                .withQuery(AddressesTable.getAddressByUuid(addressUUID))
                .prepare()
                .executeAsBlocking();

        // Loads every image whose product uuid equals this card's uuid, not just one.
        List<TNImage> images = storIOSQLite.get().listOfObjects(TNImage.class)
                .withQuery(ImageTable.getImagesByProductUuid(cardUUID))
                .prepare().executeAsBlocking();

        TNImage stampImage = storIOSQLite.get().object(TNImage.class)
                .withQuery(ImageTable.getImageByUuid(stampUUID))
                .prepare().executeAsBlocking();

        HandwritingStyle handwritingStyle = storIOSQLite.get().object(HandwritingStyle.class)
                .withQuery(HandwritingStylesTable.getHandwritingStyleByUuidQuery(hwUUID))
                .prepare()
                .executeAsBlocking();

        final TNCard card = new TNCard();

       // jobId comes from the serial_id column.
       card.jobId = cursor.getLong(cursor.getColumnIndex("serial_id"));

        // Base product
        card.uuid = cardUUID;
        card.shipmentMethodUuid = cursor.getString(cursor.getColumnIndex("shipment_method_uuid"));
        card.created = cursor.getLong(cursor.getColumnIndex("created"));

        card.thumbImage = cursor.getString(cursor.getColumnIndex("thumb_image"));

        card.image = cursor.getString(cursor.getColumnIndex("image"));
        card.insideImage = cursor.getString(cursor.getColumnIndex("inside_image"));

        card.message = cursor.getString(cursor.getColumnIndex("message"));

        // Writes slots 0 to 3, so gcMessages must already hold at least four entries or this
        // throws ArrayIndexOutOfBoundsException.
        card.gcMessages[0] =cursor.getString(cursor.getColumnIndex("gcMessages1"));
        card.gcMessages[1] =cursor.getString(cursor.getColumnIndex("gcMessages2"));
        card.gcMessages[2] =cursor.getString(cursor.getColumnIndex("gcMessages3"));
        card.gcMessages[3] =cursor.getString(cursor.getColumnIndex("gcMessages4"));

        // Same four-slot rule as gcMessages: messageLevels needs at least four entries.
        card.messageLevels[0] =cursor.getInt(cursor.getColumnIndex("message_level1"));
        card.messageLevels[1] =cursor.getInt(cursor.getColumnIndex("message_level2"));
        card.messageLevels[2] =cursor.getInt(cursor.getColumnIndex("message_level3"));
        card.messageLevels[3] =cursor.getInt(cursor.getColumnIndex("message_level4"));

        card.cardSender = cursor.getString(cursor.getColumnIndex("gcCardSender"));

        card.secondTextColor =cursor.getInt(cursor.getColumnIndex("messageColor"));

        // Only a stored value of exactly 1 reads as true; 0, 2 or any other number reads as false.
        card.nameWasCropped =cursor.getInt(cursor.getColumnIndex("nameWasCropped"))==1;

        card.messageProperties = cursor.getString(cursor.getColumnIndex("message_properties"));

        card.shareUrl = cursor.getString(cursor.getColumnIndex("share_url"));

        card.status = cursor.getString(cursor.getColumnIndex("status"));
        card.statusName = cursor.getString(cursor.getColumnIndex("status_name"));
        card.statusId = cursor.getInt(cursor.getColumnIndex("status_id"));

        card.lastModified = cursor.getLong(cursor.getColumnIndex("last_modified"));

        card.productType = cursor.getString(cursor.getColumnIndex("product_type"));

        // The is_hidden column goes into displayStatus as its raw integer, with no boolean
        // conversion.
        card.displayStatus = cursor.getInt(cursor.getColumnIndex("is_hidden"));

        card.templateUUID = cursor.getString(cursor.getColumnIndex("template_uuid"));

        card.deliveryTime = cursor.getLong(cursor.getColumnIndex("delivery_time"));

        card.type = cursor.getInt(cursor.getColumnIndex("type"));

        card.collageType = cursor.getInt(cursor.getColumnIndex("collage_type"));

        // Map fields
        card.mapURL = cursor.getString(cursor.getColumnIndex("MapUrl"));

        card.mapInfo = cursor.getString(cursor.getColumnIndex("MapInfoText"));

        String lat = cursor.getString(cursor.getColumnIndex("MapLatitude"));
        String lng = cursor.getString(cursor.getColumnIndex("MapLongitude"));
        // Location stays null unless both coordinates are present.
        float[] location = null;
        if (lat != null && lng != null) {
            // For example, "52.5" and "13.4" give {52.5f, 13.4f}. Text that is not a number,
            // including an empty string, makes Float.valueOf throw NumberFormatException.
            location = new float[]{Float.valueOf(lat), Float.valueOf(lng)};
        }
        card.location = location;

        card.dateTime = cursor.getString(cursor.getColumnIndex("MapDateTime"));

        String mapUriString = cursor.getString(cursor.getColumnIndex("MapUri"));
        // A null column leaves mapUri at whatever TNCard's default is.
        if (mapUriString != null) {
            card.mapUri = Uri.parse(mapUriString);
        }
        // Unlike nameWasCropped, any nonzero value counts as true here.
        card.showMap = cursor.getInt(cursor.getColumnIndex("MapShow")) != 0 ;

        // Custom fields
        card.insideType = cursor.getString(cursor.getColumnIndex("insideType"));
        card.frameColor = cursor.getString(cursor.getColumnIndex("frameColor"));
        card.mount = cursor.getString(cursor.getColumnIndex("frameMount"));
        card.sticker = cursor.getInt(cursor.getColumnIndex("frameSticker"));
        card.insideType = cursor.getString(cursor.getColumnIndex("frameInlayType"));
        card.postageDate = cursor.getLong(cursor.getColumnIndex("postageDate"));

        card.address = address;

        card.caption = cursor.getString(cursor.getColumnIndex("caption"));
        card.captionLineTwo = cursor.getString(cursor.getColumnIndex("caption_line_two"));

        String frontBitmapUri = cursor.getString(cursor.getColumnIndex("front_bitmap"));
        // A null or empty string gives a null frontBitmap instead of parsing an empty Uri.
        card.frontBitmap = TextUtils.isEmpty(frontBitmapUri) ? null : Uri.parse(frontBitmapUri);

        card.isLandscape = cursor.getInt(cursor.getColumnIndex("is_landscape")) == 1;

        card.imageName = cursor.getString(cursor.getColumnIndex("RenderedImageName"));
        card.imagePath = cursor.getString(cursor.getColumnIndex("RenderedImagePath"));

        card.insideImageName = cursor.getString(cursor.getColumnIndex("RenderedMessageImageName"));
        card.insideImagePath = cursor.getString(cursor.getColumnIndex("RenderedMessageImagePath"));

        card.stampName = cursor.getString(cursor.getColumnIndex("RenderedStampName"));
        card.stampPath = cursor.getString(cursor.getColumnIndex("RenderedStampPath"));
        String stampUriString =  cursor.getString(cursor.getColumnIndex("RenderedStampUri"));

        // Only a stored 1 sets defaultOrNoStamp.
        card.defaultOrNoStamp = cursor.getInt(cursor.getColumnIndex("StampDefault")) == 1;
        // stampUri is set only for non-empty text; otherwise it keeps its default.
        if (!TextUtils.isEmpty(stampUriString)) {
            card.stampUri = Uri.parse(stampUriString);
        }

        card.stampURL = cursor.getString(cursor.getColumnIndex("StampURL"));
        card.images = images;

        card.stampImage = stampImage;
        card.handwritingStyle = handwritingStyle;

        card.orderUuid = cursor.getString(cursor.getColumnIndex("order_uuid"));
        card.productId = cursor.getString(cursor.getColumnIndex("product_uuid"));

        return card;
    }

    @NonNull
    @Override
    public Cursor performGet(@NonNull StorIOSQLite storIOSQLite, @NonNull RawQuery rawQuery) {
        // Stored before the query runs so mapFromCursor, called later on this thread, can make its
        // nested lookups.
        storIOSQLiteFromPerformGet.set(storIOSQLite);
        return storIOSQLite.lowLevel().rawQuery(rawQuery);
    }

    @NonNull
    @Override
    public Cursor performGet(@NonNull StorIOSQLite storIOSQLite, @NonNull Query query) {
        // Same as the raw-query overload: the instance must be stored before any row is mapped.
        storIOSQLiteFromPerformGet.set(storIOSQLite);
        return storIOSQLite.lowLevel().query(query);
    }
}
