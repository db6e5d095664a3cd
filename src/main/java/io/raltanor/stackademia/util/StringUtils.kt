/*
 * Reports whether text holds more than one word, splitting on whitespace and listed symbols.
 */
package io.raltanor.stackademia.util

object StringUtils {

    @JvmStatic
    fun stringHasMultipleWords(text: String ): Boolean{
        // Empty pieces from leading or trailing separators are dropped, so "a_b" gives two words
        // but " a." gives one.
        val array = text.split("[\\s@&.?!<>;:_()*%^$+-]+".toRegex()).filter { it.isNotEmpty() }

        return array.size > 1
    }
}
