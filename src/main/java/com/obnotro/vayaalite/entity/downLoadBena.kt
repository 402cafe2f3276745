/*
 * Holds a download URL, a destination path and a string-integer pair.
 */
package com.obnotro.vayaalite.entity

data class downLoadBena(val downloadUrl: String, val destPath: String, val pair: Pair<String, Int>)
