/*
 * Gives the two visibility states an entry can take: public or hidden.
 */
package com.landalix.features.agent.domain.entity

enum class EntryVisibility {
    PUBLIC,
    HIDDEN
}
