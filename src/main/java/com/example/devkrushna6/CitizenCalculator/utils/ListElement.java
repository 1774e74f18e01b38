package com.example.devkrushna6.CitizenCalculator.utils;

/**
 * One entry of the print tape: the operator before the operand ("" for the first operand, "="
 * for the answer, which has isAnswer set) and the operand as displayed. Saved as JSON.
 */
public class ListElement {
    public String operation = "";
    public String operand = "";
    public boolean isAnswer;
}
