/*
 * Two-valued setting for whether a creator is shown or hidden.
 */
package com.landalix.features.shared.domain.models

enum class CreatorVisibility { SHOW, HIDE }
