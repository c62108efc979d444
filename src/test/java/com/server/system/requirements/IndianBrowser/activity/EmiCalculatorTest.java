package com.server.system.requirements.IndianBrowser.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.server.system.requirements.IndianBrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmiCalculatorTest {

    /**
     * The calculator is started from the intent that the home screen's row lay27 sends.
     */
    static String calculate(String amount, String rate, String months) {
        emical screen = Robolectric.buildActivity(emical.class,
                MainBrowserTest.click(MainBrowserTest.start(), R.id.lay27)).setup().get();
        ((EditText) screen.findViewById(R.id.loan_amount)).setText(amount);
        ((EditText) screen.findViewById(R.id.interest_rate)).setText(rate);
        ((EditText) screen.findViewById(R.id.tenure_months)).setText(months);
        screen.findViewById(R.id.calculate).performClick();
        return ((TextView) screen.findViewById(R.id.emi_result)).getText().toString();
    }

    @Test
    public void monthlyInstalmentWithInterest() {
        // 100000 at 10% for 12 months: 8791.59 a month, and 12 payments come to 105499.06.
        assertEquals("Monthly EMI: 8791.59\nTotal interest: 5499.06\nTotal payment: 105499.06",
                calculate("100000", "10", "12"));
    }

    @Test
    public void zeroRateSplitsTheAmountEvenly() {
        // A 0% rate takes the even-split branch: 12000 / 12 = 1000.
        assertEquals("Monthly EMI: 1000.00\nTotal interest: 0.00\nTotal payment: 12000.00",
                calculate("12000", "0", "12"));
    }

    @Test
    public void emptyOrZeroAmountOrTenureAsksForThem() {
        String ask = "Please enter the loan amount and the tenure in months";
        // An empty amount reads as 0 and gets the prompt.
        assertEquals(ask, calculate("", "10", "12"));
        assertEquals(ask, calculate("100000", "10", "0"));
    }
}
