package com.zenrera.analytics;

public final class R {

    private R() {
    }
}
