/*
 * Converts a typed decimal number into a fraction and shows the numerator, the denominator and a
 * caption in three text views, with the numerator underlined. onCreate reads the saved language
 * choice. For English it replaces the hint, button label, title and two message fields. The button
 * handler checks the input, parses it and calls two continued-fraction methods that run the same
 * loop: one returns the numerator and the other the denominator. Touches that no view handles hide
 * the soft keyboard.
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

public class DesimtainesVertimas extends AppCompatActivity {
    /**
     * Caption shown with the result. It is Lithuanian by default and replaced in onCreate only
     * when the language file holds "en".
     */
    String ans1 = "Paprastoji trupmena";
    /**
     * Toast text for an empty or sign-only input; the same language rule as ans1 applies.
     */
    String empt = "Yra tuščių laukų";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desimtaines_vertimas);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Nustatymai apie kalbos pasirinkima
        String languageSet = "0";
        try {
            // Same language-file read as the reactions screen: a missing file is only logged and
            // languageSet stays "0", which keeps the Lithuanian defaults.
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            languageSet = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(languageSet.equals("en")) {
            ((EditText)findViewById(R.id.editText34)).setHint("Decimal");
            ans1 = "Fraction";
            empt = "Do not leave blank fields";
            ((Button)findViewById(R.id.button61)).setText("Calculate");
            setTitle("Decimal to fraction");
        }

        OnClickListenerButton();
    }

    private Button button_skaic;
     public void OnClickListenerButton()
     {
         button_skaic = (Button)findViewById(R.id.button61);
         button_skaic.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 ((TextView) findViewById(R.id.textView91)).setText("");
                 ((TextView) findViewById(R.id.textView69)).setText("");
                 ((TextView) findViewById(R.id.textView95)).setText("");

                     String text_skaic = ((EditText) findViewById(R.id.editText34)).getText().toString(); // Formos id pagal kuri nuskaitysime kintamaji

                     // An empty field, a lone sign or a lone point shows empt instead of reaching
                     // parseDouble.
                     if (!text_skaic.matches("-?\\.?")) {
                         //Paslėpti keyboard
                         InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                         imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                         double db = Double.parseDouble(text_skaic);
                         // Both calls rerun the same loop on the same value, so they stop at the
                         // same convergent; for example, 0.75 gives 3 and 4.
                         double racSkaitiklis = convertDecimalToFractionSkait(db);
                         double racVardiklis = convertDecimalToFractionVard(db);

                         //Išvesti atsakymą ant ekrano
                         ((TextView) findViewById(R.id.textView91)).setPaintFlags(((TextView) findViewById(R.id.textView91)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //Pabraukti

                         ((TextView) findViewById(R.id.textView91)).setText(String.format("%.0f", racSkaitiklis));
                         ((TextView) findViewById(R.id.textView69)).setText(String.format("%.0f", racVardiklis));
                         ((TextView) findViewById(R.id.textView95)).setText(ans1);
                     } else {
                         Toast.makeText(DesimtainesVertimas.this, empt, Toast.LENGTH_SHORT).show();
                     }


             }
         });
     }

    /**
     * Builds the continued-fraction convergents c1/d1 of decimal, starting from the pairs 1/0 and
     * 0/1, until c1/d1 is within a relative error of 1e-6 of the input, and returns the numerator.
     * For 0.75: floor 0 gives 0/1 and b becomes 1/0.75, about 1.333; floor 1 gives 1/1 and b
     * becomes about 3; floor 3 gives 3/4, which equals 0.75, so the loop stops and returns 3.
     */
    public static Double convertDecimalToFractionSkait(double decimal) {
        double heading;
        double tolerance = 1.0E-6;
        double b = decimal;
        double c1 = 1;
        double d1 = 0;
        double c2 = 0;
        double d2 = 1;

        // For input 0 the first pass gives 0/1, and the test 0 > 0 is false, so the loop stops at
        // once. For negative input floor rounds down, which puts the sign in the numerator: -0.5
        // first gives -1/1, then -1/2.
        do {
            heading = Math.floor(b);
            double cAux = c1;
            c1 = heading * c1 + c2;
            c2 = cAux;
            double dAux = d1;
            d1 = heading * d1 + d2;
            d2 = dAux;
            b = 1 / (b - heading);
        } while (Math.abs(decimal - c1 / d1) > Math.abs(decimal) * tolerance);

        // Returned as a boxed Double; the caller unboxes it into a double.
        return c1;
    }

    /**
     * Runs the same loop as convertDecimalToFractionSkait and returns the denominator. The first
     * pass always sets d1 to 1, and every later floor is at least 1, so d1 stays positive.
     */
    public static Double convertDecimalToFractionVard(double decimal) {
        double heading;
        double tolerance = 1.0E-6;
        double b = decimal;
        double c1 = 1;
        double d1 = 0;
        double c2 = 0;
        double d2 = 1;

        do {
            heading = Math.floor(b);
            double cAux = c1;
            c1 = heading * c1 + c2;
            c2 = cAux;
            double dAux = d1;
            d1 = heading * d1 + d2;
            d2 = dAux;
            b = 1 / (b - heading);
        } while (Math.abs(decimal - c1 / d1) > Math.abs(decimal) * tolerance);

        return d1;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow, which finishes this activity; every item still reaches the
        // superclass handler.
        if(item.getItemId() == android.R.id.home)
        {
            // Close the activity
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //Paslėpti keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view has focus, and the check avoids calling
        // getWindowToken on null.
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        // Returning true marks the touch as handled here.
        return true;
    }
}
