/*
 * Wraps the challenge HTTP calls so callers get a Data result instead of a raw response. Each
 * method forwards its arguments to the api endpoint and maps the response into Data. The Data
 * holds the success flag, the parsed body and the server error built by errorBuilder. The api and
 * errorBuilder come from BaseHttp, and no state is kept here.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.network.entities.requests.membership.MembershipRequest
import com.jalmevel.android.network.entities.responses.challenge.ApiChallengesResponse
import com.jalmevel.android.network.entities.responses.challenge.ApiStartChallengeAttemptResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single

class ChallengesApiManager: BaseHttp()
{
	/**
	 * The error builder runs on every response, successful or not, so Data always carries whatever
	 * getServerDataError returns alongside the body.
	 */
	fun getChallengesFromApi(): Single<Data<ApiChallengesResponse, DataError>>
	{
		return api.getChallenges()
				.map { Data(it.isSuccessful, it.body(), errorBuilder.getServerDataError(it)) }
	}

	fun startNewChallengeAttempt(challengeId: String): Single<Data<ApiStartChallengeAttemptResponse, DataError>>
	{
		return api.startNewChallengeAttempt(challengeId)
				.map { Data(it.isSuccessful, it.body(), errorBuilder.getServerDataError(it)) }
	}

	/**
	 * Sends the attempt identified by challengeId and attemptId with the membership payload, and
	 * reads the reply into the same response type that starting an attempt uses.
	 */
	fun completeChallengeAttempt(challengeId: String, attemptId: String, membershipRequest: MembershipRequest): Single<Data<ApiStartChallengeAttemptResponse, DataError>>
	{
		return api.completeChallenge(challengeId, attemptId, membershipRequest)
				.map { Data(it.isSuccessful, it.body(), errorBuilder.getServerDataError(it)) }
	}
}
