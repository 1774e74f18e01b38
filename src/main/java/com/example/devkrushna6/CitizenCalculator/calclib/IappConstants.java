package com.example.devkrushna6.CitizenCalculator.calclib;

/**
 * Operation codes that the keypad sends to calculatorFactory.handleOperation.
 */
public interface IappConstants {
    int OP_ADD = 1;
    int OP_SUBTRACT = 2;
    int OP_DIVIDE = 3;
    int OP_MULTIPLY = 4;
    int OP_MARKUP = 8;
}
