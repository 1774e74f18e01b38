/*
 * Checks the two number-to-words converters on digit strings: the US one reads three-digit groups
 * with short-scale names, and the Indian one reads thousand, lac and crore blocks. The US
 * converter throws NumberFormatException on bad input, while the Indian converter returns a
 * message string instead. Both are called directly, with no screen involved.
 */
package com.example.cashnotecounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {

    /**
     * Forty nines, the longest input either converter is expected to accept. It is also the base
     * for the too-long cases.
     */
    private static final String NINES = "9999999999999999999999999999999999999999";

    private final USCurrencyConverter.ConvertToWordClass us = new USCurrencyConverter.ConvertToWordClass();
    private final IndianCurrencyConverter indian = new IndianCurrencyConverter();

    @Test
    public void usWordsCoverEmptyZerosTeensTensHundredsAndScales() {
        // An empty string and an all-zero string both read as "Zero", and "05" shows that leading
        // zeros are dropped.
        assertEquals("Zero", us.ConvertToWord(""));
        assertEquals("Zero", us.ConvertToWord("000"));
        assertEquals("Five", us.ConvertToWord("05"));
        assertEquals("Nineteen", us.ConvertToWord("19"));
        assertEquals("Twenty", us.ConvertToWord("20"));
        assertEquals("One Hundred Ten", us.ConvertToWord("110"));
        // Zero groups and zero tens add no words, so "1001" reads with no "Zero Hundred" in it.
        assertEquals("One Thousand One", us.ConvertToWord("1001"));
        // "1000020000" splits into the groups 1, 000, 020 and 000, so the empty million group is
        // left out entirely.
        assertEquals("One Billion Twenty Thousand", us.ConvertToWord("1000020000"));
        String words = us.ConvertToWord(NINES);
        // Forty digits make one leading digit plus thirteen full groups, so the top scale is
        // Duodecillion with a single Nine.
        assertEquals(true, words.startsWith("Nine Duodecillion Nine Hundred Ninety Nine Undecillion "));
        assertEquals(true, words.endsWith(" Thousand Nine Hundred Ninety Nine"));
    }

    @Test
    public void usWordsRejectNonDigitsAndTooManyDigits() {
        assertThrows(NumberFormatException.class, () -> us.ConvertToWord("12a"));
        // A minus sign counts as a non-digit, and NINES plus three more digits is over the limit.
        assertThrows(NumberFormatException.class, () -> us.ConvertToWord("-5"));
        assertThrows(NumberFormatException.class, () -> us.ConvertToWord(NINES + "999"));
    }

    @Test
    public void indianWordsUseLacCroreAndSkipEmptyBlocks() {
        // Indian output ends with a trailing space after the last word.
        assertEquals("Zero ", indian.convertToWord("0"));
        assertEquals("Five ", indian.convertToWord("05"));
        assertEquals("One Thousand Twenty ", indian.convertToWord("1020"));
        // 1005000 is 10 lac plus 5 thousand; the zero hundreds block adds nothing.
        assertEquals("Ten Lac Five Thousand ", indian.convertToWord("1005000"));
        assertEquals("One Arab ", indian.convertToWord("1000000000"));
        assertEquals(true, indian.convertToWord(NINES).startsWith("Nine Adant-singhar Ninety Nine Maha-singhar "));
        // A decimal point and a 41-digit input each give a message string, not an exception.
        assertEquals("Please Enter Numbers Only, Decimal Values Are not supported", indian.convertToWord("12.5"));
        assertEquals("Please Enter Value Less Than or Equal to 40 Digits", indian.convertToWord(NINES + "9"));
    }
}
