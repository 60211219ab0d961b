/*
 * Serves as an RxJava error callback: each throwable has its stack trace printed and is sent to
 * Bugsnag at INFO severity, unless its class is in a fixed list of network and TLS failures. Then
 * the optional follow-up Runnable runs, and a tag, when given, is attached as metadata.
 */
package com.jalmevel.android.utils.rx;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.MetaData;
import com.bugsnag.android.Severity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import rx.functions.Action1;

public class RxErrorHandler implements Action1<Throwable> {

	/**
	 * call matches these by exact class equality, so a subclass of a listed exception is still
	 * reported.
	 */
	private static List<Class<? extends Throwable>> exclusions = new ArrayList<>();

	static {
		exclusions.add(UnknownHostException.class);
		exclusions.add(SocketTimeoutException.class);
		exclusions.add(SSLHandshakeException.class);
		exclusions.add(ConnectException.class);
        exclusions.add(SSLPeerUnverifiedException.class);
    }

	private String tag;
	private Runnable andThen;

	public RxErrorHandler(){}

	public RxErrorHandler(Runnable andThen) {
		this.andThen = andThen;
	}

	public RxErrorHandler(String tag) {
		this.tag = tag;
	}

	public RxErrorHandler(String tag, Runnable action) {
		this.tag = tag;
		this.andThen = action;
	}

	@Override
	public void call(Throwable throwable) {
		throwable.printStackTrace();

		boolean doNotReport = false;
		for (Class<? extends Throwable> ex: exclusions) {
			if (ex.equals(throwable.getClass())) {
				doNotReport = true;
				break;
			}
		}

		if (!doNotReport) {
			if (tag != null) {
				MetaData meta = new MetaData();
				meta.addToTab("extra", "tag", tag);
				Bugsnag.notify(throwable, Severity.INFO, meta);
			} else {
				Bugsnag.notify(throwable, Severity.INFO);
			}
		}

		// Runs whether or not the error was reported.
		if (andThen != null) {
			andThen.run();
		}
	}
}
