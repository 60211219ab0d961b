package com.jalmevel.android.ui.event_reminder

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import com.google.gson.JsonObject
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.history.Orders
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.utils.CarouselDatePicker
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** A new reminder typed in from the add-reminder link, kept as a contact with that event. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewReminderTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun contacts(email: String): List<JsonObject> {
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        return backend.call("GET", "/address", token, null).body.getAsJsonArray("addresses").map { it.asJsonObject }
    }

    /** The birthday of the one contact at the backend, as "day month" (months counted from 0). */
    private fun birthday(contact: JsonObject): String {
        val event = contact.getAsJsonArray("recipientEvents").single().asJsonObject
        assertEquals("birthday", event.get("type").asString)
        val date = Calendar.getInstance().apply { timeInMillis = event.get("startDate").asLong * 1000 }
        return "${date[Calendar.DAY_OF_MONTH]} ${date[Calendar.MONTH]}"
    }

    private fun openAddReminder() =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://addreminder"))).setup().get()
            .also { main -> until("the add-reminder screen") { "Add a reminder" in Orders.texts(main) } }

    private fun pickTenthOfDecember(main: MainActivity) {
        Reminders.tap(main, "Select date")
        (ShadowDialog.getLatestDialog() as CarouselDatePicker).binding.apply {
            date.value = 10
            month.value = Calendar.DECEMBER
            TestApp.tap(buttonCta)
        }
        idle()
    }

    @Test
    fun addReminderLinkSavesTheContactWithTheirBirthday() {
        signIn(backend, "add-reminder@example.com")
        val main = openAddReminder()
        Reminders.tap(main, "Add a reminder")
        Orders.composeNodes(main).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ada Byron"))
        pickTenthOfDecember(main)
        Reminders.tap(main, "ADD REMINDER")
        until("the contact at the backend") { contacts("add-reminder@example.com").any { it.get("firstName").asString == "Ada Byron" } }
        val contact = contacts("add-reminder@example.com").single { it.get("firstName").asString == "Ada Byron" }
        assertEquals("10 11", birthday(contact))
    }

    @Test
    fun reminderWithoutANameIsNotSavedAndTheNameIsMarked() {
        signIn(backend, "nameless-reminder@example.com")
        val main = openAddReminder()
        Reminders.tap(main, "Add a reminder")
        pickTenthOfDecember(main)
        Reminders.tap(main, "ADD REMINDER")
        idle(20) // nothing may reach the backend, which gives no signal for that
        assertTrue(Orders.composeNodes(main).any { SemanticsActions.SetText in it.config && SemanticsProperties.Error in it.config })
        assertTrue("ADD REMINDER" in Orders.texts(main))
        assertTrue(contacts("nameless-reminder@example.com").none { it.get("firstName")?.asString.isNullOrBlank() })
    }
}
