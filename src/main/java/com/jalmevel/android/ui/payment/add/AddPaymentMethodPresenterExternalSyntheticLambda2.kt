/*
 * One Consumer class serves many stream subscriptions. It stores a Kotlin function and a classId,
 * and on each emitted value it calls the static handler picked by classId, passing the value and
 * that function. Most targets are on AddPaymentMethodPresenter, and ids 1, 2 and 3 go to the
 * companions of SubscribeToMembershipDataLambda2, 3 and 4. Nothing is cast here, so only the
 * chosen handler decides how the value and function fit together.
 */
package com.jalmevel.android.ui.payment.add

import io.reactivex.functions.Consumer

class AddPaymentMethodPresenterExternalSyntheticLambda2(
    val function: Function1<*, *>,
    val classId: Int
) : Consumer<Any> {
    override fun accept(o: Any) {
        // Ids 0 to 15 are matched, and 16 or any unmatched id falls to the last handler.
        when(this.classId) {
            0 -> AddPaymentMethodPresenter.lambdaQear2ahKbaR7l0P7RdoZNVLAZYw(o, function)
            1 -> SubscribeToMembershipDataLambda2.lambda_8FzFGaBE8XutSSqCjN8GZ94Z4M(o, function)
            2 -> SubscribeToMembershipDataLambda3.lambdaO_cQdn_nNEpoX1CJ_isGNGGocRM(o, function)
            3 -> SubscribeToMembershipDataLambda4.lambdacGxkWy_LCOiY_7IQvF7APZdhMaM(o, function)
            4 -> AddPaymentMethodPresenter.lambdaUGsTCKsTk4Yv_rjxTzz_21Zjp98(o, function)
            5 -> AddPaymentMethodPresenter.lambdaEtPYFs2yHTe_W3IwktrExpt4_MY(o, function)
            6 -> AddPaymentMethodPresenter.lambdaqQPvIxoUOHvkxGslUTuW5m_QGH4(o, function)
            7 -> AddPaymentMethodPresenter.lambdarIcz_M9ZnmhukWC1WZN81cfZuNE(o, function)
            8 -> AddPaymentMethodPresenter.lambdal99JSYzDWfoZpIDCCCeynMg00fw(o, function)
            9 -> AddPaymentMethodPresenter.lambda_G6d9QaFl9lR6oZnhM22Pp4Vvxg(o, function)
            10 -> AddPaymentMethodPresenter.lambda99k_iEbu12ViBr46O5OeucOqhJY(o, function)
            11 -> AddPaymentMethodPresenter.lambdaJ23S5IclVUGp_pYHoXnMakcr2S4(o, function)
            12 -> AddPaymentMethodPresenter.lambdalCtJifKIaSJ8mRDZIPXWSqlJ0Mw(o, function)
            13 -> AddPaymentMethodPresenter.lambdaZ7zZKI7PspgB4lGqbq76yJ6zAyY(o, function)
            14 -> AddPaymentMethodPresenter.lambdagXfbWfEjwcPlO_F0jtrvl1z6LNU(o, function)
            15 -> AddPaymentMethodPresenter.lambdaP8vZaXtOjaf1zUHKVpdsjFlpuZc(o, function)
            else -> AddPaymentMethodPresenter.lambdavN0Xr06ksT6XYE27F2iOpYfAubA(o, function)
        }
    }
}
