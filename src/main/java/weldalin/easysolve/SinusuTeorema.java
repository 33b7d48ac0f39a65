/*
 * Solves a triangle by the law of sines in one of two modes chosen by radio buttons. Angle mode
 * takes sides a and b and angle A, and gives angle B. Side mode takes side a and angles A and B,
 * and gives side b. Both modes share the same three fields, whose hints and labels the radio
 * listeners swap; the calculate listener reads the mode from whichever radio button is checked.
 * Texts default to Lithuanian and are replaced with English in onCreate when the "LanguageSet"
 * file holds "en". The listeners read the text fields at click time, so the swap reaches them. A
 * help button opens a dialog in the active language.
 */
package weldalin.easysolve;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class SinusuTeorema extends AppCompatActivity {
    private Button button_skaic;
    private Button button_help;
    /**
     * Default is "en": when the file can't be read, the English branch below runs, and the help
     * dialog, which checks for "lt", also shows English.
     */
    String languageSet = "en";
    String empt = "Yra tuščių laukų";
    /**
     * The angle pattern keeps two decimals, and a degree sign is appended after formatting. The
     * Lithuanian side pattern keeps three decimals and the English one two.
     */
    String ans1 = "Kampas B: %.2f";
    String ans2 = "Kraštinė b: %.3f";
    /**
     * warning is shown when no triangle fits the input; warning2 when an entered angle is 180° or
     * more.
     */
    String warning = "Neteisingi duomenys. Sprendinys neegzistuoja";
    /**
     * These hint texts are reapplied by the radio listeners on every mode change, so the English
     * values set in onCreate carry over.
     */
    String Hint_A = "Kraštinė a";
    String Hint_C = "Kraštinė c";
    String Hint_Side_B = "Kraštinė b";
    String Hint_Angle_B = "Kampas B";
    String Hint_Angle_A = "Kampas A";
    String warning2 = "Kampas turi būti mažesnis nei 180 laipsnių";

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinusu_teorema);

        // Both wiring calls need the layout inflated by setContentView.
        OnClickListenerButton();
        OnClickListenerRadioButton();
        getSupportActionBar().setDisplayShowHomeEnabled(true); //show the activity icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Getting language variable
        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            // Lines are joined without separators, so a trailing newline does not affect the "en"
            // check.
            while ((line=bufferedReader.readLine())!=null)
            {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            languageSet = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        catch (IOException e) {
            e.printStackTrace();
        }

        if (languageSet.equals("en"))
        {
            RadioButton radiobutton14 = (RadioButton) findViewById(R.id.radioButton14);
            radiobutton14.setText("Calculate angle                   ");

            RadioButton radiobutton15 = (RadioButton) findViewById(R.id.radioButton15);
            radiobutton15.setText("Calculate side");

            empt = "Do not leave blank fields";
            warning = "Incorrect data";
            Hint_A = "Side a";
            Hint_C = "Side c";
            Hint_Side_B = "Side b";
            Hint_Angle_B = "Angle B";
            Hint_Angle_A = "Angle A";
            ans1 = "Angle B: %.2f";
            ans2 = "Side b: %.2f";
            warning2 = "Angle must be lower than 180 degrees";

            // Sets the angle-mode hints (a, b, A); the radio listeners overwrite them whenever the
            // mode changes.
            EditText a = (EditText) findViewById(R.id.editText27);
            a.setHint(Hint_A);
            EditText b = (EditText) findViewById(R.id.editText26);
            b.setHint(Hint_Side_B);
            EditText c = (EditText) findViewById(R.id.editText8);
            c.setHint(Hint_Angle_A);

            //english button
            Button Button43 = (Button) findViewById(R.id.button43);
            Button43.setText("Calculate");

            //english activity title
            setTitle("Law of sines");
        }
    }


    /**
     * Each radio button relabels the three inputs and clears them along with the result line, so
     * values typed for one mode never carry into the other.
     */
    public void OnClickListenerRadioButton(){
        RadioButton radioButton1 = (RadioButton)findViewById(R.id.radioButton14);
        radioButton1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // In angle mode the field order is side a, side b, angle A.
                EditText a = (EditText) findViewById(R.id.editText27);
                a.setHint(Hint_A);

                EditText b = (EditText) findViewById(R.id.editText26);
                b.setHint(Hint_Side_B);

                EditText c = (EditText) findViewById(R.id.editText8);
                c.setHint(Hint_Angle_A);

                ((EditText)findViewById(R.id.editText27)).setText("");
                ((EditText)findViewById(R.id.editText26)).setText("");
                ((EditText)findViewById(R.id.editText8)).setText("");

                TextView textview1 = (TextView) findViewById(R.id.textView78);
                textview1.setText("a = ");
                TextView textview2 = (TextView) findViewById(R.id.textView72);
                textview2.setText("b = ");
                TextView textview3 = (TextView) findViewById(R.id.textView79);
                textview3.setText("A = ");
                TextView textview4 = (TextView) findViewById(R.id.textView80);
                textview4.setText("");

            }});

        RadioButton radioButton2 = (RadioButton)findViewById(R.id.radioButton15);
        radioButton2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // In side mode the field order is side a, angle A, angle B, so the middle field
                // now holds an angle.
                EditText a = (EditText) findViewById(R.id.editText27);
                a.setHint(Hint_A);

                EditText b = (EditText) findViewById(R.id.editText26);
                b.setHint(Hint_Angle_A);

                EditText c = (EditText) findViewById(R.id.editText8);
                c.setHint(Hint_Angle_B);

                ((EditText)findViewById(R.id.editText27)).setText("");
                ((EditText)findViewById(R.id.editText26)).setText("");
                ((EditText)findViewById(R.id.editText8)).setText("");

                TextView textview1 = (TextView) findViewById(R.id.textView78);
                textview1.setText("a = ");
                TextView textview2 = (TextView) findViewById(R.id.textView72);
                textview2.setText("A = ");
                TextView textview3 = (TextView) findViewById(R.id.textView79);
                textview3.setText("B = ");
                TextView textview4 = (TextView) findViewById(R.id.textView80);
                textview4.setText("");

            }});

    }

    // Button mygtuko spaudimo reakcijos metodas
    public void OnClickListenerButton ()
    {
        button_skaic = (Button) findViewById(R.id.button43);
        button_skaic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // EditText suredaguojami duomenys
                String str1 = ((EditText) findViewById(R.id.editText27)).getText().toString();
                String str2 = ((EditText) findViewById(R.id.editText26)).getText().toString();
                String str3 = ((EditText) findViewById(R.id.editText8)).getText().toString();
                ((TextView) findViewById(R.id.textView80)).setText("");

                // The result line was cleared just before this check, so a toast never appears
                // beside an earlier answer. Empty text, "-", "." and "-." all count as blank.
                if (str1.matches("-?\\.?") || str2.matches("-?\\.?") || str3.matches("-?\\.?"))
                {
                    Toast.makeText(SinusuTeorema.this, empt,
                            Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The keyboard is hidden only once all three fields pass the blank check.
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    double a = Double.parseDouble(str1);
                    double b = Double.parseDouble(str2);
                    // In side mode, b holds angle A and c holds angle B, in degrees, matching the
                    // hints set by the radio listener.
                    double c = Double.parseDouble(str3);
                    double result;

                    // The mode is decided by the angle radio button alone; if it is not checked,
                    // the side branch runs.
                    if (((RadioButton)findViewById(R.id.radioButton14)).isChecked()) //"Calculate angle" button checked
                    {
                        // Only angle A is range-checked here; the sides are used as entered.
                        if (c < 180) {
                            // B = asin(sin A · b / a). Example: a = 10, b = 5, A = 30 gives sin
                            // 30° · 0.5 = 0.25, so B = 14.48°. Math.asin returns values from -90
                            // to 90, so only the acute solution is produced.
                            result = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(c)) * b / a));
                            // When sin A · b / a is above 1, for example a = 1, b = 5, A = 90
                            // giving 5, asin returns NaN. NaN >= 0 is false, so the warning shows;
                            // a negative result goes to the warning too.
                            if (result >= 0) {
                                TextView t = (TextView) findViewById(R.id.textView80);
                                t.setText(String.format(ans1, result) + "\u00B0");
                            } else {
                                Toast.makeText(SinusuTeorema.this, warning,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {

                            Toast.makeText(SinusuTeorema.this, warning2,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (c < 180 && b <180) //"Calculate side" button checked
                    {
                        // Converted in place because Math.sin takes radians; the sum b + c below
                        // is then compared with π.
                        c = Math.toRadians(c);
                        b = Math.toRadians(b);
                        // Side b = sin B · a / sin A; a = 10, A = 30, B = 45 gives 14.142. When A
                        // and B sum to 180° or more there is no triangle, and the warning shows.
                        result = Math.sin(c)*a/Math.sin(b);
                        if (result >= 0 && b + c < Math.PI)
                        {
                            TextView t = (TextView) findViewById(R.id.textView80);
                            t.setText(String.format(ans2, result));
                        }

                        else
                        {
                            Toast.makeText(SinusuTeorema.this, warning,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    else{

                        Toast.makeText(SinusuTeorema.this, warning2,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The help button is wired in the same method as the calculate button, so one call in
        // onCreate sets up both.
        button_help = (Button) findViewById(R.id.button49);
        button_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SinusuTeorema.this);
                // The Lithuanian text is used only for exactly "lt"; any other code, including the
                // "en" default, gets English.
                if (languageSet.equals("lt"))
                {
                    alertDialog.setTitle("Sinusų teorema");
                    // line.separator adds a blank line before, between and after the two
                    // paragraphs.
                    alertDialog.setMessage(System.getProperty("line.separator")+ "Pasirinkus 'Skaičiuoti kampą' ir įvedus trikampio kraštines a, b bei kampą prieš kraštinę a, bus apskaičiuotas kampas prieš kraštinę b" +System.getProperty("line.separator")+System.getProperty("line.separator")
                            + "Pasirinkus 'Skaičiuoti kraštinę' ir įvedus trikampio kraštinę a, jai priešingą kampą A bei kitą kampą B, bus apskaičiuota kraštinė esanti prieš kampą B" + System.getProperty("line.separator"));

                    // The handler is empty because an AlertDialog button dismisses the dialog by
                    // itself.
                    alertDialog.setPositiveButton("Gerai", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                        }
                    });
                } else {
                    alertDialog.setTitle("Law of sines");
                    alertDialog.setMessage(System.getProperty("line.separator")+ "If 'Calculate angle' is selected, calculated triangle's angle is opposite the side b" +System.getProperty("line.separator")+System.getProperty("line.separator")
                            + "If 'Calculate side' is selected, calculated triangle's side is opposite the angle B"+System.getProperty("line.separator"));

                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                        }
                    });

                }
                alertDialog.show();
            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The Up arrow arrives as android.R.id.home and closes the screen; the event is still
        // passed to the superclass.
        switch(item.getItemId()){
            case android.R.id.home:{
                finish();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }

        return true;
    }
}
