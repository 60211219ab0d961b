/*
 * Builds the request bodies that partly update an order's postcard, photo frame or greeting card
 * content. Each public method returns a new ApiPatchRequestBody made only of replace operations.
 * Every message patch replaces the same two paths, the order message list and the message image
 * URL, so each one sets both and writes null for the image where the product sends no image. The
 * class keeps no state, so its methods can be called in any order.
 */
package com.jalmevel.android.network.managers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderMessage;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.GreetingCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatchBuilder {

    /**
     * Replaces only the /hidden flag, setting it to true; no other field is touched.
     */
    @NonNull
    public ApiPatchRequestBody getHidePostcardPatch() {
        return ApiPatchRequestBody.builder().addReplaceOperation("/hidden", true).build();
    }

    @NonNull
    public ApiPatchRequestBody getUpdatePostcardMessagePatch(@NonNull final String imageUrl,
                                                   @Nullable final String message,
                                                   @Nullable final String font) {
        // The orderMessage path holds a list, so the single postcard message goes in a one-element
        // immutable list. Text and font may each be null and are passed to the builder as given.
        List<ApiOrderMessage> messages = Collections.singletonList(
                ApiOrderMessage.newBuilder().font(font).text(message).build());
        return ApiPatchRequestBody.builder()
                .addReplaceOperation("/override/orderMessage", messages)
                .addReplaceOperation("/override/orderMessageImageUrl", imageUrl)
                .build();
    }

    @NonNull
    public ApiPatchRequestBody getUpdatePostcardHandwritingMessagePatch(@Nullable String messageImageUrl,
                                                    @Nullable String font) {
        // Only the font is set, not the text, so the one message in the list carries just the font
        // next to the image URL, which may itself be null.
        List<ApiOrderMessage> messages = Collections.singletonList(
                ApiOrderMessage.newBuilder().font(font).build());
        return ApiPatchRequestBody.builder()
                .addReplaceOperation("/override/orderMessage", messages)
                .addReplaceOperation("/override/orderMessageImageUrl", messageImageUrl)
                .build();
    }

    @NonNull
    public ApiPatchRequestBody getUpdatePhotoFrameMessagePatch(@Nullable String message) {
        List<ApiOrderMessage> messages = Collections.singletonList(
                ApiOrderMessage.newBuilder().text(message).build());
        return ApiPatchRequestBody.builder()
                .addReplaceOperation("/override/orderMessage", messages)
                .addReplaceOperation("/override/orderMessageImageUrl", null)
                .build();
    }

    @NonNull
    public ApiPatchRequestBody getUpdateGreetingCardMessagePatch(@Nullable HandwritingStyle style,
                                                    List<GreetingCard.GCText> texts) {
        // One message per GCText, in list order: an empty list gives an empty message list, and a
        // null list throws in the loop.
        List<ApiOrderMessage> messages = new ArrayList<>();
        for (GreetingCard.GCText text: texts) {
            messages.add(ApiOrderMessage.newBuilder()
                    .text(text.getText())
                    .font(style == null ?"Montserrat_Light_TTF" : style.getStyleId())
                    .build());
        }
        return ApiPatchRequestBody.builder()
                .addReplaceOperation("/override/orderMessage", messages)
                .addReplaceOperation("/override/orderMessageImageUrl", null)
                .build();
    }

    /**
     * Like the method above, but the caller's font is used as is for every text, with no fallback
     * when it is null.
     */
    public ApiPatchRequestBody getUpdateGreetingCardHandwritingMessagePatch(List<GreetingCard.GCText> messages, String font) {
        List<ApiOrderMessage> messageList = new ArrayList<>();
        for (GreetingCard.GCText message : messages) {
            ApiOrderMessage apiOrderMessage = ApiOrderMessage.newBuilder()
                    .text(message.getText())
                    .font(font)
                    .build();
            messageList.add(apiOrderMessage);
        }

        return ApiPatchRequestBody.builder()
                .addReplaceOperation("/override/orderMessage", messageList)
                .addReplaceOperation("/override/orderMessageImageUrl", null)
                .build();
    }
}
