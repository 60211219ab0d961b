/*
 * Adds the feature-request fields to a request builder. Body, creation time and the push token are
 * always added. Name and email are added only when they are not blank, so a name of "  " is left
 * out entirely.
 */
package com.instabug.featuresrequest.network;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

public abstract class FeatureRequestParamsBuilder {

    /**
     * Mutates and returns the same builder, so callers can keep chaining on the result.
     */
    public static Request.Builder addParameters(Request.Builder builder, FeatureRequest featureRequest) {
        builder.addParameter(new RequestParameter<>("body", featureRequest.getBody()));
        builder.addParameter(new RequestParameter<>("created_at", featureRequest.getCreatedAt()));

        if (featureRequest.getName() != null && !featureRequest.getName().trim().isEmpty()) {
            builder.addParameter(new RequestParameter<>("name", featureRequest.getName()));
        }

        if (featureRequest.getEmail() != null && !featureRequest.getEmail().trim().isEmpty()) {
            builder.addParameter(new RequestParameter<>("email", featureRequest.getEmail()));
        }

        // Read from InstabugCore at call time rather than from the feature request.
        builder.addParameter(new RequestParameter<>("push_token", InstabugCore.getPushNotificationToken()));

        return builder;
    }
}
