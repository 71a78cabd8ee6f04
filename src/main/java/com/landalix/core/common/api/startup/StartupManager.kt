package com.landalix.core.common.api.startup

/**
 * Startup Manager Interface
 *
 */
interface StartupManager {
    
    /**
     * Register startup task
     */
    fun registerTask(task: StartupTask)
    
    /**
     * Execute all startup tasks
     */
    suspend fun execute()
    
    /**
     * Check if startup is complete
     */
    fun isInitialized(): Boolean
}
