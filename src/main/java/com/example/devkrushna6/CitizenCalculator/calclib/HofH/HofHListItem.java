package com.example.devkrushna6.CitizenCalculator.calclib.HofH;

/**
 * One recorded step of a calculation: the operator that precedes the operand ("" for the first
 * operand, "=" for the answer) and the operand as displayed.
 */
public class HofHListItem {
    public String operation;
    public String operand;
    public boolean isAnswer;

    public HofHListItem(String operation, String operand, boolean isAnswer) {
        this.operation = operation;
        this.operand = operand;
        this.isAnswer = isAnswer;
    }
}
