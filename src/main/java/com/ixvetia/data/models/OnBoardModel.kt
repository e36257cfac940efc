/*
 * Immutable value that holds a title, an Int image and a description text.
 */
package com.ixvetia.data.models

data class OnBoardModel(val title:String, val image:Int, val description: String)
