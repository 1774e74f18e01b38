/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.cashnotecounter;

public class Global {
}
