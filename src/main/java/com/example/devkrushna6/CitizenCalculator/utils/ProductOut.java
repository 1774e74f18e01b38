/*
 * Plain mutable holder with public fields; the strings start empty and StepNum starts at "0".
 */
package com.example.devkrushna6.CitizenCalculator.utils;

public class ProductOut {
    public String LeftOperand = "";
    public String StepNum = "0";
    public String answer = "";
    public int checkMode ;

    public String operation = "";
}
