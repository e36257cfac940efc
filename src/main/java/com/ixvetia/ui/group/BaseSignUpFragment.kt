/*
 * Carries the current sign-up step's code and the answers gathered so far from one fragment to the
 * next inside the fragment arguments. createBundleForNextFragment puts the code at the top level
 * and nests the answers in a child bundle keyed by each SignUp entry's name. Subclasses read them
 * back through the lazy code and previousData properties, which only work once arguments have been
 * set.
 */
package com.ixvetia.ui.group

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixvetia.data.interfaces.FragmentWithResult
import com.ixvetia.data.interfaces.SignUp

abstract class BaseSignUpFragment : Fragment(), FragmentWithResult {

    companion object {

        private const val BUNDLE_KEY_CODE = "bundle_key_code"
        private const val BUNDLE_KEY_PREVIOUS_DATA = "bundle_key_previous_data"

        fun createBundleForNextFragment(signUp: SignUp, dataSoFar: Map<SignUp, Any?>): Bundle {
            val fragmentBundle = Bundle().apply {
                putInt(BUNDLE_KEY_CODE, signUp.code)
            }
            val previousData = Bundle()
            // Null values and values of any other type are left out; a list goes in only when
            // every element is Parcelable, so an empty list is stored as an empty array list.
            dataSoFar.forEach { (key, value) ->
                when (value) {
                    is String -> previousData.putString(key.name, value)
                    is Int -> previousData.putInt(key.name, value)
                    is Boolean -> previousData.putBoolean(key.name, value)
                    is Parcelable -> previousData.putParcelable(key.name, value)
                    is List<*> -> {
                        if (value.all { it is Parcelable }) {
                            previousData.putParcelableArrayList(
                                key.name,
                                ArrayList(value as List<Parcelable>)
                            )
                        }
                    }
                }
            }
            fragmentBundle.putBundle(BUNDLE_KEY_PREVIOUS_DATA, previousData)
            return fragmentBundle
        }
    }

    protected val code by lazy {
        // The exception fires only when arguments is null; if arguments exist but hold no code,
        // getInt returns 0.
        arguments?.getInt(BUNDLE_KEY_CODE) ?: throw IllegalArgumentException("Fragment code is missing")
    }

    protected val previousData: Map<SignUp, Any?> by lazy {
        val dataBundle = arguments?.getBundle(BUNDLE_KEY_PREVIOUS_DATA) ?: return@lazy emptyMap()

        buildMap {
            // Keys are matched back to SignUp entries by name, mirroring how they were written,
            // and any key with no matching entry is skipped.
            dataBundle.keySet().forEach { key ->
                SignUp.entries.find { it.name == key }?.let { signUp ->
                    put(signUp, dataBundle.get(key))
                }
            }
        }
    }
}
