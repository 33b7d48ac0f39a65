/*
 * Works with an arithmetic progression in one of two modes picked by radio buttons. In the first,
 * it takes the first term a, the difference d and an index n and shows the n-th term and the sum
 * of the first n terms. In the second, it takes a, d and a term's value, finds that term's index
 * and shows the same sum. The flag nr, written by the radio listeners and read by the button
 * handler, says which meaning the third field has. onCreate reads the language code from
 * "LanguageSet" and switches the messages, hints, labels and output patterns to English before it
 * applies the hints.
 */
package weldalin.easysolve;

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

public class AritmetineProgresija extends AppCompatActivity {
    //backend'as skaičiavimams
    private Button button_skaic;
    private RadioButton RB_N, RB_An;
    /**
     * false means the third field is the index n and the handler finds the term; true means it is
     * a term's value and the handler finds its index.
     */
    boolean nr = false;
    String languageSet = "0";

    /**
     * ats1, ats2 and atsS are String.format patterns that each receive one double, so any
     * replacement must keep exactly one floating-point placeholder.
     */
    String empt = "Yra tuščių laukų", warning1 = "Nario numeris turi būti natūralusis skaičius", warning2 = "Įvestas skaičius nepriklauso progresijai",
    Hint_a1 = "Pirmasis narys", Hint_d = "Progresijos skirtumas", Hint_n = "Ieškomo nario numeris", Hint_an = "Ieškomas narys",
            ats1 = "Elemento numeris: %.0f", ats2 = "Elemento reikšmė: %.3f", atsS = "Progresijos suma: %.3f",
            RBT1 = "Rasti n-tąjį narį", RBT2 = "Rasti n-tojo nario numerį";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aritmetine_progresija);

        // The listeners read the string fields only when clicked, so attaching them before the
        // language switch still shows the translated texts.
        OnClickListenerRadioGroup();
        OnClickListenerButton();

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            //return string containing all text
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
        if (languageSet.equals("en")) {
            empt = "Do not leave blank fields";
            warning1 = "Member's number must be a natural number";
            warning2 = "The number does not belong in this progression";
            Hint_a1 = "The first member";
            Hint_d = "Difference";
            Hint_n = "Member's number";
            Hint_an = "Unknown member";

            ats1 = "Member's number: %.3f";
            ats2 = "Member's value: %.3f";
            atsS = "Arithmetic series: %.3f";
            RBT1 = "Find member's value";
            RBT2 = "Find member's number";

            Button b = (Button) findViewById(R.id.button43);
            b.setText("Calculate");

            setTitle("Arithmetic Progression");
        }

        // Hints are applied after the language step so they take the chosen strings; the third
        // field starts with the index hint, which matches nr = false.
        EditText et1 = (EditText) findViewById(R.id.editText22);
        et1.setHint(Hint_a1);
        EditText et2 = (EditText) findViewById(R.id.editText23);
        et2.setHint(Hint_d);
        EditText et3 = (EditText) findViewById(R.id.editText24);
        et3.setHint(Hint_n);

        // radioButton6 is the find-the-term mode and radioButton5 the find-the-index mode, as the
        // listeners below show.
        RadioButton rb1 = (RadioButton) findViewById(R.id.radioButton6);
        rb1.setText(RBT1);
        RadioButton rb2 = (RadioButton) findViewById(R.id.radioButton5);
        rb2.setText(RBT2);
    }

    /**
     * Attaches the two mode listeners. Each sets nr and the third field's hint, then clears all
     * three inputs and both results, so values typed for one mode are never read in the other.
     */
    public void OnClickListenerRadioGroup() {
        RB_An = (RadioButton) findViewById(R.id.radioButton6);
        RB_N = (RadioButton) findViewById(R.id.radioButton5);

        RB_An.setOnClickListener(new View.OnClickListener() { //RadioButton listener'is
            @Override
            public void onClick(View v) {
                EditText e24 = (EditText) findViewById(R.id.editText24);
                e24.setHint(Hint_n);
                // The third field holds the index again, and its caption is set back to "n = "
                // below.
                nr = false;
                //Išvalomi langeliai
                ((EditText) findViewById(R.id.editText22)).setText("");
                ((EditText) findViewById(R.id.editText23)).setText("");
                ((EditText) findViewById(R.id.editText24)).setText("");
                ((TextView) findViewById(R.id.textView7)).setText("");
                ((TextView) findViewById(R.id.textView21)).setText("");
                ((TextView) findViewById(R.id.textView102)).setText("n = ");
            }
        });

        RB_N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText e24 = (EditText) findViewById(R.id.editText24);
                e24.setHint(Hint_an);
                // From now on the third field is read as a term's value, and its caption becomes
                // "aₙ = ".
                nr = true;
                //Išvalomi langeliai
                ((EditText) findViewById(R.id.editText22)).setText("");
                ((EditText) findViewById(R.id.editText23)).setText("");
                ((EditText) findViewById(R.id.editText24)).setText("");
                ((TextView) findViewById(R.id.textView7)).setText("");
                ((TextView) findViewById(R.id.textView21)).setText("");
                ((TextView) findViewById(R.id.textView102)).setText("aₙ = ");
            }
        });
    }

    /**
     * Attaches the calculate handler. It hides the keyboard, clears both results, checks that no
     * field is empty, then branches on nr.
     */
    public void OnClickListenerButton() {
        button_skaic = (Button) findViewById(R.id.button43);
        button_skaic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //Pašalina klaviatūrą iš ekrano mygtuko paspaudimu
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                //Sukurta nuoroda į ekrane naudojamus komponentus, priklausomai nuo pasirinkimo
                TextView tw1 = (TextView) findViewById(R.id.textView7);
                TextView tw2 = (TextView) findViewById(R.id.textView21);
                EditText e1 = (EditText) findViewById(R.id.editText22);
                EditText e2 = (EditText) findViewById(R.id.editText23);
                EditText e3 = (EditText) findViewById(R.id.editText24);
                String A, D, C;
                //Tuščia eilutė be tarpų ir Skaičius, kurie reprezentuoja aritmetinę progresiją
                tw1.setText("");
                // Results are cleared first so an error toast never appears next to an answer from
                // an earlier press.
                tw2.setText("");
                A = e1.getText().toString();
                D = e2.getText().toString();
                C = e3.getText().toString();

                // All three fields are required; a lone sign or point counts as an empty field.
                if (A.matches("-?\\.?") || D.matches("-?\\.?") || C.matches("-?\\.?"))
                    Toast.makeText(AritmetineProgresija.this, empt, Toast.LENGTH_SHORT).show();
                else {
                    double a = Double.parseDouble(A);
                    double d = Double.parseDouble(D);
                    if (nr) {
                        double an = Double.parseDouble(C);
                        // Solves aₙ = a + (n − 1)d for n, which gives n = (aₙ − a + d) / d. For a
                        // = 2, d = 3 and aₙ = 11: −(2 − 3 − 11) / 3 = 4. With d = 0 the result is
                        // infinite or NaN, which fails the test below and shows warning2.
                        double n = -(a-d-an)/d;
                        // n must be a whole, positive index. It counts as whole within a
                        // billionth, as 0.3 / 0.1 gives 2.9999999999999996 in binary.
                        if ((Math.abs(n - Math.rint(n)) < 1e-9) && n > 0) {
                            // Sum of the first n terms, n(a + aₙ)/2; the example gives 4 · 13 / 2
                            // = 26. ats1 shows n as 4 with the Lithuanian %.0f pattern and as
                            // 4.000 with the English %.3f one.
                            double S = (1 / 2.0) * (a + an) * n;
                            tw1.setText(String.format(ats1, n));
                            tw2.setText(String.format(atsS, S));
                        }
                        else
                            Toast.makeText(AritmetineProgresija.this, warning2, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        double n = Double.parseDouble(C);
                        // The index must be exactly a positive whole number: 2.5, 0 and −3 all
                        // show warning1.
                        if ((n % 1 == 0) && n > 0) {
                            // Computes aₙ = a + (n − 1)d and S = n(2a + (n − 1)d)/2; for a = 2, d
                            // = 3 and n = 4 these give 11 and 26.
                            double an = d * n + a - d;
                            double S = (1 / 2.0) * (2 * a + n * d - d) * n;
                            tw1.setText(String.format(ats2, an));
                            tw2.setText(String.format(atsS, S));
                        }
                        else
                            Toast.makeText(AritmetineProgresija.this, warning1, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow turned on in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Hides the keyboard for the focused view on any touch no view consumed, and reports the
        // event as handled.
        InputMethodManager imm = (InputMethodManager) getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE); //Pašalina klaviatūrą iš ekrano
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
