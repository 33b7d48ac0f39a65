/*
 * Screen that works out a triangle's area in one of three modes picked by radio buttons: side and
 * height, two sides and the angle between them, or three sides by Heron's formula. onCreate reads
 * the saved language setting, switches labels, hints and the picture to English when it is "en",
 * and then wires the radio buttons and the Calculate button. Each radio listener clears the inputs
 * and the result and sets the kiek flag. The button listener reads that flag and the checked
 * button's label to decide how many fields to parse and which formula to apply.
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

public class HeronoFormule extends AppCompatActivity {

    /**
     * True while the third input field is in use (angle or Heron mode), false in side-and-height
     * mode. It starts false, so until another mode is clicked the button reads only two fields.
     */
    private boolean kiek = false;

    private RadioButton ah, asin, hero, selection;
    private RadioGroup radio_group;

    private Button button_skaic, button_enter;
    ImageView imgw;
    /**
     * Language code read from the app's private "LanguageSet" file; it keeps "0" when the file
     * can't be read, so only a value of exactly "en" switches to English and anything else leaves
     * the Lithuanian texts.
     */
    String languageSet = "0";
    String empt = "Yra tuščių laukų";
    String warning = "Įvedėte per didelį kampą";
    String warning2 = "Trikampis neegzistuoja";
    /**
     * Format pattern for the result, filled by String.format with the area rounded to three
     * decimals; the decimal separator follows the device's default locale.
     */
    String Ans = "Trikampio plotas: %.3f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herono_formule);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imgw = (ImageView)findViewById(R.id.imageView3);

        // Every line of the file is joined with no separator, so a file holding "en" followed by a
        // newline still compares equal to "en" below.
        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while((line=bufferedReader.readLine())!=null)
                stringBuilder.append(line);
            bufferedReader.close();
            languageSet = stringBuilder.toString();
        }
        catch(FileNotFoundException e) {
            e.printStackTrace();
        }
        catch(IOException f) {
            f.printStackTrace();
        }

        // The radio buttons are looked up here because their labels are set in this branch, before
        // OnClickListenerRadioButton looks them up again.
        if(languageSet.equals("en")){
            imgw.setImageResource(R.drawable.en_pagal_krastine_ir_aukstine);
            ah = (RadioButton)findViewById(R.id.radioButton7);
            asin=(RadioButton)findViewById(R.id.radioButton6);
            hero = (RadioButton)findViewById(R.id.radioButton5);
            ((EditText)findViewById(R.id.Tr_Kint_1)).setHint("Length of side");
            ((EditText)findViewById(R.id.Tr_Kint_2)).setHint("Triangle height");
            empt = "Do not leave blank fields";
            ((Button)findViewById(R.id.button7)).setText("Calculate");
            setTitle("Area of triangle");
            warning = "Angle is too big";
            hero.setText("Heron's formula");
            ah.setText("Side and height");
            asin.setText("Two sides and angle between them");
            Ans = "Area of triangle: %.3f";
            warning2 = "Triangle does not exist";
        }

        // Listeners are attached after the language is known, because they read languageSet and
        // the translated strings at click time.
        OnClickListenerRadioButton();
        OnButtonClickListener();
    }

    public void OnClickListenerRadioButton()
    {
        ah = (RadioButton)findViewById(R.id.radioButton7);
        asin=(RadioButton)findViewById(R.id.radioButton6);
        hero = (RadioButton)findViewById(R.id.radioButton5);

        // Side-and-height mode: it disables and empties the third field, resets the labels to "a
        // =" and "h =", and clears any earlier area.
        ah.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(languageSet.equals("en")){
                    ((EditText)findViewById(R.id.Tr_Kint_1)).setHint("Length of side");
                    ((EditText)findViewById(R.id.Tr_Kint_2)).setHint("Triangle height");
                    imgw.setImageResource(R.drawable.en_pagal_krastine_ir_aukstine);
                }
                else{
                    ((EditText)findViewById(R.id.Tr_Kint_1)).setHint("Kraštinės ilgis");
                    ((EditText)findViewById(R.id.Tr_Kint_2)).setHint("Aukštinės ilgis");
                    imgw.setImageResource(R.drawable.trikampisaukstine);
                }
                ((EditText)findViewById(R.id.Tr_Kint_3)).setHint("");
                ((EditText)findViewById(R.id.Tr_Kint_3)).setEnabled(false);
                ((EditText)findViewById(R.id.Tr_Kint_1)).setText("");
                ((EditText)findViewById(R.id.Tr_Kint_2)).setText("");
                ((EditText)findViewById(R.id.Tr_Kint_3)).setText("");
                ((TextView)findViewById(R.id.textView34)).setText("a = ");
                ((TextView)findViewById(R.id.textView35)).setText("h = ");
                ((TextView)findViewById(R.id.textView36)).setText("");
                ((TextView)findViewById(R.id.Plotas)).setText("");
                // With kiek false, the Calculate button parses only the first two fields.
                kiek=false;
            }
        });

        // Angle mode: it enables the third field for the angle C and labels the inputs a, b, C,
        // but keeps the disabled state logic of the other modes apart by setting kiek to true.
        asin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(languageSet.equals("en")){
                    ((EditText)findViewById(R.id.Tr_Kint_1)).setHint("Side a");
                    ((EditText)findViewById(R.id.Tr_Kint_1)).setText("");
                    ((EditText)findViewById(R.id.Tr_Kint_2)).setHint("Side b");
                    ((EditText)findViewById(R.id.Tr_Kint_2)).setText("");
                    ((EditText)findViewById(R.id.Tr_Kint_3)).setHint("Angle");
                    ((EditText)findViewById(R.id.Tr_Kint_3)).setText("");
                    ((EditText)findViewById(R.id.Tr_Kint_3)).setEnabled(true);
                    imgw.setImageResource(R.drawable.en_pagal_dvi_krastines_ir_kampa);
                }
                else{
                    ((EditText)findViewById(R.id.Tr_Kint_1)).setHint("Kraštinė a");
                    ((EditText)findViewById(R.id.Tr_Kint_1)).setText("");
                    ((EditText)findViewById(R.id.Tr_Kint_2)).setHint("Kraštinė b");
                    ((EditText)findViewById(R.id.Tr_Kint_2)).setText("");
                    ((EditText)findViewById(R.id.Tr_Kint_3)).setHint("Kampas");
                    ((EditText)findViewById(R.id.Tr_Kint_3)).setText("");
                    ((EditText)findViewById(R.id.Tr_Kint_3)).setEnabled(true);
                    imgw.setImageResource(R.drawable.trikampiskampas);
                }
                ((TextView)findViewById(R.id.textView34)).setText("a = ");
                ((TextView)findViewById(R.id.textView35)).setText("b = ");
                ((TextView)findViewById(R.id.textView36)).setText("C = ");
                ((TextView)findViewById(R.id.Plotas)).setText("");

                kiek = true;
            }
        });
        // Heron mode: like angle mode it uses all three fields, but for side c, and it clears the
        // inputs whatever the language.
        hero.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(languageSet.equals("en")){
                    ((EditText)findViewById(R.id.Tr_Kint_1)).setHint("Side a");
                    ((EditText)findViewById(R.id.Tr_Kint_2)).setHint("Side b");
                    ((EditText)findViewById(R.id.Tr_Kint_3)).setHint("Side c");
                    imgw.setImageResource(R.drawable.en_herono_formule);
                }
                else{
                    ((EditText)findViewById(R.id.Tr_Kint_1)).setHint("Kraštinė a");
                    ((EditText)findViewById(R.id.Tr_Kint_2)).setHint("Kraštinė b");
                    ((EditText)findViewById(R.id.Tr_Kint_3)).setHint("Kraštinė c");
                    imgw.setImageResource(R.drawable.heronas);
                }
                ((EditText)findViewById(R.id.Tr_Kint_3)).setEnabled(true);
                ((EditText)findViewById(R.id.Tr_Kint_1)).setText("");
                ((EditText)findViewById(R.id.Tr_Kint_2)).setText("");
                ((EditText)findViewById(R.id.Tr_Kint_3)).setText("");
                ((TextView)findViewById(R.id.textView34)).setText("a = ");
                ((TextView)findViewById(R.id.textView35)).setText("b = ");
                ((TextView)findViewById(R.id.textView36)).setText("c = ");
                ((TextView)findViewById(R.id.Plotas)).setText("");

                kiek = true;
            }
        });
    }

    void OnButtonClickListener()
    {
        radio_group = (RadioGroup)findViewById(R.id.radioGroup3);
        button_enter = (Button)findViewById(R.id.button7);

        // Each press hides the keyboard, then either shows the area in the Plotas view or shows a
        // short Toast when inputs are empty or invalid.
        button_enter.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                double a,b,c;
                EditText e1 = (EditText)findViewById(R.id.Tr_Kint_1);
                String text = e1.getText().toString();

                EditText e2 = (EditText)findViewById(R.id.Tr_Kint_2);
                String text2 = e2.getText().toString();

                TextView t1 = (TextView)findViewById(R.id.Plotas);

                // The keyboard is hidden before validation here, so it closes even when a Toast
                // reports blank fields.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                double S;

                // kiek decides the field count; the formula among the three-field modes is chosen
                // below by the checked button's label.
                if (kiek) {
                    EditText e3 = (EditText)findViewById(R.id.Tr_Kint_3);
                    String text3 = e3.getText().toString();

                    // The checked button is looked up by the id the group reports; its label is
                    // the only thing that tells angle mode from Heron mode.
                    int selected = radio_group.getCheckedRadioButtonId();
                    selection = (RadioButton) findViewById(selected);

                    // Fields that are empty or hold only a point are screened first, because
                    // parseDouble throws on them.
                    if(!text.matches("-?\\.?")  && !text2.matches("-?\\.?") && !text3.matches("-?\\.?")) {
                        a = Double.parseDouble(e1.getText().toString());
                        b = Double.parseDouble(e2.getText().toString());
                        c = Double.parseDouble(e3.getText().toString());


                        // Either label form of the angle button, Lithuanian or English, selects
                        // the angle formula; any other checked label falls through to Heron's
                        // formula.
                        if (selection.getText().toString().matches("Pagal dvi kraštines ir kampą tarp jų") || selection.getText().toString().matches("Two sides and angle between them")) {
                            // Angles of 180 degrees or more are refused with the warning; nothing
                            // is shown in the result view then.
                            if (c >= 180) {
                                Toast.makeText(HeronoFormule.this, warning, Toast.LENGTH_SHORT).show();
                            } else {
                                // S = ½·a·b·sin C, with C converted from degrees. Example: a = 4,
                                // b = 5, C = 30 gives 0.5·4·5·0.5 = 5, shown as "5.000".
                                S = 0.5 * a * b * (Math.sin(Math.toRadians(c)));
                                t1.setText(String.format(Ans, S));
                            }
                        } else {
                            // p is the half perimeter. Example: sides 3, 4, 5 give p = 6 and
                            // (6−3)·6·(6−4)·(6−5) = 36, so S = 6.
                            double p = 0.5 * (a + b + c);
                            S = Math.sqrt((p - a) * p * (p - b) * (p - c));
                            // The product is tested rather than S, because the root of a negative
                            // product is NaN. Sides 1, 2, 3 give p = 3 and a product of 0, so they
                            // count as no triangle and raise warning2.
                            if ((p - a) * p * (p - b) * (p - c) > 0){
                                t1.setText(String.format(Ans, S));
                            } else {
                                Toast.makeText(HeronoFormule.this, warning2, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(HeronoFormule.this, empt, Toast.LENGTH_SHORT).show();
                    }
                } else{
                    // Side-and-height mode checks only the first two fields, since the third is
                    // disabled and ignored.
                    if(!text.matches("-?\\.?")  && !text2.matches("-?\\.?")) {
                        a = Double.parseDouble(e1.getText().toString());
                        b = Double.parseDouble(e2.getText().toString());
                        // Half of base times height. Example: a = 6, h = 4 gives 12, shown as
                        // "12.000".
                        S = 0.5 * a * b;
                        t1.setText(String.format(Ans, S));
                    } else {
                        Toast.makeText(HeronoFormule.this, empt, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Touches that reach the activity itself, outside any view that handles them, close the
     * keyboard of the focused field. The event is always reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
