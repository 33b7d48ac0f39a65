/*
 * Computes the dot product of two vectors in one of two ways: from both lengths and the angle
 * between them, or from the X, Y and Z coordinates of both vectors. onCreate attaches the
 * listeners, reads the saved UI language, and then applies hints and labels in Lithuanian or
 * English. The radio listeners show one set of fields, clear the other set and store the chosen
 * mode in kiek. The calculate button reads kiek to pick the branch. It validates that branch's
 * fields and then writes the result to textView7 or shows a toast.
 */
package weldalin.easysolve;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class VektoriuSandauga extends AppCompatActivity {
    private Button button_skaic;
    private RadioButton Pagal_ilgius, Pagal_koord;
    // 1 = by lengths and angle, otherwise by coordinates
    int kiek;
    String languageSet="0";
    /**
     * Lithuanian defaults, overwritten in onCreate when the language file holds "en"; all later
     * uses read these fields.
     */
    String empt="Yra tuščių laukų";
    String ans ="Skaliarinė sandauga: %.3f";
    String Text_A= "Vektorius A";
    String Text_B="Vektorius B";
    /**
     * Shown when the angle entered in the lengths mode is outside 0 to 180 degrees.
     */
    String warning="Kampas tarp vektorių turėtų būti nedidesnis už 180 laipsnių";
    String Hint_A="Vektoriaus a ilgis";
    String Hint_X="X koordinatė";
    String Hint_Y="Y koordinatė";
    String Hint_Z="Z koordinatė";
    String Hint_Side_B="Vektoriaus b ilgis";
    String Radio1="Pagal koordinates";
    String Radio2="Pagal ilgius";
    String Hint_Angle_A="Kampas tarp vektorių";
    /**
     * Texts are chosen first and hints applied afterwards, so both languages share the same
     * setHint calls; the X hint goes to both editText22 and editText23, matching the field pairs
     * read by the button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vektoriu_sandauga);
        OnClickListenerButton();
        OnClickListenerRadioButton();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read the chosen UI language from the app's private file
        try {
            // A missing file is caught and leaves languageSet as "0", keeping the Lithuanian
            // strings.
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
        // The file's lines are concatenated without separators, so only content that is exactly
        // "en" switches the language.
        if (languageSet.equals("en")) {
            Text_A="Vector A";
            Text_B="Vector B";
            empt = "Do not leave blank fields";
            warning="The angle must be 180 degrees or less";
            Hint_A="Vector's 'a' length";
            Hint_Side_B="Vector's 'b' length";
            Hint_Angle_A="Angle between vectors";
            Hint_X="X coordinate";
            Hint_Y="Y coordinate";
            Hint_Z="Z coordinate";
            Radio1="Coordinates";
            Radio2="Lengths";
            ans = "Dot product: %.3f";
            ((Button) findViewById(R.id.button43)).setText("Calculate");
            setTitle("Dot product");
        }
        ((EditText) findViewById(R.id.editText27)).setHint(Hint_A);
        ((EditText) findViewById(R.id.editText26)).setHint(Hint_Side_B);
        ((EditText) findViewById(R.id.editText8)).setHint(Hint_Angle_A);
        ((EditText) findViewById(R.id.editText22)).setHint(Hint_X);
        ((EditText) findViewById(R.id.editText23)).setHint(Hint_X);
        ((EditText) findViewById(R.id.editText24)).setHint(Hint_Y);
        ((EditText) findViewById(R.id.editText25)).setHint(Hint_Y);
        ((EditText) findViewById(R.id.editText28)).setHint(Hint_Z);
        ((EditText) findViewById(R.id.editText29)).setHint(Hint_Z);
        ((TextView) findViewById(R.id.textView21)).setText(Text_A);
        ((TextView) findViewById(R.id.textView22)).setText(Text_B);
        ((RadioButton) findViewById(R.id.radioButton5)).setText(Radio1);
        ((RadioButton) findViewById(R.id.radioButton6)).setText(Radio2);
    }



    /**
     * Each handler hides one field group and shows the other, empties the hidden inputs so stale
     * numbers cannot be used, clears the last result, swaps the picture and records the mode.
     */
    public void OnClickListenerRadioButton(){
        Pagal_koord=(RadioButton)findViewById(R.id.radioButton5);
        Pagal_ilgius=(RadioButton)findViewById(R.id.radioButton6);
        // Coordinate fields are made INVISIBLE (they still take up space) while the length fields
        // come back VISIBLE, and focus moves to the length of a.
        Pagal_ilgius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                ((TextView)VektoriuSandauga.this.findViewById(R.id.textView7)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText22)).setVisibility(View.INVISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText23)).setVisibility(View.INVISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText24)).setVisibility(View.INVISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText25)).setVisibility(View.INVISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText28)).setVisibility(View.INVISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText29)).setVisibility(View.INVISIBLE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView21)).setVisibility(View.INVISIBLE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView22)).setVisibility(View.INVISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText22)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText23)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText24)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText25)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText28)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText29)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText26)).setVisibility(View.VISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText27)).setVisibility(View.VISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText8)).setVisibility(View.VISIBLE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView72)).setVisibility(View.VISIBLE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView78)).setVisibility(View.VISIBLE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView79)).setVisibility(View.VISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText27)).requestFocus();

                ((ImageView) VektoriuSandauga.this.findViewById(R.id.imageView20)).setImageResource(R.drawable.vektoriu_skaliarine_ilgis);
                // Makes the button take the lengths-and-angle branch.
                kiek=1;
            }


        });
        // Length and angle fields are set to GONE, so they free their space in the layout while
        // the six coordinate fields are shown.
        Pagal_koord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                ((TextView)VektoriuSandauga.this.findViewById(R.id.textView7)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText8)).setVisibility(View.GONE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText26)).setVisibility(View.GONE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText27)).setVisibility(View.GONE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView72)).setVisibility(View.GONE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView78)).setVisibility(View.GONE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView79)).setVisibility(View.GONE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText8)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText26)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText27)).setText("");
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText22)).setVisibility(View.VISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText23)).setVisibility(View.VISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText24)).setVisibility(View.VISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText25)).setVisibility(View.VISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText28)).setVisibility(View.VISIBLE);
                ((EditText) VektoriuSandauga.this.findViewById(R.id.editText29)).setVisibility(View.VISIBLE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView21)).setVisibility(View.VISIBLE);
                ((TextView) VektoriuSandauga.this.findViewById(R.id.textView22)).setVisibility(View.VISIBLE);

                ((ImageView) VektoriuSandauga.this.findViewById(R.id.imageView20)).setImageResource(R.drawable.vektoriu_skaliarine_koord);
                // Any value other than 1 selects the coordinate branch.
                kiek=2;
            }


        });
    }


    /**
     * On each click the old result is cleared first, so a failed check leaves textView7 empty
     * rather than showing an earlier answer.
     */
    public void OnClickListenerButton(){
        button_skaic=(Button)findViewById(R.id.button43);
        button_skaic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                ((TextView)VektoriuSandauga.this.findViewById(R.id.textView7)).setText("");
                // editText27 holds the length of a, editText26 the length of b, and editText8 the
                // angle in degrees.
                if(kiek==1){
                    String a=((EditText)VektoriuSandauga.this.findViewById(R.id.editText27)).getText().toString();
                    String b=((EditText)VektoriuSandauga.this.findViewById(R.id.editText26)).getText().toString();
                    String c=((EditText)VektoriuSandauga.this.findViewById(R.id.editText8)).getText().toString();
                    // A field that is empty or holds only a point counts as empty, as parseDouble
                    // cannot read it.
                    if(a.matches("-?\\.?")||b.matches("-?\\.?")||c.matches("-?\\.?"))
                    {
                        Toast.makeText(VektoriuSandauga.this, empt, Toast.LENGTH_SHORT).show();
                    }
                    else {

                        // The keyboard is hidden once the fields are non-empty, before the angle
                        // range is checked.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        double x=Double.parseDouble(a);
                        double y=Double.parseDouble(b);
                        double z=Double.parseDouble(c);
                        // Both ends are allowed: 0 gives a·b and 180 gives −a·b.
                        if(z<=180&&z>=0) {
                            // Example: a=2, b=3 and an angle of 60 give 2·3·cos(60°)=3, shown as
                            // 3.000; at 90 degrees the cosine is a tiny non-zero double that still
                            // formats as 0.000.
                            double rez = x * y * Math.cos(Math.toRadians(z));

                            TextView t1 = (TextView) VektoriuSandauga.this.findViewById(R.id.textView7);
                            t1.setText(String.format(ans, rez));
                        }
                        else{
                            Toast.makeText(VektoriuSandauga.this, warning, Toast.LENGTH_SHORT).show();
                        }
                    }

                }
                else{
                    // Fields are paired by axis: 22/23 are the X values of A and B, 24/25 the Y
                    // values, and 28/29 the Z values.
                    String x1=((EditText)VektoriuSandauga.this.findViewById(R.id.editText22)).getText().toString();
                    String x2=((EditText)VektoriuSandauga.this.findViewById(R.id.editText23)).getText().toString();
                    String y1=((EditText)VektoriuSandauga.this.findViewById(R.id.editText24)).getText().toString();
                    String y2=((EditText)VektoriuSandauga.this.findViewById(R.id.editText25)).getText().toString();
                    String z1=((EditText)VektoriuSandauga.this.findViewById(R.id.editText28)).getText().toString();
                    String z2=((EditText)VektoriuSandauga.this.findViewById(R.id.editText29)).getText().toString();
                    // Same blank check as above across all six fields: "", "-", "." or "-." in any
                    // of them stops the calculation.
                    if(x1.matches("-?\\.?")||x2.matches("-?\\.?")||y1.matches("-?\\.?")||y2.matches("-?\\.?")||z1.matches("-?\\.?")||z2.matches("-?\\.?"))
                    {
                        Toast.makeText(VektoriuSandauga.this, empt, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        double xx1 = Double.parseDouble(x1);
                        double xx2 = Double.parseDouble(x2);
                        double yy1 = Double.parseDouble(y1);
                        double yy2 = Double.parseDouble(y2);
                        double zz1 = Double.parseDouble(z1);
                        double zz2 = Double.parseDouble(z2);

                        // Sum of the per-axis products; for A=(1,2,3) and B=(4,5,6) it is
                        // 4+10+18=32, shown as 32.000.
                        double rez=(xx1*xx2+yy1*yy2+zz1*zz2);
                        TextView t1 = (TextView) VektoriuSandauga.this.findViewById(R.id.textView7);
                        // Formatted with the device's default locale, three decimals.
                        t1.setText(String.format(ans, rez));
                    }

                }
            }
        });
    }
    /**
     * The up arrow finishes the activity; the call still goes on to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Hide the keyboard when the screen is touched outside the fields
    public boolean onTouchEvent(MotionEvent event) {

        InputMethodManager imm = (InputMethodManager)   getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        // Returning true reports every touch that reaches the activity as consumed.
        return true;
    }
}
