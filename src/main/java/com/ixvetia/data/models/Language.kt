package com.ixvetia.data.models

/**
 * Data class representing a language option for the language picker
 * @param code Language code (e.g., "en", "sw", "rw", "fr")
 * @param name Display name of the language
 * @param flagEmoji Emoji flag representation for the language
 */
data class Language(
    val code: String,
    val name: String,
    val flagEmoji: String
)
