/*
 * Builds the two front lines and two back lines of a postcard order's history card from the order,
 * one of its postcards and Android resources. The constructor gathers the addresses of all
 * postcards in the order once, and their count picks the recipient wording. The second lines use
 * draft wording while the order has no server uuid. Otherwise they switch on this postcard's
 * status, and the posted front line also checks every postcard in the order.
 */
package com.jalmevel.android.ui.history.postcard;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.ui.history.HistoryBaseLinesFormatter;
import com.jalmevel.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class HistoryPostcardLinesFormatter extends HistoryBaseLinesFormatter<PostcardOrder,Postcard> {

    /**
     * Addresses of the order's postcards, collected once in the constructor. Postcards without an
     * address are left out, so the size can be smaller than the postcard count.
     */
    private List<AddressUi> addresses;

    HistoryPostcardLinesFormatter(Context context, PostcardOrder order, Postcard product) {
        super(context, order, product);
        addresses = getPostcardAddresses();
    }

    /**
     * With several addresses, names the first and summarises the rest through a plurals resource;
     * for example, three addresses give the first name plus the quantity string for 2. One address
     * names that recipient, and none uses the zero-recipient text.
     */
    @Override
    public String getFrontLine1() {
        String recipientString;
        if (addresses.size() > 1) {
            String recipient = getNameFromAddress(addresses.get(0));
            String and = String.format(context.getResources().getQuantityString(R.plurals
                            .number_of_other_recipients,
                    addresses.size() - 1), (addresses.size() - 1));
            recipientString = context.getString(R.string.draft_to_many, recipient, and);
        } else if (addresses.size() == 1) {
            String recipient = getNameFromAddress(addresses.get(0));
            recipientString = context.getString(R.string.draft_to_one, recipient);
        } else {
            recipientString = context.getString(R.string.draft_to_zero);
        }
        return recipientString;
    }

    @Override
    public String getFrontLine2() {
        String lineTwo;
        if (StringUtils.isEmpty(order.getServerUuid())) {
            lineTwo = context.getString(R.string.draft_line_two_front);
        } else {
            // A null or empty status becomes "" because a switch on a null string throws; "" then
            // falls to the default created-date text.
            String productStatus = StringUtils.isEmpty(product.getStatus()) ? "" : product
                    .getStatus();
            switch (productStatus) {
                case "OnHold":
                case "IncorrectAddress":
                    lineTwo = context.getString(R.string.order_card_on_hold);
                    break;
                case "Rejected":
                    lineTwo = context.getString(R.string.order_cancelled);
                    break;
                case "Posted":
                    // The updated date is shown only when every addressed postcard is posted; a
                    // posted card in a partly posted order still shows the created date.
                    if (areAllCardsPosted()) {
                        lineTwo = context.getString(R.string.order_line_two_front_posted,
                                getDateString(order.getUpdated()));
                    } else {
                        lineTwo = context.getString(R.string.order_line_two_front,
                                getDateString(order.getCreated()));
                    }
                    break;
                default:
                    lineTwo = context.getString(R.string.order_line_two_front, getDateString
                            (order.getCreated()));
                    break;
            }
        }
        return lineTwo;
    }

    /**
     * Unlike the front, names this postcard's own recipient in both the one-address and
     * many-address cases; the address count only decides whether the zero-recipient text is used.
     */
    @Override
    public String getBackLine1() {
        String recipientString;
        if (addresses.size() > 1) {
            String recipient = getNameFromAddress(product.getAddress());
            recipientString = context.getString(R.string.draft_to_one, recipient);
        } else if (addresses.size() == 1) {
            String recipient = getNameFromAddress(product.getAddress());
            recipientString = context.getString(R.string.draft_to_one, recipient);
        } else {
            recipientString = context.getString(R.string.draft_to_zero);
        }
        return recipientString;
    }

    @Override
    public String getBackLine2() {
        String lineTwo;
        if (StringUtils.isEmpty(order.getServerUuid())) {
            lineTwo = context.getString(R.string.draft_line_two_back);
        } else {
            String productStatus = StringUtils.isEmpty(product.getStatus()) ? "" : product
                    .getStatus();
            switch (productStatus) {
                case "OnHold":
                case "IncorrectAddress":
                    lineTwo = context.getString(R.string.order_on_hold);
                    break;
                case "Rejected":
                    // A serial id of 0 selects wording without an id; any other value is formatted
                    // into the text.
                    if (product.getSerialId() == 0) {
                        lineTwo = context.getString(R.string.order_cancelled);
                    } else {
                        lineTwo = context.getString(R.string.order_line_two_back_cancelled,
                                product.getSerialId());
                    }
                    break;
                // Posted falls through into default, and the status is tested again below to pick
                // the posted variants; every branch here uses the created date.
                case "Posted":
                default:
                    if (product.getSerialId() == 0) {
                        if (productStatus.equals("Posted")) {
                            lineTwo = context.getString(R.string
                                            .order_line_two_back_no_order_id_posted,
                                    getDateString(order.getCreated()));
                        } else {
                            lineTwo = context.getString(R.string.order_line_two_back_no_order_id,
                                    getDateString(order.getCreated()));
                        }
                    } else {
                        if (productStatus.equals("Posted")) {
                            lineTwo = context.getString(R.string.order_line_two_back_posted,
                                    product.getSerialId(), getDateString(order.getCreated()));
                        } else {
                            lineTwo = context.getString(R.string.order_line_two_back,
                                    product.getSerialId(), getDateString(order.getCreated()));
                        }
                    }
                    break;
            }
        }

        return lineTwo;
    }

    /**
     * order.getPostcards() must not be null, because the for-each loop would throw; the result is
     * a new list that may be empty.
     */
    @NonNull
    private List<AddressUi> getPostcardAddresses() {
        List<AddressUi> addresses = new ArrayList<>();
        List<Postcard> postcards = order.getPostcards();
        for (Postcard postcard: postcards) {
            if (postcard.getAddress() != null) addresses.add(postcard.getAddress());
        }
        return addresses;
    }

    /**
     * An empty list, or one whose postcards all lack addresses, counts as all posted. An addressed
     * postcard with a null status counts as not posted.
     */
    private boolean areAllCardsPosted() {
        boolean allPosted = true;
        List<Postcard> postcards = order.getPostcards();
        for (Postcard postcard: postcards) {
            if (postcard.getAddress() != null && !"Posted".equals(postcard.getStatus())) {
                allPosted = false;
                break;
            }
        }
        return allPosted;
    }
}
