/*
 * Rejects an edit when the text it would produce contains any match of the given pattern, or of a
 * default set of punctuation characters when the pattern is empty.
 */
package com.ralnovel.activities.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class CustomFilterWithRegex(regex: String) : InputFilter {
    private val mPattern: Pattern?
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        if (source == "") { // for backspace
            return null
        }
        return try {
            val dupeStr = StringBuilder(dest)
            dupeStr.replace(dstart, dend, source.subSequence(start, end).toString())
            // Returning an empty string drops the inserted text, while null keeps it as typed.
            if (mPattern!!.matcher(dupeStr).find()) "" else null
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val INPUT_PATTERN = "[<>%^*()+:;=?|]"
    }

    init {
        mPattern = if (regex.isEmpty()) Pattern.compile(INPUT_PATTERN) else Pattern.compile(regex)
    }
}
