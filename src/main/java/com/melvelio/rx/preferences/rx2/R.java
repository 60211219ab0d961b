package com.melvelio.rx.preferences.rx2;

public final class R {
}
