/*
 * Implementers expose untyped data, and isValid reports true unless overridden.
 */
package com.ixvetia.data.interfaces

interface FragmentWithResult {
    fun isValid(): Boolean {
        return true
    }

    fun getData(): Any?
}
