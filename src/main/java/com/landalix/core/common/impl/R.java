package com.landalix.core.common.impl;

public final class R {
    private R() {
    }
}
