/*
 * Builds the JSON body of a patch request: a list of operations, each with op, path and value
 * keys. Callers chain addReplaceOperation() calls on a Builder and then call build(). Operations
 * keep the order they were added: adding path a, then path b, gives
 * [{op:replace,path:a,...},{op:replace,path:b,...}].
 */
package com.jalmevel.android.network.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiPatchRequestBody {

    @SerializedName("operations")
    private List<PatchOperation> operations;

    private ApiPatchRequestBody(Builder builder) {
        // Takes the builder's list itself, not a copy, so operations added to the same builder
        // after build() also appear in this body.
        this.operations = builder.operations;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class PatchOperation{

        public static final String REPLACE = "replace";

        @SerializedName("op")
        private String op;
        @SerializedName("path")
        private String path;
        @SerializedName("value")
        private Object value;

        public PatchOperation(String op, String path, Object value) {
            this.op = op;
            this.path = path;
            this.value = value;
        }
    }

    public static final class Builder{
        private ArrayList<PatchOperation> operations;

        public Builder() {
            operations = new ArrayList<>();
        }

        public Builder addReplaceOperation(String path, Object value) {
            operations.add(new PatchOperation(PatchOperation.REPLACE, path, value));
            return this;
        }

        public ApiPatchRequestBody build() {
            return new ApiPatchRequestBody(this);
        }
    }

}
