package com.landalix.core.ui.foundation

/**
 * Global configuration for all siya components.
 */
interface ComponentConfig {
    /**
     * Implementers must supply all three values, because the interface provides no defaults.
     */
    val size: ComponentSize
    val style: ComponentStyle
    val enabled: Boolean
}
