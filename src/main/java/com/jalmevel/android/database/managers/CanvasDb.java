/*
 * Persists canvas orders through StorIO. A whole Canvas is written with a put, while single fields
 * are changed with raw SQL updates built by CanvasesTable and keyed by the canvas uuid. Reads by
 * order uuid are streamed, and the list and delete methods cover the whole canvases table.
 * saveCompletedOrderDetails maps a server save result to a status string and writes it in one
 * blocking update, together with the order number, reference, confirmation and shipment method.
 */
package com.jalmevel.android.database.managers;

import android.text.TextUtils;

import com.pushtorefresh.storio3.Optional;
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.jalmevel.android.database.tables.CanvasesTable;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.info.ProductOption;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class CanvasDb extends BaseDb
{
	public Single<PutResult> saveCanvas(Canvas canvas)
	{
		return database.put().object(canvas).prepare().asRxSingle();
	}


	public Single<Object> setCanvasStatus(String uuid, String status)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdateStatusQuery(uuid, status)).prepare().asRxSingle();
	}

	public Single<Object> rotateCanvas(Canvas canvas)
	{
		// The new orientation comes from the passed object, not the stored row, so the caller must
		// pass a current Canvas; isLandscape true writes false.
		return setOrientation(canvas.getUuid(), !canvas.isLandscape());
	}

	public Flowable<Object> saveRenderedImageToCanvas(Canvas canvas, String path)
	{
		// Unlike most updates here, the result is returned as a Flowable; the caller subscribes to
		// it like the Single variants.
		return database.executeSQL().withQuery(CanvasesTable.getUpdateRenderedImagePathQuery(canvas.getUuid(), path)).prepare().asRxFlowable(BackpressureStrategy.LATEST);
	}

	public Flowable<Object> saveRenderedImagesToCanvas(Canvas canvas, String localFile, String utlString)
	{
		return database.executeSQL()
				.withQuery(CanvasesTable.getUpdateImageQuery(canvas.getUuid(), localFile, utlString))
				.prepare()
				.asRxFlowable(BackpressureStrategy.LATEST);
	}

	public Single<Object> saveRemoteImagePathToCanvas(Canvas canvas, String path)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdateImagePathQuery(canvas.getUuid(), path)).prepare().asRxSingle();
	}

	public Single<Object> saveRenderedThumbToCanvas(Canvas canvas, String path)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdateThumbPathQuery(canvas.getUuid(), path)).prepare().asRxSingle();
	}

	public Single<Object> saveAddressToCanvas(Canvas canvas, String addressUuid)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdateAddressQuery(canvas.getUuid(), addressUuid)).prepare().asRxSingle();
	}

	public Flowable<Object> setCanvasGiftBox(String uuid, ProductOption option)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdateGiftBoxQuery(uuid, option)).prepare().asRxFlowable(BackpressureStrategy.LATEST);
	}

	public Single<Object> saveSize(Canvas canvas, int quantity, String sizeUuid)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdateSizeQuery(canvas.getUuid(), quantity, sizeUuid)).prepare().asRxSingle();
	}

	public Single<Object> savePostageDateToCanvas(Canvas canvas, long postageDate)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdatePostageQuery(canvas.getUuid(), postageDate)).prepare().asRxSingle();
	}

	public Single<Object> setOrientation(String uuid, boolean isLandscape)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdateOrientationQuery(uuid, isLandscape)).prepare().asRxSingle();
	}

	public Flowable<Optional<Canvas>> getCanvasByOrderUuidStream(String orderUuid)
	{
		// Emits an empty Optional when no canvas has that order uuid, and re-emits when the table
		// changes.
		return database.get().object(Canvas.class).withQuery(CanvasesTable.getCanvasByOrderUuidQuery(orderUuid)).prepare().
				asRxFlowable(BackpressureStrategy.LATEST);
	}

	public Single<?> saveCompletedOrderDetails(Canvas orderUncompleted, SaveOrderResults results)
	{
		// Because of defer, the lookup and the blocking write run only on subscription, on the
		// subscriber's thread.
		return Single.defer(
				() -> {
					// This value is kept, and nothing is written, when results is null or has an
					// empty order uuid; it is still emitted as a success.
					String statusPlaceholder = "Not Status";
					if (results != null && !TextUtils.isEmpty(results.getOrderUuid()))
					{
						statusPlaceholder = TNProductManager.UPLOADING_STATUS;
						// A non-empty reference number promotes the status to SUBMITTED; with an
						// order uuid but an empty reference number it stays UPLOADING_STATUS.
						if (!TextUtils.isEmpty(results.getReferenceNumber()))
						{
							statusPlaceholder = TNProductManager.SUBMITTED;
						}
						Canvas canvas = orderUncompleted;
						// When the server's order uuid differs from the local one, the canvas is
						// looked up by the server's value; blockingFirst takes the stream's
						// current result.
						if (!orderUncompleted.getUuid().equals(results.getOrderUuid()))
						{
							canvas = getCanvasByOrderUuidStream(results.getOrderUuid()).blockingFirst().orNull();
							if (canvas == null)
							{
								// With no canvas for that uuid the Single fails and nothing is
								// written.
								return Single.error(new Exception());
							}
						}
						// The write blocks inside the deferred callable, so success is emitted
						// only after it returns.
						database.executeSQL()
								.withQuery(CanvasesTable.getUpdateStatusWithDetalisQuery(canvas,
										statusPlaceholder,
										results.getOrderNumber(),
										results.getReferenceNumber(),
										results.getConfirmationNumber(),
										results.getShipmentMethod()))
								.prepare()
								.executeAsBlocking();
					}
					return Single.just(statusPlaceholder);
				});
	}

	public Single<Object> saveShipmentMethodUuidToOrder(String orderUuid, String methodUuid)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdateShipmentMethodUuid(orderUuid, methodUuid)).prepare().asRxSingle();
	}

	public Single<List<Canvas>> getAllCanvases()
	{
		// The where clause 1==1 matches every row, so every canvas is returned whatever its
		// status.
		return database.get().
				listOfObjects(Canvas.class)
				.withQuery(Query.builder().table("canvases").where("1==1").build())
				.prepare()
				.asRxSingle();
	}

	public Single<DeleteResult> deleteAllOldCanvases()
	{
		// The same always-true filter deletes every canvas row, not just old ones.
		return database.delete()
				.byQuery(DeleteQuery.builder().table("canvases").where("1==1").build())
				.prepare()
				.asRxSingle();
	}

	public Single<Object> setGiftBoxMessage(String uuid, String giftBoxMessage)
	{
		return database.executeSQL().withQuery(CanvasesTable.getUpdateGiftBoxMessageQuery(uuid, giftBoxMessage)).prepare().asRxSingle();
	}
}
