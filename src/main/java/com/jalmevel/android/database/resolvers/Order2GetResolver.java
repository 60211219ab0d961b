/*
 * Turns one row of an order query into the matching Order2 subtype, chosen by the row's
 * product_type code. mapFromCursor reads that code and passes the same cursor, still on the same
 * row, to one of four mappers. Each mapper copies the shared order columns into that subtype's
 * builder and stamps the subtype's own code back into productType. The cursor is only read, never
 * moved, so the caller must position it on a row before each call. Column names here are string
 * literals, not constants from a table class, so they must be kept in step with the order table by
 * hand.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.objecttypes.products.PostcardOrder;

import java.util.ArrayList;

public class Order2GetResolver extends DefaultGetResolver<Order2> {

    @NonNull
    @Override
    public Order2 mapFromCursor(@NonNull StorIOSQLite storIOSQLite,
                                @NonNull Cursor cursor) {
        String productType = cursor.getString(cursor.getColumnIndex("product_type"));
        // The code picks the mapper. For example, a row with product_type "GC" goes to
        // mapToGreetingCardOrder and comes back as a GreetingCardOrder whose productType is again
        // "GC". A NULL column reads as a null string, and switching on null throws
        // NullPointerException before any case is tried.
        switch (productType) {
            case "PC":
                return mapToPostcardOrder(storIOSQLite, cursor);
            case "GC":
                return mapToGreetingCardOrder(storIOSQLite, cursor);
            case "PF":
                return mapToPhotoFrameOrder(storIOSQLite, cursor);
            case "CV":
                return mapToCanvasOrder(storIOSQLite, cursor);
            default:
                // Any code other than the four listed, including an empty string, stops the
                // mapping with IllegalStateException rather than returning a partly built order.
                throw new IllegalStateException("Order does not have a valid product type");
        }
    }

    @NonNull
    private PostcardOrder mapToPostcardOrder(@NonNull StorIOSQLite storIOSQLite,
                                             @NonNull Cursor cursor) {
        // Postcard orders turn a NULL status into an empty string. The other three mappers pass
        // status through as read, so their status can be null.
        String status = cursor.getString(cursor.getColumnIndex("status"));
        if (status == null) {
            status = "";
        }
        // Every mapper turns a NULL flow_id into an empty string in the same way, so flowId is
        // never null on a mapped order.
        String flowId = cursor.getString(cursor.getColumnIndex("flow_id"));
        if (flowId == null) {
            flowId = "";
        }
        // The postcards list always starts empty. Only the order row is read here, so the order's
        // postcards are not loaded by this resolver. Created and updated times come from the
        // "creation" and "last_update" columns as longs.
        return PostcardOrder.newBuilder()
                .uuid(cursor.getString(cursor.getColumnIndex("uuid")))
                .serverUuid(cursor.getString(cursor.getColumnIndex("server_uuid")))
                .flowId(flowId)
                .transactionId(cursor.getString(cursor.getColumnIndex("transaction_id")))
                .created(cursor.getLong(cursor.getColumnIndex("creation")))
                .updated(cursor.getLong(cursor.getColumnIndex("last_update")))
                .status(status)
                .postcards(new ArrayList<>())
                .productType("PC")
                .build();
    }

    @NonNull
    private GreetingCardOrder mapToGreetingCardOrder(@NonNull StorIOSQLite storIOSQLite,
                                                     @NonNull Cursor cursor) {
        String flowId = cursor.getString(cursor.getColumnIndex("flow_id"));
        if (flowId == null) {
            flowId = "";
        }
        return GreetingCardOrder.newBuilder()
                .uuid(cursor.getString(cursor.getColumnIndex("uuid")))
                .serverUuid(cursor.getString(cursor.getColumnIndex("server_uuid")))
                .flowId(flowId)
                .transactionId(cursor.getString(cursor.getColumnIndex("transaction_id")))
                .created(cursor.getLong(cursor.getColumnIndex("creation")))
                .updated(cursor.getLong(cursor.getColumnIndex("last_update")))
                .status(cursor.getString(cursor.getColumnIndex("status")))
                .productType("GC")
                .build();
    }

    @NonNull
    private PhotoFrameOrder mapToPhotoFrameOrder(@NonNull StorIOSQLite storIOSQLite,
                                                 @NonNull Cursor cursor) {
        String flowId = cursor.getString(cursor.getColumnIndex("flow_id"));
        if (flowId == null) {
            flowId = "";
        }
        return PhotoFrameOrder.newBuilder()
                .uuid(cursor.getString(cursor.getColumnIndex("uuid")))
                .serverUuid(cursor.getString(cursor.getColumnIndex("server_uuid")))
                .flowId(flowId)
                .transactionId(cursor.getString(cursor.getColumnIndex("transaction_id")))
                .created(cursor.getLong(cursor.getColumnIndex("creation")))
                .updated(cursor.getLong(cursor.getColumnIndex("last_update")))
                .status(cursor.getString(cursor.getColumnIndex("status")))
                .productType("PF")
                .build();
    }

    @NonNull
    private CanvasOrder mapToCanvasOrder(@NonNull StorIOSQLite storIOSQLite,
                                         @NonNull Cursor cursor) {
        String flowId = cursor.getString(cursor.getColumnIndex("flow_id"));
        if (flowId == null) {
            flowId = "";
        }
        return CanvasOrder.newBuilder()
                .uuid(cursor.getString(cursor.getColumnIndex("uuid")))
                .serverUuid(cursor.getString(cursor.getColumnIndex("server_uuid")))
                .flowId(flowId)
                .transactionId(cursor.getString(cursor.getColumnIndex("transaction_id")))
                .created(cursor.getLong(cursor.getColumnIndex("creation")))
                .updated(cursor.getLong(cursor.getColumnIndex("last_update")))
                .status(cursor.getString(cursor.getColumnIndex("status")))
                .productType("CV")
                .build();
    }
}
