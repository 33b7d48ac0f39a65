/*
 * Turns a numerator and denominator into a reduced mixed number. The whole part goes in one view,
 * and the remaining numerator and denominator go in two others, with the numerator underlined as
 * the fraction bar. Each click clears the outputs and moves a negative sign off the denominator.
 * It then takes whole units out by repeated subtraction, divides by common divisors, and hides the
 * parts that are not needed. The language file is read after the listener is attached. The
 * messages are only read when the button is pressed.
 */
package weldalin.easysolve;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class TrupmenosPrastinimas extends AppCompatActivity{

    private Button button_skaic;

    /**
     * Here languageSet starts as "en", so English texts are used when the language file is missing
     * or unreadable.
     */
    String languageSet="en"; String empt="Yra tuščių laukų"; String ans="Nežinomas skaičius: %.3f"; String warning="Vardiklis negali būti 0";
    String Hint_A="Skaitiklis";String Hint_B="Vardiklis";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trupmenos_prasitinimas);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        OnClickListenerButton();

        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");

            InputStreamReader inputStreamReader =
                    new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            languageSet=stringBuilder.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The hints are set after this branch for both languages, from whichever Hint_A and Hint_B
        // values it leaves.
        if (languageSet.equals("en")) {
            empt="Do not leave blank fields"; Hint_A="Numerator"; Hint_B="Denominator";
            warning="Denominator cannot be 0"; ans="Unknown value: %.3f";
            ((Button)findViewById(R.id.button43)).setText("Calculate");
            setTitle("Fraction simplifier");
        }
        ((EditText)findViewById(R.id.editText22)).setHint(Hint_A);
        ((EditText)findViewById(R.id.editText23)).setHint(Hint_B);
    }

    public void OnClickListenerButton(){

        button_skaic = findViewById(R.id.button43);

        button_skaic.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                // Pressing the button hides the soft keyboard before anything is computed.
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // After the inputs are read, both fraction views are made visible again and all
                // three outputs are emptied, because an earlier result may have hidden the
                // fraction.
                String Sk=((EditText)findViewById(R.id.editText22)).getText().toString();
                String Vr=((EditText)findViewById(R.id.editText23)).getText().toString();

                ((TextView)findViewById(R.id.textView24)).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.textView25)).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.textView23)).setText("");
                ((TextView)findViewById(R.id.textView24)).setText("");
                ((TextView)findViewById(R.id.textView25)).setText("");

                // Only an empty field or a lone minus sign counts as blank here.
                if(Sk.matches("-?") || Vr.matches("-?")) {
                    Toast.makeText(TrupmenosPrastinimas.this, empt, Toast.LENGTH_SHORT).show();
                } else {

                    double sk1 = Double.parseDouble(Sk);
                    double vr1 = Double.parseDouble(Vr);
                    double svk1 = 0;
                    // Zero and NaN both fail this test and lead to the warning toast. A negative
                    // denominator flips both signs, so vr1 is positive from here on.
                    if(vr1 < 0 || vr1 > 0) {
                        if(vr1 < 0) {
                            sk1 = sk1 * -1;
                            vr1 = vr1 * -1;
                        }
                        // extract the whole part of an improper fraction
                        if (sk1 > vr1 && sk1 > 0 && vr1 > 0) {
                            // Each pass takes one denominator out of the numerator and counts one
                            // whole unit, until sk1 <= vr1. For 7/3 it runs twice and leaves whole
                            // part 2 with 1/3. For 6/3 it leaves 3/3 with whole part 1, which the
                            // sk1 == vr1 step below raises to 2.
                            do {
                                sk1 = sk1 - vr1;
                                svk1++;
                            } while (sk1 > vr1);
                        } else if (sk1 < vr1 && sk1 < 0 && vr1 < 0) {
                            sk1 = sk1 * -1;
                            vr1 = vr1 * -1;
                            do {
                                sk1 = sk1 - vr1;
                                svk1++;
                            } while (sk1 > vr1);
                        } else if (sk1 == -1 * vr1){
                            // A numerator equal to minus the denominator, such as -3/3, is exactly
                            // -1. The whole part becomes -1 and the fraction views are hidden.
                            svk1--;
                            ((TextView) findViewById(R.id.textView24)).setVisibility(View.INVISIBLE);
                            ((TextView) findViewById(R.id.textView25)).setVisibility(View.INVISIBLE);
                        } else if (sk1 < -1 * vr1 && sk1 < 0 && vr1 > 0) {
                            // A negative numerator past -1 is made positive and counted down into
                            // a negative whole part. For -7/3 the whole part is -2 and the
                            // remainder shown is a positive 1/3.
                            sk1 = sk1*-1;
                            do {
                                sk1 = sk1 - vr1;
                                svk1--;
                            } while (sk1 > vr1);
                        } else if (sk1 > 0 && vr1 < 0){
                            vr1 = vr1*-1;
                            do {
                                sk1 = sk1 - vr1;
                                svk1--;
                            } while (sk1 > vr1);
                        }

                        // reduce by common divisors
                        for (double i = vr1; i >= 2; i--) {
                            // Divisors are tried from vr1 downward, so for whole-number input the
                            // first hit is the greatest common divisor. After dividing by it, no
                            // later i divides both. For 12/18, i = 6 gives 2/3, and a negative
                            // numerator works too, since -4 % 2 equals 0.
                            if (sk1 % i == 0 && vr1 % i == 0) {
                                sk1 = sk1 / i;
                                vr1 = vr1 / i;
                            }
                        }
                        // A remainder that reduced to 1/1 is one more whole unit, added away from
                        // zero, and the fraction views are hidden. 6/3 ends with whole part 2, and
                        // -6/3 ends with -2.
                        if (sk1 == vr1 && svk1 >= 0) {
                            svk1++;
                            ((TextView) findViewById(R.id.textView24)).setVisibility(View.INVISIBLE);
                            ((TextView) findViewById(R.id.textView25)).setVisibility(View.INVISIBLE);
                        } else if (sk1 == vr1 && svk1 < 0){
                            svk1--;
                            ((TextView) findViewById(R.id.textView24)).setVisibility(View.INVISIBLE);
                            ((TextView) findViewById(R.id.textView25)).setVisibility(View.INVISIBLE);
                        }
                        // 0 % i is 0 for every i, so 0/5 reduces to 0/1. The fraction is hidden,
                        // and the whole part shows 0.
                        if (sk1 == 0) {
                            ((TextView) findViewById(R.id.textView24)).setVisibility(View.INVISIBLE);
                            ((TextView) findViewById(R.id.textView25)).setVisibility(View.INVISIBLE);
                        }
                        // The whole part is written when nonzero, or when the fraction is 0.
                        // %.0f prints whole numbers, so fractional input appears rounded.
                        if (svk1 != 0 || sk1 == 0) {
                            ((TextView) findViewById(R.id.textView23)).setText(String.format("%.0f", svk1));
                        }
                        ((TextView) findViewById(R.id.textView24)).setPaintFlags(((TextView) findViewById(R.id.textView24)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        ((TextView) findViewById(R.id.textView24)).setText(String.format("%.0f", sk1));
                        ((TextView) findViewById(R.id.textView25)).setText(String.format("%.0f", vr1));
                    }else{
                        // Reached only when the denominator is zero or NaN.
                        Toast.makeText(TrupmenosPrastinimas.this, warning, Toast.LENGTH_SHORT).show();
                    }}
            }
        });
    }
    /**
     * The up arrow finishes the activity, and the item is still passed on to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * A touch outside the inputs closes the soft keyboard if a view has focus, and the event is
     * reported as consumed.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        View focused = getCurrentFocus();
        if (focused != null) {
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }

}
