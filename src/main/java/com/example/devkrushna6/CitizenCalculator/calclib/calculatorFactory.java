package com.example.devkrushna6.CitizenCalculator.calclib;

import android.content.Context;

import com.example.devkrushna6.CitizenCalculator.calclib.HofH.HofHListItem;
import com.example.devkrushna6.CitizenCalculator.utils.NumberFormatter;
import com.example.devkrushna6.CitizenCalculator.utils.ProductOut;

import java.util.ArrayList;

/**
 * The desk-calculator engine behind the keypad. Operations chain left to right (12 + 7 x 2 = 38);
 * each operand and each answer is recorded in HistoryManager for the step counter, the check
 * review and the print tape.
 */
public class calculatorFactory implements IappConstants {
    private static calculatorFactory calcFactory;

    public UserInput userInput = new UserInput();
    /** The last result, shown while no number is entered. */
    public double mAnswer;

    private double leftOperand;
    private OperationType operation;
    private int operationMode;
    private double memory;
    private double grandTotal;
    private String outputString = "0";
    private String operationString = "";
    private String stepNum = "0";
    private int checkMode;
    private final ProductOut out = new ProductOut();
    private int checkIndex;

    public static calculatorFactory getCalcFactory(Context context) {
        if (calcFactory == null) {
            calcFactory = new calculatorFactory();
        }
        return calcFactory;
    }

    public static boolean getIndianFormatType() {
        return false;
    }

    private ArrayList<HofHListItem> history() {
        return HistoryManager.getHistoryManager().getHistory();
    }

    /** The value shown: the number entered, else the last result. */
    private double currentValue() {
        return userInput.isEmpty() ? mAnswer : userInput.getValue();
    }

    private void setComputed(double value) {
        userInput.setString(formatDecStr(value));
    }

    private void record(String operation, double operand, String suffix, boolean isAnswer) {
        HistoryManager.getHistoryManager().addItem(new HofHListItem(operation, formatDecStr(operand) + suffix, isAnswer));
    }

    public void handleInput(char c) {
        checkMode = 0;
        if (operationMode == 0) {
            HistoryManager.getHistoryManager().clearHistory();
            operationString = "";
        }
        userInput.append(c == '\u0006' ? "00" : String.valueOf(c));
    }

    public void handleDecimalPoint() {
        checkMode = 0;
        userInput.appendDecimalPoint();
    }

    public void backspace() {
        checkMode = 0;
        userInput.backspace();
    }

    public void handleClearCurrent() {
        checkMode = 0;
        userInput.setString("0");
    }

    public void handleClearAllButton() {
        userInput.clearAll();
        mAnswer = 0;
        leftOperand = 0;
        operation = null;
        operationMode = 0;
        outputString = "0";
        operationString = "";
        stepNum = "0";
        checkMode = 0;
        HistoryManager.getHistoryManager().clearHistory();
    }

    public void handleClearAllButton2() {
        grandTotal = 0;
        HistoryManager.getHistoryManager().clearHistory2();
    }

    public void handleOperation(int code) {
        checkMode = 0;
        if (operationMode == 0) {
            mAnswer = currentValue();
            HistoryManager.getHistoryManager().clearHistory();
            record("", mAnswer, "", false);
        } else if (!userInput.isEmpty()) {
            double b = userInput.getValue();
            record(operation.getoperationString(), b, "", false);
            mAnswer = operation.getValue(leftOperand, b);
        }
        leftOperand = mAnswer;
        switch (code) {
            case OP_ADD:
                operation = new Addition();
                break;
            case OP_SUBTRACT:
                operation = new Subtraction();
                break;
            case OP_DIVIDE:
                operation = new Division();
                break;
            case OP_MULTIPLY:
                operation = new Multiplication();
                break;
            default:
                operation = new Markup();
        }
        operationMode = 1;
        operationString = operation.getoperationString();
        userInput.clearAll();
        updateOutputString(mAnswer);
    }

    private void finish(double result) {
        record("=", result, "", true);
        grandTotal += result;
        mAnswer = result;
        operationMode = 0;
        operationString = "=";
        userInput.clearAll();
        updateOutputString(result);
    }

    public void handleEquals() {
        checkMode = 0;
        if (operationMode == 1) {
            double b = currentValue();
            record(operation.getoperationString(), b, "", false);
            finish(operation.getValue(leftOperand, b));
        } else if (!userInput.isEmpty()) {
            // Nothing pending: the entry is done, so the next digit starts a new number.
            userInput.setString(userInput.getText());
        }
    }

    /**
     * With an operation pending, applies its percentage rule (200 - 10 % = 180, 200 x 10 % = 20)
     * and finishes like "="; alone, divides the shown value by 100.
     */
    public void handlepercentage() {
        checkMode = 0;
        if (operationMode == 1) {
            double b = userInput.isEmpty() ? 0 : userInput.getValue();
            record(operation.getoperationString(), b, "%", false);
            finish(operation.getPercentageValue(leftOperand, b, 1));
        } else {
            setComputed(currentValue() / 100);
        }
    }

    public void handleSqrt() {
        checkMode = 0;
        setComputed(Math.sqrt(currentValue()));
    }

    public void handleNegation() {
        checkMode = 0;
        if (userInput.isEmpty()) {
            setComputed(mAnswer);
        }
        if (currentValue() != 0) {
            userInput.negate();
        }
    }

    public void handleGTbutton() {
        checkMode = 0;
        setComputed(grandTotal);
        operationString = "GT";
    }

    public void handlememPlus() {
        checkMode = 0;
        memory += currentValue();
    }

    public void handleMemMinus() {
        checkMode = 0;
        memory -= currentValue();
    }

    public void handlememRecall() {
        checkMode = 0;
        setComputed(memory);
    }

    public boolean isMemoryPresent() {
        return memory != 0;
    }

    public double getMemValue() {
        return memory;
    }

    /** 1 while an operation waits for its second operand, else 0. */
    public int getOperationMode() {
        return operationMode;
    }

    /**
     * Check review: each press shows the next recorded step of the current calculation, with its
     * operator and step number; after the last step the review ends.
     */
    public void handleCheckPlus() {
        checkIndex = checkMode == 0 ? 0 : checkIndex + 1;
        checkMode = checkIndex < history().size() ? 1 : 0;
    }

    public String formatDecStr(double value) {
        return NumberFormatter.formatDecStr(value, getIndianFormatType());
    }

    public double formatDouble(String s) {
        return Double.parseDouble(s.replace(",", ""));
    }

    public void updateOutputString(double value) {
        outputString = formatDecStr(value);
    }

    /** Typed text with its integer part grouped and its decimals as typed, e.g. "1,234.50". */
    private String typedText() {
        String text = userInput.getText();
        String sign = text.startsWith("-") ? "-" : "";
        String[] parts = text.substring(sign.length()).split("\\.", -1);
        String grouped = formatDecStr(Double.parseDouble(parts[0]));
        return sign + grouped + (parts.length > 1 ? "." + parts[1] : "");
    }

    /**
     * The display; stepCount true refreshes the step counter (operands of the current
     * calculation, counting the one being entered), false keeps the previous one. The one model
     * is filled in place, so a caller that keeps it (FragmentCalculator's paste) sees the result.
     */
    public ProductOut getResult(boolean stepCount) {
        if (checkMode != 0 && checkIndex < history().size()) {
            HofHListItem item = history().get(checkIndex);
            out.answer = item.operand;
            out.operation = item.operation;
            stepNum = String.valueOf(checkIndex + 1);
        } else {
            if (userInput.isEmpty()) {
                out.answer = outputString;
            } else if (userInput.isTyped()) {
                out.answer = typedText();
            } else {
                out.answer = formatDecStr(userInput.getValue());
            }
            out.operation = operationString;
            if (stepCount) {
                int steps = 0;
                for (HofHListItem item : history()) {
                    if (!item.isAnswer) {
                        steps++;
                    }
                }
                if (operationMode == 0 && !userInput.isEmpty()) {
                    steps = 1;
                } else if (operationMode == 1 && !userInput.isEmpty()) {
                    steps++;
                }
                stepNum = String.valueOf(steps);
            }
        }
        out.LeftOperand = operationMode == 1 ? formatDecStr(leftOperand) : "";
        out.StepNum = stepNum;
        out.checkMode = checkMode;
        return out;
    }
}
