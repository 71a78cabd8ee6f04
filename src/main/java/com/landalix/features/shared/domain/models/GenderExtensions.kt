/*
 * Maps each Gender to a hardcoded Chinese label, a string resource id and a drawable id; each when
 * is exhaustive, so a new Gender value fails compilation until all three mappings handle it.
 */
package com.landalix.features.shared.domain.models

import com.landalix.core.res.AppResources

/**
 * Gender 扩展函数
 */
fun Gender.getDisplayName(): String = when (this) {
    Gender.MALE -> "男"
    Gender.FEMALE -> "女"
    Gender.CUSTOMIZE -> "自定义"
}

fun Gender.getDisplayNameRes(): Int = when (this) {
    Gender.MALE -> AppResources.string.gender_male
    Gender.FEMALE -> AppResources.string.gender_female
    Gender.CUSTOMIZE -> AppResources.string.gender_customize
}

fun Gender.getIconRes(): Int = when (this) {
    Gender.MALE -> AppResources.drawable.ic_gender_male
    Gender.FEMALE -> AppResources.drawable.ic_gender_female
    Gender.CUSTOMIZE -> AppResources.drawable.ic_gender_custom
}
