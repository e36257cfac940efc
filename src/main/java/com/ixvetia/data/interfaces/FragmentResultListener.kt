/*
 * Callback contract that receives an untyped, possibly null payload via onNext.
 */
package com.ixvetia.data.interfaces

interface FragmentResultListener {
    fun onNext(data: Any?)
}
