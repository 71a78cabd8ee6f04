/*
 * Screens an email address before registration and returns Allowed, or Blocked with a localized
 * reason and a BlockType. canRegister first checks the domain against a fixed set of
 * disposable-mail domains, then checks the lowercased address against the suspicious regexes. The
 * first hit decides the result, so an address that fails both checks gets DISPOSABLE_EMAIL.
 */
package com.landalix.features.auth.utils

import android.content.Context
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.res.R as AppResources
import javax.inject.Inject

class AntiAbuseManager @Inject constructor(
    private val context: Context,
    private val i18n: I18nProvider
) {
    companion object {
        // 一次性邮箱域名列表
        private val DISPOSABLE_DOMAINS = setOf(
            "10minutemail.com", "10minutemail.net", "guerrillamail.com", 
            "guerrillamail.org", "mailinator.com", "mailinator2.com",
            "tempmail.com", "temp-mail.org", "temp-mail.io",
            "throwaway.email", "throwawaymail.com", "yopmail.com",
            "yopmail.fr", "trashmail.com", "trashmail.net",
            "maildrop.cc", "mailnesia.com", "sharklasers.com",
            "spam4.me", "dropmail.me", "imgof.com", "bugmenot.com",
            "throwaway.in", "mytemp.email", "tmpmail.org",
            "moakt.com", "dispostable.com", "mailforspam.com",
            "mailcatch.com", "linshiyouxiang.net", "24mail.chacuo.net",
            "bccto.me", "rootsh.com", "yuurok.com", "getnada.com",
            "inboxkitten.com", "tempmail.net", "tempmailaddress.com",
            "tempmailro.com", "tempmailo.com", "mailsac.com",
            "mailtemp.info", "tempr.email", "temporarymail.net"
        )

        // 怀疑的邮箱格式模式（如 q.w.e.qqqda1@）
        private val SUSPICIOUS_PATTERNS = listOf(
            Regex("^[^@]*\\.[^@]*\\.[^@]*\\.[^@]*@.*"), // 多个点分隔
            Regex("^[a-z]\\.[a-z]\\.[^@]*@.*"), // 单字符.单字符.
            Regex("^[a-z]{2,5}\\.[a-z]\\.[a-z]{3,8}\\.[a-z]{2,8}\\d{2,5}@.*"),
            Regex("^[a-z]{1,3}\\.[a-z]{1,3}\\.[a-z]{4,10}\\.[a-z]{1,3}\\.[a-z]{2,8}\\d*@.*") // 多段式
        )
    }

    private fun isDisposableEmail(email: String): Boolean {
        // Takes the text after the first '@' and lowercases it, so matching ignores case. With no
        // '@', substringAfter returns the whole string, so the bare input "yopmail.com" is treated
        // as its own domain.
        val emailDomain = email.substringAfter("@").lowercase()
        return DISPOSABLE_DOMAINS.any { domain -> 
            emailDomain == domain || emailDomain.endsWith(".$domain")
        }
    }

    private fun isSuspiciousEmail(email: String): Boolean {
        val lowerEmail = email.lowercase()
        return SUSPICIOUS_PATTERNS.any { pattern ->
            pattern.matches(lowerEmail)
        }
    }

    fun canRegister(email: String): RegistrationCheck {
        // The disposable check runs before the pattern check, so at most one reason is reported,
        // and the reason text is fetched through i18n each time a block is returned.
        if (isDisposableEmail(email)) {
            return RegistrationCheck.Blocked(
                reason = i18n.getString(AppResources.string.error_disposable_email),
                type = BlockType.DISPOSABLE_EMAIL
            )
        }
        
        if (isSuspiciousEmail(email)) {
            return RegistrationCheck.Blocked(
                reason = i18n.getString(AppResources.string.error_suspicious_email),
                type = BlockType.SUSPICIOUS_PATTERN
            )
        }
        
        return RegistrationCheck.Allowed
    }

    fun recordRegistration(email: String) {
        // No-op
    }
}
