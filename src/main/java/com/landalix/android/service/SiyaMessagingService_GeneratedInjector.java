/*
 * Entry point in the service component; Hilt_SiyaMessagingService casts its component to this type
 * and calls the method to fill the service's members.
 */
package com.landalix.android.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SiyaMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface SiyaMessagingService_GeneratedInjector {
  void injectSiyaMessagingService(SiyaMessagingService siyaMessagingService);
}
