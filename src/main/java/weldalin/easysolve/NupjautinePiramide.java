/*
 * Calculator screen for a regular truncated pyramid: three numeric fields feed one of three
 * formulas, and radio buttons choose which one. onCreate wires the radio and calculate listeners,
 * then reads the saved language code from the private file LanguageSet and, for "en", swaps the
 * texts, hints and picture. Each radio click rewrites the hints, labels and picture, clears the
 * inputs and the result, and stores its mode in kiek. The calculate click reads kiek and the three
 * fields, so the radio clicks alone decide which formula runs. The string fields hold the
 * current-language texts that both listeners read at click time.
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

public class NupjautinePiramide extends AppCompatActivity {

    private RadioGroup radio_group;
    private RadioButton selection, PPh, SS_cosY, SS_h;
    private Button button_enter, button_skaic;
    /**
     * The mode: 1 for lateral area from perimeters, 2 for lateral area from base areas and angle,
     * and 3 for volume. It starts at 1, as the screen does, and only the radio button clicks
     * change it.
     */
    private int kiek = 1;
    /**
     * Any file content other than exactly "en", and a missing or unreadable file, leaves the
     * Lithuanian texts in place; every language check in this class compares with "en" the same
     * way.
     */
    String languageSet = "0"; /* "0" - lt, "en" - en */
    String warning = "Įvedėte netinkamo dydžio kampą";
    String empt = "Yra tuščių laukų";
    String Area_eq1 = "S₁ = ";
    String Area_eq2 = "S₂ = ";
    String Hint_PP1 = "Pirmo pagrindo perimetras";
    String Hint_PP2 = "Antro pagrindo perimetras";
    String Hint_AI = "Apotemos ilgis";
    String Hint_PS1 = "Pirmo pagrindo plotas";
    String Hint_PS2 = "Antro pagrindo plotas";
    String Hint_KD = "Kampo dydis";
    String Hint_AuI = "Aukštinės ilgis";
    /**
     * Ans1 and Ans2 are format patterns that show the result with three decimals; String.format
     * uses the default locale, so the decimal separator may be a comma.
     */
    String Ans1  = "Šoninis plotas: %.3f";
    String Ans2  = "Piramidės tūris: %.3f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nupjautine_piramide);
        // The listeners are registered before the language is read. This works because they look
        // up languageSet and the hint strings only when clicked, after onCreate has replaced them.
        OnClickListenerRadioButton();
        OnButtonClickListener();
        // Shows the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /* Kalbos direktyva */
        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined without separators, so "en" written on one line reads back as
            // exactly "en" with or without a trailing newline.
            while ((line = bufferedReader.readLine()) != null) {stringBuilder.append(line);}
            bufferedReader.close();
            languageSet = stringBuilder.toString();}
        catch (FileNotFoundException e) {e.printStackTrace();}
        catch (IOException e) {e.printStackTrace();}
        /* Kalbos pasirinkimas */
        if(languageSet.equals("en")) {
            ((ImageView) findViewById(R.id.imageView12)).setImageResource(R.drawable.en_taisyklingosios_nupjautines_piramides_soninio_pavirsiaus_plotas_pagal_perimetrus);
            ((RadioButton) findViewById(R.id.radioButton7)).setText("Lateral Area by base perimeters");
            ((RadioButton) findViewById(R.id.radioButton6)).setText("Lateral Area by base areas");
            ((RadioButton) findViewById(R.id.radioButton5)).setText("Pyramid's Volume");
            // Later clicks reuse these strings. The hints are also put on the fields right away
            // because the screen starts in mode 1 and no radio click has set them yet.
            empt = "Do not leave blank fields";
            warning = "You have entered wrong angle size";
            Area_eq1 = "A₁ = ";
            Area_eq2 = "A₂ = ";
            Hint_PP1 = "First base perimeter";
            Hint_PP2 = "Second base perimeter";
            Hint_AI = "Slant height";
            Hint_PS1 = "First base area";
            Hint_PS2 = "Second base area";
            Hint_KD = "Slant angle";
            Hint_AuI = "Pyramid's height";
            Ans1  = "Lateral area: %.3f";
            Ans2 = "Pyramid's Volume: %.3f";
            ((EditText) findViewById(R.id.Pir_Kint_1)).setHint(Hint_PP1);
            ((EditText) findViewById(R.id.Pir_Kint_2)).setHint(Hint_PP2);
            ((EditText) findViewById(R.id.Pir_Kint_3)).setHint(Hint_AI);
            ((Button) findViewById(R.id.button7)).setText("Calculate");
            this.setTitle("Regular Truncated Pyramid");
        }
    }

    /**
     * Užklausimų surašymas
     */
    public void OnClickListenerRadioButton() {
        // radioButton7, 6 and 5 map to modes 1, 2 and 3 in that order, matching the texts set in
        // onCreate.
        PPh = (RadioButton) findViewById(R.id.radioButton7);
        SS_cosY = (RadioButton) findViewById(R.id.radioButton6);
        SS_h = (RadioButton) findViewById(R.id.radioButton5);
        PPh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mode's click does the same steps: it sets the picture for the language, the
                // hints, empty fields and result, the labels, then kiek. Clearing keeps numbers
                // typed for one formula, such as areas, from being read by another as perimeters.
                ImageView img = (ImageView) findViewById(R.id.imageView12);
                if(languageSet.equals("en")) {img.setImageResource(R.drawable.en_taisyklingosios_nupjautines_piramides_soninio_pavirsiaus_plotas_pagal_perimetrus);}
                else {img.setImageResource(R.drawable.taisyklingosiosnupjpagalperimetrus);}
                ((EditText) findViewById(R.id.Pir_Kint_1)).setHint(Hint_PP1);
                ((EditText) findViewById(R.id.Pir_Kint_2)).setHint(Hint_PP2);
                ((EditText) findViewById(R.id.Pir_Kint_3)).setHint(Hint_AI);
                ((EditText) findViewById(R.id.Pir_Kint_1)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_2)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_3)).setText("");
                ((TextView) findViewById(R.id.Plotas_Turis)).setText("");
                ((TextView) findViewById(R.id.textView50)).setText("P₁ = ");
                ((TextView) findViewById(R.id.textView51)).setText("P₂ = ");
                ((TextView) findViewById(R.id.textView52)).setText("hₛ = ");
                // The calculate handler picks its formula from this value alone.
                kiek = 1;
            }
        });
        SS_cosY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) findViewById(R.id.imageView12);
                if(languageSet.equals("en")) {img.setImageResource(R.drawable.en_taisyklingosios_nupjautines_piramides_soninio_pavirsiaus_plotas_pagal_plotus);}
                else {img.setImageResource(R.drawable.taisyklingosiosnupjpagalplotus);}
                ((EditText) findViewById(R.id.Pir_Kint_1)).setHint(Hint_PS1);
                ((EditText) findViewById(R.id.Pir_Kint_1)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_2)).setHint(Hint_PS2);
                ((EditText) findViewById(R.id.Pir_Kint_2)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_3)).setHint(Hint_KD);
                ((EditText) findViewById(R.id.Pir_Kint_3)).setText("");
                ((TextView) findViewById(R.id.Plotas_Turis)).setText("");
                ((TextView) findViewById(R.id.textView50)).setText(Area_eq1);
                ((TextView) findViewById(R.id.textView51)).setText(Area_eq2);
                ((TextView) findViewById(R.id.textView52)).setText("φ = ");
                // Mode 2 takes two base areas and the angle φ in degrees. Its labels come from
                // Area_eq1 and Area_eq2, so they read S or A depending on the language.
                kiek = 2;
            }
        });
        SS_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) findViewById(R.id.imageView12);
                if(languageSet.equals("en")) {img.setImageResource(R.drawable.en_nupjautines_piramides_turis);}
                else {img.setImageResource(R.drawable.nupjautinespiramidesturis);}
                ((EditText) findViewById(R.id.Pir_Kint_1)).setHint(Hint_PS1);
                ((EditText) findViewById(R.id.Pir_Kint_2)).setHint(Hint_PS2);
                ((EditText) findViewById(R.id.Pir_Kint_1)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_2)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_3)).setText("");
                ((EditText) findViewById(R.id.Pir_Kint_3)).setHint(Hint_AuI);
                ((TextView) findViewById(R.id.Plotas_Turis)).setText("");
                ((TextView) findViewById(R.id.textView50)).setText(Area_eq1);
                ((TextView) findViewById(R.id.textView51)).setText(Area_eq2);
                ((TextView) findViewById(R.id.textView52)).setText("h = ");
                // Mode 3 keeps the area hints and labels of mode 2; only the third field changes
                // meaning, to the height h.
                kiek = 3;
            }
        });
    }

    /**
     * Vieta kur skaičiuojami duomenys pagal kiek
     */
    void OnButtonClickListener() {
        // Looked up once here and read on each calculate click.
        radio_group = (RadioGroup) findViewById(R.id.radioGroup3);
        button_enter = (Button) findViewById(R.id.button7);
        button_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText e1 = (EditText) findViewById(R.id.Pir_Kint_1);
                String text = e1.getText().toString();
                EditText e2 = (EditText) findViewById(R.id.Pir_Kint_2);
                String text2 = e2.getText().toString();
                EditText e3 = (EditText) findViewById(R.id.Pir_Kint_3);
                String text3 = e3.getText().toString();
                TextView t1 = (TextView) findViewById(R.id.Plotas_Turis);
                //Nuslepia klaviatūrą paspaudus enter
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the inputs are checked, so it closes even when a
                // toast follows.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                int selected = radio_group.getCheckedRadioButtonId();
                selection = (RadioButton) findViewById(selected);
                // Empty fields, and ones holding only a sign or a point, are rejected here; any
                // other text goes straight to parseDouble.
                if(text.matches("-?\\.?") || text2.matches("-?\\.?") || text3.matches("-?\\.?")) {
                    Toast.makeText(NupjautinePiramide.this, empt, Toast.LENGTH_SHORT).show();}

                else {double a = Double.parseDouble(e1.getText().toString());
                    double b = Double.parseDouble(e2.getText().toString());
                    double c = Double.parseDouble(e3.getText().toString());
                    double S;
                    // Mode 2 computes the lateral area as |S₁ − S₂| / cos φ. For example, 9, 4 and
                    // 60 give 5 / 0.5 = 10.000; the absolute value makes 4, 9 and 60 give the same
                    // result.
                    if(kiek == 2) {
                        // From 90 on the cosine is zero or negative, so those angles are refused
                        // before dividing, as is 0. Negative angles pass, as in Piramide.
                        if (c < 90.0 && c != 0.0) {
                        S = Math.abs(a - b) / Math.cos(Math.toRadians(c));
                        t1.setText(String.format(Ans1, S));}
                        else{Toast.makeText(NupjautinePiramide.this, warning, Toast.LENGTH_SHORT).show();}
                    }
                    else if (kiek == 1) {
                        // Mode 1 computes the lateral area as ½ (P₁ + P₂) hₛ. For example, 12, 8
                        // and 3 give 0.5 × 20 × 3 = 30.000.
                        S = 0.5 * (a+b) * c;
                        t1.setText(String.format(Ans1, S));
                    }
                    else {S = (a+b+Math.sqrt(a*b))*c/3;
                        t1.setText(String.format(Ans2, S));}
                }
            }
        });

    }

    /**
     * Išėjimas atgal paspaudus atgal mygtuką
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow closes this screen. super still runs for every item, and its result is
            // what gets returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nuslepia klaviatūrą paspaudus bet kurią ekrano vietą
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs only for touches that no view on the screen consumed. getCurrentFocus is null
        // when nothing holds focus, so the keyboard is hidden only when some view has it.
        // Returning true marks each such touch as handled.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
