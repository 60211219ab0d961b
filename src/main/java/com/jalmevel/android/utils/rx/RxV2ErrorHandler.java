package com.jalmevel.android.utils.rx;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Severity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The RxJava 2 error consumer: logs the error, reports it to Bugsnag unless it is one of the
 * network and TLS failures below, then hands it to the given action, if any.
 */
public class RxV2ErrorHandler implements Consumer<Throwable> {

	private static final List<Class<? extends Throwable>> exclusions = new ArrayList<>();

	static {
		exclusions.add(UnknownHostException.class);
		exclusions.add(SocketTimeoutException.class);
		exclusions.add(SSLHandshakeException.class);
		exclusions.add(ConnectException.class);
		exclusions.add(SSLPeerUnverifiedException.class);
	}

	private Consumer<? super Throwable> andThen;

	public RxV2ErrorHandler() {
	}

	public RxV2ErrorHandler(Consumer<? super Throwable> andThen) {
		this.andThen = andThen;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		Timber.e(throwable);

		if (!exclusions.contains(throwable.getClass())) {
			Bugsnag.notify(throwable, Severity.INFO);
		}

		if (andThen != null) {
			andThen.accept(throwable);
		}
	}
}
