package com.landalix.features.pay.domain.entity

/**
 * 交易事件
 * 包含事件类型及对应的显示内容
 *
 * @property rawType 原始事件类型代码
 * @property displayName 显示名称（从 eventContent 获取，为空白时使用 rawType）
 */
data class TransactionEvent(
    val rawType: String,
    val displayName: String,
) {
    companion object {
        /**
         * 从 API 返回的数据创建交易事件
         *
         * @param eventType 事件类型代码
         * @param eventContent 事件内容描述
         * @return 交易事件实例
         */
        public fun fromApi(
            eventType: String,
            eventContent: String,
        ): TransactionEvent {
            // Blank or whitespace-only eventContent falls back to eventType, so displayName is
            // blank only when eventType is too.
            return TransactionEvent(
                rawType = eventType,
                displayName = eventContent.takeIf { it.isNotBlank() } ?: eventType,
            )
        }
    }
}
