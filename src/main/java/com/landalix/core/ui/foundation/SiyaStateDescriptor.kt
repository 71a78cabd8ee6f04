/*
 * Turns UI state flags into Chinese accessibility phrases, returning null where a state needs no
 * announcement, and joins the non-null phrases into one description.
 */
package com.landalix.core.ui.foundation

object SiyaStateDescriptor {
    fun getEnabledDescription(isEnabled: Boolean): String? {
        return if (isEnabled) {
            null
        } else {
            "已禁用"
        }
    }

    fun getLoadingDescription(isLoading: Boolean): String? {
        return if (isLoading) "正在加载" else null
    }

    fun getErrorDescription(hasError: Boolean, errorMessage: String? = null): String? {
        // A null or blank message falls back to the generic phrase.
        return if (hasError && errorMessage != null && errorMessage.isNotBlank()) {
            "错误：$errorMessage"
        } else if (hasError) {
            "输入有误"
        } else {
            null
        }
    }

    fun getSelectedDescription(isSelected: Boolean): String? {
        return if (isSelected) "已选中" else null
    }

    /**
     * Never null, so both states are announced.
     */
    fun getExpandedDescription(isExpanded: Boolean): String {
        return if (isExpanded) "已展开" else "已收起"
    }

    fun combineDescriptions(vararg descriptions: String?): String? {
        // Nulls are dropped first; all-null input joins to an empty string, returned as null.
        return descriptions.filterNotNull().joinToString(", ").takeIf { it.isNotEmpty() }
    }
}
