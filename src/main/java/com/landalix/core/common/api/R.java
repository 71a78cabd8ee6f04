package com.landalix.core.common.api;

public final class R {
    private R() {
    }
}
