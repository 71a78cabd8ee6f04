/*
 * Maps each jump kind to an integer code, where NONE's -1 sits apart from the 0–3 codes.
 */
package com.landalix.features.agent.domain.entity

enum class JumpType(val value: Int) {
    LINK(0),
    INTERNAL(1),
    EXTERNAL(2),
    AGENT(3),
    NONE(-1);
}
