package com.landalix.core.common.api.startup

/**
 * Startup Task Interface
 * 
 * Defines a unit of work that runs during app startup.
 * Tasks can have dependencies and priorities.
 */
interface StartupTask {
    /**
     * Unique name for this task
     */
    val name: String
    
    /**
     * Priority (higher = earlier)
     */
    val priority: Int
    
    /**
     * Tasks that must complete before this one
     */
    val dependencies: List<String>
    
    /**
     * Execute this startup task
     */
    suspend fun execute()
    
    /**
     * Whether this task blocks UI
     */
    val isBlocking: Boolean
}
