/*
 * Holds one card's data in two layers: public fields for the card's pictures, texts, stamp, map,
 * order and postage, and private fields behind getters and setters, including recipients and
 * per-recipient inside texts. copyCard() builds a new card from an existing one with a fresh uuid
 * and fresh timestamps. The private layer is stored as a database row through getColumns(),
 * getContentValues() and setContentValues(Cursor), whose column order must agree, and is written
 * as a card element by getXML(). equals() and hashCode() cover the same set of public fields, so
 * the private layer and id never affect equality.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.RectF;
import android.net.Uri;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Extends TNObject by overriding its column list, content values, cursor reading and XML writing;
 * everything else is the card's own state.
 */
public class TNCard extends TNObject {

    public Uri frontBitmap;
    public String captionLineTwo;

    public boolean nameWasCropped;
    public List<TNImage> images;
    public int formatVersion;
    public int type;
    public int collageType;
    /**
     * Set to -1 by the constructor; copyCard() sets it in whole seconds, not milliseconds.
     */
    public long created;
    public String uuid;
    /**
     * Filled by setOrderId(int), which widens the int to long.
     */
    public long jobId;
    public long lastModified;
    public int displayStatus;
    /**
     * Also written by setThumbURI() and read by getThumbPath().
     */
    public String thumbImage;
    public String caption;
    public String image;
    public String insideImage;
    public String message;
    /**
     * Four slots from the constructor; copyCard() copies exactly four, so a replacement array must
     * keep at least four entries.
     */
    public String[] gcMessages;
    /**
     * Kept at the same length as gcMessages, since copyCard() copies four entries of each.
     */
    public int[] messageLevels;
    public String cardSender;
    public String messageProperties;
    public String shareUrl;
    public String status;
    public String statusName;
    /**
     * The numeric status behind getStatus(); the string status field is separate and neither
     * setter touches it.
     */
    public int statusId;
    public int secondTextColor;
    public String productType;
    public String orderUuid;
    public long deliveryTime;
    public long postageDate;
    public String productId;
    public String shipmentMethodUuid;
    public boolean defaultOrNoStamp;
    public boolean showMap;
    public String mapPath;
    public String mapName;
    public Uri mapUri;
    public String mapURL;
    public String mapInfo;
    public Address address;
    public String stampURL;
    public String stampName;
    public Uri stampUri;
    public String stampPath;
    public TNImage stampImage;
    /**
     * Compared by contents in equals(), but copyCard() shares the same array, so writing
     * location[0] on a copy changes the source too.
     */
    public float[] location;
    public String dateTime;
    public boolean isLandscape;
    public String imageName;
    public String imagePath;
    public String insideImageName;
    public String insideImagePath;
    public String templateUUID;
    public String insideType;
    public String frameColor;
    public String mount;
    public int sticker;
    public HandwritingStyle handwritingStyle;

    /**
     * Sets the defaults that copyCard() and equals() rely on: both message arrays get length 4,
     * gcMessages holding nulls and messageLevels zeros, images starts as an empty list, and a card
     * starts landscape with the default-or-no-stamp flag on.
     */
    public TNCard() {
        defaultOrNoStamp = true;
        this.type = 1;
        this.collageType = -1;
        this.images = new ArrayList<TNImage>();
        this.gcMessages = new String[4];
        this.messageLevels = new int[4];
        this.isLandscape = true;
        this.created = -1;
        this.cardSender = null;
    }

    /**
     * Builds a new card from this one, giving it a random uuid and setting created and
     * lastModified to the current time in whole seconds, e.g. 12345678 ms becomes 12345. Fields
     * not assigned here, among them jobId, orderUuid, status, statusId, address, productId,
     * postageDate, insideImage, imageName, id and addresses, keep the constructor's values, and
     * the new transactionID is a fresh random one.
     */
    public TNCard copyCard() {
        TNCard newCard = new TNCard();
        newCard.created = System.currentTimeMillis() / 1000;
        newCard.thumbImage = this.thumbImage;
        newCard.message = this.message;
        newCard.messageProperties = this.messageProperties;
        newCard.shareUrl = this.shareUrl;
        newCard.statusName = this.statusName;
        newCard.lastModified = System.currentTimeMillis() / 1000;
        newCard.productType = this.productType;
        newCard.templateUUID = this.templateUUID;
        newCard.deliveryTime = this.deliveryTime;
        newCard.type = this.type;
        newCard.collageType = this.collageType;
        // A new list, so adding to the copy's images leaves the source's list unchanged; each
        // element comes from copyImage().
        newCard.images = new ArrayList<TNImage>();
        newCard.cardSender = this.cardSender;
        newCard.secondTextColor = this.secondTextColor;
        newCard.frontBitmap = this.frontBitmap;

        // When the source has no image list, the copy still ends up with an empty one.
        if (this.images != null) {
            for (TNImage originalImage : this.images) {
                newCard.images.add(originalImage.copyImage());
            }
        }

        if (this.gcMessages != null) {
            // Copies four slots into the copy's own four-slot array; a source array shorter than
            // four throws ArrayIndexOutOfBoundsException, and slots past four are ignored.
            System.arraycopy(this.gcMessages, 0, newCard.gcMessages, 0, 4);
        }

        if (this.messageLevels != null) {
            System.arraycopy(this.messageLevels, 0, newCard.messageLevels, 0, 4);
        }

        newCard.caption = this.caption;
        newCard.captionLineTwo = this.captionLineTwo;
        newCard.isLandscape = this.isLandscape;
        newCard.image = this.image;
        newCard.uuid = UUID.randomUUID().toString();
        newCard.stampURL = this.stampURL;
        newCard.stampName = this.stampName;
        newCard.stampUri = this.stampUri;
        newCard.stampPath = this.stampPath;
        // The stamp image is duplicated through copyImage() rather than shared; a missing stamp
        // stays null.
        if (this.stampImage != null) {
            newCard.stampImage = this.stampImage.copyImage();
        } else {
            newCard.stampImage = null;
        }
        newCard.defaultOrNoStamp = this.defaultOrNoStamp;
        // The location array and the handwritingStyle object are shared by reference between the
        // two cards.
        newCard.location = this.location;
        newCard.mapURL = this.mapURL;
        newCard.mapInfo = this.mapInfo;
        newCard.dateTime = this.dateTime;
        newCard.mapName = this.mapName;
        newCard.mapPath = this.mapPath;
        newCard.mapUri = this.mapUri;
        newCard.showMap = this.showMap;
        newCard.insideType = this.insideType;
        newCard.frameColor = this.frameColor;
        newCard.mount = this.mount;
        newCard.sticker = this.sticker;
        newCard.handwritingStyle = this.handwritingStyle;

        return newCard;
    }

    /**
     * A card on its way to the postbox with how its front picture is to be cut: the crop, the
     * rotation and the frame flags of the editor, and whether it is kept as a draft.
     */
    public static class Wrapper {
        public TNCard card;
        public RectF crop;
        public float rotate;
        public boolean keyline;
        public boolean square;
        public Uri doodleUri;
        public boolean isSpenFrontImage;
        public boolean isDraft;
    }

    // The older card screens' state: their recipients, pictures, texts and postage.
    public long id;
    /**
     * Random at construction, so a new card has an id before anything is stored;
     * setContentValues() replaces it only when the stored value is non-null.
     */
    private String transactionID = UUID.randomUUID().toString();
    /**
     * Starts empty and setAddresses() keeps it non-null, so getAddressesCount() does not throw.
     */
    private ArrayList<TNAddress> addresses = new ArrayList<TNAddress>();
    private String imageURI;
    private String signatureURI;
    private String messageDoodleURI;
    private int stampStatus;
    private boolean isFree;
    private String socialId;
    private boolean socialShareEnabled;
    private TNLocation tnLocation;
    private ArrayList<TemplateTextHolder> cardInnerTexts = new ArrayList<TemplateTextHolder>();
    private ArrayList<TemplateTextHolder> cardFrontTexts = new ArrayList<TemplateTextHolder>();
    /**
     * Each entry is keyed by its parent id (the recipient) together with its type def;
     * setCardInnerTextOverride() keeps one entry per key pair.
     */
    private ArrayList<TemplateTextHolder> cardInnerTextOverrides = new ArrayList<TemplateTextHolder>();

    /** The id the card is sent and stored under (a uuid); its cached pictures are named after it. */
    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /** Gives the card a new id, as a copy that is sent on its own needs. */
    public void setRandomTransactionID() {
        this.transactionID = UUID.randomUUID().toString();
    }

    public void setThumbURI(String thumbURI) {
        this.thumbImage = thumbURI;
    }

    /** Sets the numeric status that getStatus() gives. */
    public void setStatus(int status) {
        this.statusId = status;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /** The server's order number, kept as the card's job id. */
    public void setOrderId(int orderId) {
        this.jobId = orderId;
    }

    public void setLastModifiedDate(long lastModified) {
        this.lastModified = lastModified;
    }

    public void removeAddress(TNAddress address) {
        // Removes the first entry equal to the argument by TNAddress.equals(); nothing happens
        // when none matches.
        addresses.remove(address);
    }

    public void clearCardFrontTexts() {
        cardFrontTexts.clear();
    }

    public ArrayList<TNAddress> getAddresses() {
        // Returns the card's own list, so changes made by the caller change the card.
        return addresses;
    }

    public void setAddresses(ArrayList<TNAddress> addresses) {
        // A null argument becomes an empty list; a non-null one is stored as is, so later changes
        // by the caller show in the card.
        this.addresses = addresses != null ? addresses : new ArrayList<TNAddress>();
    }

    public int getAddressesCount() {
        return addresses.size();
    }

    public String getImageURI() {
        return imageURI;
    }

    public void setImageURI(String imageURI) {
        this.imageURI = imageURI;
    }

    public String getSignatureURI() {
        return signatureURI;
    }

    public void setSignatureURI(String signatureURI) {
        this.signatureURI = signatureURI;
    }

    public String getMessageDoodleURI() {
        return messageDoodleURI;
    }

    public void setMessageDoodleURI(String messageDoodleURI) {
        this.messageDoodleURI = messageDoodleURI;
    }

    public int getStampStatus() {
        return stampStatus;
    }

    public void setStampStatus(int stampStatus) {
        this.stampStatus = stampStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    /** 1 marks a free card, as the postbox keeps it. */
    public void setIsFree(int isFree) {
        // Only exactly 1 counts as free: 1 gives true, while 0, 2 or -1 give false.
        this.isFree = isFree == 1;
    }

    public boolean isSocialShareEnabled() {
        return socialShareEnabled;
    }

    public void setSocialShareEnabled(boolean socialShareEnabled) {
        this.socialShareEnabled = socialShareEnabled;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getTemplateUUID() {
        return templateUUID;
    }

    public void setTemplateUUID(String templateUUID) {
        this.templateUUID = templateUUID;
    }

    public void setLocation(TNLocation location) {
        this.tnLocation = location;
    }

    /** The name of the card's small preview in the bitmap cache. */
    public String getPreviewName() {
        // With transactionID "abc" the name is "abc_preview", so a new transaction id also means a
        // new preview name.
        return transactionID + "_preview";
    }

    /** Folded greeting cards (GC, FCE, PACK): only their preview is kept with the order. */
    public boolean isHolidayCard() {
        // The match ignores case, so "gc" or "Pack" count as well; a null product type gives false
        // without throwing.
        return productType != null && (productType.equalsIgnoreCase("GC") || productType.equalsIgnoreCase("FCE")
                || productType.equalsIgnoreCase("PACK"));
    }

    public ArrayList<TemplateTextHolder> getCardInnerTexts() {
        return cardInnerTexts;
    }

    public void addCardInnerText(TemplateTextHolder text) {
        cardInnerTexts.add(text);
    }

    /** The inside text of the given field (its type def), or null. */
    public TemplateTextHolder getCardInnerText(String typeDef) {
        // A linear scan in insertion order: the first holder with an equal type def wins, and a
        // null type def always gives null.
        for (TemplateTextHolder holder : cardInnerTexts) {
            if (typeDef != null && typeDef.equals(holder.getTypeDef())) {
                return holder;
            }
        }
        return null;
    }

    /** Sets the text one recipient (the holder's parent id) gets in place of the card's own. */
    public void setCardInnerTextOverride(TemplateTextHolder text) {
        // Reads the holder's parent id first, so a null holder throws NullPointerException; a
        // holder with the same recipient and field is removed, and the new one goes to the end of
        // the list.
        TemplateTextHolder old = getCardInnerTextOverride(text.getParentId(), text.getTypeDef());
        if (old != null) {
            cardInnerTextOverrides.remove(old);
        }
        cardInnerTextOverrides.add(text);
    }

    /** The text the recipient with the given client id gets in the given field, or null. */
    public TemplateTextHolder getCardInnerTextOverride(String clientId, String typeDef) {
        // Both keys must be non-null and equal to the holder's; if either argument is null the
        // result is always null.
        for (TemplateTextHolder holder : cardInnerTextOverrides) {
            if (clientId != null && clientId.equals(holder.getParentId()) && typeDef != null
                    && typeDef.equals(holder.getTypeDef())) {
                return holder;
            }
        }
        return null;
    }

    /** Drops every recipient's own text in the given field (type def). */
    public void clearCardInnerTextOverrides(String typeDef) {
        // Walks backwards so remove(i) only shifts entries already checked: [A, B, A] cleared for
        // A removes index 2, keeps B at 1, removes index 0 and leaves [B].
        for (int i = cardInnerTextOverrides.size() - 1; i >= 0; i--) {
            if (typeDef != null && typeDef.equals(cardInnerTextOverrides.get(i).getTypeDef())) {
                cardInnerTextOverrides.remove(i);
            }
        }
    }

    /** Whether some recipient has an own text in the given field (type def). */
    public boolean hasCardInnerTextOverride(String typeDef) {
        // The recipient is ignored here: one override for any recipient in that field is enough.
        for (TemplateTextHolder holder : cardInnerTextOverrides) {
            if (typeDef != null && typeDef.equals(holder.getTypeDef())) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<TemplateTextHolder> getCardFrontTexts() {
        return cardFrontTexts;
    }

    public void addCardFrontText(TemplateTextHolder text) {
        cardFrontTexts.add(text);
    }

    /** The card being made, as kept in save_card_data. */
    @Override
    public String[] getColumns() {
        // The order is a contract with setContentValues(), which reads by index from 0
        // (SelectedImageUri) to 7 (TransactionID); reordering one means reordering the other.
        return new String[] { "SelectedImageUri", "ImageName", "InsideImageName", "Message", "Latitude", "Longitude",
                "Caption", "TransactionID" };
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("SelectedImageUri", imageURI);
        values.put("ImageName", imageName);
        values.put("InsideImageName", insideImageName);
        values.put("Message", message);
        // Without a location the values carry no Latitude or Longitude key at all, rather than
        // nulls.
        if (tnLocation != null) {
            values.put("Latitude", tnLocation.getLatitude());
            values.put("Longitude", tnLocation.getLongditude());
        }
        values.put("Caption", caption);
        values.put("TransactionID", transactionID);
        return values;
    }

    /** Reads the first row of a save_card_data cursor made with getColumns(). */
    @Override
    public void setContentValues(Cursor cursor) {
        // A null or empty cursor leaves every field as it was.
        if (cursor == null || !cursor.moveToFirst()) {
            return;
        }
        imageURI = cursor.getString(0);
        imageName = cursor.getString(1);
        insideImageName = cursor.getString(2);
        message = cursor.getString(3);
        // A location is built only when both coordinates are present; otherwise the current
        // tnLocation is kept.
        if (!cursor.isNull(4) && !cursor.isNull(5)) {
            tnLocation = new TNLocation(cursor.getDouble(4), cursor.getDouble(5));
        }
        caption = cursor.getString(6);
        // A null stored id keeps the random id given at construction.
        if (cursor.getString(7) != null) {
            transactionID = cursor.getString(7);
        }
    }

    /** The card as the payload of a card_data request (toXML() gives it as text, as the postbox keeps it). */
    @Override
    public void getXML(XmlSerializer s) throws IllegalArgumentException, IllegalStateException, IOException {
        // Writes a card element with its child elements in a fixed order; the serializer must
        // already be inside a started document and the card element closes before returning.
        s.startTag("", "card");
        xmlText(s, "transaction_id", transactionID);
        xmlText(s, "product_type", productType);
        xmlText(s, "template_uuid", templateUUID);
        xmlText(s, "message", message);
        xmlText(s, "caption", caption);
        // Written every time as "1" or "0", unlike the other single values, which xmlText() leaves
        // out when null.
        xmlText(s, "is_free", isFree ? "1" : "0");
        xmlText(s, "social_id", socialId);
        // Latitude and longitude appear only together, and only when a location is set.
        if (tnLocation != null) {
            xmlText(s, "latitude", String.valueOf(tnLocation.getLatitude()));
            xmlText(s, "longitude", String.valueOf(tnLocation.getLongditude()));
        }
        xmlTexts(s, "front_text", cardFrontTexts);
        xmlTexts(s, "inner_text", cardInnerTexts);
        xmlTexts(s, "inner_text_override", cardInnerTextOverrides);
        // The addresses element is written even when there are no recipients; each TNAddress
        // writes its own content inside it.
        s.startTag("", "addresses");
        for (TNAddress address : addresses) {
            address.getXML(s);
        }
        s.endTag("", "addresses");
        s.endTag("", "card");
    }

    /**
     * XmlSerializer needs every attribute right after startTag and before any text, so the
     * attributes are written first.
     */
    private static void xmlTexts(XmlSerializer s, String tag, List<TemplateTextHolder> texts) throws IOException {
        for (TemplateTextHolder holder : texts) {
            s.startTag("", tag);
            // The id attribute is always present; the type attribute only when the holder has a
            // type def.
            s.attribute("", "id", String.valueOf(holder.getId()));
            if (holder.getTypeDef() != null) {
                s.attribute("", "type", holder.getTypeDef());
            }
            // client_id is written only for a text tied to one recipient, that is, a non-null
            // parent id other than PARENT_ID_GENERIC.
            if (!TemplateTextHolder.PARENT_ID_GENERIC.equals(holder.getParentId()) && holder.getParentId() != null) {
                s.attribute("", "client_id", holder.getParentId());
            }
            // A holder without text still gives an element, just an empty one.
            if (holder.getText() != null) {
                s.text(holder.getText());
            }
            s.endTag("", tag);
        }
    }

    /**
     * A null value produces no element at all, so a reader sees the field absent rather than
     * empty.
     */
    private static void xmlText(XmlSerializer s, String tag, String value) throws IOException {
        if (value != null) {
            s.startTag("", tag);
            s.text(value);
            s.endTag("", tag);
        }
    }

    public Address getAddress() {
        return this.address;
    }

    public List<TNImage> getImages()  {
        return this.images;
    }

    public String getOrderUuid() {
        return this.orderUuid;
    }

    public String getProductType() {
        return this.productType;
    }

    public int getStatus() {
        return this.statusId;
    }

    public String getThumbPath() {
        return this.thumbImage;
    }

    public String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Uses getClass(), so an instance of a subclass never equals a plain TNCard.
        if (o == null || getClass() != o.getClass())
            return false;

        TNCard tnCard = (TNCard)o;

        if (jobId != tnCard.jobId)
            return false;
        if (created != tnCard.created)
            return false;
        if (statusId != tnCard.statusId)
            return false;
        if (lastModified != tnCard.lastModified)
            return false;
        if (displayStatus != tnCard.displayStatus)
            return false;
        if (deliveryTime != tnCard.deliveryTime)
            return false;
        if (secondTextColor != tnCard.secondTextColor)
            return false;
        if (type != tnCard.type)
            return false;
        if (collageType != tnCard.collageType)
            return false;
        if (isLandscape != tnCard.isLandscape)
            return false;
        if (nameWasCropped != tnCard.nameWasCropped)
            return false;
        if (defaultOrNoStamp != tnCard.defaultOrNoStamp)
            return false;
        if (showMap != tnCard.showMap)
            return false;
        if (sticker != tnCard.sticker)
            return false;
        if (postageDate != tnCard.postageDate)
            return false;
        if (formatVersion != tnCard.formatVersion)
            return false;
        if (uuid != null ? !uuid.equals(tnCard.uuid) : tnCard.uuid != null)
            return false;
        if (orderUuid != null ? !orderUuid.equals(tnCard.orderUuid) : tnCard.orderUuid != null)
            return false;
        if (thumbImage != null ? !thumbImage.equals(tnCard.thumbImage) : tnCard.thumbImage != null)
            return false;
        if (image != null ? !image.equals(tnCard.image) : tnCard.image != null)
            return false;
        if (insideImage != null ? !insideImage.equals(tnCard.insideImage) : tnCard.insideImage != null)
            return false;
        if (message != null ? !message.equals(tnCard.message) : tnCard.message != null)
            return false;
        // Arrays.equals() compares contents, and two null arrays count as equal.
        if (!Arrays.equals(gcMessages, tnCard.gcMessages))
            return false;
        if (!Arrays.equals(messageLevels, tnCard.messageLevels))
            return false;
        if (cardSender != null ? !cardSender.equals(tnCard.cardSender) : tnCard.cardSender != null)
            return false;
        if (messageProperties != null ? !messageProperties.equals(tnCard.messageProperties) : tnCard.messageProperties != null)
            return false;
        if (shareUrl != null ? !shareUrl.equals(tnCard.shareUrl) : tnCard.shareUrl != null)
            return false;
        if (status != null ? !status.equals(tnCard.status) : tnCard.status != null)
            return false;
        if (statusName != null ? !statusName.equals(tnCard.statusName) : tnCard.statusName != null)
            return false;
        if (productType != null ? !productType.equals(tnCard.productType) : tnCard.productType != null)
            return false;
        if (templateUUID != null ? !templateUUID.equals(tnCard.templateUUID) : tnCard.templateUUID != null)
            return false;
        if (address != null ? !address.equals(tnCard.address) : tnCard.address != null)
            return false;
        if (productId != null ? !productId.equals(tnCard.productId) : tnCard.productId != null)
            return false;
        if (shipmentMethodUuid != null ? !shipmentMethodUuid.equals(tnCard.shipmentMethodUuid) : tnCard.shipmentMethodUuid != null)
            return false;
        // List equality compares the images pairwise in order with TNImage.equals().
        if (images != null ? !images.equals(tnCard.images) : tnCard.images != null)
            return false;
        if (caption != null ? !caption.equals(tnCard.caption) : tnCard.caption != null)
            return false;
        if (captionLineTwo != null ? !captionLineTwo.equals(tnCard.captionLineTwo) : tnCard.captionLineTwo != null)
            return false;
        if (frontBitmap != null ? !frontBitmap.equals(tnCard.frontBitmap) : tnCard.frontBitmap != null)
            return false;
        if (imageName != null ? !imageName.equals(tnCard.imageName) : tnCard.imageName != null)
            return false;
        if (imagePath != null ? !imagePath.equals(tnCard.imagePath) : tnCard.imagePath != null)
            return false;
        if (insideImageName != null ? !insideImageName.equals(tnCard.insideImageName) : tnCard.insideImageName != null)
            return false;
        if (insideImagePath != null ? !insideImagePath.equals(tnCard.insideImagePath) : tnCard.insideImagePath != null)
            return false;
        if (stampName != null ? !stampName.equals(tnCard.stampName) : tnCard.stampName != null)
            return false;
        if (stampPath != null ? !stampPath.equals(tnCard.stampPath) : tnCard.stampPath != null)
            return false;
        if (stampUri != null ? !stampUri.equals(tnCard.stampUri) : tnCard.stampUri != null)
            return false;
        if (stampURL != null ? !stampURL.equals(tnCard.stampURL) : tnCard.stampURL != null)
            return false;
        if (stampImage != null ? !stampImage.equals(tnCard.stampImage) : tnCard.stampImage != null)
            return false;
        if (!Arrays.equals(location, tnCard.location))
            return false;
        if (mapInfo != null ? !mapInfo.equals(tnCard.mapInfo) : tnCard.mapInfo != null)
            return false;
        if (mapName != null ? !mapName.equals(tnCard.mapName) : tnCard.mapName != null)
            return false;
        if (mapPath != null ? !mapPath.equals(tnCard.mapPath) : tnCard.mapPath != null)
            return false;
        if (mapURL != null ? !mapURL.equals(tnCard.mapURL) : tnCard.mapURL != null)
            return false;
        if (mapUri != null ? !mapUri.equals(tnCard.mapUri) : tnCard.mapUri != null)
            return false;
        if (dateTime != null ? !dateTime.equals(tnCard.dateTime) : tnCard.dateTime != null)
            return false;
        if (insideType != null ? !insideType.equals(tnCard.insideType) : tnCard.insideType != null)
            return false;
        if (frameColor != null ? !frameColor.equals(tnCard.frameColor) : tnCard.frameColor != null)
            return false;
        if (mount != null ? !mount.equals(tnCard.mount) : tnCard.mount != null)
            return false;

        return handwritingStyle != null ? handwritingStyle.equals(tnCard.handwritingStyle) : tnCard.handwritingStyle == null;
    }

    /**
     * Folds in exactly the fields equals() compares, so equal cards hash alike; as all of them are
     * public and mutable, changing a card while it is a hash key changes its hash.
     */
    @Override
    public int hashCode()
    {
        int result = uuid != null ? uuid.hashCode() : 0;
        // A long is folded into an int by xor of its halves: 4294967301 (high half 1, low half 5)
        // gives 1 xor 5 = 4.
        result = 31 * result + (int) (jobId ^ (jobId >>> 32));
        result = 31 * result + (orderUuid != null ? orderUuid.hashCode() : 0);
        result = 31 * result + (int) (created ^ (created >>> 32));
        result = 31 * result + (thumbImage != null ? thumbImage.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (insideImage != null ? insideImage.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(gcMessages);
        result = 31 * result + Arrays.hashCode(messageLevels);
        result = 31 * result + (cardSender != null ? cardSender.hashCode() : 0);
        result = 31 * result + (messageProperties != null ? messageProperties.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (statusName != null ? statusName.hashCode() : 0);
        result = 31 * result + statusId;
        result = 31 * result + (int) (lastModified ^ (lastModified >>> 32));
        result = 31 * result + (productType != null ? productType.hashCode() : 0);
        result = 31 * result + displayStatus;
        result = 31 * result + (templateUUID != null ? templateUUID.hashCode() : 0);
        result = 31 * result + (int) (deliveryTime ^ (deliveryTime >>> 32));
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + secondTextColor;
        result = 31 * result + (productId != null ? productId.hashCode() : 0);
        result = 31 * result + (shipmentMethodUuid != null ? shipmentMethodUuid.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + collageType;
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        result = 31 * result + (captionLineTwo != null ? captionLineTwo.hashCode() : 0);
        result = 31 * result + (frontBitmap != null ? frontBitmap.hashCode() : 0);
        // A boolean adds 1 for true and 0 for false.
        result = 31 * result + (isLandscape ? 1 : 0);
        result = 31 * result + (imageName != null ? imageName.hashCode() : 0);
        result = 31 * result + (imagePath != null ? imagePath.hashCode() : 0);
        result = 31 * result + (insideImageName != null ? insideImageName.hashCode() : 0);
        result = 31 * result + (insideImagePath != null ? insideImagePath.hashCode() : 0);
        result = 31 * result + (nameWasCropped ? 1 : 0);
        result = 31 * result + (stampName != null ? stampName.hashCode() : 0);
        result = 31 * result + (stampPath != null ? stampPath.hashCode() : 0);
        result = 31 * result + (stampUri != null ? stampUri.hashCode() : 0);
        result = 31 * result + (defaultOrNoStamp ? 1 : 0);
        result = 31 * result + (stampURL != null ? stampURL.hashCode() : 0);
        result = 31 * result + (stampImage != null ? stampImage.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(location);
        result = 31 * result + (mapInfo != null ? mapInfo.hashCode() : 0);
        result = 31 * result + (mapName != null ? mapName.hashCode() : 0);
        result = 31 * result + (mapPath != null ? mapPath.hashCode() : 0);
        result = 31 * result + (mapURL != null ? mapURL.hashCode() : 0);
        result = 31 * result + (mapUri != null ? mapUri.hashCode() : 0);
        result = 31 * result + (dateTime != null ? dateTime.hashCode() : 0);
        result = 31 * result + (showMap ? 1 : 0);
        result = 31 * result + (insideType != null ? insideType.hashCode() : 0);
        result = 31 * result + (frameColor != null ? frameColor.hashCode() : 0);
        result = 31 * result + (mount != null ? mount.hashCode() : 0);
        result = 31 * result + sticker;
        result = 31 * result + (int) (postageDate ^ (postageDate >>> 32));
        result = 31 * result + formatVersion;
        result = 31 * result + (handwritingStyle != null ? handwritingStyle.hashCode() : 0);

        return result;
    }
}
