/*
 * Pins how TextFormatUtils handles signs. Integers parse with or without a leading plus, and text
 * that can't be parsed falls back to zero or null. A leading modifier is taken only from a signed
 * first word that has more text after it. Numbers are formatted with an explicit sign, which can
 * be followed by a space.
 */
package com.belverio.tabletopgmhelper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextFormatUtilsTest {

    @Test
    public void modifiersAreParsedWithOrWithoutPlusSign() {
        assertEquals(3, TextFormatUtils.parseIntOrZero("+3"));
        assertEquals(-2, TextFormatUtils.parseIntOrZero("-2"));
        assertEquals(0, TextFormatUtils.parseIntOrZero("  "));
        assertEquals(0, TextFormatUtils.parseIntOrZero("d6"));
        assertTrue(TextFormatUtils.isInteger("+4"));
        assertFalse(TextFormatUtils.isInteger("four"));
        assertNull(TextFormatUtils.parseIntOrNull("four"));
    }

    @Test
    public void onlyASignedFirstWordIsALeadingModifier() {
        assertEquals(2, TextFormatUtils.parseLeadingModifier(" +2 to hit"));
        assertEquals(-1, TextFormatUtils.parseLeadingModifier("-1 penalty"));
        // A signed word with nothing after it still yields 0, so the modifier must be followed by
        // more text.
        assertEquals(0, TextFormatUtils.parseLeadingModifier("+2"));
        assertEquals(0, TextFormatUtils.parseLeadingModifier("2 to hit"));
    }

    @Test
    public void modifiersAreFormattedWithTheirSign() {
        // Zero takes a plus sign, as in "+0"; the spaced forms below put one space between the
        // sign and the digits.
        assertEquals("+0", TextFormatUtils.formatModifier(0));
        assertEquals("-3", TextFormatUtils.formatModifier(-3));
        assertEquals("+ 5", TextFormatUtils.formatSpacedModifier(5));
        assertEquals("- 1", TextFormatUtils.formatSpacedModifierString("-1"));
        assertEquals("3", TextFormatUtils.removeMinusPrefix("-3"));
    }
}
