/*
 * Masks sensitive text in log messages by passing each message through a fixed chain of regex
 * replacements, compiled once when the object is first used. Each replacement sees the output of
 * the one before it, so pattern order decides which rule claims overlapping text. sanitizeArgs
 * reuses the same chain for each String argument and passes every other argument through as is.
 */
package com.landalix.core.common.api.logging

/**
 * 日志脱敏工具
 *
 * 自动对日志消息中的敏感信息进行脱敏处理，
 * 防止邮箱、Token、密码等敏感数据泄漏到日志系统。
 *
 * ## 脱敏规则
 *
 * | 敏感字段类型 | 脱敏后 |
 * |------------|-------|
 * | 邮箱 | "***@***.***" |
 * | JWT | "***JWT_REDACTED***" |
 * | Token / 密码 / API Key | "<关键字>: ***REDACTED***" |
 * | 手机号 | "***-***-****" |
 * | 银行卡号 / 身份证号 | "****-****-****-****" |
 * | IP 地址 | "***.***.***.***" |
 */
object LogSanitizer {

    /**
     * 邮箱正则表达式
     */
    private val EMAIL_REGEX = "[\\w._%+-]+@[\\w.-]+\\.[A-Za-z]{2,}".toRegex()

    /**
     * JWT Token 正则（标准 base64 JWT 格式）
     */
    private val JWT_REGEX = "eyJ[A-Za-z0-9_-]*\\.eyJ[A-Za-z0-9_-]*\\.[A-Za-z0-9_-]+".toRegex()

    /**
     * Token 关键字正则（token/jwt/bearer/authorization 后跟冒号/等号+值）
     */
    private val TOKEN_KEYWORD_REGEX = "(token|jwt|bearer|authorization)[\\s:=]*(?:bearer\\s+)?[\\w-]+".toRegex(RegexOption.IGNORE_CASE)

    /**
     * 密码关键字正则
     */
    private val PASSWORD_REGEX = "(password|pwd|pass)[\\s:=]*\\S+".toRegex(RegexOption.IGNORE_CASE)

    /**
     * 手机号正则
     */
    private val PHONE_REGEX = "\\b\\d{11}\\b|\\b\\d{3}[-.]?\\d{3}[-.]?\\d{4}\\b".toRegex()

    /**
     * 银行卡号正则（16位数字，带可选分隔符）
     */
    private val CREDIT_CARD_REGEX = "\\b\\d{4}[\\s-]?\\d{4}[\\s-]?\\d{4}[\\s-]?\\d{4}\\b".toRegex()

    /**
     * API Key 关键字正则
     */
    private val API_KEY_REGEX = "(api[_-]?key|apikey)[\\s:=]*[\\w-]+".toRegex(RegexOption.IGNORE_CASE)

    /**
     * 身份证号正则（18位）
     */
    private val ID_CARD_REGEX = "\\b\\d{17}[\\dxX]\\b".toRegex()

    /**
     * IP 地址正则（IPv4）
     */
    private val IP_ADDRESS_REGEX = "\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b".toRegex()

    /**
     * 对日志消息进行脱敏处理
     * @param message 原始日志消息
     * @return 脱敏后的消息
     */
    fun sanitize(message: String): String {
        // Emails and JWTs are masked before the keyword rules. The keyword rules keep the keyword
        // as written and drop its value, so "PWD=s3cret" becomes "PWD: ***REDACTED***". A bare
        // eleven-digit run such as 13800138000 becomes "***-***-****".
        return message
            .replace(EMAIL_REGEX) { "***@***.***" }
            .replace(JWT_REGEX) { "***JWT_REDACTED***" }
            .replace(TOKEN_KEYWORD_REGEX) { match ->
                // 只保留关键字，值整体替换
                "${match.groupValues[1]}: ***REDACTED***"
            }
            .replace(PASSWORD_REGEX) { match ->
                "${match.groupValues[1]}: ***REDACTED***"
            }
            .replace(PHONE_REGEX) { "***-***-****" }
            .replace(CREDIT_CARD_REGEX) { "****-****-****-****" }
            .replace(API_KEY_REGEX) { match ->
                "${match.groupValues[1]}: ***REDACTED***"
            }
            .replace(ID_CARD_REGEX) { "****-****-****-****" }
            .replace(IP_ADDRESS_REGEX) { "***.***.***.***" }
    }

    /**
     * 对日志参数进行脱敏处理（仅处理字符串参数）
     * @param args 日志参数数组
     * @return 脱敏后的参数数组
     */
    fun sanitizeArgs(args: Array<out Any?>): Array<Any?> {
        // The result is a new array with the same length and order; null and non-String values
        // such as numbers are copied unchanged, so digits held in an Int or Long argument are not
        // masked.
        return args.map { arg ->
            when (arg) {
                is String -> sanitize(arg)
                else -> arg
            }
        }.toTypedArray()
    }
}
