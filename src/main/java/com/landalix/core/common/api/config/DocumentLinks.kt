package com.landalix.core.common.api.config

/**
 * Document Links Configuration
 * Supports EN, JA, KO, and CN versions
 */
data class DocumentLinks(
    // Terms of Service links
    val termsOfServiceEn: String = "https://policy.example/policy/eng/Terms%20of%20Service.eng.html",
    val termsOfServiceCn: String = "https://policy.example/policy/cn/Terms%20of%20Service.cn.html",
    // JA and KO use EN version by default
    
    // Privacy Policy links
    val privacyPolicyEn: String = "https://policy.example/policy/eng/Privacy%20Policy.eng.html",
    val privacyPolicyCn: String = "https://policy.example/policy/cn/Privacy%20Policy.cn.html",
    // JA and KO use EN version by default
    
    // Star Diamond Agreement links
    val starDiamondAgreementEn: String = "https://docs.example/english/s-kola-plan-agreement",
    val starDiamondAgreementCn: String = "https://docs.example/zhong-wen/xing-zuan-ji-hua-xie-yi",
    val starDiamondAgreementJa: String = "https://docs.example/ri-ben-yu/s-kolapuran",
    val starDiamondAgreementKo: String = "https://docs.example/ri-ben-yu/s-kolapuran" // KO uses JA version
) {
    companion object {
        /**
         * Get Terms of Service URL for the given language code
         */
        fun getTermsOfServiceUrl(languageCode: String): String {
            // Built from the defaults on every call, so values passed to the constructor never
            // reach these lookups.
            val links = DocumentLinks()
            // Matching is exact and case-sensitive: "ZH", "zh-Hans" or "ja_JP" fall to the else
            // branch and get the EN link. All Chinese codes listed, including "zh-TW" and "zh-HK",
            // share the CN link.
            return when (languageCode) {
                "zh", "zh-CN", "zh-TW", "zh-HK" -> links.termsOfServiceCn
                "ja", "ja-JP" -> links.termsOfServiceEn
                "ko", "ko-KR" -> links.termsOfServiceEn
                "en", "en-US", "en-GB" -> links.termsOfServiceEn
                else -> links.termsOfServiceEn // Default to EN
            }
        }
        
        /**
         * Get Privacy Policy URL for the given language code
         */
        fun getPrivacyPolicyUrl(languageCode: String): String {
            val links = DocumentLinks()
            // JA and KO codes are listed but map to the EN link, the same as the fallback.
            return when (languageCode) {
                "zh", "zh-CN", "zh-TW", "zh-HK" -> links.privacyPolicyCn
                "ja", "ja-JP" -> links.privacyPolicyEn
                "ko", "ko-KR" -> links.privacyPolicyEn
                "en", "en-US", "en-GB" -> links.privacyPolicyEn
                else -> links.privacyPolicyEn // Default to EN
            }
        }
        
        /**
         * Get Star Diamond Agreement URL for the given language code
         */
        fun getStarDiamondAgreementUrl(languageCode: String): String {
            val links = DocumentLinks()
            // Only this document has JA and KO fields. By default the KO field holds the same URL
            // as the JA field.
            return when (languageCode) {
                "zh", "zh-CN", "zh-TW", "zh-HK" -> links.starDiamondAgreementCn
                "ja", "ja-JP" -> links.starDiamondAgreementJa
                "ko", "ko-KR" -> links.starDiamondAgreementKo
                "en", "en-US", "en-GB" -> links.starDiamondAgreementEn
                else -> links.starDiamondAgreementEn // Default to EN
            }
        }
    }
}
