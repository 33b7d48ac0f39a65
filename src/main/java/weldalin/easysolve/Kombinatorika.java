/*
 * Computes one of three counts from whole numbers typed into two fields, picked by three radio
 * buttons: n!/(n-k)!, k! alone, or n!/(k!(n-k)!). onCreate sets up the radio and calculate
 * listeners, then reads the "LanguageSet" file from app storage. When that file holds "en", it
 * swaps the hints, labels and message strings kept in fields. Each radio listener clears the
 * fields, sets hints, labels and picture, and sets the kiek flag, which tells the calculate
 * listener whether the second field is read. The calculate listener parses and checks the input,
 * multiplies out factorials, and writes the formatted result or shows a toast.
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

public class Kombinatorika extends AppCompatActivity {

    //apibreziu mygtukus, kurie butu matomi per visa programa
    private Button button_enter;
    private RadioButton rb1, rb2 , rb3;
    private RadioGroup radio_group;
    private RadioButton selection;
    /**
     * True while the second field (n) is in use; factorial-only mode sets it false, so the
     * calculate listener leaves num2 as "0" and n as 0. It starts true, matching the two-field
     * modes.
     */
    private boolean kiek = true;
    /**
     * Message and format strings default to Lithuanian and are replaced by English ones in
     * onCreate when the stored language is "en"; each Ans format takes one long through %d.
     */
    String languageSet = "0", empt = "Yra tuščių laukų", Ans1 = "Gretinių skaičius: %d", Ans2 = "Kėlinių skaičius: %d", Ans3="Derinių skaičius: %d",
            warning = "Skaičių faktorialai yra per dideli sistemai", warning2 = "Visų elementų turi būti daugiau nei renkamų";


    /**
     * The listeners are registered before the language file is read; they read languageSet and the
     * message fields only when clicked, so they still see the loaded language.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kombinatorika); //sukuriamas programos ekranas

        OnClickListenerRadioButton(); //panaudosime, kad uzfiksuoti radiobutton paspaudima
        OnButtonClickListener(); //panaudosime, kad uzfiksuoti mygtuko paspaudima (bei veiksmu vykdyma)
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reads the whole private "LanguageSet" file, joining its lines with no separator. If the
        // file is missing or unreadable, the exception is only logged and languageSet stays "0",
        // so the Lithuanian texts remain.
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
        // Only the exact content "en" switches to English; any other value leaves the texts as
        // they are.
        if (languageSet.equals("en")) {
            ((EditText) findViewById(R.id.editText29)).setHint("Different objects");
            ((EditText) findViewById(R.id.editText30)).setHint("All objects");
            ((RadioButton) findViewById(R.id.radioButton9)).setText("Permutations");
            ((RadioButton) findViewById(R.id.radioButton10)).setText("Combinations");
            ((RadioButton) findViewById(R.id.radioButton11)).setText("Factorial");
            empt = "Do not leave blank fields";
            ((Button) findViewById(R.id.button31)).setText("Calculate");
            setTitle("Combinatorics");

            Ans1 = "Permutations: %d"; Ans2 = "Factorial: %d"; Ans3 = "Combinations: %d";
            warning = "Factorials are too big";
            warning2 = "Number of different objects cannot be greater than number of all objects";
        }
    }

    /**
     * rb1, rb2 and rb3 are kept in fields because the calculate listener later asks them which
     * mode is checked, so this method must run before that button can be pressed.
     */
    public void OnClickListenerRadioButton(){
        //nustatysime radiobuttons
        rb1 = ((RadioButton)findViewById(R.id.radioButton9));
        rb2 = ((RadioButton)findViewById(R.id.radioButton11));
        rb3 = ((RadioButton)findViewById(R.id.radioButton10));


        //pasirinkim keliniu
        rb2.setOnClickListener(new View.OnClickListener() {
            // Factorial-only mode empties and disables the second field; because the k-versus-n
            // check in the calculate listener tests whether this field is enabled, that check is
            // skipped in this mode.
            public void onClick(View v) {
                ((TextView)findViewById(R.id.textView27)).setText("");
                if (languageSet.equals("en"))
                    ((EditText)findViewById(R.id.editText29)).setHint("Number of objects");
                else
                    ((EditText)findViewById(R.id.editText29)).setHint("Elementų skaičius");

                ((EditText)findViewById(R.id.editText30)).setText("");
                ((EditText)findViewById(R.id.editText30)).setEnabled(false);
                ((EditText)findViewById(R.id.editText30)).setHint("");
                ((TextView)findViewById(R.id.textView43)).setText("n = ");
                ((TextView)findViewById(R.id.textView44)).setText("");
                ((EditText)findViewById(R.id.editText29)).setText("");
                ((EditText)findViewById(R.id.editText30)).setText("");
                //nustate keliniu paveiksliuka
                ((ImageView)findViewById(R.id.imageView7)).setImageResource(R.drawable.keliniai);

                // With kiek false the calculate listener never reads the disabled field, so n
                // stays 0 and the shown value is k! of the first field.
                kiek = false; //pastebi, ar "kiek" yra reikalingas skaiciuotvarkei
            }
        });

        //pasirinkim gretiniu
        rb1.setOnClickListener(new View.OnClickListener() {
            // Two-field mode for n!/(n-k)!: re-enables the second field, restores both hints and
            // the k and n labels, and clears any previous result and inputs.
            public void onClick(View v) {
                ((TextView)findViewById(R.id.textView27)).setText("");
                if (languageSet.equals("en")) {
                    ((EditText) findViewById(R.id.editText29)).setHint("Different objects");
                    ((EditText) findViewById(R.id.editText30)).setHint("All objects");
                } else {
                    ((EditText) findViewById(R.id.editText29)).setHint("Renkami elementai");
                    ((EditText) findViewById(R.id.editText30)).setHint("Visi elementai");
                }
                ((EditText)findViewById(R.id.editText30)).setEnabled(true);
                ((TextView)findViewById(R.id.textView43)).setText("k = ");
                ((TextView)findViewById(R.id.textView44)).setText("n = ");
                ((EditText)findViewById(R.id.editText29)).setText("");
                ((EditText)findViewById(R.id.editText30)).setText("");
                //nustate gretiniu paveiksliuka
                ((ImageView)findViewById(R.id.imageView7)).setImageResource(R.drawable.gretiniai);

                kiek = true; //pastebi, ar "kiek" yra reikalingas skaiciuotvarkei
            }
        });

        //pasirinkim derinius
        rb3.setOnClickListener(new View.OnClickListener() {
            // Two-field mode for n!/(k!(n-k)!); the steps match the rb1 listener except for the
            // picture it sets.
            public void onClick(View v) {
                ((TextView)findViewById(R.id.textView27)).setText("");
                if (languageSet.equals("en")) {
                    ((EditText) findViewById(R.id.editText29)).setHint("Different objects");
                    ((EditText) findViewById(R.id.editText30)).setHint("All objects");
                } else {
                    ((EditText) findViewById(R.id.editText29)).setHint("Renkami elementai");
                    ((EditText) findViewById(R.id.editText30)).setHint("Visi elementai");
                }
                ((EditText)findViewById(R.id.editText29)).setText("");
                ((EditText)findViewById(R.id.editText30)).setText("");
                ((EditText)findViewById(R.id.editText30)).setEnabled(true);
                ((TextView)findViewById(R.id.textView43)).setText("k = ");
                ((TextView)findViewById(R.id.textView44)).setText("n = ");
                //nustate derinio paveiksliuka
                ((ImageView)findViewById(R.id.imageView7)).setImageResource(R.drawable.deriniai);

                kiek = true; //pastebi, ar "kiek" yra reikalingas skaiciuotvarkei
            }
        });


    }

    void OnButtonClickListener(){ //susiejame mygtuka, lauku pildymo nurodymus su skaiciuojamosios dalies sprendimais

        radio_group = (RadioGroup)findViewById(R.id.radioGroup5); //susiejame radioGroup

        button_enter = (Button) findViewById(R.id.button31); //button priskiriamas "Skaiciuoti" mygtukas
        button_enter.setOnClickListener(new View.OnClickListener() { //nustatoma ar ivyko mygtuko paspaudimas
            // The result text is cleared first, so a rejected input never leaves an old answer on
            // screen.
            public void onClick(View v) { //jei mygtukas paspaustas
                ((TextView) findViewById(R.id.textView27)).setText("");

                EditText e1 = (EditText) findViewById(R.id.editText29); //uzfiksuojamas renkamu elementu skaicius k
                String num1 = e1.getText().toString(); //skaicius paverciamas i tinkama formata
                EditText e2 = (EditText) findViewById(R.id.editText30); //surandamas visas elementu skaicius
                String num2 = "0";

                if (kiek)
                    num2 = e2.getText().toString(); //skaicius paverciamas i tinkama formata

                TextView t1 = (TextView) findViewById(R.id.textView27); //nustatoma, kur atsakymus reiks isvesti

                //pasalinsime klaviatura
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before any checks, so it also closes when a toast is
                // shown.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                long ats = 1;
                long skait1 = 1, skait2 = 1, skait3 = 1;
                int i = 0, j = 0; int k = 0, n = 0;
                // In factorial mode num2 is the constant "0", so only the first field can trigger
                // the empty-field message.
                if(!num1.equals("") && !num2.equals("")) { //surandami cia ikelti vartotojo skaiciai
                    // parseInt rejects text that is not a whole number, such as a lone "-", and
                    // values beyond int range; every such case shows the warning string and
                    // returns without computing.
                    try {
                        if (kiek){
                            k = Integer.parseInt(e1.getText().toString());
                            n = Integer.parseInt(e2.getText().toString());}
                        else{
                            k = Integer.parseInt(e1.getText().toString());
                        }
                    } catch (NumberFormatException e) { //skaicius netelpa i int, jo faktorialas per didelis
                        Toast.makeText(Kombinatorika.this, warning, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The second field is enabled exactly when kiek is true, so this check applies
                    // only to arrangements and combinations. It requires k to be at most n, so k
                    // equal to n is counted (A(n, n) = n!, C(n, n) = 1).
                    if(n < k && ((EditText)findViewById(R.id.editText30)).isEnabled() == true){
                        Toast.makeText(Kombinatorika.this, warning2, Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // All three factorials k!, n! and (n-k)! are multiplied out in long before
                        // the size check. In factorial mode n is 0, so n - k is not positive, that
                        // loop does not run and skait3 stays 1. Example k = 2, n = 5: skait1 = 2,
                        // skait2 = 120, skait3 = 6.
                        for (i = 1; i <= k; i++)
                            skait1 *= i;
                        for (j = 1; j <= n; j++)
                            skait2 *= j;
                        for (j = 1; j <= n - k; j++)
                            skait3 *= j;

                        // Results are shown only when both k and n are at most 20, because 21!
                        // exceeds Long.MAX_VALUE and the products above could have wrapped;
                        // otherwise the warning is shown instead.
                        if (k <= 20 && n <= 20) { //20!=2432902008176640000 dar telpa i long
                            // Each button is tested on its own; if none is checked, no result is
                            // written. With k = 2, n = 5 this gives 120 / 6 = 20.
                            if (rb1.isChecked()) {
                                ats = skait2 / skait3;
                                t1.setText(String.format(Ans1, ats)); //isvedamas skaiciu "N gretiniu skaicius"
                            }

                            // n is 0 in this mode, so only k! matters; k = 5 gives 120.
                            if (rb2.isChecked()) {
                                ats = skait1;
                                t1.setText(String.format(Ans2, ats)); //isvedamas skaiciu "N kelinių skaicius"
                            }

                            if (rb3.isChecked()) {
                                // k!(n-k)! divides n! exactly and is no larger, so the long
                                // division is exact. Example k = 2, n = 5: 120 / (2 * 6) = 10.
                                ats = skait2 / (skait1 * skait3); //isvedamas skaiciu "N deriniu skaicius"
                                t1.setText(String.format(Ans3, ats));
                            }
                        }
                        else { //faktorialai per dideli, skaiciavimas nevykdomas
                            Toast.makeText(Kombinatorika.this, warning, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else{
                   // Reached when either field is empty; nothing is parsed.
                   Toast.makeText(Kombinatorika.this, empt, Toast.LENGTH_SHORT).show();
                }
            }

            });
    }

    /**
     * The Up arrow enabled in onCreate closes this screen with finish(); the event is still passed
     * on to the superclass afterwards.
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
     * Touches that no view consumes hide the keyboard of whichever view has focus; returning true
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
