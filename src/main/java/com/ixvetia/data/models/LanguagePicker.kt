package com.ixvetia.data.models

/**
 * Object containing the list of supported languages in the app
 */
object LanguagePicker {
    
    /**
     * List of 4 supported languages with their codes and flag emojis
     */
    val languages = listOf(
        Language("en", "English", "🇺🇸"),
        Language("sw", "Swahili", "🇰🇪"),
        Language("rw", "Kinyarwanda", "🇷🇼"),
        Language("fr", "French", "🇫🇷")
    )
    
    /**
     * Get a language by its code
     * @param code Language code to find
     * @return Language object if found, null otherwise
     */
    fun getLanguageByCode(code: String): Language? {
        // Matching is exact and case-sensitive, so "EN" returns null. If codes ever repeat, the
        // first entry wins.
        return languages.find { it.code == code }
    }
}
