package com.ixvetia.utils

import android.content.Context
import android.widget.EditText
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hbb20.CountryCodePicker

object PhoneNumberValidator {

    /**
     * Validates a phone number using a CountryCodePicker.
     * Uses its internal validation plus custom Uganda prefix rules.
     *
     * @param countryCodePicker CountryCodePicker instance
     * @return True if phone number is valid, false otherwise
     */
    fun validatePhoneNumber(countryCodePicker: CountryCodePicker): Boolean {
        val phoneNumber = countryCodePicker.fullNumberWithPlus.trim()

        // 1️⃣ Built-in validation
        if (countryCodePicker.isValidFullNumber) return true

        // 2️⃣ Custom Uganda prefixes check
        val validPrefixes = listOf("+25674", "+25676", "+25679", "+25672")

        // Fallback for numbers the picker rejects. They must start with one of these prefixes and
        // be 13 characters long: "+256" plus 9 digits, e.g. "+256740000000".
        return validPrefixes.any { phoneNumber.startsWith(it) } && phoneNumber.length == 13
    }

    fun isPhoneValid(context: Context, fullPhoneNumber: String): Boolean {
        // A throwaway picker and EditText run the picker's validation without on-screen views. The
        // picker reads the carrier number from the registered EditText.
        val ccp = CountryCodePicker(context)

        val editText = EditText(context)
        val number = ensurePlusPrefix(fullPhoneNumber)
        editText.setText(number)

        // A number whose country code can't be parsed fails before the picker is configured.
        val countryCode = getCountryCodeFromPhone(number) ?: return false
        ccp.setCountryForPhoneCode(countryCode.toInt())
        ccp.registerCarrierNumberEditText(editText)

        ccp.setFullNumber(number.substring(1))
        return validatePhoneNumber(ccp)
    }

    /**
     * Extracts the country calling code (+XYZ) from a full phone number string.
     * Returns null if the number is invalid or cannot be parsed.
     */
    fun getCountryCodeFromPhone(phoneNumber: String): String? {
        val phoneUtil = PhoneNumberUtil.getInstance()
        // With an empty default region, parsing needs the leading '+', which ensurePlusPrefix
        // supplies. Any NumberParseException becomes null instead of propagating.
        return try {
            // Ensure plus prefix
            val formattedNumber = ensurePlusPrefix(phoneNumber)

            // Parse number without region to get country code automatically
            val number = phoneUtil.parse(formattedNumber, "")

            // Return the country calling code, e.g. "256", "254"
            number.countryCode.toString()
        } catch (e: NumberParseException) {
            null // Invalid number
        }
    }

    /**
     * Ensures the phone number starts with a + sign.
     * Example: 256700000000 -> +256700000000
     */
    private fun ensurePlusPrefix(number: String): String {
        return if (number.startsWith("+")) number else "+$number"
    }
}
