/*
 * Four steps whose codes 0–3 follow declaration order, each with a label.
 */
package com.ixvetia.data.interfaces

enum class SignUp(val code: Int, val label: String) {
    GROUP(0, "Group Setup"),
    INTERVAL(1, "Group Interval"),
    MEMBERS(2, "Group Members"),
    SUMMARY(3, "Group Summary")
}
