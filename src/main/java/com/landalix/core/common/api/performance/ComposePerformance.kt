package com.landalix.core.common.api.performance

/**
 * Compose performance optimization utilities.
 *
 * ## Using @Immutable vs @Stable
 *
 * Use @Immutable when:
 * - The class is entirely immutable (all properties are val)
 * - This is a strong contract that allows skipping recomposition entirely
 *
 * Use @Stable when:
 * - Properties can change but changes are observable
 * - Use MutableState for properties that need to be tracked
 */
object ComposePerformance {

    /** Maximum number of animation frame callbacks per second */
    const val MAX_ANIMATION_FPS = 60

    /** Number of list items to prefetch */
    const val LAZY_COLUMN_PREFETCH_COUNT = 5

    /** Maximum size of in-memory image cache in MB */
    const val IMAGE_MEMORY_CACHE_SIZE_MB = 100

    /** Maximum size of disk image cache in MB */
    const val IMAGE_DISK_CACHE_SIZE_MB = 500

    /** Flag to enable/disable recomposition tracking for debugging */
    var enableRecompositionTracking = false

    /** Enable list item keys for stable identity tracking */
    const val ENABLE_LIST_ITEM_KEYS = true

    /**
     * Best practices for Compose performance:
     *
     * ### State Management
     * - Use @Immutable for pure data classes
     * - Use @Stable for classes with observable state
     * - Avoid state outside of Compose when possible
     * - Use derivedStateOf for computed values
     *
     * ### List Performance
     * - Always provide a key for LazyColumn/LazyRow items
     * - Avoid index-based keys if list can change order
     * - Use contentType for heterogeneous lists
     *
     * ### Avoid Common Pitfalls
     * - Don't call lambda in composable (cache outside or use remember)
     * - Avoid complex logic in @Composable functions
     * - Use derivedStateOf instead of recomposition checks
     *
     * ### Example: @Immutable vs @Stable
     * ```kotlin
     * // BEST: Entirely immutable
     * @Immutable
     * data class Recipe(
     *     val name: String,
     *     val description: String,
     *     val ingredients: List<String>
     * )
     *
     * // GOOD: Stable with MutableState
     * @Stable
     * class RecipeViewModel {
     *     var selectedRecipe: MutableState<Recipe?> = mutableStateOf(null)
     *     var isLoading = mutableStateOf(false)
     * }
     * ```
     */
    object BestPractices
}
