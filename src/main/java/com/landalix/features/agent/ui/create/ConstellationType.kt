/*
 * Lists three constellation kinds: sun, moon and rising.
 */
package com.landalix.features.agent.ui.create

enum class ConstellationType { SUN, MOON, RISING }
