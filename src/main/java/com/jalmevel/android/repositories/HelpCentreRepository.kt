/*
 * Connects the help centre to the freshDeskHttp client for listing article folders, listing a
 * folder's articles, searching articles and submitting support tickets. The three article calls
 * pass straight through and return the client's Data wrapper unchanged. Ticket submission first
 * gathers the user's name, email and uuid from the account manager and membership from the
 * subscription repository. It then builds a single request body that carries these values as plain
 * fields, tags and custom fields.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.freshdesk.CreateSupportTicketBody
import com.jalmevel.android.modules.network.data.responses.freshdesk.CreateTicketResponse
import com.jalmevel.android.modules.network.data.responses.freshdesk.GetFolderArticleResponseItem
import com.jalmevel.android.modules.network.data.responses.freshdesk.GetFoldersResponseItem
import com.jalmevel.android.modules.network.http.FreshDeskHttp

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HelpCentreRepository @Inject constructor(private val accountManager: TNAccountManager,
                                               private val subscriptionRepository: SubscriptionRepositoryRefactored,
                                               private val freshDeskHttp: FreshDeskHttp) {

    suspend fun getArticleFolders(): Data<List<GetFoldersResponseItem>> = freshDeskHttp.getArticleFolders()

    suspend fun getFolderArticles(folderId: Long): Data<List<GetFolderArticleResponseItem>> =
        freshDeskHttp.getFolderArticles(folderId)

    suspend fun searchArticles(query: String): Data<List<GetFolderArticleResponseItem>> =
        freshDeskHttp.searchArticles(query)

    suspend fun submitTicket(subject: String,
                             message: String,
                             priority: TicketPriority,
                             cardSerialId: Long? = null): Data<CreateTicketResponse> {
        // Read once and reused for both the membership tag and the memberStatus custom field, so
        // the two always agree.
        val isMember = subscriptionRepository.hasActiveSubscription()
        // The parts are joined with one space, so an empty first or last name leaves a leading or
        // trailing space.
        val name = "${getUserFirstName()} ${getUserLastName()}"
        val email = getUserEmail()
        val priorityValue = priority.value
        // Mutable list holding a membership tag such as "Member: true" plus the literal "13.59.0".
        // That literal is repeated in customFields, so both must be changed together.
        val tags = mutableListOf("Member: $isMember", "13.59.0")
        val uuid = getUserUuid()
        // A null serial becomes an empty string, e.g. null gives "" and 1234 gives "1234".
        val serialId = cardSerialId?.toString() ?: ""
        val memberStatus = if (isMember) "Member" else "Non-member"
        // Arguments are positional: uuid, serial, member status, then the same literal as in tags,
        // in the CustomFields constructor's order.
        val customFields = CreateSupportTicketBody.CustomFields(uuid, serialId, memberStatus,
            "13.59.0")
        // Priority is sent as the enum's Int value, so Medium goes out as 2.
        val requestBody = CreateSupportTicketBody(message, name, email, priority = priorityValue, subject = subject,
            tags = tags, customFields = customFields)
        return freshDeskHttp.submitTicket(requestBody)
    }

    fun getUserUuid(): String = accountManager.userUUID

    fun getUserEmail(): String = accountManager.userEmail

    fun getUserFirstName(): String = accountManager.userFirstName

    fun getUserLastName(): String = accountManager.userLasttName

    /**
     * Represents the priority level of a support ticket submission.
     *
     * This enum is used to prioritize the handling of support requests in the Help Centre system.
     * Each priority level corresponds to a specific integer value.
     */
    enum class TicketPriority(val value: Int) {
        /**
         * Values start at 1 and differ from the ordinals: Low has ordinal 0 but sends 1.
         */
        Low(1),
        Medium(2)
    }

}
