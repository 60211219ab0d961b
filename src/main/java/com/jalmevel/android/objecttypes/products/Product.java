/*
 * Abstract contract for any item an Order can carry: images and image files, status, address,
 * server id, thumbnail path and uuids. Order stores its products as this type, and Order.getStatus
 * reads getStatus from the first one.
 */
package com.jalmevel.android.objecttypes.products;

import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNImage;

import java.io.File;
import java.util.List;
import java.util.Map;

public abstract class Product {

	public abstract List<TNImage> getImages();

	public abstract int getStatus();

	public abstract Product getCopy(String orderUuid);

	public abstract String getProductType();

	public abstract String getOrderUuid();

	public abstract long getServerId();

	public abstract TNAddress getAddress();

	public abstract Map<String, File> getImageDetails();

	public abstract String getUuid();

	public abstract String getThumbPath();
}
