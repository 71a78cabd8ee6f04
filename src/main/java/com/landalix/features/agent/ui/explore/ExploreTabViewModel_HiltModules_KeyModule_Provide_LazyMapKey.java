package com.landalix.features.agent.ui.explore;

/**
 * Holds ExploreTabViewModel's fully qualified class name as a string, used as the key module's
 * lazy map key.
 */
public final class ExploreTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.features.agent.ui.explore.ExploreTabViewModel";

  static ExploreTabViewModel keepFieldType;
}
