/*
 * Option set for a subscription dialog, made only through the nested Builder: newBuilder() gives
 * an empty builder, chained setters record each choice, and build() copies them into an options
 * object that has getters only. Options never set keep Java defaults, so component is null, every
 * flag false and the request code 0.
 */
package com.jalmevel.android.objecttypes.subscriptions;

public class ExtraMagicDialogOptions {

    private ExtraMagicSubscriptionDialogType component;
    private boolean isOptional;
    private boolean isBuyMode;
    private boolean isShowAllComponents;
    private int requestCode;

    /**
     * Copies every builder field, so later changes to the builder do not alter options already
     * built.
     */
    private ExtraMagicDialogOptions(Builder builder) {
        component = builder.component;
        isOptional = builder.isOptional;
        isBuyMode = builder.isBuyMode;
        isShowAllComponents = builder.isShowAllComponents;
        requestCode = builder.requestCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ExtraMagicSubscriptionDialogType getComponent() {
        return component;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public boolean isBuyMode() {
        return isBuyMode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isShowAllComponents() {
        return isShowAllComponents;
    }

    /**
     * Each setter returns the same builder so calls can chain; build() may be called repeatedly,
     * each call making a separate options object from the current values.
     */
    public static final class Builder {
        private ExtraMagicSubscriptionDialogType component;
        private boolean isOptional;
        private boolean isBuyMode;
        private boolean isShowAllComponents;
        private int requestCode;

        private Builder() {
        }

        public Builder component(ExtraMagicSubscriptionDialogType val) {
            component = val;
            return this;
        }

        public Builder isOptional(boolean val) {
            isOptional = val;
            return this;
        }

        public Builder isShowAllComponents(boolean val) {
            isShowAllComponents = val;
            return this;
        }

        public Builder isBuyMode(boolean val) {
            isBuyMode = val;
            return this;
        }

        public Builder requestCode(int val) {
            requestCode = val;
            return this;
        }

        public ExtraMagicDialogOptions build() {
            return new ExtraMagicDialogOptions(this);
        }
    }
}
