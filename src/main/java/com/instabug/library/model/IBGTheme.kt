package com.instabug.library.model

import android.graphics.Typeface
import androidx.annotation.ColorInt

/**
 * Every value is copied from the builder once, when build() runs, so later setter calls on the
 * same builder never change a theme already built.
 */
class IBGTheme private constructor(builder: Builder) {

    val primaryTextFont: Typeface? = builder.primaryTextFont
    val secondaryTextFont: Typeface? = builder.secondaryTextFont
    val ctaTextFont: Typeface? = builder.ctaTextFont
    @TextStyle
    val ctaTextStyle: Int = builder.ctaTextStyle
    @TextStyle
    val primaryTextStyle: Int = builder.primaryTextStyle
    @ColorInt
    val primaryTextColor: Int = builder.primaryTextColor
    @TextStyle
    val secondaryTextStyle: Int = builder.secondaryTextStyle
    @ColorInt
    val secondaryTextColor: Int = builder.secondaryTextColor
    @ColorInt
    val titleTextColor: Int = builder.titleTextColor
    @ColorInt
    val backgroundColor: Int = builder.backgroundColor
    @ColorInt
    val primaryColor: Int = builder.primaryColor

    /**
     * Marker only: it lists no allowed values, so any Int is accepted wherever it is applied.
     */
    @Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class TextStyle

    class Builder {

        /**
         * Internal so the theme constructor can read them while callers outside the module go
         * through the setters. Fonts left unset stay null.
         */
        internal var primaryTextFont: Typeface? = null
        internal var secondaryTextFont: Typeface? = null
        internal var ctaTextFont: Typeface? = null
        /**
         * Styles and colors left unset stay 0. As a ColorInt, 0 is fully transparent, and a built
         * theme cannot tell an unset color from one explicitly set to 0.
         */
        @TextStyle
        internal var ctaTextStyle = 0
        @TextStyle
        internal var primaryTextStyle = 0
        @ColorInt
        internal var primaryTextColor = 0
        @TextStyle
        internal var secondaryTextStyle = 0
        @ColorInt
        internal var secondaryTextColor = 0
        @ColorInt
        internal var titleTextColor = 0
        @ColorInt
        internal var backgroundColor = 0
        @ColorInt
        internal var primaryColor = 0

        /**
         * Sets the font of all cta texts
         *
         * @param typeface `Typeface` to use for all cta texts
         * @return the same `Builder` instance
         */
        fun setCtaTextFont(typeface: Typeface): Builder {
            // Setters overwrite without checks; when one is called twice, the last value wins.
            this.ctaTextFont = typeface
            return this
        }

        /**
         * Sets the text style of all cta texts
         *
         * @param ctaTextStyle text style
         * @return the same `Builder` instance
         */
        fun setCtaTextStyle(@TextStyle ctaTextStyle: Int): Builder {
            this.ctaTextStyle = ctaTextStyle
            return this
        }

        /**
         * Sets the font of all primary texts
         *
         * @param typeface `Typeface` to use for all primary texts
         * @return the same `Builder` instance
         */
        fun setPrimaryTextFont(typeface: Typeface): Builder {
            this.primaryTextFont = typeface
            return this
        }

        /**
         * Sets the text style of all primary texts
         *
         * @param primaryTextStyle text style
         * @return the same `Builder` instance
         */
        fun setPrimaryTextStyle(@TextStyle primaryTextStyle: Int): Builder {
            this.primaryTextStyle = primaryTextStyle
            return this
        }

        /**
         * Sets the color of the primary text color
         *
         * @param primaryTextColor primary text color
         * @return the same `Builder` instance
         */
        fun setPrimaryTextColor(@ColorInt primaryTextColor: Int): Builder {
            this.primaryTextColor = primaryTextColor
            return this
        }

        /**
         * Sets the font of all secondary texts
         *
         * @param typeface `Typeface` to use for all secondary texts
         * @return the same `Builder` instance
         */
        fun setSecondaryTextFont(typeface: Typeface): Builder {
            this.secondaryTextFont = typeface
            return this
        }

        /**
         * Sets the text style of all secondary texts
         *
         * @param secondaryTextStyle text style
         * @return the same `Builder` instance
         */
        fun setSecondaryTextStyle(@TextStyle secondaryTextStyle: Int): Builder {
            this.secondaryTextStyle = secondaryTextStyle
            return this
        }

        /**
         * Sets the color of the secondary text color
         *
         * @param secondaryTextColor text color
         * @return the same `Builder` instance
         */
        fun setSecondaryTextColor(@ColorInt secondaryTextColor: Int): Builder {
            this.secondaryTextColor = secondaryTextColor
            return this
        }

        /**
         * Sets the color of the title text color
         *
         * @param titleTextColor text color
         * @return the same `Builder` instance
         */
        fun setTitleTextColor(@ColorInt titleTextColor: Int): Builder {
            this.titleTextColor = titleTextColor
            return this
        }

        /**
         * Sets the background color
         *
         * @param backgroundColor background color
         * @return the same `Builder` instance
         */
        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        /**
         * Sets the primary color
         *
         * @param primaryColor primary color
         * @return the same `Builder` instance
         */
        fun setPrimaryColor(@ColorInt primaryColor: Int): Builder {
            this.primaryColor = primaryColor
            return this
        }

        /**
         * May be called more than once; each call returns a new theme holding the builder's values
         * at that moment.
         */
        fun build(): IBGTheme {
            return IBGTheme(this)
        }
    }

}
