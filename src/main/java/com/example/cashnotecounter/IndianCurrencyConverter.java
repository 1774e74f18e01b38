/*
 * Turns a string of up to 40 decimal digits into English words, using Indian place names such as
 * Thousand, Lac and Crore. The constructor fills the fixed lookup lists once. convertToWord then
 * reverses the digits and cuts them into blocks numbered from 1: a three-digit lowest block, then
 * two-digit blocks. It restores each block's digit order and spells every non-empty block followed
 * by the place name for its number. The block table htPunctuation is instance state shared by
 * these steps and rebuilt on each call, so one instance should not run two conversions at once.
 */
package com.example.cashnotecounter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class IndianCurrencyConverter {

    /**
     * Maps block number to that block's digit text for the current conversion. It is not final
     * because reverseHashTable swaps in a new table.
     */
    private Hashtable<Integer, String> htPunctuation = new Hashtable<Integer, String>();
    private final List<Map.Entry<Integer, String>> listStaticPrefix = new ArrayList<>();
    private final List<Map.Entry<Integer, String>> listStaticSuffix = new ArrayList<>();
    private final List<Map.Entry<Integer, String>> listHelpNotation = new ArrayList<>();

    public IndianCurrencyConverter(){
        loadStaticPrefix();
        loadStaticSuffix();
        loadHelpOfNotation();
    }

    /**
     * Spells one block of one to three digits in normal order, and returns an empty string for any
     * other length. Each word carries its own trailing space, so pieces are joined by plain
     * concatenation.
     */
    private String getWordConversion(String pBlock){
        String word = "";

        if (pBlock.length() <= 3 && pBlock.length() > 0) { // Three Digits Blocks only
            if (pBlock.length() == 3){ // Three digits

                // A zero hundreds digit adds nothing. For example, "456" starts with "Four Hundred
                // ".
                if (Integer.parseInt(pBlock.substring(0, 1)) > 0)
                    word += staticSuffixFind(pBlock.substring(0, 1)) + "Hundred ";

                // Tens above 20 are spelt as the tens word plus the units word: "456" gives "Fifty
                // " and "Six ", and "430" gives "Thirty " plus nothing, since "0" has no entry. A
                // zero tens digit uses the units alone ("305" gives "Five "). Otherwise 10 to 20
                // are looked up whole ("412" gives "Twelve "), and "000" yields an empty string.
                if (Integer.parseInt(pBlock.substring(1)) > 20)
                    word += staticSuffixFind(pBlock.charAt(1) + "0") +
                            staticSuffixFind(pBlock.substring(2));
                else if (Integer.parseInt(String.valueOf(pBlock.charAt(1))) == 0)
                    word += staticSuffixFind(pBlock.substring(2));
                else
                    word += staticSuffixFind(pBlock.substring(1));
            }

            if (pBlock.length() == 2){ // Two digits

                String suffixChange;

                // Lookups match on the exact string, so "07" and "45" find nothing. Those fall
                // back to tens plus units: "00" and "7" give "Seven ", while "40" and "5" give
                // "Forty Five ".
                suffixChange = staticSuffixFind(pBlock.substring(0, 2));

                if (suffixChange.equals("")) {
                    word += staticSuffixFind(pBlock.charAt(0) + "0");
                    word += staticSuffixFind(pBlock.substring(1));
                }

                // This is empty whenever the fallback above ran, so it adds nothing in that case.
                word += suffixChange;
            }

            if (pBlock.length() == 1){ // one digit
                word += staticSuffixFind(pBlock.substring(0, 1));
            }
        }

        return word;
    }

    /**
     * Expects digits that are already reversed and at least three long, otherwise substring(0, 3)
     * throws. For "7654321" (from 1234567) it gives 1 to "765", 2 to "43" and 3 to "21". Forty
     * digits give blocks 1 to 20, the last holding a single digit.
     */
    private void insertToPunctuationTable(String pBlock){

        int sequence = 2;

        // Drop blocks left over from an earlier conversion
        htPunctuation.clear();

        htPunctuation.put(1, pBlock.substring(0, 3));

        // After the first three digits, each pair becomes the next block, and a lone final digit
        // forms a block of its own.
        for (int s = 3; s < pBlock.length(); s+=2)
        {
            if (pBlock.substring(s).length() > 0){
                if (pBlock.substring(s).length() >= 2)
                    htPunctuation.put(sequence, pBlock.substring(s, s + 2));
                else
                    htPunctuation.put(sequence, pBlock.substring(s, s + 1));
            }
            // Advances once per pair, so the block number matches the place-name keys 2 to 20.
            sequence++;
        }
    }

    /**
     * Keys 2 to 20 match the place-name keys. Each value shows that place's unit with Indian comma
     * grouping and its count of trailing zeros, which grows by two per block.
     */
    private void loadHelpOfNotation(){
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(2,"=1,000 (3 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(3,"=1,00,000 (5 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(4,"=1,00,00,000 (7 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(5,"=1,00,00,00,000 (9 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(6,"=1,00,00,00,00,000 (11 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(7,"=1,00,00,00,00,00,000 (13 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(8,"=1,00,00,00,00,00,00,000 (15 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(9,"=1,00,00,00,00,00,00,00,000 (17 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(10,"=1,00,00,00,00,00,00,00,00,000 (19 Trailing Zeros)"));

        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(11,"=1,00,00,00,00,00,00,00,00,00,000 (21 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(12,"=1,00,00,00,00,00,00,00,00,00,00,000 (23 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(13,"=1,00,00,00,00,00,00,00,00,00,00,00,000 (25 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(14,"=1,00,00,00,00,00,00,00,00,00,00,00,00,000 (27 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(15,"=1,00,00,00,00,00,00,00,00,00,00,00,00,00,000 (29 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(16,"=1,00,00,00,00,00,00,00,00,00,00,00,00,00,00,000 (31 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(17,"=1,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,000 (33 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(18,"=1,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,000 (35 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(19,"=1,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,000 (37 Trailing Zeros)"));
        listHelpNotation.add(new AbstractMap.SimpleEntry<Integer, String>(20,"=1,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,000 (39 Trailing Zeros)"));
    }

    /**
     * Maps block number to the place name appended after the block's words. Block 1 has no entry,
     * so the lowest block gets no place name.
     */
    private void loadStaticPrefix(){
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(2,"Thousand "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(3,"Lac "));

        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(4,"Crore "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(5,"Arab "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(6,"Kharab "));

        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(7,"Neel "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(8,"Padma "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(9,"Shankh "));

        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(10,"Maha-shankh "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(11,"Ank "));

        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(12,"Jald "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(13,"Madh "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(14,"Paraardha "));

        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(15,"Ant "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(16,"Maha-ant "));

        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(17,"Shisht "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(18,"Singhar "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(19,"Maha-singhar "));
        listStaticPrefix.add(new AbstractMap.SimpleEntry<Integer, String>(20,"Adant-singhar "));

    }

    /**
     * Holds words for 1 to 20 and for the tens 30 to 90. Keys are compared as decimal text, so
     * looking up "0" or "05" finds nothing.
     */
    private void loadStaticSuffix(){
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(1,"One "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(2,"Two "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(3,"Three "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(4,"Four "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(5,"Five "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(6,"Six "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(7,"Seven "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(8,"Eight "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(9,"Nine "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(10,"Ten "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(11,"Eleven "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(12,"Twelve "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(13,"Thirteen "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(14,"Fourteen "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(15,"Fifteen "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(16,"Sixteen "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(17,"Seventeen "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(18,"Eighteen "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(19,"Nineteen "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(20,"Twenty "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(30,"Thirty "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(40,"Forty "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(50,"Fifty "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(60,"Sixty "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(70,"Seventy "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(80,"Eighty "));
        listStaticSuffix.add(new AbstractMap.SimpleEntry<Integer, String>(90,"Ninety "));
    }

    /**
     * Spells each block and appends its place name, visiting blocks in the Hashtable's key
     * enumeration order. Blocks whose words come out empty are skipped, so an all-zero block such
     * as "000" adds no place name. getWordConversion runs twice per block, once to test and once
     * to append.
     */
    private String returnHashtableValue(){
        StringBuilder str = new StringBuilder();
        Enumeration<Integer> enumKey = htPunctuation.keys();
        int key;

        while (enumKey.hasMoreElements()){

            key = enumKey.nextElement();

            if (getWordConversion(htPunctuation.get(key)).length() > 0){
                str.append(getWordConversion(htPunctuation.get(key)) );
                str.append(staticPrefixFind(String.valueOf(key)));
            }
        }
        return str.toString();
    }

    private String reverse(String input) {
        StringBuilder rev = new StringBuilder();
        for (int i = input.length() - 1; i >= 0; i--)
            rev.append(input.charAt(i));
        return rev.toString();
    }

    /**
     * Puts each block back into normal digit order. "765", "43" and "21" become "567", "34" and
     * "12", spelt "Five Hundred Sixty Seven ", "Thirty Four Thousand " and "Twelve Lac ". The old
     * table is cleared and the field then points at the new one.
     */
    private void reverseHashTable(){
        Hashtable<Integer, String> htReverse = new Hashtable<Integer, String>();
        Enumeration<Integer> enumKey = htPunctuation.keys();
        int key;

        while (enumKey.hasMoreElements()){
            key = enumKey.nextElement();
            htReverse.put(key, reverse(htPunctuation.get(key)));
        }
        htPunctuation.clear();
        htPunctuation = htReverse;
    }

    /**
     * Scans the list linearly, comparing the key's decimal text with the trimmed index. It returns
     * "" when nothing matches and the last match otherwise.
     */
    private String staticHelpNotationFind(String index){
        String foundValue = "";

        for (Map.Entry<Integer, String> entry : listHelpNotation) {
            if (entry.getKey().toString().trim().equals(index.trim())) {
                foundValue = entry.getValue();
            }
        }
        return foundValue;
    }

    /**
     * Uses the same scan rule as the other lookups, over the place names; block numbers without an
     * entry give "".
     */
    private String staticPrefixFind(String index){
        String foundValue = "";

        for (Map.Entry<Integer, String> entry : listStaticPrefix) {
            if (entry.getKey().toString().trim().equals(index.trim())) {
                foundValue = entry.getValue();
            }
        }
        return foundValue;
    }

    /**
     * Uses the same scan rule over the number words. Since the match is on text, callers must pass
     * exactly "5", not "05".
     */
    private String staticSuffixFind(String index){
        String foundValue = "";

        for (Map.Entry<Integer, String> entry : listStaticSuffix) {
            if (entry.getKey().toString().trim().equals(index.trim())) {
                foundValue = entry.getValue();
            }
        }
        return foundValue;
    }

    /**
     * Checks the length before the content, and returns every problem as message text instead of
     * throwing.
     */
    public String convertToWord(String pNumerical){
        String word = "";

        if (pNumerical.length() <= 40){ //40 Digits Accepted
            if (isNumeric(pNumerical)) // Decimal Values Not Supported
            {
                try {
                    // Reversing lets block cutting start from the units end, so a leftover short
                    // block falls at the highest place.
                    String reversed = reverse(pNumerical);
                    switch (reversed.length()) {

                        case 1: // One Digit Case
                            // Only this one-digit case checks for zero and produces "Zero ".
                            if (Integer.parseInt(reversed) > 0)
                                word = getWordConversion(pNumerical);
                            else
                                word = "Zero ";
                            break;
                        // Two digits need no blocks, so getWordConversion handles them directly.
                        case 2:  // Two Digits Case
                            word = getWordConversion(pNumerical);
                            break;
                        default: // More than two digits
                            // An empty input also lands here and makes substring(0, 3) throw,
                            // which the catch below turns into the returned text.
                            insertToPunctuationTable(reversed); // Prepare blocks for conversion, for eg: 4456, block[1] -> 456 and block[2] -> 4
                            reverseHashTable(); // Restore the digit order within each block
                            word = returnHashtableValue(); // Convert each block to words followed by its place name
                            break;
                    }
                }catch (Exception ex)
                {
                    // Any exception becomes the result, with the exception message appended after
                    // the fixed text.
                    word = "Unexpected Error Occurred <br/>" + ex.getMessage();
                }
            }else
                word = "Please Enter Numbers Only, Decimal Values Are not supported";

        }else
            word = "Please Enter Value Less Than or Equal to 40 Digits";

        return word;
    }

    /**
     * Accepts only the ASCII characters '0' to '9', so signs, spaces and decimal points fail, and
     * an empty string counts as numeric. The loop does not stop at the first bad character.
     */
    private boolean isNumeric(String pNumeric){
        boolean numeric = true;

        for (char ch : pNumeric.toCharArray())
        {
            if (ch < '0' || ch > '9')
            {
                numeric = false;
            }
        }
        return numeric;
    }
}
