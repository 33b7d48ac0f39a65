/*
 * Calculator for a regular pyramid with three modes: lateral area from base perimeter and slant
 * height, lateral area from base area and slant angle, and volume from base area and height. When
 * created it reads the "LanguageSet" file and, for "en", swaps the texts, picture and result
 * formats to English. Each mode radio button sets kiek, updates the picture, input hints and
 * labels, and clears the inputs and the result. The calculate button reads both input fields and
 * applies the formula for the current kiek. Invalid input is reported with a toast instead of a
 * result.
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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class Piramide extends AppCompatActivity {
    private RadioButton selection, P_hs, S_cosY, S_h;
    private RadioGroup radio_group;
    private Button button_skaic, button_enter;
    // Selected calculation: 1 = lateral area by slant height, 2 = lateral area by angle, 3 = volume
    private int kiek = 1;
    /**
     * Stays "0" when the language file is missing; any value other than "en" keeps the Lithuanian
     * texts.
     */
    String languageSet="0";
    /**
     * Lithuanian defaults. onCreate replaces them with English versions, and the mode handlers and
     * calculate button read them at click time.
     */
    String warning="Įvedėte netinkamo dydžio kampą", empt="Yra tuščių laukų", Area_eq="S = ";
    String Hint_PP="Pagrindo perimetras", Hint_AI="Apotemos ilgis", Hint_PPl="Pagrindo plotas", Hint_KD="Kampo dydis", Hint_AuI="Aukštinės ilgis";
    /**
     * Format strings for the result line. The Lithuanian ones round to two decimals, and the
     * English replacements to three.
     */
    String Ans1 = "Šoninis plotas: %.2f", Ans2 = "Piramidės tūris: %.2f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piramide);

        // Listeners are attached before the language is read. That is harmless because the
        // handlers read languageSet and the hint strings only when clicked, by which point the
        // English values below are in place.
        OnClickListenerRadioButton();
        OnButtonClickListener();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Joins all lines of the private language file. A missing file is only logged.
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
        if(languageSet.equals("en")){
            ((ImageView) findViewById(R.id.imageView13)).setImageResource(R.drawable.en_taisyklingosios_piramides_son_pav_plotas_pagal_apotema);
            ((RadioButton) findViewById(R.id.radioButton7)).setText("Lateral Area by slant height");
            ((RadioButton) findViewById(R.id.radioButton6)).setText("Lateral Area by slant angle");
            ((RadioButton) findViewById(R.id.radioButton5)).setText("Pyramid's Volume");

            empt="Do not leave blank fields";
            warning="You have entered wrong angle size";
            Area_eq="A = ";
            Hint_PP="Base perimeter";
            Hint_AI="Slant height";
            Hint_PPl="Base Area";
            Hint_KD="Slant Angle";
            Hint_AuI="Pyramid's height";
            Ans1 = "Lateral area: %.3f";
            Ans2 = "Pyramid's Volume: %.3f";

            ((EditText) findViewById(R.id.Pir_Kint_1)).setHint(Hint_PP);
            ((EditText) findViewById(R.id.Pir_Kint_2)).setHint(Hint_AI);
            ((Button) findViewById(R.id.button7)).setText("Calculate");
            setTitle("Regular Pyramid");
        }
    }
    /**
     * Each mode button resets the form so that values typed for one formula cannot be reused by
     * another. kiek is the only state the calculate button uses to pick the formula.
     */
    public void OnClickListenerRadioButton() {
        P_hs = (RadioButton) findViewById(R.id.radioButton7);
        S_cosY = (RadioButton) findViewById(R.id.radioButton6);
        S_h = (RadioButton) findViewById(R.id.radioButton5);
        P_hs.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) findViewById(R.id.imageView13);
                if(languageSet.equals("en")) {
                    img.setImageResource(R.drawable.en_taisyklingosios_piramides_son_pav_plotas_pagal_apotema);
                }
                else{
                    img.setImageResource(R.drawable.taisyklingpiramidessonpavplotaspagalapotema);
                }
                ((EditText) findViewById(R.id.Pir_Kint_1)).setHint(Hint_PP);
                ((EditText) findViewById(R.id.Pir_Kint_2)).setHint(Hint_AI);
                ((EditText) findViewById(R.id.Pir_Kint_1)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_2)).setText("");
                ((TextView) findViewById(R.id.Plotas_Turis)).setText("");
                ((TextView) findViewById(R.id.textView53)).setText("P = ");
                ((TextView) findViewById(R.id.textView54)).setText("hₛ = ");
                // Mode 1: inputs are base perimeter P and slant height hₛ.
                kiek=1;
            }

        });

        S_cosY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) findViewById(R.id.imageView13);
                if(languageSet.equals("en")) {
                    img.setImageResource(R.drawable.en_taisyklingosios_piramides_son_pav_plotas_pagal_kampa);
                }
                else {
                    img.setImageResource(R.drawable.taisyklingosiospiramidessonpavplotaspagalkampa);
                }
                ((EditText) findViewById(R.id.Pir_Kint_1)).setHint(Hint_PPl);
                ((EditText) findViewById(R.id.Pir_Kint_1)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_2)).setHint(Hint_KD);
                ((EditText) findViewById(R.id.Pir_Kint_2)).setText("");
                ((TextView) findViewById(R.id.Plotas_Turis)).setText("");
                ((TextView) findViewById(R.id.textView53)).setText(Area_eq);
                ((TextView) findViewById(R.id.textView54)).setText("φ = ");
                // Mode 2: inputs are base area and slant angle φ in degrees.
                kiek=2;
            }
        });

        S_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) findViewById(R.id.imageView13);
                if(languageSet.equals("en")) {
                    img.setImageResource(R.drawable.en_taisyklingosios_piramides_turis);
                }
                else {
                    img.setImageResource(R.drawable.taisyklingosiospyramidesturis);
                }
                ((EditText) findViewById(R.id.Pir_Kint_1)).setHint(Hint_PPl);
                ((EditText) findViewById(R.id.Pir_Kint_2)).setHint(Hint_AuI);
                ((EditText) findViewById(R.id.Pir_Kint_1)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_2)).setText("");
                ((TextView) findViewById(R.id.Plotas_Turis)).setText("");
                ((TextView) findViewById(R.id.textView53)).setText(Area_eq);
                ((TextView) findViewById(R.id.textView54)).setText("h = ");
                // Mode 3: inputs are base area and height h.
                kiek=3;
            }
        });
    }
    /**
     * Receives touches that no view consumed, such as a tap on empty space. It hides the soft
     * keyboard from the focused field and reports the event as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
    void OnButtonClickListener(){
        radio_group = (RadioGroup) findViewById(R.id.radioGroup3);
        button_enter = (Button)findViewById(R.id.button7);
        button_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double a;
                double b;
                double S;
                EditText e1 = (EditText) findViewById(R.id.Pir_Kint_1);
                String text = e1.getText().toString();
                EditText e2 = (EditText) findViewById(R.id.Pir_Kint_2);
                String text2 = e2.getText().toString();
                TextView t1 = (TextView) findViewById(R.id.Plotas_Turis);
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard first, so the result or toast is not covered.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                int selected = radio_group.getCheckedRadioButtonId();
                selection = (RadioButton) findViewById(selected);
                // The regex rejects a field that is empty or holds only "-", "." or "-.", none of
                // which Double.parseDouble can read. Both fields must pass, otherwise the
                // empty-field toast is shown.
                if(!text.matches("-?\\.?") && !text2.matches("-?\\.?")) {
                    a = Double.parseDouble(e1.getText().toString());
                    b = Double.parseDouble(e2.getText().toString());
                    if(kiek==2){
                        // The angle is in degrees. At 90 or above the cosine is zero or negative,
                        // which would give an infinite or negative area. An angle of 0 is rejected
                        // as well.
                        if((b>=90) || (b==0)){
                            Toast.makeText(Piramide.this, warning, Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // Lateral area equals base area divided by the cosine of the slant
                            // angle. For example, a = 36 and b = 60 give 36 / 0.5 = 72.
                            S = a / Math.cos(Math.toRadians(b));
                            t1.setText(String.format(Ans1, S));
                        }
                    }
                    else if(kiek == 1) {
                        // Half the base perimeter times the slant height. For example, P = 20 and
                        // hₛ = 6 give 0.5 · 20 · 6 = 60.
                        S = 0.5 * a * b;
                        t1.setText(String.format(Ans1, S));
                    }
                    else {
                        // Any kiek other than 1 or 2 means volume, one third of base area times
                        // height. For example, 9 and 6 give 54 / 3 = 18.
                        S = (a * b) / 3.0;
                        t1.setText(String.format(Ans2, S));
                    }
                }
                else{
                    // Shown when either field fails the check above. The previous result text is
                    // left unchanged.
                    Toast.makeText(Piramide.this, empt, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The up arrow enabled in onCreate closes this screen.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
