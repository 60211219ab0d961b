/*
 * Defines the app's palette as top-level Compose Color constants and one extension that turns a
 * Color into a "#rrggbb" string. Each literal is read as 0xAARRGGBB, so the first byte sets
 * opacity (FF is opaque, 00 is invisible) and the other three set red, green and blue. Many names
 * hold the same literal, but each is its own val, so changing a shade means editing every name
 * that carries it. There is no shared state and no call order to respect: composables read these
 * values directly.
 */
package com.jalmevel.android.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

val White = Color(0xFFFFFFFF)

/**
 * Accent holds the same 0xFF28818A as HeadingTertiary, ParagraphTertiary, TnTealDark, TnLinks,
 * TnGreenDark and ButtonTealEnabled, among others; editing it leaves those unchanged.
 */
val Accent = Color(0xFF28818A)
val HeadingPrimary = Color(0xFF333333)
val HeadingSecondary = Color(0xFF37B1BF)
val HeadingTertiary = Color(0xFF28818A)
val ParagraphPrimary = Color(0xFF333333)
val ParagraphSecondary = Color(0xFFFFFFFF)
val ParagraphTertiary = Color(0xFF28818A)
val ParagraphGrey = Color(0xFF707070)

/**
 * TnBlack's 0xFF333333 is repeated by HeadingPrimary, PrimaryText, ButtonPrimary, TextToolbar and
 * EtTextNormal, among others.
 */
val TnBlack = Color(0xFF333333)
val TnLightGrey = Color(0xFFEFEEEF)
/**
 * Alpha byte 0x50 is 80 of 255, so this grey is drawn at about 31% opacity over whatever lies
 * beneath.
 */
val TnBlackTransparent = Color(0x50333333)
val TnSlate = Color(0xFF323647)
val TnGrey = Color(0xFF909090)
val TnGrey2021 = Color(0xFF707070)
val TnGreyBg = Color(0xFFEEEEEE)
val TnGreyStroke = Color(0xFF989898)
val TnGreyDot = Color(0xFFD9D9D9)
val TnGreyMid = Color(0xFFD8D8D8)
val TnGreenTimeline = Color(0xFF00C289)
val TnGreyLight = Color(0xFFDEDEDE)
val TnGreyLightBg = Color(0xFFF7F7F7)
val TnGreyLightStroke = Color(0xFFD8D8D8)
val TnGiftingGrey = Color(0xFFEAE9EA)
val TnTeal = Color(0xFF37B1BF)
val TnTealDark = Color(0xFF28818A)
val TnTealDark2 = Color(0xFF337377)
val TnTealDark2021 = Color(0xFF28818A)
val TnMidTeal = Color(0xFF32A1AE)
val TnTealBG = Color(0xFFD7EFF2)
val TnTealMembership = Color(0xFF37B1B7)

val TnTealLight = Color(0xFF9ED9DF)

val TnTealVeryLight = Color(0xFFE1F3F5)
val TnTealPale2 = Color(0xFFE1F3F5)
val TnLinks = Color(0xFF28818A)

val TnBlue = Color(0xFF2A3B8B)
val TnOrange = Color(0xFFFBAE70)
val TnOrange2 = Color(0xFFFEE3CD)
val TnOrangeDark = Color(0xFFD66306)
val TnRed = Color(0xFFF15855)
val TnRedDark = Color(0xFFCD1511)
val TnRedVeryLight = Color(0xFFFAE1E1)
val TnRedClicked = Color(0xFFBF3430)
val TnRed2 = Color(0xFFD44643)
val TnPremiumPlanBlue = Color(0xFF1A6792)
/**
 * Same value as TnRedVeryLight; the two names cannot be told apart on screen.
 */
val TnRedVeryPale = Color(0xFFFAE1E1)
val TnTealNew = Color(0xFF37B0BE)
val TnPurple = Color(0xFF53126E)
val TnPurpleDark = Color(0xFF460C6A)
val TnPurpleDark2 = Color(0xFF57146F)
val TnPurpleClicked = Color(0xFF3B365C)
val TNPurpleBgLight = Color(0xFFBF4990)

val TnPurpleBgDark = Color(0xFF450B69)

val TnTealSec = Color(0xFF37B0BE)

val TnTealSecTransparent = Color(0xFF1637B0BE)
val TnGreyVeryLight = Color(0xFFF9F9F9)
val TnGreyVeryLight3 = Color(0xFFFAFAFA)
val TnGreyLight4 = Color(0xFFF1F0F1)
val TnGreyLight5 = Color(0xFFD9EFEEEF)
val TnDarkGrey = Color(0xFF838181)
val PaleGrey = Color(0xFFF3F2F3)
val TnLightBlue = Color(0xFF57E1F3F5)

val PaypalBlueDark = Color(0xFF00457C)
val PaypalGold = Color(0xFFFFFDB92C)
val ChristmasRed = Color(0xFFAF3027)
val TnYellow = Color(0xFFFCF0C6)
val TnYellowLight = Color(0xFFFDF7E2)
val TnYellowGold = Color(0xFFF1C858)
val TnGreen = Color(0xFF45954E)
val TnGreenDark = Color(0xFF28818A)
val TnGreenVeryLight = Color(0xFFDFF8E2)

/**
 * Alpha 0xAA is 170 of 255, about 67% opaque; the Darker variant below uses 0xB3, 179 of 255,
 * about 70%.
 */
val SemitransparentWhite = Color(0xAAFFFFFF)
val SemitransparentWhiteDarker = Color(0xB3FFFFFF)
val SemitransparentTnBlack = Color(0xAA333333)

val WhiteDark = Color(0xFFFFCECECE)
val LightBlue = Color(0xFF92DFFF)
val PaleBlue = Color(0xFFF7FEFB)
val PrimaryText = Color(0xFF333333)
val TertiaryText = Color(0xFF909090)
val LightGrey = Color(0xFF55000000)
/**
 * With alpha 00 the colour digits have no visible effect, so this draws nothing regardless of the
 * white channels.
 */
val Transparent = Color(0x00ffffff)
val VeryLightGray = Color(0xFFE6E6E6)
val LightGreyBackground = Color(0xFFFFF2F2F2)
val DirtyWhite = Color(0xFFF5F5F5)
val GcPreviewSenderBgGrey = Color(0XFF9E9E9E)

val Black = Color(0xFF000000)
/**
 * Alpha 0xCC is 204 of 255, about 80% opaque, so some of the content behind the tooltip shows
 * through.
 */
val TooltipBackground = Color(0xCC313131)
val NotificationBar = Color(0xFFFFFFFF)

val PostcardBack = Color(0xFFFBFBFB)
val GcEnvelopeText = Color(0xFF58595B)
val LightBlueGrey = Color(0xFFC3E7EB)

val LightPeach = Color(0xFFFBCDCC)
val Pale = Color(0xFFFEE7D4)
val CloudyBlue = Color(0xFFD1D1E0)
val FlapGrey = Color(0XFFECECEC)

val GreyAc = Color(0xFFACACAC)
val GreyDa = Color(0xFFDADADA)
val GreyC7 = Color(0xFFC7C7C7)

val HandwritingGreen = Color(0xFF4AD2BD)

val HandwritingStyleSelectedFill = Color(0xFF9BD8DF)
val ButtonPurpleEnabled = Color(0xFF554E85)
val ButtonPurpleDisabled = Color(0xFFBDB8DE)
/**
 * Same value as TnPurpleClicked, which keeps the ripple and the clicked purple in step only as
 * long as both literals match.
 */
val ButtonPurpleRipple = Color(0xFF3B365C)
val ButtonTealEnabled = Color(0xFF28818A)
val ButtonTealDisabled = Color(0xFF81BCC2)
val ButtonTealRipple = Color(0xFF29595E)
val ButtonPrimary = Color(0xFF333333)
val ButtonPrimaryDisabled = Color(0xFF999999)
val ButtonPrimaryPressed = Color(0xFF505050)
val ButtonPrimaryRipple = Color(0xFF77838181)
val ButtonPrimaryText = Color(0xFFFFFFFF)
val ButtonSecondaryBorder = Color(0xFF838181)
val ButtonSecondaryPressed = Color(0xFF77838181)
val ButtonSecondaryRipple = Color(0xFF77838181)
val ButtonSecondaryText = Color(0xFF333333)
val ButtonModalPositiveText = Color(0xFF28818A)
val ButtonModalNegativeText = Color(0xFF909090)

/**
 * Equal to White and NotificationBar, each a separate constant.
 */
val ToolbarBackground = Color(0xFFFFFFFF)
val TextToolbar = Color(0xFF333333)

// Paragraph text
val TextParagraphRegular = Color(0xFF333333)
/**
 * Small and title paragraph text reuse TnSlate's 0xFF323647, while regular paragraph text above
 * uses the 0xFF333333 black.
 */
val TextParagraphSmall = Color(0xFF323647)
val TextParagraphTitle = Color(0xFF323647)
val TextParagraphDetails = Color(0xFF909090)

// EditText
val EtTextNormal = Color(0xFF333333)
val EtTextHint = Color(0xFF909090)
/**
 * Error text shares TnRed's 0xFFF15855.
 */
val EtTextError = Color(0xFFF15855)

// Viewport
val ViewportBackground = Color(0xFF9ED9DF)
/**
 * Selected viewports use TnTeal's value, and the unselected ones above use TnTealLight's value.
 */
val ViewportBackgroundSelected = Color(0xFF37B1BF)

// Picture button
val PictureButtonNormal = Color(0xFF37B1BF)

// Location picker
val PickerIconColor = Color(0xFF37B1BF)

// Account icon
val AccountIconColor = Color(0xFF37B1BF)

// Templates
val TemplateThumbBackground = Color(0xFFFBAE70)
/**
 * Holds the same value as TemplateThumbBackground, so a selected and an unselected thumbnail share
 * one fill colour.
 */
val TemplateThumbSelected = Color(0xFFFBAE70)
val TemplateThumbSelectedBorder = Color(0xFF37B1BF)
val TemplateThumbArrow = Color(0xFFFBAE70)

val InsideGcThumbSelected = Color(0xFF9ED9DF)
val InsideGcThumbSelectedBorder = Color(0xFF37B1BF)

// Picker components
val PickerBlack = Color(0xFF434343)
val PickerSeparator = Color(0xFFC2C2C2)



/**
 * Don't use these!
 */
val TransparentButtonText = Color(0xb3ffffff)
/**
 * Lower-case hex digits are read the same as upper-case; these values are all fully opaque.
 */
val PcBackGrey = Color(0xffdcdbdb)
val PanelsBackground = Color(0xffedeced)
val LocationGrey = Color(0xfffafaf9)
val LocationBlack = Color(0xff222222)

val CreditsSavedAmountBgColor = Color(0xFFFFFFFF)
val CreditsOffer = Color(0xFF1EA2EBAA)
val Grey60Transparent = Color(0xFF66323232)
val GreyTranslucent = Color(0xFF99000000)
val DividerGrey = Color(0xFFE5E5E5)
val GooglePhotosBtnTextColor = Color(0xFF757575)
val HomeBannerSpecial = Color(0xFFE1F3F5)
/**
 * Shares 0xFFE1F3F5 with HomeBannerSpecial, TnTealVeryLight and TnTealPale2.
 */
val EventRemindersBackgroundSelected = Color(0xFFE1F3F5)
/**
 * Same value as TnOrange2.
 */
val HomeBannerAlert = Color(0xFFFEE3CD)
val ProfileXmasBg = Color(0xFF0F084B)
val ReminderCTAColor =  Color(0xFFDFF3F7)

/**
 * Opaque, so toHex gives "#f4f9fa": toArgb returns a negative Int, "%08x" prints its
 * two's-complement bits as "fff4f9fa", and dropping the first two digits removes the alpha.
 */
val OrdersScreenBackground = Color(0xFFF4F9FA)
/**
 * Drops the alpha byte, so White gives "ffffffff" and then "#ffffff". The value is padded to
 * eight digits first, so colours with a low alpha keep all six colour digits.
 */
fun Color.toHex() = "%08x".format(this.toArgb()).substring(2).let{ "#$it"}
