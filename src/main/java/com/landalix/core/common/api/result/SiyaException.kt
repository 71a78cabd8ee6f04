package com.landalix.core.common.api.result

/**
 * 将异常转换为用户友好的提示消息
 */
fun SiyaException.getUserFriendlyMessage(): String {
    // Subtypes not listed fall to else, which uses message, or a generic text when it is null.
    return when (this) {
        is SiyaException.NetworkException.NoInternetConnection -> 
            "网络连接不可用，请检查网络设置"
        is SiyaException.NetworkException.Timeout -> 
            "请求超时，请稍后重试"
        is SiyaException.NetworkException.ServerError -> {
            // Codes 401 to 429 are matched before the 5xx range; any other code shows
            // errorMessage.
            when (errorCode) {
                401 -> "登录已过期，请重新登录"
                403 -> "没有权限执行此操作"
                404 -> "请求的资源不存在"
                429 -> "请求过于频繁，请稍后重试"
                in 500..599 -> "服务器暂时不可用，请稍后重试"
                else -> "网络请求失败：$errorMessage"
            }
        }
        is SiyaException.BusinessException.AuthenticationRequired -> 
            "请先登录"
        is SiyaException.BusinessException.PermissionDenied -> 
            "没有权限执行此操作"
        is SiyaException.BusinessException.ValidationError -> 
            "输入信息有误：$errorMessage"
        is SiyaException.BusinessException.ResourceNotFound -> 
            "请求的内容不存在"
        is SiyaException.BusinessException.QuotaExceeded -> 
            "已达到使用限制"
        is SiyaException.DataException.DatabaseError -> 
            "数据存储出现问题"
        is SiyaException.SystemException.OutOfMemory -> 
            "内存不足，请关闭其他应用后重试"
        is SiyaException.SystemException.StorageSpaceInsufficient -> 
            "存储空间不足"
        is SiyaException.SystemException.PermissionNotGranted -> 
            "需要授权 $permission 权限"
        else -> message ?: "未知错误"
    }
}
