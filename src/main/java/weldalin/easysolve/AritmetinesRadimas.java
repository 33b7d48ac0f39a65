/*
 * Finds the first term a₁ and the difference d of an arithmetic progression. It works either from
 * two terms with their indices or from two partial sums with their term counts. The radio
 * listeners set the flag nr (false for terms, true for sums), relabel the two value fields, clear
 * all inputs and results and swap the image. The button handler reads nr to pick which 2×2 linear
 * system to solve, and shows a warning toast instead of a result when that system has no single
 * solution. The language code read from "LanguageSet" switches the title, hints, labels and
 * messages to English.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class AritmetinesRadimas extends AppCompatActivity {

    //backend'as skaičiavimams
    private Button button_skaic;
    private RadioButton Pagal_sumas, Pagal_narius;
    /**
     * false means editText25 and editText26 hold the terms aₙ and aₘ; true means they hold the
     * sums Sₙ and Sₘ.
     */
    boolean nr = false;
    String languageSet = "0";

    /**
     * ats1 and ats2 are String.format patterns that each receive one double, so a replacement must
     * keep exactly one floating-point placeholder.
     */
    String empt = "Yra tuščių laukų", warning3 = "Įvedėte netinkamus skaičius", Hint_an = "n-tasis narys",
            Hint_n = "n", Hint_am = "m-tasis narys", Hint_m = "m", Hint_Sn = "n narių suma", Hint_Sm = "m narių suma",
            ats1 = "Pirmasis narys: %.3f", ats2 = "Progresijos skirtumas: %.3f", RBT1 = "Pagal skirtingus narius", RBT2 = "Pagal sumas";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aritmetines_radimas);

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
        // The Lithuanian title is set first and overwritten only for English.
        setTitle("Progresijos radimas");
        if (languageSet.equals("en")) {
            empt = "Do not leave blank fields";
            warning3 = "You have entered wrong numbers";
            Hint_an = "n-th member";
            Hint_am = "m-th member";
            Hint_n = "n";
            Hint_m = "m";
            Hint_Sn = "Sum of n members";
            Hint_Sm = "Sum of m members";
            ats2 = "Progression's difference: %.3f";
            ats1 = "First member's value: %.3f";
            RBT1 = "By different members";
            RBT2 = "By different sums";

            Button b = (Button) findViewById(R.id.button43);
            b.setText("Calculate");

            setTitle("Progression solver");
        }

        // editText22 always holds n and editText23 always holds m. The other two fields start with
        // the term hints, which matches nr = false.
        EditText et1 = (EditText) findViewById(R.id.editText22);
        et1.setHint(Hint_n);
        EditText et2 = (EditText) findViewById(R.id.editText23);
        et2.setHint(Hint_m);
        EditText et3 = (EditText) findViewById(R.id.editText25);
        et3.setHint(Hint_an);
        EditText et4 = (EditText) findViewById(R.id.editText26);
        et4.setHint(Hint_am);

        RadioButton rb1 = (RadioButton) findViewById(R.id.radioButton6);
        rb1.setText(RBT1);
        RadioButton rb2 = (RadioButton) findViewById(R.id.radioButton5);
        rb2.setText(RBT2);
    }

    /**
     * Attaches the two mode listeners. Each relabels editText25 and editText26, sets nr, clears
     * all four inputs and both results, and shows the image for its mode.
     */
    public void OnClickListenerRadioGroup() {
        Pagal_narius = (RadioButton) findViewById(R.id.radioButton6);
        Pagal_sumas = (RadioButton) findViewById(R.id.radioButton5);

        Pagal_narius.setOnClickListener(new View.OnClickListener() { //RadioButton listener'is
            @Override
            public void onClick(View v) {
                //Užrašo reikalingus laukus įvedimui
                ((EditText) findViewById(R.id.editText25)).setHint(Hint_an);
                ((EditText) findViewById(R.id.editText26)).setHint(Hint_am);
                nr = false;
                //Išvalomi langeliai
                ((EditText) findViewById(R.id.editText22)).setText("");
                ((EditText) findViewById(R.id.editText23)).setText("");
                ((EditText) findViewById(R.id.editText25)).setText("");
                ((EditText) findViewById(R.id.editText26)).setText("");
                ((TextView) findViewById(R.id.textView7)).setText("");
                ((TextView) findViewById(R.id.textView21)).setText("");
                ImageView im = (ImageView) findViewById(R.id.imageView);
                im.setImageResource(R.drawable.ar_pr_pagal_skirt_narius);
            }
        });

        Pagal_sumas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText e25 = (EditText) findViewById(R.id.editText25);
                e25.setHint(Hint_Sn);
                EditText e26 = (EditText) findViewById(R.id.editText26);
                e26.setHint(Hint_Sm);
                // From now on the two value fields are read as sums by the button handler.
                nr = true;
                //Išvalomi langeliai
                ((EditText) findViewById(R.id.editText22)).setText("");
                ((EditText) findViewById(R.id.editText23)).setText("");
                ((EditText) findViewById(R.id.editText25)).setText("");
                ((EditText) findViewById(R.id.editText26)).setText("");
                ((TextView) findViewById(R.id.textView7)).setText("");
                ((TextView) findViewById(R.id.textView21)).setText("");
                ImageView im = (ImageView) findViewById(R.id.imageView);
                im.setImageResource(R.drawable.ar_pr_pagal_sumas);
            }
        });
    }

    /**
     * Attaches the calculate handler. It hides the keyboard, clears both results, checks all four
     * fields, then solves the system that nr selects.
     */
    public void OnClickListenerButton() {
        button_skaic = (Button) findViewById(R.id.button43);
        button_skaic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //Pašalina klaviatūrą iš ekrano mygtuko paspaudimu
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                //Sukurta nuoroda į ekrane naudojamus komponentus, priklausomai nuo pasirinkimo
                ((TextView) findViewById(R.id.textView7)).setText("");
                TextView tw1 = (TextView) findViewById(R.id.textView7);
                TextView tw2 = (TextView) findViewById(R.id.textView21);
                EditText e1 = (EditText) findViewById(R.id.editText22);
                EditText e2 = (EditText) findViewById(R.id.editText23);
                EditText e3 = (EditText) findViewById(R.id.editText25);
                EditText e4 = (EditText) findViewById(R.id.editText26);
                String A, C, N, M;
                tw2.setText("");
                // The names cross over: A is the value in editText25 for the index N from
                // editText22, and C is the value in editText26 for the index M from editText23.
                A = e3.getText().toString();
                N = e1.getText().toString();
                C = e4.getText().toString();
                M = e2.getText().toString();

                // All four fields are required; a lone sign or point counts as an empty field.
                if (!A.matches("-?\\.?") && !N.matches("-?\\.?") && !C.matches("-?\\.?") && !M.matches("-?\\.?")) {
                    double an = Double.parseDouble(A);
                    double n = Double.parseDouble(N);
                    double am = Double.parseDouble(C);
                    double m = Double.parseDouble(M);
                    if (!nr) {
                        // With n = m both equations share the same index, so they cannot fix two
                        // unknowns and the divisions below would be by zero.
                        if (m - n != 0) {
                            // Comes from aₙ = a₁ + (n − 1)d and aₘ = a₁ + (m − 1)d. For n = 2, aₙ
                            // = 5, m = 5 and aₘ = 14: d = (14 − 5)/3 = 3 and a₁ = (4·5 − 1·14)/3 =
                            // 2.
                            double a1 = ((m - 1) * an - (n - 1) * am) / (m - n);
                            double d = (am - an) / (m - n);
                            tw1.setText(String.format(ats1, a1));
                            tw2.setText(String.format(ats2, d));
                        }
                        else
                            Toast.makeText(AritmetinesRadimas.this, warning3, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // In sums mode the same two fields carry Sₙ and Sₘ, as the hints set by
                        // the Pagal_sumas listener show.
                        double Sn = an;
                        double Sm = am;
                        // Comes from Sₖ = k·a₁ + k(k − 1)d/2 for k = n and k = m; eliminating d
                        // gives a₁ = x / y, where y simplifies to n·m·(m − n). For a₁ = 2 and d =
                        // 3, the sums S₂ = 7 and S₄ = 26 give x = 84 − 52 = 32 and y = 24 − 8 =
                        // 16. That yields a₁ = 2 and d = 2(2·26 − 7·4)/16 = 3.
                        double x = Sn * m * (m - 1) - Sm * n * (n - 1);
                        double y = n * m * (m - 1) - m * n * (n - 1);
                        // y is zero when n = 0, m = 0 or n = m; in each case the two sums do not
                        // fix both unknowns.
                        if (y != 0) {
                            double a1 = x / y;
                            double d = 2 * (n * Sm - Sn * m) / y;
                            tw1.setText(String.format(ats1, a1));
                            tw2.setText(String.format(ats2, d));
                        }
                        else
                            Toast.makeText(AritmetinesRadimas.this, warning3, Toast.LENGTH_SHORT).show();
                    }
                }
                else Toast.makeText(AritmetinesRadimas.this, empt, Toast.LENGTH_SHORT).show();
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
