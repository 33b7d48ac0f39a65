/*
 * Applies a percentage decrease or increase to a number, using an amount field, a percent field,
 * two mode buttons and a calculate button. onCreate wires the listeners, reads the saved language
 * code, switches strings to English for "en", then sets the hints and button labels from whichever
 * strings are current. The mode buttons store their choice in kiek, clear the fields and result
 * and retitle the percent field. The calculate handler reads kiek and prints the final amount with
 * two decimals.
 */
package weldalin.easysolve;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class Procentai extends AppCompatActivity {
    private  Button button_skaic;
    private  RadioButton Padidejimas;
    private  RadioButton Sumazejimas;
    /**
     * Mode flag read by the calculate handler: 1 subtracts the percentage and 2 adds it. It starts
     * at 1, so the decrease formula applies until the increase button is clicked, whatever the
     * layout checks at start.
     */
    int kiek = 1;
    /**
     * Unlike the other screens this default is "en", so when LanguageSet cannot be read the
     * English strings are applied.
     */
    String languageSet ="en";
    String empt = "Yra tuščių laukų";
    String ans = "Galutinė suma: %.2f";
    String Radio1 = "Sumažėjimas";
    String Radio2 = "Padidėjimas";
    String Hint_A = "Skaičius";
    /**
     * Hint_B and Hint_C title the percent field for the decrease and increase modes.
     */
    String Hint_B = "Sumažėjimas";
    String Hint_C = "Padidėjimas";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procentai);
        OnClickListenerButton();
        OnClickListenerRadioButton();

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
        // The hints and labels after this block are set in both languages, so they always show the
        // chosen strings; the percent field starts with the decrease hint, matching kiek = 1.
        if (languageSet.equals("en")) {
            empt = "Do not leave blank fields";
            Hint_A = "Amount";
            Hint_B = "Decrease";
            Hint_C = "Increase";
            Radio1 = "Decrease";
            Radio2 = "Increase";
            ans = "Final amount: %.2f";
            ((Button) findViewById(R.id.button18)).setText("Calculate");
            setTitle("Percentage");
        }
        ((EditText) findViewById(R.id.editText27)).setHint(Hint_A);
        ((EditText) findViewById(R.id.editText26)).setHint(Hint_B);
        ((RadioButton) findViewById(R.id.radioButton8)).setText(Radio1);
        ((RadioButton) findViewById(R.id.radioButton7)).setText(Radio2);
    }

    public void OnClickListenerRadioButton() {
        Sumazejimas = (RadioButton) findViewById(R.id.radioButton8);
        Padidejimas = (RadioButton) findViewById(R.id.radioButton7);

        Sumazejimas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText)findViewById(R.id.editText27)).setText("");
                ((EditText)findViewById(R.id.editText26)).setText("");
                ((TextView)findViewById(R.id.textView24)).setText("");
                ((EditText)findViewById(R.id.editText26)).setHint(Hint_B);
                // Switching mode clears earlier input and result, so no figure from the other mode
                // is left on screen.
                kiek = 1;
            }
        });

        Padidejimas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText)findViewById(R.id.editText27)).setText("");
                ((EditText)findViewById(R.id.editText26)).setText("");
                ((TextView)findViewById(R.id.textView24)).setText("");
                ((EditText)findViewById(R.id.editText26)).setHint(Hint_C);
                kiek = 2;
            }
        });
    }
    public void OnClickListenerButton() {
        button_skaic = (Button) findViewById(R.id.button18);
        button_skaic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before validation, so it closes even when the toast
                // reports blank fields.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                String kaina = ((EditText) findViewById(R.id.editText27)).getText().toString();
                String nuolaida = ((EditText) findViewById(R.id.editText26)).getText().toString();

                // Whole-text match: empty, "-", "." and "-." count as blank and never reach
                // parseDouble.
                if (kaina.matches("-?\\.?") || nuolaida.matches("-?\\.?")) {
                    Toast.makeText(Procentai.this,empt , Toast.LENGTH_SHORT).show();
                } else {
                    double k = Double.parseDouble(kaina);
                    double n = Double.parseDouble(nuolaida);
                    double gk;
                    // The percentage is taken of k itself: k = 200, n = 15 gives 200 - 30 = 170.00
                    // for a decrease and 230.00 for an increase. n has no upper limit, so a 150
                    // decrease of 200 gives -100.00.
                    if(kiek == 1) {gk = k - ((k * n)/100);}
                    else {gk = k + ((k * n)/100);}
                    ((TextView)findViewById(R.id.textView24)).setText(String.format(ans, gk));
                }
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
        // Taps on empty screen space hide the keyboard from whichever view holds focus; returning
        // true consumes the touch.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
