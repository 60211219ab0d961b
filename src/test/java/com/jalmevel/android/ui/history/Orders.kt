package com.jalmevel.android.ui.history

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import backend.BackendServer
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.TestApp
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.objecttypes.account.AccountData
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** What the order tests share: a signed-in user with a paid order at the backend stand-in, and the main looper turning. */
object Orders {
    const val POSTCARD = "98dce32f-d01e-4b87-8a8e-15b9caf442f4"

    fun idle() = TestApp.idle(20)

    /**
     * Signs in through the app, on a device that holds no earlier user's orders or drafts (the app's database outlives each
     * test), then orders a postcard to each recipient as that user would (paid by a card the user added); gives the token and order id.
     */
    fun signInWithOrder(backend: BackendServer, email: String, recipients: List<String> = listOf("Grace Hopper")): Pair<String, String> {
        backend.call("POST", "/user/signup", null, """{"email":"$email","password":"secret1","firstName":"Ada","lastName":"Lovelace"}""")
        val app = RuntimeEnvironment.getApplication() as ApplicationController
        Thread { AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL("DELETE FROM orders") }.apply { start(); join() }
        // Device registration reaches the main looper, which keeps turning while the sign-in runs.
        val signIn = app.accountRepository.signIn(AccountData(email, "secret1")).toFuture()
        while (!signIn.isDone) idle()
        app.accountRepository.saveUserDetails(signIn.get().dataResult!!)
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        val addresses = recipients.mapIndexed { n, name ->
            backend.call("POST", "/address", token, """{"firstName":"${name.substringBefore(" ")}","lastName":"${name.substringAfter(" ")}",
                |"line1":"${n + 1} Main Street","town":"London","postCode":"N1 1AA","countryId":1}""".trimMargin().replace("\n", ""))
                .body.getAsJsonObject("address").get("addressId").asString
        }
        val secret = backend.call("POST", "/setup-intents?type=card", token, "{}").body.get("client_secret").asString
        val method = backend.call("POST", "/v1/setup_intents/${secret.substringBefore("_secret_")}/confirm", null,
            """{"client_secret":"$secret","payment_method_data[type]":"card"}""").body.get("payment_method").asString
        val image = upload(backend, token)
        val estimate = backend.call("POST", "/checkout/estimate", token,
            """{"shipments":[${addresses.joinToString(",") { address -> """{"addressId":"$address","orderedProducts":[{"productId":"$POSTCARD",
                |"orientation":"Portrait","productImages":["$image"],"productThumbnailImages":["$image"],"additionalImages":{"mapUrl":"","stampUrl":""},
                |"orderMessage":[{"text":"Hello from Ada","font":"Caveat","colour":"#000000","size":14}]}]}""" }}],"orderOptions":{"paymentMethodId":"$method"}}"""
                .trimMargin().replace("\n", "")).body.getAsJsonObject("data").getAsJsonObject("estimate")
        val order = backend.call("POST", "/checkout/estimate/${estimate.get("orderEstimateId").asString}/order", token,
            """{"paymentMethodId":"$method"}""").body.getAsJsonObject("data").getAsJsonObject("estimate").get("orderId").asString
        return token to order
    }

    /** Puts a card's front at the backend's upload host, as the app does before ordering; gives its URL. */
    private fun upload(backend: BackendServer, token: String): String {
        val url = backend.call("POST", "/image-upload", token, """{"images":[{"name":"front.jpg","type":"image/jpeg"}]}""")
            .body.getAsJsonArray("uploadUrls")[0].asJsonObject.get("url").asString
        val front = ByteArrayOutputStream().also {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(55, 177, 191)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "image/jpeg")
            .PUT(HttpRequest.BodyPublishers.ofByteArray(front)).build(), HttpResponse.BodyHandlers.discarding())
        return url.substringBefore("?")
    }

    /** The processStatus of the order's first shipment at the backend, or "hidden" once the order is hidden. */
    fun shipmentStatus(backend: BackendServer, token: String, order: String): String =
        backend.call("GET", "/orders", token, null).body.getAsJsonArray("orders")
            .map { it.asJsonObject }.firstOrNull { it.get("uuid").asString == order }
            ?.getAsJsonArray("shipments")?.get(0)?.asJsonObject?.get("processStatus")?.asString ?: "hidden"

    /** The Compose roots of an activity's window and of the dialogs it shows. */
    private fun composeRoots(activity: Activity): List<ViewRootForTest> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>)
            .filterIsInstance<View>().filter { it !== activity.window.decorView && it.isAttachedToWindow }
        return (listOf(activity.window.decorView) + windows).flatMap(::roots)
    }

    /** The Compose nodes an activity shows, its dialogs' included, merged as a screen reader sees them. */
    fun composeNodes(activity: Activity): List<SemanticsNode> =
        composeRoots(activity).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    fun texts(activity: Activity) = composeNodes(activity).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** What the activity shows once [text] is among it (its data loads off the main thread). */
    fun textsWith(activity: Activity, text: String): List<String> {
        TestApp.until("\"$text\" shown") { text in texts(activity) }
        return texts(activity)
    }

    /** Taps the link [label] in a text of the screen where a finger would (a ClickableText reads its taps by character offset), scrolled into view first. */
    fun tapLink(activity: Activity, label: String) {
        fun find() = composeRoots(activity).firstNotNullOf { root -> root.semanticsOwner.getAllSemanticsNodes(false)
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { label in it.text } }?.let { root.view to it } }
        fun SemanticsNode.at(): Offset {
            val layouts = mutableListOf<TextLayoutResult>()
            config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            return positionInRoot + layouts[0].getBoundingBox(config[SemanticsProperties.Text].first { label in it.text }.text.indexOf(label) + 1).center
        }
        repeat(5) { // below the fold the screen scrolls it up; the scrolled column places its rows on the next layout pass
            val (view, node) = find()
            if (node.at().y < view.height) return@repeat
            generateSequence(node) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, node.at().y - view.height / 2)
            view.requestLayout()
            idle()
        }
        val (view, node) = find()
        val point = node.at()
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, point.x, point.y, 0))
        idle()
    }

    /** Taps the node whose text is [text], as a finger would. */
    fun tap(activity: Activity, text: String) {
        composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
