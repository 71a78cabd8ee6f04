package com.landalix.core.storage.api

/**
 * Query condition for database queries
 */
data class QueryCondition(
    val where: String = "",
    val args: List<Any> = emptyList(),
    val orderBy: String = "",
    val groupBy: String = "",
    val having: String = "",
    val limit: Int? = null,
    val offset: Int? = null
) {
    /**
     * Each factory yields one clause with '?' placeholders and args in the same order. `in` emits
     * one placeholder per value, so an empty list gives IN () with no args.
     */
    companion object {
        /**
         * Start building a query condition
         */
        fun builder(): QueryConditionBuilder = QueryConditionBuilder()

        /**
         * Create condition for equals check
         */
        fun equals(column: String, value: Any): QueryCondition =
            QueryCondition(where = "$column = ?", args = listOf(value))

        /**
         * Create condition for IN clause
         */
        fun `in`(column: String, values: List<Any>): QueryCondition =
            QueryCondition(
                where = "$column IN (${values.joinToString(",") { "?" }})",
                args = values
            )

        /**
         * Create empty condition
         */
        fun empty(): QueryCondition = QueryCondition()
    }
}
