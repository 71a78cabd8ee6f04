package com.landalix.features.shared.domain.models

/**
 * levelId and id hold the same value for every constant, matching declaration order.
 */
enum class IntimacyLevel(val levelId: Int, val id:Int) {
    STRANGER(0,0),         // 陌生人
    ACQUAINTANCE(1,1),     // 认识
    FRIEND(2,2),           // 朋友
    CLOSE_FRIEND(3,3),     // 密友
    BEST_FRIEND(4,4),      // 挚友
    FAMILY(5,5),           // 家人
    LOVER(6,6),            // 恋人
    SOULMATE(7,7)          // 灵魂伴侣
}
