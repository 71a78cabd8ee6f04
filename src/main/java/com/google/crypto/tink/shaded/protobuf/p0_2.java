package com.google.crypto.tink.shaded.protobuf;

import dagger.internal.Preconditions;
import kotlin.math.MathKt;
import okhttp3.MediaType;

/**
 * Made-up (minified) name that the code uses for a few library helpers; each member hands the call on
 * to the real one: Dagger's null/builder checks, OkHttp's media-type parser and Kotlin's rounding.
 */
public final class p0_2 {
    private p0_2() {
    }

    /** Dagger: Preconditions.checkBuilderRequirement. */
    public static <T> void c(Class<T> clazz, T requirement) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** Dagger: Preconditions.checkNotNullFromProvides. */
    public static <T> T d(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** OkHttp: MediaType.get. */
    public static MediaType l(String mediaType) {
        return MediaType.get(mediaType);
    }

    /** Kotlin: Float.roundToInt(). */
    public static int A(float value) {
        return MathKt.roundToInt(value);
    }
}
