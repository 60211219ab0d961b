/*
 * Builds Android share-sheet intents for a referral invite and for family-plan text. For
 * referrals, getOneLink asks the AppsFlyer invite generator for a link tagged with channel "raf"
 * and the invite code, and falls back to fallbackShareLink on error. shareRAF and
 * getMessageWithLink then put that link in place of "{url}" in the message.
 */
package com.jalmevel.android.utils.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler

import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.ShareInviteHelper
import com.jalmevel.android.R
import com.jalmevel.android.ui.referfriend.ReferFriendFragment
import com.jalmevel.android.utils.StringUtils

class ShareUtil(
    val context: Context
) {

    /**
     * Wraps sendIntent in a titled chooser, line for line the same as createRAFChooser.
     */
    private fun createFamilyChooser(sendIntent: Intent): Intent {

        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val receiver = Intent(ReferFriendFragment.RECEIVER_ACTION)
            // FLAG_IMMUTABLE exists only from API 23; request code 0 makes every call reuse and
            // update one PendingIntent.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val pendingIntent = PendingIntent.getBroadcast(context, 0, receiver, flags)
            // The IntentSender overload needs API 22; older devices get a chooser with no
            // selection callback.
            intent = Intent.createChooser(sendIntent,
                    context.getString(R.string.share_code), pendingIntent.intentSender
            )!!
        } else {
            intent = Intent.createChooser(sendIntent, context.getString(R.string.share_code))!!
        }
        return intent
    }

    internal fun createRAFChooser(sendIntent: Intent): Intent {
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val receiver = Intent(ReferFriendFragment.RECEIVER_ACTION)
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val pendingIntent = PendingIntent.getBroadcast(context, 0, receiver, flags)
            intent = Intent.createChooser(sendIntent,
                    context.getString(R.string.share_code), pendingIntent.intentSender)!!
        } else {
            intent = Intent.createChooser(sendIntent, context.getString(R.string.share_code))!!
        }
        return intent
    }

    /**
     * Calls response with every "{url}" replaced by getOneLink's link, e.g. "Join: {url}" with
     * link L gives "Join: L"; a message without the placeholder comes back unchanged.
     */
    fun getMessageWithLink(data: RAFShare, response: (link: String) -> Unit) {
        val linkGenerator = ShareInviteHelper.generateInviteUrl(context)
        linkGenerator.setChannel("raf")
        linkGenerator.addParameter("inviteCode", data.code)
        linkGenerator.setBaseDeeplink("tn://raf/" + data.code)
        getOneLink(data) { link ->
            response(data.message.replace("{url}", link))
        }
    }

    fun getOneLink(data: RAFShare, response: (String) -> Unit) {
        val linkGenerator = ShareInviteHelper.generateInviteUrl(context)
        linkGenerator.setChannel("raf")
        linkGenerator.addParameter("inviteCode", data.code)
        linkGenerator.setBaseDeeplink("tn://raf/" + data.code)
        // Handler() binds to the calling thread's Looper, so the caller needs one, and response
        // runs on that thread.
        val handler = Handler()
        linkGenerator.generateLink(context, object : CreateOneLinkHttpTask.ResponseListener {
            override fun onResponse(url: String) {
                handler.post { response(url) }
            }

            // The error text is dropped, and response still fires with fallbackShareLink, so
            // callers get a link either way.
            override fun onResponseError(s: String) {
                handler.post { response(data.fallbackShareLink) }
            }
        })
    }

    fun shareFamilyPlanInfo(text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            setType("text/plain")
            putExtra(Intent.EXTRA_TEXT, StringUtils.fromHtml(text))
        }
        val shareIntent = this.createFamilyChooser(sendIntent)
        context.startActivity(shareIntent, null)
    }

    /**
     * The text and the chooser launch wait for getOneLink's callback, so nothing shows until a
     * link or the fallback arrives.
     */
    fun shareRAF(data: RAFShare) {
        val sendIntent = Intent()

        sendIntent.apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, data.subject)

            setType("text/plain")
        }

        getOneLink(data) { link ->
            sendIntent.putExtra(Intent.EXTRA_TEXT, data.message.replace("{url}", link))
            val shareIntent = this.createRAFChooser(sendIntent)
            context.startActivity(shareIntent, null)
        }
    }
}
