package com.landalix.core.common.api.i18n

/**
 * 对话框按钮类型枚举
 *
 * 定义所有通用对话框按钮类型
 */
public enum class DialogButton {
    // ==================== 通用确认/取消 ====================

    /** 确认 - Confirm */
    CONFIRM,

    /** 取消 - Cancel */
    CANCEL,

    /** 确定 - OK */
    OK,

    /** 关闭 - Close */
    CLOSE,

    // ==================== 操作按钮 ====================

    /** 保存 - Save */
    SAVE,

    /** 删除 - Delete */
    DELETE,

    /** 编辑 - Edit */
    EDIT,

    // ==================== 导航按钮 ====================

    /** 重试 - Retry */
    RETRY,

    /** 继续 - Continue */
    CONTINUE,

    /** 返回 - Back */
    BACK,
}
