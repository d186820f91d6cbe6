package com.ralnovel.activities.utils.extension

//returns the value for the key, or default when there is none
@JvmOverloads
fun <K> HashMap<K, String>.getWithDefault(key: K?, default: String = ""): String = get(key) ?: default
