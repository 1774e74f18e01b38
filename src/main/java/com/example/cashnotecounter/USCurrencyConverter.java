/*
 * Turns a string of up to 42 decimal digits into English words in the US short scale (Thousand,
 * Million, Billion ...), in the capitalised style of IndianCurrencyConverter but without trailing
 * space. An empty or all-zero string gives "Zero"; anything else than digits throws
 * NumberFormatException.
 */
package com.example.cashnotecounter;

public class USCurrencyConverter {

    public static class ConvertToWordClass {

        private static final String[] one = CashCountMainActivity.one;
        private static final String[] ten = CashCountMainActivity.ten;
        private static final String[] scale = {"", "Thousand ", "Million ", "Billion ", "Trillion ",
                "Quadrillion ", "Quintillion ", "Sextillion ", "Septillion ", "Octillion ", "Nonillion ",
                "Decillion ", "Undecillion ", "Duodecillion "};

        public String ConvertToWord(String number) {
            if (!number.matches("\\d*") || number.length() > scale.length * 3)
                throw new NumberFormatException("Not up to " + scale.length * 3 + " digits: " + number);
            String digits = number.replaceFirst("^0+", "");
            if (digits.length() == 0)
                return "Zero";

            // Blocks of three from the left; the first block holds the one or two leftover digits.
            StringBuilder word = new StringBuilder();
            int groups = (digits.length() + 2) / 3;
            int end = digits.length() - (groups - 1) * 3;
            for (int g = groups - 1, start = 0; g >= 0; g--, start = end, end += 3) {
                int block = Integer.parseInt(digits.substring(start, end));
                if (block == 0)
                    continue;
                if (block >= 100)
                    word.append(one[block / 100]).append("Hundred ");
                block %= 100;
                if (block < 20)
                    word.append(one[block]);
                else
                    word.append(ten[block / 10]).append(one[block % 10]);
                word.append(scale[g]);
            }
            return word.toString().trim();
        }
    }
}
