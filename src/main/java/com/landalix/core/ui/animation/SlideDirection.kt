/*
 * Names the four screen directions a slide can take.
 */
package com.landalix.core.ui.animation

enum class SlideDirection {
    Up, Down, Left, Right
}
