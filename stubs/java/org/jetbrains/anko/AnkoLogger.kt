/*
 * Stand-in for Anko's AnkoLogger (org.jetbrains.anko:anko-commons, not served): the logging mixin
 * interface, whose tag is the implementing class's simple name (at most 23 characters).
 */
package org.jetbrains.anko

/** Mixin giving a class a log tag. */
interface AnkoLogger {
    val loggerTag: String
        get() {
            val tag = javaClass.simpleName
            return if (tag.length <= 23) tag else tag.substring(0, 23)
        }
}
