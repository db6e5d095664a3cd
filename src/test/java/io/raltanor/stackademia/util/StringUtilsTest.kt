/*
 * Checks that StringUtils.stringHasMultipleWords treats a hyphen, like a space, as a word break,
 * and treats a single word as one word.
 */
package io.raltanor.stackademia.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringUtilsTest {

    @Test
    fun wordsAreSplitOnSpacesAndPunctuation() {
        assertFalse(StringUtils.stringHasMultipleWords("genomics"))
        assertTrue(StringUtils.stringHasMultipleWords("deep learning"))
        assertTrue(StringUtils.stringHasMultipleWords("covid-19"))
    }
}
