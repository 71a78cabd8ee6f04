/*
 * Holds library-wide metadata: a version constant and a multi-line release-notes string, with the
 * newest release listed first.
 */
package com.landalix.core.ui

object SiyaUi {
    
    /**
     * Compile-time constant, so its value is inlined at every use site.
     */
    const val VERSION = "2.1.0"
    
    /**
     * trimIndent removes the shared leading whitespace, so each note line starts at column zero.
     */
    val CHANGELOG = """
        v2.1.0 - 组件补充更新
        - 新增 SiyaTopAppBar 顶部应用栏组件
        - 新增 SiyaText 文本组件
        - 新增 SiyaCircularProgressIndicator 进度指示器
        - 新增 SiyaScaffold 脚手架组件
        - 新增 SiyaSlider 滑块组件
        - 新增 SiyaSnackbar 消息条组件
        - 新增 stringIntl 国际化函数
        
        v2.0.0 - 重大更新
        - 添加触觉反馈系统
        - 添加无障碍支持系统
        - 新增 EmptyState 组件
        - 新增 Skeleton/Shimmer 加载效果
        - 新增 SearchBar 组件
        - 新增 BottomSheet 组件
        - 新增 SegmentedControl 组件
        - 新增微交互动画系统
        - 所有组件统一支持触觉反馈和无障碍
    """.trimIndent()
}
