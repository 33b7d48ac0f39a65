/*
 * Solves a right triangle from two typed lengths, in one of two modes picked by a radio group: two
 * legs give the hypotenuse, and a hypotenuse plus a leg give the missing leg. onCreate wires the
 * mode and calculate listeners, then reads a saved language code and, for "en", swaps every
 * user-facing string field and relabels the views. The listeners read those string fields only
 * when clicked, so the later language swap still reaches them. Mode buttons clear the inputs and
 * results; the calculate button parses both fields, takes the square root and shows either a whole
 * number or a √ form with its three-decimal value.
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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class PitagoroTeorema extends AppCompatActivity {
    /**
     * Each onCreate binds them to this screen's views.
     */
    private Button button_skaic;
    /**
     * Group holding the two mode buttons; the calculate handler asks it for the checked id on
     * every click.
     */
    private RadioGroup radio_group;
    /**
     * Refreshed on each calculate click from the checked id; its label text, not its id, decides
     * which formula runs.
     */
    private RadioButton selection;
    /**
     * stst sets up the two-legs mode and stiz the hypotenuse-and-leg mode, judging by the hints
     * and labels their listeners set.
     */
    private RadioButton stst,stiz;
    /**
     * Stays "0" when the LanguageSet file cannot be read, which keeps the Lithuanian defaults
     * below; only the exact text "en" switches to English.
     */
    String languageSet = "0";
    String empt = "Yra tuščių laukų";
    String Hint_1= "Pirmas Statinis";
    String Hint_2 = "Antras Statinis";
    String Hint_3 = "Įžambinė";
    String Hint_4 = "Statinis";
    /**
     * Ans_1 and Ans_2 print the squared difference or sum with %.0f, so they are used only when
     * that value is whole; Ans_111 and Ans_222 are the prefixes used instead when it has a
     * fraction.
     */
    String Ans_1 = "Statinis b: √%.0f";
    String Ans_2 = "Įžambinė: √%.0f";
    String Ans_111 = "Statinis b: √";
    String Ans_222 = "Įžambinė: √";
    String Ans_10 = "Nežinomas statinis: %.0f";
    String Ans_20 = "Įžambinė: %.0f";
    String warning =  "Įžambinė negali būti trumpesnė nei statinis";
    /**
     * Gives the root to three decimals, such as 2.828 for √8.
     */
    String Ans_11 = "%.3f";
    String Ans_011 = "Kraštinė b: %.0f";
    String Ans_012 = "Įžambinė: %.0f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitagoro_teorema);
        OnClickListenerButton();
        OnClickListenerRadioButton();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            // Lines are joined with no separator and readLine drops line ends, so a file holding
            // "en" and a newline yields exactly "en".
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
            // A missing or unreadable file only logs the trace; languageSet and the default
            // strings stay as they are.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the listeners are attached, which works because each handler reads the string
        // fields at click time, not at registration.
        if (languageSet.equals("en")) {
            ((RadioButton) findViewById(R.id.radioButton2)).setText("Two sides");
            ((RadioButton) findViewById(R.id.radioButton)).setText("Hypotenuse and a side");
            empt = "Do not leave blank fields";
            Hint_1= "First Side";
            Hint_2 = "Second Side";
            Hint_3 = "Hypotenuse";
            Hint_4 = "Another Side";
            Ans_1 = "Side b: √%.0f";
            Ans_2 = "Hypotenuse: √%.0f";
            Ans_10 = "Unknown side: %.0f";
            Ans_20 = "Hypotenuse: %.0f";
            Ans_11 = "%.3f";
            Ans_011 = "Side b: %.0f";
            Ans_012 = "Hypotenuse: %.0f";
            Ans_111 = "Side b: √";
            Ans_222 = "Hypotenuse: √";
            ((EditText) findViewById(R.id.editText4)).setHint(Hint_1);
            ((EditText) findViewById(R.id.editText5)).setHint( Hint_2);
            ((Button) findViewById(R.id.button7)).setText("Calculate");
            setTitle("Pythagorean theorem");
            warning = "Hypotenuse cannot be shorter than side";
        }
    }

    /**
     * Each mode button empties both inputs and both result views, so no result stays beside labels
     * of the other mode; the first input is c in hypotenuse mode and a in two-legs mode.
     */
    public void OnClickListenerRadioButton() {
        stst = (RadioButton) findViewById(R.id.radioButton2);
        stiz = (RadioButton) findViewById(R.id.radioButton);

        stst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findViewById(R.id.editText4)).setHint(Hint_1);
                ((EditText) findViewById(R.id.editText5)).setHint(Hint_2);
                ((EditText) findViewById(R.id.editText4)).setText("");
                ((EditText) findViewById(R.id.editText5)).setText("");
                ((TextView)findViewById(R.id.textView55)).setText("a = ");
                ((TextView)findViewById(R.id.textView56)).setText("b = ");
                ((TextView)findViewById(R.id.textView8)).setText("");
                ((TextView)findViewById(R.id.textView106)).setText("");
            }
        });

        stiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findViewById(R.id.editText4)).setHint(Hint_3);
                ((EditText) findViewById(R.id.editText5)).setHint(Hint_4);
                ((EditText) findViewById(R.id.editText4)).setText("");
                ((EditText) findViewById(R.id.editText5)).setText("");
                ((TextView)findViewById(R.id.textView55)).setText("c = ");
                ((TextView)findViewById(R.id.textView56)).setText("a = ");
                ((TextView)findViewById(R.id.textView8)).setText("");
                ((TextView)findViewById(R.id.textView106)).setText("");
            }
        });
    }

    public void OnClickListenerButton() {
        radio_group = (RadioGroup) findViewById(R.id.radioGroup10);
        button_skaic = (Button) findViewById(R.id.button7);
        button_skaic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int selected = radio_group.getCheckedRadioButtonId();
                selection = (RadioButton) findViewById(selected);
                ((TextView) findViewById(R.id.textView8)).setText("");

                double a, b;
                EditText e4 = (EditText) findViewById(R.id.editText4);
                EditText e5 = (EditText) findViewById(R.id.editText5);
                String at = e4.getText().toString();
                String bt = e5.getText().toString();
                TextView tw1 = (TextView) findViewById(R.id.textView8);
                a = b = 0;

                // The pattern must match the whole text, so empty, "-", "." and "-." count as
                // blank; Double.parseDouble would reject each of them. On blank input a and b stay
                // 0 and the branches below repeat this test to skip the calculation.
                if (at.matches("-?\\.?") || bt.matches("-?\\.?")) {
                    Toast.makeText(PitagoroTeorema.this, empt, Toast.LENGTH_SHORT).show();
                } else {
                    a = Double.parseDouble(e4.getText().toString());
                    b = Double.parseDouble(e5.getText().toString());
                    // The keyboard is hidden only after both fields parse; on blank input it stays
                    // open beside the toast.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                // squares rounded to six decimal places for display
                float aa = Math.round((a * a) * 1000000) / 1000000f;
                // For a = 1.1 the double square is 1.2100000000000002, which rounds to 1.21 here;
                // these floats feed only the √ text of squares that are not whole.
                float bb = Math.round((b * b) * 1000000) / 1000000f;

                // The mode is chosen by comparing the checked button's label with the Lithuanian
                // and English hypotenuse-mode texts; any other label runs the sum branch, so
                // renaming that button changes which formula runs.
                if (selection.getText().toString().matches("Statinis ir įžambinė") || selection.getText().toString().matches("Hypotenuse and a side")) {
                    if (at.matches("-?\\.?") || bt.matches("-?\\.?")) {

                    } else {
                        double c;
                        // Here a is the hypotenuse and b the known leg; the root is taken before
                        // the sign test, but a NaN from a negative difference is never shown
                        // because that case only raises the toast.
                        c = Math.sqrt(a * a - b * b);
                        // A zero difference, as when both lengths are equal, also ends in the
                        // warning toast.
                        if (a * a - b * b > 0) {
                            // c % 1 tests whether the root is whole: a = 5, b = 3 gives 16 and
                            // shows "Side b: 4"; a = 3, b = 1 gives 8 and shows "Side b: √8 =
                            // 2.828".
                            if (c % 1 != 0) {
                                // When the squared difference has a fraction, %.0f would drop it,
                                // so the rounded floats are printed instead: a = 2.5, b = 1 shows
                                // "Side b: √5.25 = 2.291".
                                if ((a * a - b * b) % 1 != 0) { tw1.setText(Ans_111+ String.valueOf(aa - bb) + " = " + String.format(Ans_11, c)); }
                               else { tw1.setText(String.format(Ans_1,a*a-b*b)+ " = " + String.format(Ans_11, c));}
                            } else {
                                ((TextView) findViewById(R.id.textView106)).setText("");
                                tw1.setText(String.format(Ans_011, c));
                            }
                        } else {
                            Toast.makeText(PitagoroTeorema.this, warning, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (at.matches("-?\\.?") || bt.matches("-?\\.?")) {

                    } else {
                        // Two-legs mode: a = 3, b = 4 gives 25 and "Hypotenuse: 5"; a = 1, b = 1
                        // gives "Hypotenuse: √2 = 1.414".
                        double c = Math.sqrt(a * a + b * b);
                        if (c % 1 != 0) {
                            // A sum of squares with a fraction uses the rounded floats: a = 1.5, b
                            // = 1 gives 2.25 + 1, shown as √3.25 = 1.803.
                            if ((a * a + b * b) % 1 != 0) { tw1.setText(Ans_222+ String.valueOf(aa + bb) + " = " + String.format(Ans_11, c));
                        }
                        else { tw1.setText(String.format(Ans_2, a * a + b * b) + " = " + String.format(Ans_11, c));}
                        } else {
                            ((TextView) findViewById(R.id.textView106)).setText("");
                            tw1.setText(String.format(Ans_012, c));
                        }
                    }
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow closes this screen, and the item is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches no child view consumes reach here; tapping empty space hides the keyboard from
        // the focused field, and returning true consumes the event.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
