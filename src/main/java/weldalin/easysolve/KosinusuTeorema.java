/*
 * Applies the law of cosines to three numbers typed into fields. It either finds the angle
 * opposite side a from three sides, or the side opposite an angle from two sides and that angle in
 * degrees. onCreate sets up the listeners, then reads the "LanguageSet" file and, on "en", swaps
 * the hint, message and format strings kept in fields. The radio listeners relabel and clear the
 * same three fields for the chosen mode, so the calculate listener reads them by position; in side
 * mode the third field holds the angle. A help button opens a dialog whose language also depends
 * on the stored setting.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class KosinusuTeorema extends AppCompatActivity
{
    //apibreziu mygtukus, kurie butu matomi per visa programa
    private Button button_skaic, button_help;
    /**
     * Defaults are Lithuanian. The Hint_* strings are read by the radio listeners each time a mode
     * is picked, so after the English swap those listeners also apply English hints. ans1 formats
     * the angle to two decimals and ans2 the side to three.
     */
    String languageSet = "0", empt="Yra tuščių laukų", ans1="Kampas α: %.2f", ans2 = "Kraštinė a: %.3f", warning = "Neteisingi duomenys. Sprendinys neegzistuoja",
            Hint_A = "Kraštinė a", Hint_B = "Kraštinė b", Hint_Side_C = "Kraštinė c", Hint_Angle_C = "Kampas α",  warning2="Kampas turi būti mažesnis nei 180 laipsnių";

    /**
     * Listeners are set before the language file is read; they read the string fields only at
     * click time, so they still see the loaded language.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kosinusu_teorema); //sukuriamas programos ekranas

        OnClickListenerButton(); //panaudosime, kad uzfiksuoti mygtuko paspaudima (bei veiksmu vykdyma)
        OnClickListenerRadioButton(); //panaudosime, kad uzfiksuoti radioButtons pasirinkima
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reads the whole private "LanguageSet" file, joining lines with no separator. When it is
        // missing or unreadable the error is only logged and languageSet stays "0".
        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null){
                stringBuilder.append(line);
            }
            bufferedReader.close();

            languageSet = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only "en" changes texts here, and the hints it sets are those of angle mode; the
        // Calculate-side listener later replaces them with the b, c and α hints.
        if (languageSet.equals("en")) {
            ((RadioButton) findViewById(R.id.radioButton14cos)).setText("Calculate angle                   ");
            ((RadioButton) findViewById(R.id.radioButton15cos)).setText("Calculate side");
            empt = "Do not leave blank fields";
            warning = "Incorrect data. Solution does not exist";
            Hint_A = "Side a";
            Hint_B = "Side b";
            Hint_Side_C = "Side c";
            Hint_Angle_C = "Angle α";
            ans1 = "Angle α: %.2f";
            ans2 = "Side a: %.3f";
            warning2="Angle must be lower than 180 degrees";
            ((EditText) findViewById(R.id.editText27cos)).setHint(Hint_A);
            ((EditText) findViewById(R.id.editText26cos)).setHint(Hint_B);
            ((EditText) findViewById(R.id.editText8cos)).setHint(Hint_Side_C);

            ((Button) findViewById(R.id.button43cos)).setText("Calculate");
            setTitle("Law of cosines");
        }
    }

    /**
     * Side mode: the three fields become b, c and the angle α, and all inputs and the last result
     * are cleared so old values are not reused under new meanings.
     */
    public void OnClickListenerRadioButton(){
        ((RadioButton) findViewById(R.id.radioButton15cos)).setOnClickListener(new View.OnClickListener() { //apskaiciuojame trecia krastine
            public void onClick(View v) {
                ((ImageView)findViewById(R.id.imageView20cos)).setImageResource(R.drawable.kosinusu_teorema_krast); //isvalomi visi laukai, nustatoma nuotrauka
                ((EditText)findViewById(R.id.editText27cos)).setHint(Hint_B); ((EditText)findViewById(R.id.editText26cos)).setHint(Hint_Side_C); ((EditText)findViewById(R.id.editText8cos)).setHint(Hint_Angle_C); //keiciami kintamuju pavadinimai
                ((EditText)findViewById(R.id.editText27cos)).setText(""); ((EditText)findViewById(R.id.editText26cos)).setText(""); ((EditText)findViewById(R.id.editText8cos)).setText("");
                ((TextView)findViewById(R.id.textView78cos)).setText("b = "); ((TextView)findViewById(R.id.textView72cos)).setText("c = "); ((TextView)findViewById(R.id.textView79cos)).setText("α = ");
                ((TextView)findViewById(R.id.textView80cos)).setText("");
            }
        });
        ((RadioButton)findViewById(R.id.radioButton14cos)).setOnClickListener(new View.OnClickListener() { //apskaiciuojame trikampio kampa
            // Angle mode: restores the a, b, c hints and labels and clears inputs and result.
            public void onClick(View v) {
                ((ImageView)findViewById(R.id.imageView20cos)).setImageResource(R.drawable.kosinusu_teorema_kamp); //isvalomi visi laukai, nustatoma nuotrauka
                ((EditText)findViewById(R.id.editText27cos)).setHint(Hint_A); ((EditText)findViewById(R.id.editText26cos)).setHint(Hint_B); ((EditText)findViewById(R.id.editText8cos)).setHint(Hint_Side_C); //keiciami kintamuju pavadinimai
                ((EditText)findViewById(R.id.editText27cos)).setText(""); ((EditText)findViewById(R.id.editText26cos)).setText(""); ((EditText)findViewById(R.id.editText8cos)).setText("");
                ((TextView)findViewById(R.id.textView78cos)).setText("a = "); ((TextView)findViewById(R.id.textView72cos)).setText("b = ");  ((TextView)findViewById(R.id.textView79cos)).setText("c = ");
                ((TextView)findViewById(R.id.textView80cos)).setText("");
            }
        });
    }

    public void OnClickListenerButton(){ //susiejame mygtuka, laigo nurodymus su skaiciuojamosios dalies sprendimais
        button_skaic = (Button) findViewById(R.id.button43cos); //button priskiriamas "Skaiciuoti" mygtukas
        button_skaic.setOnClickListener(new View.OnClickListener() { //nustatoma ar ivyko mygtuko paspaudimas
            public void onClick(View v) {
                ((TextView) findViewById(R.id.textView80cos)).setText("");

                // Each field is read as text; the pattern below matches an empty string, ".", "-"
                // and "-.", all of which parseDouble would reject.
                String num1 = ((EditText) findViewById(R.id.editText27cos)).getText().toString(); //uzfiksuojamas kintamasis a
                String num2 = ((EditText) findViewById(R.id.editText26cos)).getText().toString(); //uzfiksuojamas kintamasis b
                String num3 = ((EditText) findViewById(R.id.editText8cos)).getText().toString(); //uzfiksuojamas kintamasis c
                // A field that is empty or holds only a point counts as empty, as parseDouble
                // cannot read it.
                if (num1.matches("-?\\.?") || num2.matches("-?\\.?") || num3.matches("-?\\.?")) {
                    Toast.makeText(KosinusuTeorema.this, empt, Toast.LENGTH_SHORT).show(); //isvedamas perspejimas
                }
                else {
                    //pasalinsime klaviatura
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Values are taken by field position: in angle mode they are a, b, c; in side
                    // mode the first two are the sides and the third is the angle α in degrees.
                    double aa = Double.parseDouble(num1); //a paverciamas i double kintamaji
                    double bb = Double.parseDouble(num2); //b paverciamas i double kintamaji
                    double cc = Double.parseDouble(num3); //c paverciamas i double kintamaji

                    // Uses cos α = (b² + c² - a²) / (2bc), so α lies opposite the first field.
                    // Example a = b = c = 3: (9 + 9 - 9) / 18 = 0.5, and acos gives 60.00 degrees.
                    if (((RadioButton) findViewById(R.id.radioButton14cos)).isChecked()) { //isvedame trikampio kampa pagal kosinusu teorema
                        double result = Math.toDegrees(Math.acos((cc * cc + bb * bb - aa * aa) / (2 * cc * bb))); //kampas is triju krastiniu
                        // When the ratio lies outside -1..1, such as a = 10, b = c = 3 giving
                        // -4.56, or when a side is 0 so the division yields an infinity or NaN,
                        // Math.acos returns NaN. NaN >= 0 is false, so the warning is shown.
                        if (result >= 0) {
                            ((TextView) findViewById(R.id.textView80cos)).setText(String.format(ans1, result) + "\u00B0");
                        } else { //jei sprendinys neegzistuoja, isvedamas perspejimas
                            Toast.makeText(KosinusuTeorema.this, warning, Toast.LENGTH_SHORT).show();
                        }
                    } else if (((RadioButton) findViewById(R.id.radioButton15cos)).isChecked()) {
                        // Only angles below 180 are accepted; the value is then converted to
                        // radians because Math.cos works in radians.
                        if (cc < 180) {
                            cc = Math.toRadians(cc);
                            // Uses the first two fields as the sides enclosing the angle. Example
                            // 3, 4 and 90: sqrt(9 + 16 - 0) = 5.000.
                            double result = Math.sqrt(aa * aa + bb * bb - 2 * aa * bb * Math.cos(cc)); //krastine is dvieju krastiniu ir kampo tarp ju
                            // Math.sqrt returns NaN for a negative argument, and NaN fails this
                            // test, which leads to the warning.
                            if (result >= 0) {
                                ((TextView) findViewById(R.id.textView80cos)).setText(String.format(ans2, result));
                            } else { //jei sprendinys neegzistuoja, isvedamas perspejimas
                                Toast.makeText(KosinusuTeorema.this, warning, Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            Toast.makeText(KosinusuTeorema.this, warning2, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // The help dialog text is chosen by languageSet: only "lt" gives Lithuanian, so any other
        // value, including the default "0" when the file is missing, shows English.
        button_help = (Button) findViewById(R.id.button48);
        button_help.setOnClickListener(new View.OnClickListener() { //nustatoma ar ivyko mygtuko paspaudimas
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(KosinusuTeorema.this);
                if (languageSet.equals("lt")) {
                    alertDialog.setTitle("Kosinusų teorema");
                    alertDialog.setMessage(System.getProperty("line.separator") + "Pasirinkus 'Skaičiuoti kampą' ir įvedus tris kraštines, skaičiuojamas trikampio kampas priešais kraštinę a" + System.getProperty("line.separator") + System.getProperty("line.separator") +
                            "Pasirinkus 'Skaičiuoti kraštinę' ir įvedus dvi kraštines bei kampą tarp jų, bus apskaičiuota trikampio kraštinė esanti priešais kampą α" + System.getProperty("line.separator"));

                    // The listener is empty; pressing the button just closes the dialog, which
                    // AlertDialog does by itself.
                    alertDialog.setPositiveButton("Gerai", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
                else{
                    alertDialog.setTitle("Law of cosines");
                    alertDialog.setMessage(System.getProperty("line.separator") + "If 'Calculate angle' is selected, calculated triangle's angle is opposite the side a" + System.getProperty("line.separator") + System.getProperty("line.separator") +
                            "If 'Calculate side' is selected, calculated triangle's side is opposite the angle α" + System.getProperty("line.separator"));

                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {}
                    });
                }
                // Title, message and button are set in both branches before the dialog is shown.
                alertDialog.show();
            }
        });
    }

    /**
     * The Up arrow enabled in onCreate closes this screen with finish(); the event is then still
     * passed to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Touches that no view consumes hide the keyboard of the focused view, if any; returning true
     * marks the event as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
