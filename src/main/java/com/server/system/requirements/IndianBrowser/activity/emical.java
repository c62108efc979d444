/*
 * Reads three fields when calculate is clicked and writes the result text with two decimals in US
 * number format. An empty field counts as zero, which for the amount or the tenure gives a prompt
 * instead of a result.
 */
package com.server.system.requirements.IndianBrowser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.server.system.requirements.IndianBrowser.R;

import java.util.Locale;

/** EMI calculator: the monthly instalment of a loan, its total interest and total payment. */
public class emical extends AppCompatActivity {

    public EditText loanAmountEditText;
    public EditText interestRateEditText;
    public EditText tenureEditText;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emical);
        loanAmountEditText = findViewById(R.id.loan_amount);
        interestRateEditText = findViewById(R.id.interest_rate);
        tenureEditText = findViewById(R.id.tenure_months);
        resultText = findViewById(R.id.emi_result);

        findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate();
            }
        });
    }

    public static double readNumber(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    public void calculate() {
        double principal = readNumber(loanAmountEditText);
        double months = readNumber(tenureEditText);
        if (principal <= 0 || months <= 0) {
            resultText.setText("Please enter the loan amount and the tenure in months");
            return;
        }
        // Monthly rate from the yearly percentage
        double rate = readNumber(interestRateEditText) / 12 / 100;
        double emi;
        // At a zero rate, growth is 1 and the formula would divide by zero, so the amount is split
        // evenly: 12000 over 12 months is 1000.
        if (rate == 0) {
            emi = principal / months;
        } else {
            double growth = Math.pow(1 + rate, months);
            // Annuity formula P·r·g/(g−1) with g=(1+r)^n: 100000 at 10% for 12 months gives
            // r≈0.008333, g≈1.10471 and an EMI of 8791.59, totalling 105499.06.
            emi = principal * rate * growth / (growth - 1);
        }
        // Interest is then the total paid minus the principal.
        double totalPayment = emi * months;
        resultText.setText(String.format(Locale.US, "Monthly EMI: %.2f\nTotal interest: %.2f\nTotal payment: %.2f",
                emi, totalPayment - principal, totalPayment));
    }
}
