/*
 * Computes a parallelogram's area in one of three modes chosen by radio buttons: base and height,
 * two sides and the angle between them, or two diagonals and the angle between them. Each radio
 * listener resets the input fields, their labels, hints, picture and result, and sets kiek. The
 * button handler uses kiek to decide whether to read two fields or three. In three-field mode the
 * handler tells sides from diagonals by the checked button's text. onCreate reads the app-private
 * LanguageSet file and, for "en", replaces the picture, labels, hints, messages and title.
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

public class Lygiagretainis extends AppCompatActivity {
    private Button button_enter;
    private Button button_skaic;
    /**
     * False selects the two-field base-times-height formula. True selects a three-field mode whose
     * third field is an angle in degrees. It starts false, so before any radio is clicked the
     * button computes a times h.
     */
    private boolean kiek = false;
    private RadioGroup radio_group;
    private RadioButton staz;
    private RadioButton stst;
    private RadioButton stiz;
    /**
     * Re-resolved from radio_group's checked id on every three-field calculation.
     */
    private RadioButton selection;

    String languageSet = "0";
    /**
     * Shown instead of a result when the entered angle is 180 or more.
     */
    String warning = "Įvedėte netinkamo dydžio kampą";
    String empt = "Yra tuščių laukų";
    String Hint_a = "Kraštinės ilgis";
    String Hint_h = "Aukštinės ilgis";
    String Hint_a1 = "Pirmos kraštinės ilgis";
    String Hint_a2 = "Antros kraštinės ilgis";
    String Hint_ALPHA = "Kampas tarp kraštinių";
    String Hint_d1 = "Pirmos įstrižainės ilgis";
    String Hint_d2 = "Antros įstrižainės ilgis";
    String Hint_FY = "Kampas tarp įstrižainių";
    String Ans = "Plotas: %.3f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lygiagretainis);
        // The listeners are wired before the language is read. They consult languageSet and the
        // Hint fields only when clicked, so they see English values set later in onCreate.
        OnClickListenerRadioButton();
        OnButtonClickListener();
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

        if(languageSet.equals("en")){
            ImageView img = (ImageView)findViewById(R.id.imageView10);
            img.setImageResource(R.drawable.en_lygiegretainio_plotas_pagal_aukstine);

            RadioButton rdst = (RadioButton)  findViewById(R.id.radioButton7);
            rdst.setText("Base and height");
            // The click handler picks the two-sides formula by comparing the checked button's text
            // with "Two sides and angle". This label and that literal must change together, as
            // must the Lithuanian pair.
            RadioButton rdtiz = (RadioButton)  findViewById(R.id.radioButton6);
            rdtiz.setText("Two sides and angle");
            RadioButton rdaz = (RadioButton)  findViewById(R.id.radioButton5);
            rdaz.setText("Two diagonals and angle");

            empt = "Do not leave blank fields";
            warning = "You have entered wrong angle size";
            Hint_a = "Base";
            Hint_h = "Height";
            Hint_a1 = "First side";
            Hint_a2 = "Second side";
            Hint_ALPHA = "Angle between sides";
            Hint_d1 = "First diagonal";
            Hint_d2 = "Second diagonal";
            Hint_FY = "Angle between diagonals";
            Ans = "Area: %.3f";

            // These hints belong to base-and-height mode, the mode kiek = false selects at start.
            EditText et1 = (EditText) findViewById(R.id.editText22);
            et1.setHint(Hint_a);
            EditText et2 = (EditText) findViewById(R.id.editText23);
            et2.setHint(Hint_h);
            Button btn = (Button) findViewById(R.id.button7);
            btn.setText("Calculate");
            setTitle("Area of Parallelogram");
        }
    }
    public void OnClickListenerRadioButton()
    {
        stst = (RadioButton) findViewById(R.id.radioButton7);
        stiz = (RadioButton) findViewById(R.id.radioButton6);
        staz = (RadioButton) findViewById(R.id.radioButton5);
        // Base-and-height mode disables the third field and blanks its label and hint. Setting
        // kiek to false makes the handler read only the first two fields.
        stst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) findViewById(R.id.imageView10);
                if(languageSet.equals("en")){
                    img.setImageResource(R.drawable.en_lygiegretainio_plotas_pagal_aukstine);
                }else {
                    img.setImageResource(R.drawable.lygiagrpagalaukst);
                }
                EditText et1 = (EditText) findViewById(R.id.editText22);
                et1.setHint(Hint_a);
                EditText et2 = (EditText) findViewById(R.id.editText23);
                et2.setHint(Hint_h);
                EditText et3 = (EditText) findViewById(R.id.editText24);
                et3.setHint("");
                et3.setEnabled(false);
                // et4 to et6 point to the same views as et1 to et3. Clearing them drops values
                // typed in the previous mode.
                EditText et4 = (EditText) findViewById(R.id.editText22);
                et4.setText("");
                EditText et5 = (EditText) findViewById(R.id.editText23);
                et5.setText("");
                EditText et6 = (EditText) findViewById(R.id.editText24);
                et6.setText("");
                TextView t1 = (TextView) findViewById(R.id.textView7);
                t1.setText("");
                TextView t2 = (TextView) findViewById(R.id.textView47);
                t2.setText("a = ");
                TextView t3 = (TextView) findViewById(R.id.textView48);
                t3.setText("h = ");
                TextView t4 = (TextView) findViewById(R.id.textView49);
                t4.setText("");
                kiek = false;
            }
        });
        // Two-sides mode re-enables the third field as the angle α and sets kiek, so the handler
        // reads all three fields.
        stiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) findViewById(R.id.imageView10);
                if(languageSet.equals("en")){
                    img.setImageResource(R.drawable.en_lyg_plotas_pagal_sinusa);
                }else {
                    img.setImageResource(R.drawable.lygplotkampas);
                }
                EditText et1 = (EditText) findViewById(R.id.editText22);
                et1.setHint(Hint_a1);
                et1.setText("");
                EditText et2 = (EditText) findViewById(R.id.editText23);
                et2.setHint(Hint_a2);
                et2.setText("");
                EditText et3 = (EditText) findViewById(R.id.editText24);
                et3.setHint(Hint_ALPHA);
                et3.setText("");
                et3.setEnabled(true);
                TextView t1 = (TextView) findViewById(R.id.textView7);
                t1.setText("");
                TextView t2 = (TextView) findViewById(R.id.textView47);
                t2.setText("a = ");
                TextView t3 = (TextView) findViewById(R.id.textView48);
                t3.setText("b = ");
                TextView t4 = (TextView) findViewById(R.id.textView49);
                t4.setText("α = ");
                kiek = true;
            }
        });
        // Diagonals mode uses the same three fields and also sets kiek to true. The handler tells
        // it apart from two-sides mode only by the checked radio's text.
        staz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) findViewById(R.id.imageView10);
                if(languageSet.equals("en")){
                    img.setImageResource(R.drawable.en_lyg_plotas_pagal_istrizaines);
                }else {
                    img.setImageResource(R.drawable.lygplotistriz);
                }
                EditText et1 = (EditText) findViewById(R.id.editText22);
                et1.setHint(Hint_d1);
                EditText et2 = (EditText) findViewById(R.id.editText23);
                et2.setHint(Hint_d2);
                EditText et3 = (EditText) findViewById(R.id.editText24);
                et3.setHint(Hint_FY);
                et3.setEnabled(true);
                EditText et4 = (EditText) findViewById(R.id.editText22);
                et4.setText("");
                EditText et5 = (EditText) findViewById(R.id.editText23);
                et5.setText("");
                EditText et6 = (EditText) findViewById(R.id.editText24);
                et6.setText("");
                TextView t1 = (TextView) findViewById(R.id.textView7);
                t1.setText("");
                TextView t2 = (TextView) findViewById(R.id.textView47);
                t2.setText("d₁ = ");
                TextView t3 = (TextView) findViewById(R.id.textView48);
                t3.setText("d₂ = ");
                TextView t4 = (TextView) findViewById(R.id.textView49);
                t4.setText("φ = ");
                kiek = true;
            }
        });
    }

    void  OnButtonClickListener() {
        radio_group = (RadioGroup) findViewById(R.id.radioGroup3);
        button_enter = (Button) findViewById(R.id.button7);
        button_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et1 = (EditText) findViewById(R.id.editText22);
                String text = et1.getText().toString();
                EditText et2 = (EditText) findViewById(R.id.editText23);
                String text2 = et2.getText().toString();
                double a, b, h, S, ALPHA_AB;
                TextView t1 = (TextView) findViewById(R.id.textView7);
                // The keyboard is hidden before validation, so it closes even when a toast reports
                // empty fields.
                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (kiek == true) {
                    EditText et3 = (EditText) findViewById(R.id.editText24);
                    String text3 = et3.getText().toString();
                    // kiek is true only after stiz or staz has been clicked, and the checked id is
                    // then used to read that button's label.
                    int selectID = radio_group.getCheckedRadioButtonId();
                    selection = (RadioButton) findViewById(selectID);

                    // All three fields are required, and a lone point counts as an empty
                    // field.
                    if (!text.matches("-?\\.?") && !text2.matches("-?\\.?") && !text3.matches("-?\\.?")) {
                        // In both three-field modes the first two fields go into a and b, whether
                        // they hold sides or diagonals.
                        a = Double.parseDouble(et1.getText().toString());
                        b = Double.parseDouble(et2.getText().toString());
                        ALPHA_AB = Double.parseDouble(et3.getText().toString());
                        // The angle is in degrees. 180 or more shows warning and leaves the
                        // previous result on screen.
                        if(ALPHA_AB >= 180.0){
                            Toast.makeText(Lygiagretainis.this, warning, Toast.LENGTH_SHORT).show();
                        // two sides: a*b*sin(α); two diagonals: half of d1*d2*sin(φ)
                        }else if (selection.getText().toString().matches("Pagal dvi kraštines ir kampą tarp jų") || selection.getText().toString().matches("Two sides and angle")) {
                            // matches treats the label as a regex, but neither label contains
                            // metacharacters, so it acts as equality. Example: a = 4, b = 5, α =
                            // 30 gives 20 × 0.5 = 10.000.
                            S = a * b * Math.sin(Math.toRadians(ALPHA_AB));
                            t1.setText(String.format(Ans, S));
                        } else {
                            // Any other checked label lands here, which is the diagonals mode.
                            // Example: d1 = 6, d2 = 8, φ = 90 gives 0.5 × 48 × 1 = 24.000.
                            S = 0.5 * a * b * Math.sin(Math.toRadians(ALPHA_AB));
                            t1.setText(String.format(Ans, S));
                        }
                    } else {
                        Toast.makeText(Lygiagretainis.this, empt, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // In base-and-height mode the third field is never read. Example: a = 4, h = 3
                    // gives 12.000.
                    if (!text.matches("-?\\.?") && !text2.matches("-?\\.?")) {
                        a = Double.parseDouble(et1.getText().toString());
                        h = Double.parseDouble(et2.getText().toString());
                        S = a * h;
                        t1.setText(String.format(Ans, S));
                    } else {
                        Toast.makeText(Lygiagretainis.this, empt, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    // Return back
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The home arrow finishes the activity, and super is still called afterwards.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Catches touches no child view consumed, hides the focused view's keyboard, and returns
        // true to mark the event handled.
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
