/*
 * Calculator screen for a truncated cone with two modes: surface areas from the radii R, r and
 * slant height l, or volume from R, r and height h. onCreate registers the radio and calculate
 * listeners, then loads the language code from the LanguageSet file and switches the texts to
 * English for "en". The radio clicks clear the inputs and both result views and set kiek. The
 * calculate click reads kiek to choose the formula and writes into one or both result views.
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

/**
 * Nupjauto kūgio skaičiuotuvas
 */
public class NupjautinisKugis extends AppCompatActivity {

    private RadioGroup radio_group;
    private RadioButton selection, Rr_l, Rr_h;
    private Button button_enter, button_skaic;
    /**
     * Stays "0" when the LanguageSet file is missing or unreadable; only the exact string "en"
     * switches to the English texts.
     */
    String languageSet = "0"; /* "0" - lt, "en" - en */
    /**
     * The mode: 1 gives the surface areas from R, r and l, 2 gives the volume from R, r and h. It
     * starts at 1, as the screen does, and only the radio button clicks change it.
     */
    private int kiek = 1;
    String empt = "Yra tuščių laukų";
    String Area_eq = "S = ";
    String Hint_R1 = "Pirmo pagrindo spindulys";
    String Hint_R2 = "Antro pagrindo spindulys";
    String Hint_L = "Kūgio sudaromoji";
    String Hint_A = "Kūgio aukštinė";
    /**
     * Mode 1 fills two views, Plotas_Turis with Ans1_1 and Plotas with Ans1_2; mode 2 writes only
     * Ans2 into Plotas_Turis.
     */
    String Ans1_1  = "Šoninis paviršiaus plotas: %.3f";
    String Ans1_2  = "Paviršiaus plotas: %.3f";
    String Ans2  = "Kūgio tūris: %.3f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nupjautinis_kugis);
        // Registering before the language is read works because the listeners read languageSet and
        // the hints only when clicked.
        OnClickListenerRadioButton();
        OnButtonClickListener();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /* Kalbos direktyva */
        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined without separators, so a one-line "en" reads back exactly, with or
            // without a trailing newline.
            while ((line = bufferedReader.readLine()) != null) {stringBuilder.append(line);}
            bufferedReader.close();
            languageSet = stringBuilder.toString();}
        catch (FileNotFoundException e) {e.printStackTrace();}
        catch (IOException e) {e.printStackTrace();}
        /* Kalbos pasirinkimas */
        if(languageSet.equals("en")) {
            ((ImageView) findViewById(R.id.imageView11)).setImageResource(R.drawable.en_nupjautinio_kugio_pavirsiaus_plotas);
            ((RadioButton) findViewById(R.id.radioButton7)).setText("Cone's Lateral Area");
            ((RadioButton) findViewById(R.id.radioButton6)).setText("Cone's Volume");
            // Hint_R1 and Hint_R2 are applied only here. The radio clicks leave the first two
            // hints alone, since both modes take the two radii in those fields.
            empt = "Do not leave blank fields";
            Hint_R1 = "First base radius";
            Hint_R2 = "Second base radius";
            Hint_L = "Lateral height";
            Hint_A = "Cone's height";
            Ans1_1 = "Lateral area: %.3f";
            Ans1_2 = "Surface area: %.3f";
            Ans2 = "Cone's Volume: %.3f";
            ((EditText) findViewById(R.id.Kug_Kint_1)).setHint(Hint_R1);
            ((EditText) findViewById(R.id.Kug_Kint_2)).setHint(Hint_R2);
            ((EditText) findViewById(R.id.Kug_Kint_3)).setHint(Hint_L);
            ((Button) findViewById(R.id.button7)).setText("Calculate");
            this.setTitle("Truncated Cone");
        }
    }

    /**
     * Užklausimų surašymas
     */
    public void OnClickListenerRadioButton() {
        // radioButton7 is mode 1 and radioButton6 is mode 2, matching the texts set in onCreate.
        Rr_l = (RadioButton) findViewById(R.id.radioButton7);
        Rr_h = (RadioButton) findViewById(R.id.radioButton6);
        Rr_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the mode 1 picture in the current language and sets the third field
                // back to the slant height hint.
                ImageView img = (ImageView) findViewById(R.id.imageView11);
                if(languageSet.equals("en")) {img.setImageResource(R.drawable.en_nupjautinio_kugio_pavirsiaus_plotas);}
                else {img.setImageResource(R.drawable.kugiosonpav);}
                ((EditText) findViewById(R.id.Kug_Kint_3)).setHint(Hint_L);
                ((EditText) findViewById(R.id.Kug_Kint_1)).setText("");
                ((EditText) findViewById(R.id.Kug_Kint_2)).setText("");
                ((EditText) findViewById(R.id.Kug_Kint_3)).setText("");
                ((TextView) findViewById(R.id.Plotas_Turis)).setText("");
                ((TextView) findViewById(R.id.Plotas)).setText("");
                ((TextView) findViewById(R.id.textView63)).setText("R = ");
                ((TextView) findViewById(R.id.textView64)).setText("r = ");
                ((TextView) findViewById(R.id.textView65)).setText("l = ");
                // The calculate handler chooses its formula from this value. Clearing Plotas,
                // which the mode 2 click also does, keeps a total area from mode 1 from staying on
                // screen beside a volume.
                kiek = 1;
            }
        });
        Rr_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findViewById(R.id.Kug_Kint_1)).setText("");
                ((EditText) findViewById(R.id.Kug_Kint_2)).setText("");
                ((EditText) findViewById(R.id.Kug_Kint_3)).setHint(Hint_A);
                ((EditText) findViewById(R.id.Kug_Kint_3)).setText("");
                ((TextView) findViewById(R.id.Plotas_Turis)).setText("");
                ((TextView) findViewById(R.id.Plotas)).setText("");
                ((TextView) findViewById(R.id.textView63)).setText("R = ");
                ((TextView) findViewById(R.id.textView64)).setText("r = ");
                ((TextView) findViewById(R.id.textView65)).setText("h = ");
                ((ImageView) findViewById(R.id.imageView11)).setImageResource(R.drawable.kugioturis);
                // Any kiek other than 1 runs the volume branch of the calculate handler.
                kiek = 2;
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
                EditText e1 = (EditText) findViewById(R.id.Kug_Kint_1);
                String text = e1.getText().toString();
                EditText e2 = (EditText) findViewById(R.id.Kug_Kint_2);
                String text2 = e2.getText().toString();
                EditText e3 = (EditText) findViewById(R.id.Kug_Kint_3);
                String text3 = e3.getText().toString();
                TextView t1 = (TextView) findViewById(R.id.Plotas_Turis);
                TextView t2 = (TextView) findViewById(R.id.Plotas);
                //Nuslepia klaviatūrą paspaudus enter
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before the inputs are checked, so it closes even when the
                // blank-field toast is shown.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                int selected = radio_group.getCheckedRadioButtonId();
                selection = (RadioButton) findViewById(selected);
                // Empty fields, and ones holding only a point, are caught; any other text is
                // handed to parseDouble as it is.
                if(text.matches("-?\\.?") || text2.matches("-?\\.?") || text3.matches("-?\\.?")) {
                    Toast.makeText(NupjautinisKugis.this, empt, Toast.LENGTH_SHORT).show();}

                else {double a = Double.parseDouble(e1.getText().toString());
                    double b = Double.parseDouble(e2.getText().toString());
                    double c = Double.parseDouble(e3.getText().toString());
                    double S, Ss;
                    // Mode 1 computes the lateral area Ss = π(R + r)l and the total S = Ss + π(R²
                    // + r²), which adds both base discs. For example, R = 3, r = 1, l = 5 give Ss
                    // = 20π ≈ 62.832 and S = 30π ≈ 94.248.
                    if(kiek == 1) {
                        Ss = Math.PI*(a+b)*c;
                        S = Ss + Math.PI*(a*a + b*b);
                        t1.setText(String.format(Ans1_1, Ss));
                        t2.setText(String.format(Ans1_2, S));
                    }
                    else {
                        // Computes the volume as πh(R² + r² + Rr)/3. For example, R = 3, r = 1, h
                        // = 3 give π × 3 × 13 / 3 = 13π ≈ 40.841. t2 is not written in this
                        // branch.
                        S = Math.PI*c*(a*a+b*b+a*b)/3;
                        t1.setText(String.format(Ans2, S));
                        }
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
            // The up arrow closes this screen, and super's result is returned for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nuslepia klaviatūrą paspaudus bet kurią ekrano vietą
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs only for touches that no view consumed. The keyboard is hidden only when some
        // view holds focus, and returning true marks each such touch as handled.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
