package com.landalix.features.chat.ui.search;

// Class-name key for ChatSearchViewModel in Hilt's view model key set.
public final class ChatSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * This field keeps ChatSearchViewModel referenced next to its string key.
     */
    static ChatSearchViewModel keepFieldType;

    /**
     * This value must match the class's fully qualified name after any move or rename.
     */
    public static String lazyClassKeyName = "com.landalix.features.chat.ui.search.ChatSearchViewModel";
}
