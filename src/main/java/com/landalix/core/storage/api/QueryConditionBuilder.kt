package com.landalix.core.storage.api

/**
 * Query condition builder for constructing SQL WHERE clauses
 *
 * Usage Examples:
 * ```kotlin
 * // Simple equals
 * QueryCondition.builder()
 *     .equals("age", 30)
 *     .build()
 *
 * // Multiple conditions with AND
 * QueryCondition.builder()
 *     .equals("age", 30)
 *     .and("email LIKE ?", "%@gmail.com")
 *     .greaterThan("score", 50)
 *     .build()
 *
 * // With OR conditions
 * QueryCondition.builder()
 *     .equals("status", "active")
 *     .or("status = ?", "pending")
 *     .build()
 *
 * // Complex queries
 * QueryCondition.builder()
 *     .greaterThan("age", 18)
 *     .`in`("city", listOf("New York", "London", "Tokyo"))
 *     .orderByDesc("created_at")
 *     .limit(50)
 *     .offset(100)
 *     .build()
 * ```
 */
class QueryConditionBuilder {

    /**
     * Clause text and args grow together. Each '?' in where must match args in insertion order, so
     * a clause and its values are always added in one call.
     */
    private var where: String = ""
    private val args: MutableList<Any> = mutableListOf()
    private var orderBy: String = ""
    private var groupBy: String = ""
    private var having: String = ""
    private var limit: Int? = null
    private var offset: Int? = null

    /**
     * Add a WHERE condition with AND logic
     */
    fun and(condition: String, vararg arguments: Any): QueryConditionBuilder {
        if (where.isNotEmpty()) {
            where += " AND $condition"
        } else {
            where = condition
        }
        args.addAll(arguments)
        return this
    }

    /**
     * Add a WHERE condition with OR logic
     */
    fun or(condition: String, vararg arguments: Any): QueryConditionBuilder {
        // No parentheses are added. equals(a).equals(b).or(c) gives "a AND b OR c", which SQL
        // reads as (a AND b) OR c, since AND binds tighter.
        if (where.isNotEmpty()) {
            where += " OR $condition"
        } else {
            where = condition
        }
        args.addAll(arguments)
        return this
    }

    /**
     * Add a simple equals condition
     */
    fun equals(column: String, value: Any): QueryConditionBuilder {
        return and("$column = ?", value)
    }

    /**
     * Add a not equals condition
     */
    fun notEquals(column: String, value: Any): QueryConditionBuilder {
        return and("$column != ?", value)
    }

    /**
     * Add a greater than condition
     */
    fun greaterThan(column: String, value: Any): QueryConditionBuilder {
        return and("$column > ?", value)
    }

    /**
     * Add a less than condition
     */
    fun lessThan(column: String, value: Any): QueryConditionBuilder {
        return and("$column < ?", value)
    }

    /**
     * Add a LIKE condition (supports wildcards)
     */
    fun like(column: String, pattern: String): QueryConditionBuilder {
        return and("$column LIKE ?", pattern)
    }

    /**
     * Add an IN condition (value list)
     */
    fun `in`(column: String, values: List<Any>): QueryConditionBuilder {
        // One placeholder per value, so three cities give "city IN (?,?,?)" with three args.
        val condition = "$column IN (${values.joinToString(",") { "?" }})"
        return and(condition, *values.toTypedArray())
    }

    /**
     * Add IS NULL condition
     */
    fun isNull(column: String): QueryConditionBuilder {
        // Adds no argument, so the placeholders in later clauses still line up with args.
        return and("$column IS NULL")
    }

    /**
     * Add IS NOT NULL condition
     */
    fun isNotNull(column: String): QueryConditionBuilder {
        return and("$column IS NOT NULL")
    }

    /**
     * Add ORDER BY clause
     */
    fun orderBy(order: String): QueryConditionBuilder {
        // Replaces any order built by orderByAsc or orderByDesc. Those append, so their call order
        // sets sort priority.
        orderBy = order
        return this
    }

    /**
     * Add ORDER BY ASC
     */
    fun orderByAsc(column: String): QueryConditionBuilder {
        orderBy = if (orderBy.isEmpty()) "$column ASC" else "$orderBy, $column ASC"
        return this
    }

    /**
     * Add ORDER BY DESC
     */
    fun orderByDesc(column: String): QueryConditionBuilder {
        orderBy = if (orderBy.isEmpty()) "$column DESC" else "$orderBy, $column DESC"
        return this
    }

    /**
     * Add GROUP BY clause
     */
    fun groupBy(group: String): QueryConditionBuilder {
        groupBy = group
        return this
    }

    /**
     * Add HAVING clause
     */
    fun having(condition: String): QueryConditionBuilder {
        having = condition
        return this
    }

    /**
     * Set LIMIT
     */
    fun limit(count: Int): QueryConditionBuilder {
        // As with groupBy, having and offset, the last call wins.
        limit = count
        return this
    }

    /**
     * Set OFFSET
     */
    fun offset(count: Int): QueryConditionBuilder {
        offset = count
        return this
    }

    /**
     * Build the query condition
     */
    fun build(): QueryCondition {
        // args.toList() copies the list, so later builder calls don't change a condition already
        // built.
        return QueryCondition(
            where = where,
            args = args.toList(),
            orderBy = orderBy,
            groupBy = groupBy,
            having = having,
            limit = limit,
            offset = offset
        )
    }

    /**
     * Where (convenience method)
     */
    fun where(condition: String, vararg arguments: Any): QueryConditionBuilder {
        this.where = condition
        this.args.clear()
        this.args.addAll(arguments)
        return this
    }
}
