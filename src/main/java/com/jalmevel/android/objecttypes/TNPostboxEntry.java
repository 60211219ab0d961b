package com.jalmevel.android.objecttypes;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.db.TNDB;
import com.jalmevel.android.objecttypes.TNCard.Wrapper;
import com.jalmevel.android.utils.BitmapLruCache;
import com.jalmevel.android.utils.ImageUtil;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Represents single Postcard with multiple addresses.
 */
public class TNPostboxEntry {

	/**
	 * The bitmap quality configuration for the postcard image.
	 */
	public final static Config POSTCARD_IMAGE_QUALITY_CONF = Config.ARGB_8888;

	/**
	 * The bitmap quality configuration for the signature image.
	 */
	public final static Config SIGNATURE_IMAGE_QUALITY_CONF = Config.ARGB_8888;

	/**
	 * The bitmap quality configuration for the postcard image doodle layer.
	 */
	public final static Config POSTCARD_IMAGE_DOODLE_LAYER_QUALITY_CONF = Config.ARGB_4444;

	/**
	 * The bitmap quality configuration for the message doodle image.
	 */
	public final static Config MESSAGE_DOODLE_IMAGE_QUALITY_CONF = Config.ARGB_8888;

	
	/**
	 * Postcard image compress quality.
	 */
	public final static int POSTCARD_IMAGE_COMPRESS_QUALITY = 100;	
	
	/**
	 * File suffix used with postcard previews.
	 */
	public final static String POSTCARD_THUMB_SUFFIX = ".preview";
	/**
	 * Suffix of the cached signature PNG file.
	 */
	public final static String POSTCARD_SIGNATURE_SUFFIX = "_signature";

	/**
	 * Suffix of the cached message doodle PNG file.
	 */
	public final static String POSTCARD_MESSAGE_DOODLE_SUFFIX = "_message_doodle";

	/**
	 * Saved postcard preview width.
	 */
	private final static int POSTCARD_PREVIEW_WIDTH = 300;

	/**
	 * Saved postcard preview height.
	 */
	private final static int POSTCARD_PREVIEW_HEIGHT = 300;

	/**
	 * Saved signature PNG width.
	 */
	private final static int POSTCARD_SIGNATURE_WIDTH = 256;
	
	/**
	 * Saved signature PNG height.
	 */
	private final static int POSTCARD_SIGNATURE_HEIGHT = 128;

	/**
	 * Saved message doodle PNG width.
	 */
	private final static int POSTCARD_MESSAGE_DOODLE_WIDTH = 1200;

	/**
	 * Saved message doodle PNG height.
	 */
	private final static int POSTCARD_MESSAGE_DOODLE_HEIGHT = 1200;

	/* Output size of the front card image */
	private final static int POSTCARD_SPEN_CARD_IMAGE_OUT_WIDTH = 1629;
	private final static int POSTCARD_SPEN_CARD_IMAGE_OUT_HEIGHT = 1161;
	
	/**
	 * The wrapper of the postcard to store.
	 */
	private Wrapper wrapper;

	/**
	 * Draft status.
	 */
	public final static int STATUS_DRAFT = 14600959;

	/**
	 * Unknown status.
	 */
	public final static int STATUS_UNKNOWN = 0;

	/**
	 * Data have been just stored locally.
	 */
	public final static int STATUS_PENDING = 1;

	/**
	 * Data have been submitted.
	 */
	public final static int STATUS_SUBMITTED = 2;

	/**
	 * Postcard has been ordered.
	 */
	public final static int STATUS_ORDERED = 3;

	/**
	 * Postcard is being processed.
	 */
	public final static int STATUS_PROCESSING = 4;

	/**
	 * Postcard has been posted.
	 */
	public final static int STATUS_POSTED = 5;

	/**
	 * Postcard has been rejected.
	 */
	public final static int STATUS_REJECTED = 6;

	/**
	 * Contact us - not posted.
	 */
	public final static int STATUS_CONTACT_US = 7;

	/**
	 * Offer abuse.
	 */
	public final static int STATUS_OFFER_ABUSE = 8;

	/**
	 * Incorrect address.
	 */
	public final static int STATUS_INCORRECT_ADDRESS = 9;

	/**
	 * Postcard is vetting postcard.
	 */
	public final static int STATUS_VETTING = 10;

	/**
	 * Postcard is scheduled postcard.
	 */
	public final static int STATUS_SCHEDULED = 11;

	/**
	 * Postcard is on hold.
	 */
	public final static int STATUS_ON_HOLD = 12;

	/**
	 * Rendering failed.
	 */
	public final static int STATUS_RENDERING_FAILED = 13;

	/**
	 * Waiting for address.
	 */
	public final static int STATUS_WAITING_FOR_ADDRESS = 99;
	
	/**
	 * Current status.
	 */
	private int status;

	/**
	 * Associate a prop key with its corresponding database field.
	 */
	public static Map<String, String> CUSTOM_FIELDS_TO_COLUMNS_MAP;

	static {
		// The TreeMap iterates in key order, so custom_1 to custom_3 are always visited in that
		// order. The wrapper below makes the map read-only, so any put on it throws
		// UnsupportedOperationException.
		CUSTOM_FIELDS_TO_COLUMNS_MAP = new TreeMap<String, String>();
		CUSTOM_FIELDS_TO_COLUMNS_MAP.put("custom_1", "custom_1");
		CUSTOM_FIELDS_TO_COLUMNS_MAP.put("custom_2", "custom_2");
		CUSTOM_FIELDS_TO_COLUMNS_MAP.put("custom_3", "custom_3");
		CUSTOM_FIELDS_TO_COLUMNS_MAP = Collections.unmodifiableMap(CUSTOM_FIELDS_TO_COLUMNS_MAP);
	}

	/**
	 * Used to store to database.
	 * 
	 * @param wrapper
	 *            XML parsed file that needs to be put to postbox.
	 */
	public TNPostboxEntry(Wrapper wrapper) {
		this.wrapper = wrapper;
		// New entries start only as drafts or as pending. Any later status comes through
		// setStatus.
		this.status = wrapper.isDraft ? STATUS_DRAFT : STATUS_PENDING;
	}

	/**
	 * @return current status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            set status
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public int saveCacheImages(Context context) {
		RectF crop = wrapper.crop;
		
		float rotate = wrapper.rotate;
        boolean keyline = wrapper.keyline;
        boolean handleAsSquare = wrapper.square;
		Uri doodleUri = wrapper.doodleUri;
		boolean isSpenFrontImage = wrapper.isSpenFrontImage;
		boolean isHolidayCard = wrapper.card.isHolidayCard();
		
		// postcard main image
		String path = adjustUri1(wrapper.card.getImageURI());
		Uri uri = Uri.parse(path);
		
		Bitmap imageBitmap = shrinkImage(uri, crop, rotate, keyline, handleAsSquare, ImageUtil.findOptimalFrontImageLimit(context), doodleUri, isSpenFrontImage, isHolidayCard);
		if (imageBitmap == null) {
			String path2 = adjustUri2(path);
			if (path2 != null) {
				uri = Uri.parse(path2);
				imageBitmap =  shrinkImage(uri, crop, rotate, keyline, handleAsSquare, ImageUtil.findOptimalFrontImageLimit(context), doodleUri, isSpenFrontImage, isHolidayCard);
			}
			
			// if null still
			if (imageBitmap == null) {
				return 115;
			}
		}
		
		// The buffer starts at 128 KiB (131072 bytes) and grows as the JPEG needs.
		final int initialSize = 128 * 1024;
		ByteArrayOutputStream baos = new ByteArrayOutputStream(initialSize);
		imageBitmap.compress(Bitmap.CompressFormat.JPEG, POSTCARD_IMAGE_COMPRESS_QUALITY, baos);
		
		// preview bitmap
		Bitmap previewBitmap = createPostcardPreview(imageBitmap, POSTCARD_PREVIEW_WIDTH, POSTCARD_PREVIEW_HEIGHT);
		if (previewBitmap != null) {
			try {
				// If the cache rejects the store with IllegalStateException, the card is simply
				// left without a preview.
				BitmapLruCache.store(context, wrapper.card.getPreviewName(), previewBitmap);
			} catch (IllegalStateException e) {
			}
			// When the image already fits 300x300, the preview is the same object as imageBitmap.
			// That is why the JPEG must be compressed into baos before this recycle, as it is
			// above.
			previewBitmap.recycle();
		}
		
		// Holiday cards keep only the preview, so their full image is not written to the cache
		// file. The buffer is still closed either way.
		if (!isHolidayCard) {
			saveToCache(context, baos, null);
		} else {
			SystemUtils.closeClosable(baos);
		}

		imageBitmap.recycle();
		
		System.gc();

		// postcard signature image
		if (!TextUtils.isEmpty(wrapper.card.getSignatureURI())) {
			storeSignature(context, wrapper.card);
		}
		
		// postcard message doodle image
		if (!TextUtils.isEmpty(wrapper.card.getMessageDoodleURI())) {
			storeMessageDoodle(context, wrapper.card);
		}
		
		// Signature and message doodle failures do not change the result. 116 means only that the
		// front image was processed.
		return 116;
	}
	
	private void insertAddresses(Context context, int recId, TNDB db) {
		TNCard card = this.wrapper.card;
		
		for (TNAddress address : card.getAddresses()) {
			ContentValues cv = address.getContentValuesForPostcard();
			
			cv.put("postcard_id", recId);
			cv.put("status", this.status);
			cv.put("server_id", 0);

			if (!TextUtils.isEmpty(address.getSocialId())) {
				cv.put("social_id", address.getSocialId());
			}

			if (!TextUtils.isEmpty(address.getSocialShareStatus())) {
				cv.put("social_share_status", address.getSocialShareStatus());
			}
			
			cv.put("server_id", 0);
			
			String productType = card.getProductType() == null ? "PC" : card.getProductType();
			cv.put("product_type", productType);
			// Each address row starts with stamp status -1, regardless of the stamp status stored
			// on the postcards row.
			cv.put("stamp_status", -1);
			
			// Custom text columns are written only for FCE, GC and PACK products, compared
			// ignoring case. A null product type is stored as PC and gets none.
			if (card.getProductType() != null && (card.getProductType().equalsIgnoreCase("FCE") 
					|| card.getProductType().equalsIgnoreCase("GC") || card.getProductType().equalsIgnoreCase("PACK"))) {
				for (Map.Entry<String, String> entry : CUSTOM_FIELDS_TO_COLUMNS_MAP.entrySet()) {
					String customFieldName = entry.getKey();
		           	String customColumnName = entry.getValue();
		           	
		           	TemplateTextHolder defaultTextHolder = card.getCardInnerText(customFieldName);
		           	TemplateTextHolder overrideTextHolder = card.getCardInnerTextOverride(address.getClientId(), customFieldName);
		           	
		           	// An override for this address wins over the card-wide text, even if it holds
		           	// an empty string. With neither, the column gets an empty string.
		           	String text = defaultTextHolder != null ? defaultTextHolder.getText() : "";
		           	if (overrideTextHolder != null) {
		           		text = overrideTextHolder.getText();
		           	}
		           	
		           	cv.put(customColumnName, text);
		           	cv.put("template_uuid", card.getTemplateUUID());
				}
			}
			
			db.insert(cv, "postcard_addresses");
		}
	}

	/**
	 * Insert a card into the Database, commit only when all the data is in..
	 * the return is an error or success code from this file..
	 * 
	 * @return 115 if the card cannot be serialized, otherwise 116
	 */
	public int insertOrUpdate(Context context, TNDB db) {
	    TNCard card = this.wrapper.card;
	    String cardXML = null;
	    
		// The card is stored as an xml string
		try { 
            cardXML = card.toXML();
            TNLog.i(cardXML);
        } catch (Exception e) {            
            return 115;
        }
        
	    // Start a Database transaction
        db.beginTransaction();
        // Draft removal runs inside the same transaction as the new insert, so the old draft rows
        // disappear only if the new card commits.
        deleteDrafts(db, card.getTransactionID().toString());

        try {
            // Build the db data.
            ContentValues contentValues = new ContentValues();
            contentValues.put("status", this.status);
            contentValues.put("addresses_count", card.getAddressesCount());
            // Set a default name for the description
            // format the address into a description text string
            ArrayList<TNAddress> addresses = card.getAddresses();
            if (addresses != null && addresses.size() > 0) {
            	 // With no addresses, the description column is left unset instead of failing the
            	 // insert.
            	 contentValues.put("description", String.format("%s %s", addresses.get(0).getFirstName(), addresses.get(0).getLastName()));
            } else {
            	TNLog.e("NO ADDRESSES IN insertOrUpdate()");
            }
            
            // This is stored in whole seconds since the epoch, not in milliseconds.
            contentValues.put("date_submitted", System.currentTimeMillis() / 1000);

            contentValues.put("card_xml", cardXML);
            contentValues.put("card_image", "void");
            contentValues.put("card_message", card.getMessage());

            contentValues.put("client_id", card.getTransactionID().toString());
            contentValues.put("card_is_free", card.getIsFree());
            
            if (!TextUtils.isEmpty(card.getSignatureURI())) {
                contentValues.put("card_signature_image_path", card.getSignatureURI());
            }
            
            if (!TextUtils.isEmpty(card.getMessageDoodleURI())) {
                contentValues.put("card_message_image_path", card.getMessageDoodleURI());
            }

            for (Map.Entry<String, String> entry : CUSTOM_FIELDS_TO_COLUMNS_MAP.entrySet()) {
            	String entryName = entry.getKey();
            	String columnName = entry.getValue();

            	TemplateTextHolder holder = card.getCardInnerText(entryName);
            	// Unlike on the address rows, a missing template text is stored here as null, not
            	// as an empty string.
            	String value = holder != null ? holder.getText() : null;

                contentValues.put(columnName, value);
            }

            contentValues.put("stamp_status", card.getStampStatus());
            
            // Add the card to the database
            long rec_id = db.insert(contentValues, "postcards");

            TNLog.d("COMMIT", "Data: " + contentValues.toString() + "\nRecID = " + rec_id);

            // The postcards row id is taken from the last insert on this connection, so this call
            // must follow the postcards insert with no other insert in between. Every address row
            // is linked to that id through postcard_id.
            insertAddresses(context, db.getLastInsertedId(), db);

            // This is reached only when every insert above returned without throwing.
            // endTransaction then commits; otherwise it rolls back all deletes and inserts made
            // since beginTransaction.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return 116;
    }

    /**
     * Deletes the drafts stored for a postcard.
     * @param clientId client_id
     * @return false on a database error, true otherwise
     */
	public static boolean deleteDrafts(TNDB db, String clientId) {
	    Cursor c = null;
	    String[] args = { clientId, String.valueOf(TNPostboxEntry.STATUS_DRAFT) };

	    try {
	        c = db.getValue("postcards", new String[] { "id" }, "client_id = ? AND status = ?", args);
	        // No draft rows for this client_id means there is nothing to delete, which counts as
	        // success.
	        if (c.getCount() <= 0 || !c.moveToFirst()) {
	            return true;
	        }

	        int postCardId = c.getInt(0);

	        for (;; ) {
	            postCardId = c.getInt(0);
	            String[] whereArgs = new String[] { postCardId + "" };
	            // delete draft
	            db.delete("postcards", "id = ?", whereArgs);
	            db.delete("postcard_addresses", "postcard_id = ?", whereArgs);
	            
	            if (!c.moveToNext()) {
	                break;
	            }
	        }
	    } catch (SQLiteException e) {
	        // Only SQLite errors are reported as false. Other exceptions propagate, and the cursor
	        // is closed either way.
	        return false;
	    } finally {
	        if (c != null) {
	            c.close();
	        }
	    }

	    return true;
	}

	/**
	 * Adds a file scheme to a path that has no scheme.
	 */
	private String adjustUri1(String path) {
		String adjustedUri = path;
		
		// Check if this image URI has a scheme
		int index = path.indexOf("://");
		
		// no scheme
		if (index < 0) {
			// '///xxxx' -> 'file:///xxxx'
			if (adjustedUri.startsWith("///")) {
				adjustedUri = "file:" + adjustedUri;
			
			// '//xxxx' -> 'file:///xxxx'
			} else if (adjustedUri.startsWith("//")) {
				adjustedUri = "file:/" + adjustedUri;

			// '/xxxx' -> 'file:///xxxx'
			} else if (adjustedUri.startsWith("/")) {
				adjustedUri = "file://" + adjustedUri;
			
			// 'xxxx' -> 'file:///xxxx'
			} else {
				adjustedUri = "file:///" + adjustedUri;
			}
		}
		
		return adjustedUri;
	}
	
	
	/**
	 * Changes a file:/// prefix to file://.
	 * 
	 * @return the changed path, or null if the path does not start with file:///
	 */
	private String adjustUri2(String path) {
		String adjustedUri = null;
		
		// if file:/// is provided, change it to file://
		if (path.startsWith("file:///")) {
			adjustedUri = path.replace("file:///", "file://");
		}
		
		return adjustedUri;
	}
	
	
	/**
	 * Saves an image placed in a byte array output stream into cache directory.
	 * 
	 * @param context
	 *            the application context.
	 * @param baos
	 *            the byte array output stream to write.
	 * @param fileSuffix
	 *            the suffix of the cache file name, may be empty.
	 * @return the resulting cache file URI if succeeded, otherwise
	 *         <code>null</code>.
	 */
	private Uri saveToCache(Context context, ByteArrayOutputStream baos, String fileSuffix) {
		TNCard card = this.wrapper.card;

		File file;
		
		if (!TextUtils.isEmpty(fileSuffix)) {
			// The cache file is named after the transaction id plus the suffix, so storing again
			// for the same card and suffix overwrites the previous file.
			file = new File(context.getCacheDir(), card.getTransactionID().toString() + fileSuffix);
		} else {
			file = new File(context.getCacheDir(), card.getTransactionID().toString());
		}
		
		FileOutputStream fos = null;

		Uri fileUri = null;
		
		try {
			fos = new FileOutputStream(file);
			baos.writeTo(fos);

			fileUri = Uri.fromFile(file);

		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			if (fos != null) {
				try {
					fos.flush();
					SystemUtils.closeClosable(fos);
				} catch (IOException e) {}
			}

			if (baos != null) {
				SystemUtils.closeClosable(baos);
			}
		}

		// Null means the file could not be written, since all exceptions are swallowed. The buffer
		// is closed in every case, so callers must not write to it afterwards.
		return fileUri;
	}

	/**
	 * Scales the bitmap down so that its shorter side fits the smaller of the given limits.
	 * 
	 * @return the scaled bitmap, the given bitmap if it already fits, or null when out of memory
	 */
	private Bitmap createPostcardPreview(Bitmap bitmap, int maxWidth, int maxHeight) {
		Bitmap previewBitmap = bitmap;

		int limit = Math.min(maxWidth, maxHeight);

		if ((bitmap.getWidth() > maxWidth) || (bitmap.getHeight() > maxHeight)) {
			int width;
			int height;
			double w = bitmap.getWidth();
			double h = bitmap.getHeight();

			if (w >= h) {
				height = limit;
				double f = w / h;
				// The shorter side is set to the smaller limit and the other side keeps the aspect
				// ratio. Example: 1629x1161 gives height 300 and width (int)(300 * 1.4031) = 420.
				width = (int) (height * f);
			} else {
				width = limit;
				double f = h / w;
				height = (int) (width * f);
			}

			try {
				previewBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

			} catch (OutOfMemoryError e) {
				Log.e("Jalmevel", "TNPostboxEntry:OutOfMemoryError", e);
				previewBitmap = null;
			}
		}

		return previewBitmap;
	}
	
	/**
	 * Loads the image downsampled to the size limit, then applies padding, doodle layer,
	 * crop, rotation and output scaling.
	 * 
	 * @return the resulting bitmap, or null if it cannot be loaded
	 */
	private Bitmap shrinkImage(Uri uri, RectF crop, float rotate, boolean keyline, boolean addPadding, double maxSize, Uri doodleUri, boolean isSpenFrontCardImage, boolean isHolidayCard) {
		BitmapFactory.Options options;
		ContentResolver contentResolver = TNEngine.getContext().getContentResolver();
		InputStream inputStream = null;

		// get the image stream
		try {
			inputStream = contentResolver.openInputStream(uri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (SecurityException e) {
			e.printStackTrace();
			return null;
		}

		// scale it to conform to maximum input image limit
		options = new BitmapFactory.Options();
		// The first pass reads only the dimensions so that inSampleSize can be chosen. It consumes
		// the stream, so the stream is closed and reopened below before the real decode.
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = POSTCARD_IMAGE_QUALITY_CONF;
		BitmapFactory.decodeStream(inputStream, null, options);
		options.inSampleSize = ImageUtil.findSampleSizeByFileSize(options.outWidth, options.outHeight,
				maxSize, POSTCARD_IMAGE_QUALITY_CONF, true);

		try {
			inputStream.close();
			inputStream = contentResolver.openInputStream(uri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		options.inJustDecodeBounds = false;
		Bitmap srcImage = null;
		
		// if we have a square image, add a small padding
		if (addPadding && keyline) {
			// Square images get a 4 px border after the keyline, or a 5 px border without it. This
			// happens before any crop, so crop fractions include the border.
			srcImage = ImageUtil.addKeylineToImage(BitmapFactory.decodeStream(inputStream, null, options));
			srcImage = ImageUtil.addPadding(srcImage, 4, 4, 4, 4);
		} else if (addPadding && !keyline) {
			srcImage = BitmapFactory.decodeStream(inputStream, null, options);
			srcImage = ImageUtil.addPadding(srcImage, 5, 5, 5, 5);
		} else {
			srcImage = BitmapFactory.decodeStream(inputStream, null, options);
		}
		
		// for holiday card no cropping needed
		if (isHolidayCard) {
			// Holiday cards skip the doodle, crop, rotation and output scaling. srcImage may be
			// null here if decoding failed.
			SystemUtils.closeClosable(inputStream);
		
		} else {
			// apply doodle image to the image
			if (doodleUri != null) {
			    srcImage = applyDoodleLayer(srcImage, doodleUri);
			}

			// done if failed
			if (srcImage == null) {
				SystemUtils.closeClosable(inputStream);
				return null;
			}
			
			// calculate destination
			int left = 0;
			int top = 0;
			int width = srcImage.getWidth();
			int height = srcImage.getHeight();
	
			if (crop != null) {
				// width and height
				float fw = crop.width();
				float fh = crop.height();
				// Crop values are fractions of the decoded size. Example: crop (0.1, 0.2, 0.6,
				// 0.8) on a 1000x800 image gives left 100, top 160, width 500 and height 480.
				width = (int)(srcImage.getWidth() * fw);
				height = (int)(srcImage.getHeight() * fh);
	
				// left and top
				left = (int)(crop.left * srcImage.getWidth());
				top = (int)(crop.top * srcImage.getHeight());
			}
	
			// get in range
			if (left < 0) {
				left = 0;
			}
			if (top < 0) {
				top = 0;
			}
			// Clamping keeps the rectangle inside the bitmap, which createBitmap requires. A crop
			// lying wholly outside the image leaves width or height at zero or below.
			if (left + width > srcImage.getWidth()) {
				width = srcImage.getWidth() - left;
			}
			if (top + height > srcImage.getHeight()) {
				height = srcImage.getHeight() - top;
			}
	
			// empty crop area, keep the image as it is
			if ((width <= 0) || (height <= 0)) {
				// An empty crop returns the decoded image without rotation, side padding or
				// scaling to the output size.
				SystemUtils.closeClosable(inputStream);
				return srcImage;
			}
			
			Bitmap resultBitmap = null;
			
			// if we have an rotate on it do that first to crop the image as per the rotation
			if ((rotate % 360) != 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(rotate);
				// createBitmap cuts the crop rectangle from the unrotated source and then rotates
				// the cut, so crop fractions always refer to the unrotated image. Angles that are
				// whole multiples of 360 skip this branch.
				resultBitmap = Bitmap.createBitmap(srcImage, left, top, width, height, matrix ,false);
			} else if ((srcImage.getWidth() != width) || (srcImage.getHeight() != height)) {
				resultBitmap = Bitmap.createBitmap(srcImage, left, top, width, height);
			} else {
				resultBitmap = srcImage;
			}
					
			
			// recycle the source if a new bitmap was created
			if (srcImage != resultBitmap) {
				srcImage.recycle();
			}
			
			// if we have a square image, add a small padding
			if (addPadding) {
				// After the crop, square images are padded left and right by the amount ImageUtil
				// computes. Nothing is added when that amount is below 1 px.
				int sidePadd = ImageUtil.calculateWidthPadding(resultBitmap.getWidth(), resultBitmap.getHeight());
				if (sidePadd >= 1) {
					resultBitmap = ImageUtil.addPadding(resultBitmap, sidePadd, 0, sidePadd, 0);
				}
			}
			
			/* scale to the output card image size */
			srcImage = resultBitmap;
			// Every non-holiday front image leaves here at exactly 1629x1161, whatever its aspect
			// ratio after crop and padding.
			resultBitmap = Bitmap.createScaledBitmap(srcImage, POSTCARD_SPEN_CARD_IMAGE_OUT_WIDTH, POSTCARD_SPEN_CARD_IMAGE_OUT_HEIGHT, true);

			// recycle the source if a new bitmap was created
			if (srcImage != resultBitmap) {
				srcImage.recycle();
			}
			
			SystemUtils.closeClosable(inputStream);
			
			return resultBitmap;
		} 
		
		return srcImage;
	}

	
	/**
	 * Stores the signature into the cache directory.
	 * 
	 * @param context
	 *            the application context.
	 * @param card
	 *            the rich card information placed in the XML.
	 * @return <code>true</code> if succeeded, otherwise <code>false</code>.
	 */
	private boolean storeSignature(Context context, TNCard card) {
		Uri newSignUri = null;
		
		Bitmap srcImage, resultBitmap;
		
		// get the image stream
		String path = adjustUri1(card.getSignatureURI());
		InputStream inputStream = openIoStream(Uri.parse(path));
		
		// again, as already did with image 
		if (inputStream == null) {
			path = adjustUri2(path);
			if (!TextUtils.isEmpty(path)) {
				inputStream = openIoStream(Uri.parse(path));
			}
		}

		// still nothing? no signature
		if (inputStream == null) {
			return false;
		}
		
		// get the source bitmap
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = SIGNATURE_IMAGE_QUALITY_CONF;
		
		srcImage = BitmapFactory.decodeStream(inputStream, null, options);
		SystemUtils.closeClosable(inputStream);

		if (srcImage == null) {
			return false;
		}
		
		// Signatures are always stored as a 256x128 PNG. A source of any other size is scaled to
		// that size without keeping its aspect ratio.
		if (srcImage.getWidth() == POSTCARD_SIGNATURE_WIDTH && srcImage.getHeight() == POSTCARD_SIGNATURE_HEIGHT) {
			resultBitmap = srcImage;
		} else {
			// scale to the signature resolution
			resultBitmap = Bitmap.createScaledBitmap(srcImage, POSTCARD_SIGNATURE_WIDTH, POSTCARD_SIGNATURE_HEIGHT, true);
			srcImage.recycle();
		}

		ByteArrayOutputStream baos = null;

		if (resultBitmap != null) {
			final int initialSize = 128 * 1024;
			baos = new ByteArrayOutputStream(initialSize);
			// PNG is lossless, so the quality value has no effect for this format.
			resultBitmap.compress(Bitmap.CompressFormat.PNG, POSTCARD_IMAGE_COMPRESS_QUALITY, baos);
			newSignUri = saveToCache(context, baos, POSTCARD_SIGNATURE_SUFFIX);
			resultBitmap.recycle();
			
			if (newSignUri == null) {
				return false;
			}
			
			// This points the card at the cached copy and deletes the file at the old URI.
			swapSignatureUri(card, newSignUri.toString());
			
			SystemUtils.closeClosable(baos);
			
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Opens an input stream for the URI.
	 * 
	 * @return the stream, or null if the file is not found
	 */
	private InputStream openIoStream (Uri uri) {
		ContentResolver contentResolver = TNEngine.getContext().getContentResolver();
		InputStream inputStream = null;

		// get the image stream
		try {
			inputStream = contentResolver.openInputStream(uri);
		} catch (FileNotFoundException e) {
		} 
		
		return inputStream;
	}
	
	
	/**
	 * Swaps signature URI and frees old files.
	 * 
	 * @param card
	 *            the card.
	 * @param uri
	 *            the new URI.
	 */
	private void swapSignatureUri(TNCard card, String uri) {
		// load the existing URI and delete file
		String oldUri = card.getSignatureURI();
		card.setSignatureURI(uri);

		if (! TextUtils.isEmpty(oldUri)) {
			try {
				// URI.create with File accepts only absolute file URIs. Content or relative URIs
				// throw IllegalArgumentException, and their file is left alone.
				File file = new File(URI.create(oldUri));
				if ((file != null) && file.exists()) {
					file.delete();
				}
			} catch (IllegalArgumentException e) {
			} catch (SecurityException e) {
			}
		}
	}
	

    /**
     * Applies doodle layer image to the source image bitmap.
     * 
     * @param srcBitmap
     *        the source image
     * @param doodleUri
     *        the doodle layer URI
     * @return the bitmap containing layered image.
     */
    private Bitmap applyDoodleLayer(Bitmap srcBitmap, Uri doodleUri) {
        if ((srcBitmap == null) || (doodleUri == null)) {
            return srcBitmap;
        }
        
        Bitmap doodleBitmap = null;
        
        try {
            // get the image stream
            InputStream inputStream = openIoStream(doodleUri);
            
            if (inputStream != null) {
              doodleBitmap = BitmapFactory.decodeStream(inputStream);
            }
            
            if (inputStream != null) {
                SystemUtils.closeClosable(inputStream);
            }
            
            // still nothing?
            if (doodleBitmap == null) {
                return srcBitmap;
            }
        } catch (java.lang.OutOfMemoryError oome) {
            return srcBitmap;
        }

        // Canvas needs a mutable bitmap, and decoded bitmaps may be immutable.
        Bitmap mutableBitmap = ImageUtil.convertToMutable(TNEngine.context, srcBitmap, POSTCARD_IMAGE_QUALITY_CONF);
        
        // drawing doodle image on the bitmap
        Canvas canv = new Canvas(mutableBitmap);
        
        Rect dst = new Rect(0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight());
        
        // With a null source rect the doodle is stretched over the whole image, so a doodle with
        // another aspect ratio is distorted to fit.
        canv.drawBitmap(doodleBitmap, null, dst, null);
        
        doodleBitmap.recycle();

        // delete the no longer needed doodle file from cache.
        try {
            // The doodle file is removed once drawn, so a later call with the same URI finds no
            // file and returns the source unchanged. Only file URIs map to a File; others throw
            // IllegalArgumentException and are kept.
            File file = new File(new URI(doodleUri.toString()));
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (URISyntaxException e) {
        } catch (SecurityException e) {
        } catch (IllegalArgumentException e) {
        }
        
        return mutableBitmap;
    }
	
	
	/**
	 * Stores the message doodle into the cache directory.
	 * 
	 * @param context
	 *            the application context.
	 * @param card
	 *            the rich card information placed in the XML.
	 * @return <code>true</code> if succeeded, otherwise <code>false</code>.
	 */
	private boolean storeMessageDoodle(Context context, TNCard card) {
		Uri newUri = null;
		
		Bitmap srcImage, resultBitmap;
		
		// get the image stream
		String path = adjustUri1(card.getMessageDoodleURI());
		InputStream inputStream = openIoStream(Uri.parse(path));
		
		// again, as already did with image 
		if (inputStream == null) {
			path = adjustUri2(path);
			if (!TextUtils.isEmpty(path)) {
				inputStream = openIoStream(Uri.parse(path));
			}
		}

		// still nothing? no doodle
		if (inputStream == null) {
			return false;
		}
		
		// get the source bitmap
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = MESSAGE_DOODLE_IMAGE_QUALITY_CONF;
		
		srcImage = BitmapFactory.decodeStream(inputStream, null, options);
		SystemUtils.closeClosable(inputStream);

		if (srcImage == null) {
			return false;
		}
		
		// Message doodles are always stored as a 1200x1200 PNG, scaled if the source has another
		// size.
		if (srcImage.getWidth() == POSTCARD_MESSAGE_DOODLE_WIDTH && srcImage.getHeight() == POSTCARD_MESSAGE_DOODLE_HEIGHT) {
			resultBitmap = srcImage;
		} else {
			// scale to the message doodle resolution
			resultBitmap = Bitmap.createScaledBitmap(srcImage, POSTCARD_MESSAGE_DOODLE_WIDTH, POSTCARD_MESSAGE_DOODLE_HEIGHT, true);
			srcImage.recycle();
		}

		ByteArrayOutputStream baos = null;

		if (resultBitmap != null) {
			final int initialSize = 128 * 1024;
			baos = new ByteArrayOutputStream(initialSize);
			resultBitmap.compress(Bitmap.CompressFormat.PNG, POSTCARD_IMAGE_COMPRESS_QUALITY, baos);
			newUri = saveToCache(context, baos, POSTCARD_MESSAGE_DOODLE_SUFFIX);
			resultBitmap.recycle();
			
			if (newUri == null) {
				return false;
			}
			
			swapMessageDoodleUri(card, newUri.toString());
			
			SystemUtils.closeClosable(inputStream);
			SystemUtils.closeClosable(baos);
			
			return true;
		}
		
		
		return false;
	}
	
	
	/**
	 * Swaps message doodle URI and frees old files.
	 * 
	 * @param card
	 *            the card.
	 * @param uri
	 *            the new URI.
	 */
	private void swapMessageDoodleUri(TNCard card, String uri) {
		// load the existing URI and delete file
		String oldUri = card.getMessageDoodleURI();
		card.setMessageDoodleURI(uri);

		if (! TextUtils.isEmpty(oldUri)) {
			try {
				File file = new File(URI.create(oldUri));
				if ((file != null) && file.exists()) {
					file.delete();
				}
			} catch (IllegalArgumentException e) {
			} catch (SecurityException e) {
			}
		}
	}
}
