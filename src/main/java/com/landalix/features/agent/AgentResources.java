/*
 * Has no members, and the private constructor blocks instantiation from outside.
 */
package com.landalix.features.agent;

public final class AgentResources {
    private AgentResources() {
    }
}
