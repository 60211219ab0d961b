/*
 * Binds postbox card data to list views and checks for it. It shows or hides the signature and
 * message-doodle previews, the recipient address text and the social badge, and loads a locally
 * generated card image. The preview setters and the contains checks follow the same lookup order.
 * A savedStoragePath with the "file" scheme comes first, then a cache-dir file named serverCardID
 * plus "_signature" or "_message_doodle". loadLocallyGeneratedImage asks
 * getLocallyGeneratedFileName which file to use, then decodes it in two passes.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNPostboxEntry;
import com.jalmevel.android.spen.GeneralDrawUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PostboxUtils {

    /**
     * Message column names kept together for callers; nothing in this class reads these arrays.
     */
    public static final String[] MESSAGE_COLUMNS = {
            "card_message",
            "client_id",
            "status",
            "date_submitted",
            "card_server_image",
            "card_xml",
            "card_signature_image_path",
            "card_message_image_path",
            "card_social_share_state"
    };
    /**
     * Address columns; card_server_image and card_message also appear in MESSAGE_COLUMNS.
     */
    public static final String[] ADDRESS_COLUMNS = {
            "Title",
            "FirstName",
            "LastName",
            "Line1",
            "Line2",
            "Line3",
            "Postcode",
            "Town",
            "CountryCode",
            "State",
            "card_server_image",
            "card_message",
            "server_id",
            "social_id",
            "social_share_status"
    };
    public static final String[] POSTCARD_ADDRESS_COLUMNS = {
            "server_id"
    };

    /**
     * Does nothing when imageSignature is null; otherwise the view ends either GONE, or VISIBLE
     * with the decoded signature or the sigdots placeholder. The bitmap is decoded at full size
     * using TNPostboxEntry.SIGNATURE_IMAGE_QUALITY_CONF.
     */
    public static void setCardSignature(
            Context context, boolean signatureEnabled, ImageView imageSignature, String serverCardID, String savedStoragePath) {
        if (null != imageSignature) {
            // With nowhere to look there is nothing to show; for example, enabled with
            // serverCardID "" and savedStoragePath null hides the view.
            if (!signatureEnabled || (TextUtils.isEmpty(serverCardID) && TextUtils.isEmpty(savedStoragePath))) {
                imageSignature.setVisibility(View.GONE);
            } else {
                Bitmap bmpSignature = null;
                BitmapFactory.Options ops = new BitmapFactory.Options();
                ops.inPreferredConfig = TNPostboxEntry.SIGNATURE_IMAGE_QUALITY_CONF;
                Uri persistentSignatureUri = null;
                // Any non-empty path is parsed, but only the "file" scheme is read below; an http
                // path leaves the bitmap null and moves on to the cache lookup.
                if (!TextUtils.isEmpty(savedStoragePath)) {
                    persistentSignatureUri = Uri.parse(savedStoragePath);
                }
                //
                // First try to load the persistent signature Uri
                //
                if (persistentSignatureUri != null && TextUtils.equals(persistentSignatureUri.getScheme(), "file")) {
                    // The descriptor is closed in finally so it is released after a decode; a
                    // missing file only leaves the bitmap null.
                    ParcelFileDescriptor pfd = null;
                    try {
                        pfd = context.getContentResolver().openFileDescriptor(persistentSignatureUri, "r");
                        if ((null != pfd)) {
                            bmpSignature = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, ops);
                        }
                    } catch (FileNotFoundException fnfe) {

                    } finally {
                        if (null != pfd) {
                            try {
                                pfd.close();
                            } catch (IOException ioe) {
                            }
                        }
                    }
                }
                //
                // If we have not loaded anything, try to load old signature previews from cache
                //
                if (null == bmpSignature && !TextUtils.isEmpty(serverCardID)) {
                    // For serverCardID "123" this looks for the file "123_signature" directly in
                    // the app cache dir.
                    String signatureUri = serverCardID + "_signature";
                    try {
                        File signatureFile = new File(context.getCacheDir(), signatureUri);
                        // isFile keeps a directory with the same name from being passed to the
                        // decoder.
                        if (null != signatureFile && signatureFile.exists() && signatureFile.isFile()) {
                            bmpSignature = BitmapFactory.decodeFile(signatureFile.getAbsolutePath(), ops);
                        }
                    } catch (SecurityException se) {

                    }
                }
                //
                // Show the signature preview if valid
                //
                if (null != bmpSignature) {
                    imageSignature.setImageBitmap(bmpSignature);
                    imageSignature.setVisibility(View.VISIBLE);
                } else {
                    // This check always holds here; unlike the doodle, a missing signature keeps
                    // the view visible with a placeholder image instead of hiding it.
                    if ((null == bmpSignature)) {
                        imageSignature.setImageResource(R.drawable.img_preview_sigdots);
                        imageSignature.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Answers without decoding anything, and is gated on GeneralDrawUtil.isMessageDoodleEnabled,
     * so it returns false whenever that is off. A "file" path counts as present without checking
     * that the file exists.
     */
    public static boolean containsSignature(Context appContext, String serverCardID, String savedStoragePath) {
        boolean ret = false;
        if (GeneralDrawUtil.isMessageDoodleEnabled(appContext)) {

            if (!TextUtils.isEmpty(savedStoragePath)) {
                Uri persistentSignatureUri = Uri.parse(savedStoragePath);
                if (persistentSignatureUri != null && TextUtils.equals(persistentSignatureUri.getScheme(), "file")) {
                    return true;
                }
            }
            // http and https paths count as present without any fetch.
            if (!TextUtils.isEmpty(savedStoragePath)) {
                Uri persistentSignatureUri = Uri.parse(savedStoragePath);
                if (persistentSignatureUri != null && (TextUtils.equals(persistentSignatureUri.getScheme(), "http") || TextUtils.equals(persistentSignatureUri.getScheme(), "https"))) {
                    return true;
                }
            }
            // A null serverCardID concatenates to "null_signature", so the cache check still runs
            // against that name.
            String signatureUri = serverCardID + "_signature";
            try {
                File signatureFile = new File(appContext.getCacheDir(), signatureUri);
                if (signatureFile.exists() && signatureFile.isFile()) {
                    ret = true;
                }
            } catch (SecurityException se) {

            }
        }
        return ret;
    }

    /**
     * Same lookup order as setCardSignature, but the fallback differs: on failure the doodle view
     * is hidden and the optional "not available" view is shown. The two views are switched
     * together so at most one is visible.
     */
    public static void setCardMessageDoodle(
            Context appContext, boolean messageDoodleEnabled, ImageView imageMessageDoodle, View imageMessageDoodleNotAvailable, String serverCardID, String savedStoragePath) {
        if (null != imageMessageDoodle) {
            // Both views are hidden, so neither a stale doodle nor the unavailable marker remains.
            if (!messageDoodleEnabled || (TextUtils.isEmpty(serverCardID) && TextUtils.isEmpty(savedStoragePath))) {
                imageMessageDoodle.setVisibility(View.GONE);
                if (null != imageMessageDoodleNotAvailable) {
                    imageMessageDoodleNotAvailable.setVisibility(View.GONE);
                }
            } else {
                Bitmap bmpMessageDoodle = null;
                BitmapFactory.Options ops = new BitmapFactory.Options();
                ops.inPreferredConfig = TNPostboxEntry.MESSAGE_DOODLE_IMAGE_QUALITY_CONF;
                // BitmapFactory rounds a sample size of 3 down to 2, so a 900x600 doodle decodes
                // at 450x300 to save memory.
                ops.inSampleSize = 3;
                Uri persistentMessageDoodleUri = null;
                if (!TextUtils.isEmpty(savedStoragePath)) {
                    persistentMessageDoodleUri = Uri.parse(savedStoragePath);
                }
                //
                // First try to load the persistent message doodle Uri
                //
                if (persistentMessageDoodleUri != null && TextUtils.equals(persistentMessageDoodleUri.getScheme(), "file")) {
                    ParcelFileDescriptor pfd = null;
                    try {
                        pfd = appContext.getContentResolver().openFileDescriptor(persistentMessageDoodleUri, "r");
                        if ((null != pfd)) {
                            bmpMessageDoodle = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, ops);
                        }
                    } catch (FileNotFoundException fnfe) {

                    } finally {
                        if (null != pfd) {
                            try {
                                pfd.close();
                            } catch (IOException ioe) {
                            }
                        }
                    }
                }
                //
                // If we have not loaded anything, try to load old message doodle previews from cache
                //
                if (null == bmpMessageDoodle && !TextUtils.isEmpty(serverCardID)) {
                    // Same cache naming as the signature, with the "_message_doodle" suffix.
                    String signatureUri = serverCardID + "_message_doodle";
                    try {
                        File messageDoodleFile = new File(appContext.getCacheDir(), signatureUri);
                        if (null != messageDoodleFile && messageDoodleFile.exists() && messageDoodleFile.isFile()) {
                            bmpMessageDoodle = BitmapFactory.decodeFile(messageDoodleFile.getAbsolutePath(), ops);
                        }
                    } catch (SecurityException se) {

                    }
                }
                //
                // Show the message doodle preview if valid
                //
                if (null != bmpMessageDoodle) {
                    imageMessageDoodle.setImageBitmap(bmpMessageDoodle);
                    imageMessageDoodle.setVisibility(View.VISIBLE);
                    if (null != imageMessageDoodleNotAvailable) {
                        imageMessageDoodleNotAvailable.setVisibility(View.GONE);
                    }
                } else {
                    if ((null == bmpMessageDoodle)) {
                        imageMessageDoodle.setVisibility(View.GONE);
                        if (null != imageMessageDoodleNotAvailable) {
                            imageMessageDoodleNotAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same rules as containsSignature, including the isMessageDoodleEnabled gate and the file,
     * then http/https, then cache order.
     */
    public static boolean containsMessageDoodle(Context appContext, String serverCardID, String savedStoragePath) {
        boolean ret = false;
        if (GeneralDrawUtil.isMessageDoodleEnabled(appContext)) {
            if (!TextUtils.isEmpty(savedStoragePath)) {
                Uri persistentSignatureUri = Uri.parse(savedStoragePath);
                if (persistentSignatureUri != null && TextUtils.equals(persistentSignatureUri.getScheme(), "file")) {
                    return true;
                }
            }
            if (!TextUtils.isEmpty(savedStoragePath)) {
                Uri persistentSignatureUri = Uri.parse(savedStoragePath);
                if (persistentSignatureUri != null && (TextUtils.equals(persistentSignatureUri.getScheme(), "http") || TextUtils.equals(persistentSignatureUri.getScheme(), "https"))) {
                    return true;
                }
            }
            String signatureUri = serverCardID + "_message_doodle";
            try {
                File messageDoodleFile = new File(appContext.getCacheDir(), signatureUri);
                if (messageDoodleFile.exists() && messageDoodleFile.isFile()) {
                    ret = true;
                }
            } catch (SecurityException se) {

            }
        }
        return ret;
    }

    /**
     * Does nothing unless all three arguments are non-null. Each branch sets both the text and the
     * colour, so the view does not keep a colour left over from the other case.
     */
    public static void setRecipientAddress(
            Context context, TextView textAddress, TNAddress recipientAddress) {
        if ((context != null) && (null != textAddress) && (null != recipientAddress)) {
            //
            // Display the Recipient Address
            //
            if (recipientAddress.isSocialAddress() && recipientAddress.isSocialAddressInvited()) {
                textAddress.setText(R.string.Addresses_Fb_Message_Requested);
                textAddress.setTextColor(context.getResources().getColor(R.color.tn_blue_text));
            } else {
                textAddress.setTextColor(context.getResources().getColor(android.R.color.tertiary_text_light));
                textAddress.setText(recipientAddress.toNewlineDelimitedStringOmittingBlanks());
            }
        }
    }

    /**
     * The badge is shown only for social addresses; null arguments leave the view unchanged.
     */
    public static void setRecipientSocialBadge(
            ImageView imageBadge, TNAddress recipientAddress) {
        if ((null != imageBadge) && (null != recipientAddress)) {
            //
            // Show the badge only for social addresses
            //
            if (recipientAddress.isSocialAddress()) {
                imageBadge.setVisibility(View.VISIBLE);
            } else {
                imageBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the absolute path of an existing temp file, or null. clientId takes precedence: if
     * it is non-empty but its file is missing, serverId is not tried. For example, clientId "c1"
     * with no file and serverId "s1" with a file returns null.
     */
    public static String getLocallyGeneratedFileName(Context appContext, String clientId, String serverId) {
        String ret = null;
        //
        // Try ClientId first
        //
        if (!TextUtils.isEmpty(clientId)) {
            File localFileName = ImageUtil.getTempFileName(appContext, clientId);
            if (localFileName.exists()) {
                ret = localFileName.getAbsolutePath();
            }
        } //
        // Try ServerId next
        //
        else if (!TextUtils.isEmpty(serverId)) {
            File localFileName = ImageUtil.getTempFileName(appContext, serverId);
            if (localFileName.exists()) {
                ret = localFileName.getAbsolutePath();
            }
        }
        return ret;
    }

    /**
     * Returns null when no local file exists or decoding throws; the exception is logged and not
     * rethrown.
     */
    public static Bitmap loadLocallyGeneratedImage(Context appContext, String clientId, String serverId) {
        Bitmap ret = null;
        String localFilename = getLocallyGeneratedFileName(appContext, clientId, serverId);
        //
        // Try load the file
        //
        if (!TextUtils.isEmpty(localFilename)) {
            try {
                BitmapFactory.Options ops = new BitmapFactory.Options();
                ops.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // This first pass only fills outWidth and outHeight without allocating pixels, so
                // the sample size can be chosen before the real decode.
                ops.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localFilename, ops);
                //
                //Work out the sample size
                //
                double optimalImageSize = ImageUtil.findOptimalFrontImageLimit(appContext);
                // The sample size comes from the decoded bounds, the ARGB_8888 config and the
                // device's optimal front-image limit, which keeps the bitmap near that size
                // budget.
                ops.inSampleSize = ImageUtil.findSampleSizeByFileSize(ops.outWidth, ops.outHeight, optimalImageSize, ops.inPreferredConfig, false);
                // Must be reset, or the second decode would again return only bounds and give a
                // null bitmap.
                ops.inJustDecodeBounds = false;
                ret = BitmapFactory.decodeFile(localFilename, ops);
            } catch (Exception e) {
                TNLog.d(appContext, "Could not load local image", e);
            }
        }
        return ret;
    }
}
