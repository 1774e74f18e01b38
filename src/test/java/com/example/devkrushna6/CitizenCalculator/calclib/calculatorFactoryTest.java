package com.example.devkrushna6.CitizenCalculator.calclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.devkrushna6.CitizenCalculator.utils.ListElement;
import com.example.devkrushna6.CitizenCalculator.utils.PrintTapeClass;
import com.example.devkrushna6.CitizenCalculator.utils.ProductOut;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Drives the engine the way FragmentCalculator's keys do.
 */
@RunWith(RobolectricTestRunner.class)
public class calculatorFactoryTest {
    private calculatorFactory calc;

    @Before
    public void setUp() {
        calc = calculatorFactory.getCalcFactory(RuntimeEnvironment.getApplication());
        calc.handleClearAllButton();
        calc.handleClearAllButton2();
        calc.handlememRecall();
        calc.handleMemMinus();
        calc.handleClearAllButton();
        PrintTapeClass.setArrayList(new ArrayList<>(), RuntimeEnvironment.getApplication());
    }

    /** Keys: digits, '.', + - / * M(arkup) % = and 'c' for all clear. */
    private ProductOut press(String keys) {
        for (char c : keys.toCharArray()) {
            switch (c) {
                case '.': calc.handleDecimalPoint(); break;
                case '+': calc.handleOperation(1); break;
                case '-': calc.handleOperation(2); break;
                case '/': calc.handleOperation(3); break;
                case '*': calc.handleOperation(4); break;
                case 'M': calc.handleOperation(8); break;
                case '%': calc.handlepercentage(); break;
                case '=':
                    calc.handleEquals();
                    PrintTapeClass.getHList(RuntimeEnvironment.getApplication());
                    break;
                case 'c': calc.handleClearAllButton(); calc.handleClearAllButton2(); break;
                default: calc.handleInput(c);
            }
        }
        return calc.getResult(true);
    }

    @Test
    public void arithmeticChainsLeftToRight() {
        assertEquals("38", press("12+7*2=").answer);
        assertEquals("2.25", press("c9/4=").answer);
        assertEquals("1,234,567,000", press("c1234567*1000=").answer);
        press("c1");
        calc.handleInput('\u0006');
        ProductOut out = press(".5");
        assertEquals("100.5", out.answer);
        assertEquals("1", out.StepNum);
    }

    @Test
    public void percentMarkupSqrtSignBackspaceAndClears() {
        assertEquals("180", press("200-10%").answer);
        assertEquals("100", press("c80M20=").answer);
        press("c9+16");
        calc.handleSqrt();
        assertEquals("13", press("=").answer);
        calc.handleNegation();
        assertEquals("-13", calc.getResult(false).answer);
        press("c123");
        calc.backspace();
        assertEquals("12", calc.getResult(false).answer);
        press("+5");
        calc.handleClearCurrent();
        assertEquals("20", press("8=").answer);
        ProductOut out = press("c");
        assertEquals("0", out.answer);
        assertEquals("", out.operation);
        assertEquals("0", out.StepNum);
    }

    @Test
    public void memoryAndGrandTotal() {
        press("5+3");
        if (calc.getOperationMode() == 1) {
            calc.handleEquals();
        }
        calc.handlememPlus();
        press("2");
        calc.handleMemMinus();
        assertTrue(calc.isMemoryPresent());
        assertEquals(6, calc.getMemValue(), 0);
        calc.handlememRecall();
        assertEquals("6", calc.getResult(false).answer);

        press("c2+3=4*5=");
        calc.handleGTbutton();
        assertEquals("25", calc.getResult(false).answer);
    }

    @Test
    public void checkReviewStepsThroughTheChain() {
        press("12+7*2=");
        String[][] steps = {{"12", "", "1"}, {"7", "+", "2"}, {"2", "x", "3"}, {"38", "=", "4"}};
        for (String[] step : steps) {
            calc.handleCheckPlus();
            ProductOut out = calc.getResult(true);
            assertEquals(1, out.checkMode);
            assertEquals(step[0], out.answer);
            assertEquals(step[1], out.operation);
            assertEquals(step[2], out.StepNum);
        }
        calc.handleCheckPlus();
        ProductOut out = calc.getResult(true);
        assertEquals(0, out.checkMode);
        assertEquals("38", out.answer);
    }

    @Test
    public void eachEqualsTapesOneCalculationThatNeverStartsWithEquals() {
        press("5=2+3=+4=");
        ArrayList<ListElement> tape = PrintTapeClass.getArrayList(RuntimeEnvironment.getApplication());
        String[] expected = {"", "2", "+", "3", "=", "5", "", "5", "+", "4", "=", "9"};
        assertEquals(6, tape.size());
        for (int i = 0; i < tape.size(); i++) {
            assertEquals(expected[2 * i], tape.get(i).operation);
            assertEquals(expected[2 * i + 1], tape.get(i).operand);
            assertEquals(i % 3 == 2, tape.get(i).isAnswer);
        }
    }

    @Test
    public void anotherOperatorReplacesThePendingOneAndAPickedValueKeepsTheLeftOperand() {
        assertEquals("2", press("5+-3=").answer);
        press("c5+");
        // As FragmentCalculator's receiver puts a history answer on the display.
        calc.userInput.setString("8");
        calc.mAnswer = 8;
        calc.updateOutputString(8);
        assertEquals("13", press("=").answer);
        assertEquals("0", press("c7/0=").answer);
        assertFalse(press("c").answer.isEmpty());
    }
}
