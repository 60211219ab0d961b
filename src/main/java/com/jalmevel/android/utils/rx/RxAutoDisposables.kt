/*
 * Declares two top-level lists of exception classes, and AutoDisposalObserver compares a thrown
 * error's exact class against exclusions.
 */
package com.jalmevel.android.utils.rx

import com.jalmevel.android.repositories.legacy.payment.PaymentRepository

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import retrofit2.adapter.rxjava.HttpException

/**
 * The comparison is by class equality, so subclasses of these exceptions do not match.
 */
val exclusions: List<Class<out IOException>> = listOf(UnknownHostException::class.java,
    SocketTimeoutException::class.java,
    SSLHandshakeException::class.java,
    ConnectException::class.java,
    SSLPeerUnverifiedException::class.java)

/**
 * Typed as Exception because it also holds HTTP, timeout and payment exceptions.
 */
val debugExclusions: List<Class<out Exception>> = listOf(UnknownHostException::class.java,
    HttpException::class.java,
    TimeoutException::class.java,
    PaymentRepository.PaymentException::class.java,
    SocketTimeoutException::class.java,
    SSLPeerUnverifiedException::class.java)
