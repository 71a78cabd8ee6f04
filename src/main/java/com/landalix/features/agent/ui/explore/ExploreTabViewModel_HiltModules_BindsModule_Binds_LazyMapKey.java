package com.landalix.features.agent.ui.explore;

/**
 * Holds ExploreTabViewModel's fully qualified class name as a string, used as a lazy class map
 * key.
 */
public final class ExploreTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.features.agent.ui.explore.ExploreTabViewModel";

  static ExploreTabViewModel keepFieldType;
}
