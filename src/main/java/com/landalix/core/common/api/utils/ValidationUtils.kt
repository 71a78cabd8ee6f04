/*
 * Pure input checks with no shared state: most functions take one value and return a Boolean, and
 * two functions return a string resource id for the first rule a value breaks, or null when it
 * passes. Each call compiles its regex again, so calls are independent. ValidationBuilder chains
 * checks and reuses isValidEmail, isValidPhoneNumber and isValidTextLength, then build() turns the
 * collected messages into a ValidationResult. Every Boolean check on a string rejects null or
 * blank input, except isValidTextLength.
 */
package com.landalix.core.common.api.utils

import com.landalix.core.res.R
import java.util.regex.Pattern

/**
 * 数据验证工具类
 * 提供常用的输入验证方法
 *
 */
object ValidationUtils {

    /**
     * 验证邮箱格式
     * @param email 邮箱地址
     * @return 是否有效
     */
    fun isValidEmail(email: String?): Boolean {
        if (email.isNullOrBlank()) return false
        val emailPattern = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
        return Pattern.compile(emailPattern).matcher(email).matches()
    }

    /**
     * 验证手机号格式
     * @param phone 手机号
     * @return 是否有效（支持中国大陆手机号）
     */
    fun isValidPhoneNumber(phone: String?): Boolean {
        if (phone.isNullOrBlank()) return false

        // Exactly eleven digits: a 1, then 3 to 9, then nine more digits, so "13912345678"
        // matches.
        return Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches()
    }

    /**
     * 验证用户名格式
     * 规则：4-20个字符，必须以小写字母开头，只能包含小写字母和数字
     * @param username 用户名
     * @return 是否有效
     */
    fun isValidUsername(username: String?): Boolean {
        if (username.isNullOrBlank()) return false
        // The regex limits only which characters may appear, so length is checked here. "a1" fails
        // here, and "1abc" fails the pattern.
        if (username.length !in 4..20) return false

        val usernamePattern = "^[a-z][a-z0-9]*$"
        return Pattern.compile(usernamePattern).matcher(username).matches()
    }

    /**
     * 验证智能体代码格式
     * 规则：4-20个字符，必须以小写字母开头，只能包含小写字母和数字
     * @param agentCode 智能体代码
     * @return 是否有效
     */
    fun isValidAgentCode(agentCode: String?): Boolean {
        if (agentCode.isNullOrBlank()) return false
        // Uses the same length range and pattern as isValidUsername, so a string is a valid agent
        // code exactly when it is a valid username.
        if (agentCode.length !in 4..20) return false

        val agentCodePattern = "^[a-z][a-z0-9]*$"
        return Pattern.compile(agentCodePattern).matcher(agentCode).matches()
    }

    /**
     * 验证密码强度
     * 规则：至少8个字符，包含大小写字母、数字和特殊字符
     * @param password 密码
     * @return 是否强密码
     */
    fun isStrongPassword(password: String?): Boolean {
        if (password.isNullOrBlank()) return false
        if (password.length < 8) return false

        var hasUpper = false
        var hasLower = false
        var hasDigit = false
        var hasSpecial = false

        // Each character sets at most one flag, because the first matching branch wins. Characters
        // outside the listed specials, such as a space or '~', set no flag.
        for (char in password) {
            when {
                char.isUpperCase() -> hasUpper = true
                char.isLowerCase() -> hasLower = true
                char.isDigit() -> hasDigit = true
                char in "!@#\$%^&*()_+-=[]{}|;:,.<>?" -> hasSpecial = true
            }
        }

        return hasUpper && hasLower && hasDigit && hasSpecial
    }

    /**
     * 验证URL格式
     * @param url URL地址
     * @return 是否有效
     */
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false

        val urlPattern = "^(https?|ftp)://[^\\s/$.?#].[^\\s]*$"
        return Pattern.compile(urlPattern).matcher(url).matches()
    }

    /**
     * 验证文本长度
     * @param text 文本内容
     * @param minLength 最小长度
     * @param maxLength 最大长度
     * @return 是否在长度范围内
     */
    fun isValidTextLength(text: String?, minLength: Int = 0, maxLength: Int = Int.MAX_VALUE): Boolean {
        // Null counts as length zero, so it passes only when no minimum is asked for: (null) is
        // true, and (null, 1) is false.
        if (text == null) return minLength == 0
        return text.length in minLength..maxLength
    }

    /**
     * 获取智能体代码验证错误消息
     * @param agentCode 智能体代码
     * @return 错误消息资源ID，如果验证通过则返回null
     */

    fun getAgentCodeValidationErrorResId(agentCode: String?): Int? {
        if (agentCode.isNullOrBlank()) {
            return R.string.agent_code_cannot_empty
        }

        // The first failing check decides the message, so order matters. "ab" reports the minimum
        // length even though its characters are fine. "1abc" reports the start letter. "Abcd"
        // passes the letter test and then fails the lowercase-or-digit test below.
        if (agentCode.length < 4) {
            return R.string.agent_code_min_length
        }

        if (agentCode.length > 20) {
            return R.string.agent_code_max_length
        }

        if (!agentCode.first().isLetter()) {
            return R.string.agent_code_must_start_with_letter
        }

        if (!agentCode.all { it.isLowerCase() || it.isDigit() }) {
            return R.string.agent_code_only_lowercase_and_digits
        }

        if (agentCode.any { it.isUpperCase() }) {
            return R.string.agent_code_must_be_lowercase
        }

        return null
    }

    /**
     * 获取用户名验证错误消息
     * @param username 用户名
     * @return 错误消息资源ID，如果验证通过则返回null
     */
    fun getUsernameValidationErrorResId(username: String?): Int? {
        if (username.isNullOrBlank()) {
            return R.string.user_username_empty
        }

        if (username.length < 4) {
            return R.string.user_username_too_short
        }

        if (username.length > 20) {
            return R.string.user_username_too_long
        }

        // Applies the same rules in the same order as isValidUsername, so it returns null exactly
        // when isValidUsername returns true.
        val usernamePattern = "^[a-z][a-z0-9]*$"
        if (!username.matches(usernamePattern.toRegex())) {
            return R.string.user_username_invalid_chars
        }

        return null
    }

    /**
     * 验证数值范围
     * @param value 数值
     * @param min 最小值
     * @param max 最大值
     * @return 是否在范围内
     */
    fun isValidRange(value: Number, min: Number, max: Number): Boolean {
        // Comparing as Double lets mixed types meet, and both ends are inclusive: (5, 1, 5.0) is
        // true.
        val v = value.toDouble()
        val minVal = min.toDouble()
        val maxVal = max.toDouble()
        return v in minVal..maxVal
    }

    /**
     * 验证集合大小
     * @param list 集合
     * @param minSize 最小大小
     * @param maxSize 最大大小
     * @return 是否在大小范围内
     */
    fun isValidListSize(list: List<*>?, minSize: Int = 0, maxSize: Int = Int.MAX_VALUE): Boolean {
        if (list == null) return minSize == 0
        return list.size in minSize..maxSize
    }

    /**
     * 验证文件大小（MB）
     * @param sizeInBytes 文件大小（字节）
     * @param maxSizeInMB 最大大小（MB）
     * @return 是否在限制内
     */
    fun isValidFileSize(sizeInBytes: Long, maxSizeInMB: Int): Boolean {
        // For 2 MB the limit is 2 * 1024 * 1024 = 2097152 bytes, which is allowed. An empty file
        // of 0 bytes fails because the range starts at 1.
        val maxSizeInBytes = maxSizeInMB * 1024 * 1024L
        return sizeInBytes in 1..maxSizeInBytes
    }

    /**
     * 验证图像文件扩展名
     * @param fileName 文件名
     * @return 是否可用图像扩展名
     */
    fun isValidImageExtension(fileName: String?): Boolean {
        if (fileName.isNullOrBlank()) return false

        val validExtensions = listOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
        // Only the text after the last dot counts, and it is matched without regard to case.
        // "a.JPG" passes, "photo.png.zip" gives "zip" and fails, and a name with no dot gives ""
        // and fails.
        val extension = fileName.substringAfterLast('.', "").lowercase()
        return extension in validExtensions
    }


    /**
     * 批量验证构建器
     */
    class ValidationBuilder {
        /**
         * Messages build up in call order and are never cleared, so calling build() again also
         * returns earlier errors.
         */
        private val errors = mutableListOf<String>()

        fun validate(condition: Boolean, errorMessage: String): ValidationBuilder {
            if (!condition) {
                errors.add(errorMessage)
            }
            // Returns the same builder, so checks can be chained and all of them run. A failing
            // check does not stop the later ones.
            return this
        }

        fun validateNotNull(value: Any?, fieldName: String): ValidationBuilder {
            return validate(value != null, "$fieldName 不能为空")
        }

        fun validateNotBlank(value: String?, fieldName: String): ValidationBuilder {
            return validate(!value.isNullOrBlank(), "$fieldName 不能为空")
        }

        fun validateEmail(email: String?, fieldName: String = "邮箱"): ValidationBuilder {
           return validate(isValidEmail(email), "$fieldName 格式不正确")
        }

        fun validatePhoneNumber(phone: String?, fieldName: String = "手机号"): ValidationBuilder {
            return validate(isValidPhoneNumber(phone), "$fieldName 格式不正确")
        }

        fun validateLength(text: String?, min: Int, max: Int, fieldName: String): ValidationBuilder {
            return validate(isValidTextLength(text, min, max), "$fieldName 长度必须在 $min-$max 之间")
        }

        fun build(): ValidationResult {
            // toList() copies the errors, so checks added after build() do not change a result
            // that was already returned.
            return ValidationResult(
                isValid = errors.isEmpty(),
                errors = errors.toList()
            )
        }
    }

    /**
     * 创建验证构建器
     */
    fun builder(): ValidationBuilder = ValidationBuilder()

    /**
     * 验证结果
     */
    data class ValidationResult(
        val isValid: Boolean,
        val errors: List<String> = emptyList()
    ) {
        // Joins the messages with "; " and returns an empty string when there are none. isValid is
        // its own constructor field, while hasErrors reads errors. Results from build() keep the
        // two in agreement.
        fun getErrorMessage(): String {
            return errors.joinToString("; ")
        }

        fun hasErrors(): Boolean = errors.isNotEmpty()
    }

    /**
     * 验证年龄
     * @param age 年龄
     * @return 是否有效（1-150）
     */
    fun isValidAge(age: Int): Boolean {
        return age in 1..150
    }

    /**
     * 验证智能体名称
     * @param name 智能体名称
     * @return 是否有效（1-50个字符）
     */
    fun isValidAgentName(name: String?): Boolean {
        if (name.isNullOrBlank()) return false
        // Blank names were already rejected, so the trimmed length is at least 1. "  Bot  " counts
        // as 3.
        return name.trim().length in 1..50
    }

    /**
     * 验证MBTI格式
     * @param mbti MBTI代码
     * @return 是否有效
     */
    fun isValidMBTI(mbti: String?): Boolean {
        if (mbti.isNullOrBlank()) return false

        // Accepts any four of these uppercase letters in any order, repeats allowed. Lowercase
        // input fails.
        val pattern = Pattern.compile("^[EISTJFPN]{4}$")
        return pattern.matcher(mbti).matches()
    }

    /**
     * 验证星座格式
     * @param constellation 星座名称
     * @return 是否有效
     */
    fun isValidConstellation(constellation: String?): Boolean {
        if (constellation.isNullOrBlank()) return false

        val validConstellations = listOf(
            "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"
        )
        // Only an exact match passes. Surrounding spaces or a different spelling fail because the
        // input is not trimmed.
        return constellation in validConstellations
    }

    /**
     * 验证验证码格式
     * @param code 验证码
     * @return 是否有效
     */
    fun isValidVerificationCode(code: String?): Boolean {
        if (code.isNullOrBlank()) return false
        // Without the UNICODE_CHARACTER_CLASS flag, Java's \d matches only ASCII 0-9, so the code
        // must be exactly six ASCII digits.
        val pattern = Pattern.compile("^\\d{6}$")
        return pattern.matcher(code).matches()
    }

    /**
     * 验证温度参数范围（0.0-2.0）
     * @param temperature 温度值
     * @return 是否有效
     */
    fun isValidTemperature(temperature: Float): Boolean {
        // Both ends are inclusive in this check and in the two that follow, so 0.0 and 2.0 pass
        // here.
        return temperature in 0.0f..2.0f
    }

    /**
     * 验证Top-P参数范围（0.0-1.0）
     * @param topP Top-P值
     * @return 是否有效
     */
    fun isValidTopP(topP: Float): Boolean {
        return topP in 0.0f..1.0f
    }

    /**
     * 验证频率惩罚范围（-2.0-2.0）
     * @param penalty 频率惩罚值
     * @return 是否有效
     */
    fun isValidFrequencyPenalty(penalty: Float): Boolean {
        return penalty in -2.0f..2.0f
    }
}
