/*
 * Entry-point interface installed in Hilt's SingletonComponent, whose single method injects the
 * members of a SiyaApplication instance.
 */
package com.landalix.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SiyaApplication.class)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface SiyaApplication_GeneratedInjector {
    void injectSiyaApplication(SiyaApplication siyaApplication);
}
