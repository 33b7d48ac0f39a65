/*
 * Solves the proportion numerator A / denominator A = numerator B / denominator B when exactly
 * three of the four fields are filled. onCreate wires the calculate and help buttons, reads the
 * saved language code, swaps strings for "en" and builds the four hints from the numerator and
 * denominator words. The calculate handler finds the single blank field, cross-multiplies the
 * other three, writes the answer back into that field and shows it with three decimals. Every
 * other pattern of filled fields gets the warning toast, and the help button shows the same text
 * in a dialog.
 */
package weldalin.easysolve;

import android.app.AlertDialog;
import android.content.Context;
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

public class Proporcijos extends AppCompatActivity {
    private Button button_skaic;
    private Button Help_button;
    /**
     * Stays "0" when LanguageSet cannot be read, keeping the Lithuanian strings; only "en"
     * switches to English.
     */
    String languageSet = "0";
    /**
     * Shared by the calculate toast and the help dialog, so one string both reports bad input and
     * explains the rule.
     */
    String warning = "Užpildykite 3 iš 4 laukų";
    String ans = "Nežinomas skaičius: %.3f";
    String Hint_A = "Skaitiklis";
   String Hint_B = "Vardiklis";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proporcijos);
        OnClickListenerButton();

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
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
        // The hints are built after this block in both languages: editText22 and editText24 form
        // fraction A, editText23 and editText25 fraction B, shown in English as "Numerator A",
        // "Denominator A" and so on.
        if (languageSet.equals("en")) {
            warning = "Please fill 3 out of 4 fields";
            Hint_A = "Numerator";
            Hint_B = "Denominator";
            ans = "Value: %.3f";
            ((Button) findViewById(R.id.button43)).setText("Calculate");
            setTitle("Proportion");
        }
        ((EditText) findViewById(R.id.editText22)).setHint(Hint_A + " A");
        ((EditText) findViewById(R.id.editText23)).setHint(Hint_A + " B");
        ((EditText) findViewById(R.id.editText24)).setHint(Hint_B + " A");
        ((EditText) findViewById(R.id.editText25)).setHint(Hint_B + " B");
    }

    public void OnClickListenerButton() {
        button_skaic = (Button) findViewById(R.id.button43);
        Help_button = (Button) findViewById(R.id.button17);
        button_skaic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // X1 holds numerator A, X2 denominator B, Y1 numerator B and Y2 denominator A;
                // cross-multiplying gives X1 · X2 = Y1 · Y2, which every branch below rearranges.
                String X1 = ((EditText) findViewById(R.id.editText22)).getText().toString();
                String X2 = ((EditText) findViewById(R.id.editText25)).getText().toString();
                String Y1 = ((EditText) findViewById(R.id.editText23)).getText().toString();
                String Y2 = ((EditText) findViewById(R.id.editText24)).getText().toString();

                // exactly one of the four fields must be empty; it is solved from the other three
                if (!X1.matches("-?\\.?") && !Y1.matches("-?\\.?") && !Y2.matches("-?\\.?") && X2.matches("-?\\.?")) {
                    double x1 = Double.parseDouble(X1);
                    double y1 = Double.parseDouble(Y1);
                    double y2 = Double.parseDouble(Y2);
                    // Denominator B blank: numerator A = 2, numerator B = 3, denominator A = 4
                    // gives 4 · 3 / 2 = 6, written into the field as "6.0" and shown as 6.000.
                    double x2 = y2 * y1 / x1;
                    ((EditText) findViewById(R.id.editText25)).setText(x2 + "");
                    ((TextView)findViewById(R.id.textView7)).setText(String.format(ans, x2));
                } else if (!X2.matches("-?\\.?") && !Y1.matches("-?\\.?") && !Y2.matches("-?\\.?") && X1.matches("-?\\.?")) {
                    double x2 = Double.parseDouble(X2);
                    double y1 = Double.parseDouble(Y1);
                    double y2 = Double.parseDouble(Y2);
                    // Numerator A blank: denominator A times numerator B, divided by denominator
                    // B.
                    double x1 = y2 * y1 / x2;
                    ((EditText) findViewById(R.id.editText22)).setText(x1 + "");
                    ((TextView)findViewById(R.id.textView7)).setText(String.format(ans, x1));
                } else if (!X2.matches("-?\\.?") && !X1.matches("-?\\.?")&& !Y2.matches("-?\\.?")&& Y1.matches("-?\\.?")) {
                    double x2 = Double.parseDouble(X2);
                    double x1 = Double.parseDouble(X1);
                    double y2 = Double.parseDouble(Y2);
                    // Numerator B blank: denominator B times numerator A, divided by denominator
                    // A.
                    double y1 = x2 * x1 /y2;
                    ((EditText) findViewById(R.id.editText23)).setText(y1 + "");
                    ((TextView)findViewById(R.id.textView7)).setText(String.format(ans, y1));
                } else if (!X2.matches("-?\\.?") && !Y1.matches("-?\\.?")&& !X1.matches("-?\\.?")&& Y2.matches("-?\\.?")) {
                    double x2 = Double.parseDouble(X2);
                    double y1 = Double.parseDouble(Y1);
                    double x1 = Double.parseDouble(X1);
                    // Denominator A blank: denominator B times numerator A, divided by numerator
                    // B.
                    double y2 = x2 * x1 /y1;
                    ((EditText) findViewById(R.id.editText24)).setText(y2 + "");
                    ((TextView)findViewById(R.id.textView7)).setText(String.format(ans, y2));
                } else {
                    // Reached with no blank field or with two or more; each solve writes its
                    // answer into the blank field, so a second tap without clearing a field lands
                    // here too.
                    Toast.makeText(Proporcijos.this, warning, Toast.LENGTH_SHORT).show();
                }
            }
        });

        Help_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder gets only a message and no buttons, so the dialog shows just the
                // rule text.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Proporcijos.this);
                alertDialog.setMessage(warning);
                alertDialog.show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps on empty space hide the keyboard from the focused field; returning true consumes
        // the touch.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
