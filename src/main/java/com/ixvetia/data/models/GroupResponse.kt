/*
 * Pairs a single Group with a non-null list of Member entries.
 */
package com.ixvetia.data.models

data class GroupResponse (val group: Group, val members: List<Member>)
