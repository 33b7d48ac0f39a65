/*
 * Solves geometric progression problems: from a first member b and a ratio q it finds either the
 * value of member n or the position of a given value, and in both cases the sum of the first n
 * members. onCreate reads the saved language code from the app's private file LanguageSet, swaps
 * the Lithuanian message and label fields for English when the code is "en", and then applies
 * hints and radio texts. The two radio buttons set the shared flag nr, which picks the mode, and
 * clear all inputs and results. The Calculate button reads that flag, validates the three fields
 * and writes the answer.
 */
package weldalin.easysolve;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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

import static java.lang.Math.abs;
import static java.lang.Math.pow;

public class GeometrineProgresija extends AppCompatActivity {

    /**
     * false means find a member's value from its number (radioButton6); true means find a member's
     * number from its value (radioButton5). It starts false, so value-finding is the mode until a
     * radio button is clicked.
     */
    boolean nr = false;
    private RadioButton RB_An ;
    private RadioButton RB_N;
    private Button button_skaic;
    /**
     * Stays "en" when LanguageSet cannot be opened or read, so the English texts are used then.
     */
    String languageSet = "en";
    /**
     * These texts start in Lithuanian and are overwritten in onCreate for English; the listeners
     * read them only when clicked, so they see whichever language was applied.
     */
    String empt = "Yra tuščių laukų";
    String warning1 = "Nario numeris turi būti natūralusis skaičius";
    String warning2 = "Įvestas skaičius nepriklauso progresijai";
    String warning3 = "Progresijos vardiklis negali būti lygus 0";
    String Hint_b1 = "Pirmasis narys";
    String Hint_q = "Progresijos vardiklis";
    String Hint_n = "Ieškomo nario numeris";
    String Hint_bn = "Ieškomas narys";
    /**
     * Format patterns for String.format, which uses the default locale for the decimal separator;
     * %.0f prints the member number without decimals.
     */
    String ats1 = "Elemento numeris: %.0f";
    String ats2 = "Elemento reikšmė: %.3f";
    String atsS = "Progresijos suma: %.3f";
    String RBT1 = "Rasti n-tąjį narį";
    String RBT2 = "Rasti n-tojo nario numerį";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geometrine_progresija);
        // Keeps the keyboard closed when the screen opens, even though an input field may take
        // focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The listeners are attached before the language is read; this works because they look up
        // Hint_n, Hint_bn and the messages at click time, not here.
        OnClickListenerRadioGroup();
        OnClickListenerButton();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Lines are joined with no separator, so a file holding "en" followed by a newline still
        // reads as exactly "en"; a missing file goes to the FileNotFoundException branch and keeps
        // the default.
        try {
            // Create a FileInputStream
            FileInputStream fileInputStream = openFileInput("LanguageSet");

            // Create an InputStreamReader
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);

            // Create a BufferedReader
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            // Create a StringBuilder to read in data
            StringBuilder stringBuilder = new StringBuilder();

            // Read in data and append the information to string buffer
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

        //Jei buvo pasirinkta anglų kalba
        if(languageSet.equals("en"))
        {
            empt = "Do not leave blank fields";
            warning1 = "Member's number must be a natural number";
            warning2 = "The number does not belong in this prgression";
            warning3 = "Common ratio cannot be 0";
            ((TextView) findViewById(R.id.textView107)).setText("r = ");
            Hint_b1 = "The first member";
            Hint_q = "Common ratio";
            Hint_n = "Member's number";
            Hint_bn = "Unknown member";
            ats1 = "Member's number: %.0f";
            ats2 = "Member's value: %.3f";
            atsS = "Geometric series: %.3f";
            RBT1 = "Find member's value";
            RBT2 = "Find member's number";
            ((ImageView) findViewById(R.id.imageView)).setImageResource(R.drawable.en_geom_pr);
            ((Button) findViewById(R.id.button43)).setText("Calculate");
            setTitle("Geometric Progression");
        }
        ((EditText) findViewById(R.id.editText22)).setHint(Hint_b1);
        ((EditText) findViewById(R.id.editText23)).setHint(Hint_q);
        ((EditText) findViewById(R.id.editText24)).setHint(Hint_n);
        ((RadioButton) findViewById(R.id.radioButton6)).setText(RBT1);
        ((RadioButton) findViewById(R.id.radioButton5)).setText(RBT2);
    }

    /**
     * Both handlers switch the mode, change the third field's hint and caption, and blank every
     * input and both result views, so an answer from the other mode is not left on screen.
     */
    public void OnClickListenerRadioGroup() {

        RB_An=(RadioButton)findViewById(R.id.radioButton6);
        RB_N=(RadioButton)findViewById(R.id.radioButton5);

        RB_An.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findViewById(R.id.editText24)).setHint(Hint_n);
                nr=false;
                ((EditText) findViewById(R.id.editText22)).setText("");
                ((EditText) findViewById(R.id.editText23)).setText("");
                ((EditText) findViewById(R.id.editText24)).setText("");
                ((TextView) findViewById(R.id.textView7)).setText("");
                ((TextView) findViewById(R.id.textView21)).setText("");
                ((TextView) findViewById(R.id.textView104)).setText("n = ");
            }
        });
        RB_N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText)findViewById(R.id.editText24)).setHint(Hint_bn);
                nr=true;
                ((EditText) findViewById(R.id.editText22)).setText("");
                ((EditText) findViewById(R.id.editText23)).setText("");
                ((EditText) findViewById(R.id.editText24)).setText("");
                ((TextView) findViewById(R.id.textView7)).setText("");
                ((TextView) findViewById(R.id.textView21)).setText("");
                ((TextView) findViewById(R.id.textView104)).setText("bₙ = ");
            }
        });
    }

    /**
     * Reads the mode flag set by the radio handlers and writes either the member number or the
     * member value into textView7, and the sum into textView21; errors go to a short toast and
     * leave both views empty.
     */
    public void OnClickListenerButton(){

        button_skaic=(Button)findViewById(R.id.button43);

        button_skaic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the keyboard opened by the focused field when Calculate is pressed.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                ((TextView) findViewById(R.id.textView7)).setText("");
                ((TextView) findViewById(R.id.textView21)).setText("");

                EditText e1=(EditText) findViewById(R.id.editText22);
                EditText e2=(EditText) findViewById(R.id.editText23);
                EditText e3=(EditText) findViewById(R.id.editText24);

                String B = e1.getText().toString();
                String Q = e2.getText().toString();
                String C = e3.getText().toString();

                // Fields that are empty or hold only a sign or a point, which parseDouble
                // rejects, are caught here.
                if (B.matches("-?\\.?") || Q.matches("-?\\.?") || C.matches("-?\\.?")) {
                    Toast.makeText(GeometrineProgresija.this, empt , Toast.LENGTH_SHORT).show();
                } else {
                    // Exponent counter for the search: member number i+1 has the value b·q^i.
                    double i = 0;
                    double b=Double.parseDouble(B);
                    double q=Double.parseDouble(Q);

                    // With q = 0 every member after the first is 0, so neither the search nor the
                    // sum is run; warning3 is shown instead.
                    if(q!=0) {
                        if (nr) {
                            double bn=Double.parseDouble(C);
                            // -1 marks "not found"; it fails the n>0 test below and leads to
                            // warning2.
                            double n=-1;

                            // Walk the members until bn is found or has been passed. A member
                            // matches within a billionth of bn, as powers such as 0.1³ are not
                            // exact in binary.
                            while (bn==0 || b!=0) {
                                // Example b=2, q=3, bn=54: i=0, 1 and 2 give 2, 6 and 18, none
                                // close enough and all smaller than 54, so i rises; i=3 gives 54
                                // and n becomes 4. When b is 0 the loop runs only for bn=0, where
                                // i=0 matches at once and n is 1; for b=0 and a nonzero bn it does
                                // not run, and n stays -1.
                                if (abs(bn-pow(q,i)*b) <= abs(bn)*1e-9) {
                                    n=i+1;
                                    break;
                                } else if (bn==0 || (abs(q)==1 && i>0)){
                                    // No member is 0 when b is not, and for |q| = 1 the members
                                    // repeat after b and b·q, so bn is not a member.
                                    break;
                                } else if (abs(q)>1){
                                    // For |q|>1 the members grow in size, so once |b·q^i| is
                                    // larger than |bn| no later member can match. Example: b=2,
                                    // q=3, bn=10 stops at i=2, where 18>10.
                                    if ((bn>0 && bn<abs(pow(q,i)*b)) || (bn<0 && abs(bn)<abs(pow(q,i)*b))){
                                        break;
                                    }
                                } else if (abs(q)<1){
                                    // For |q|<1 the members shrink in size, so the search stops
                                    // once |bn| is larger than the current member's size. Example:
                                    // b=8, q=0.5, bn=3 stops at i=2, where 3>2.
                                    if (((bn>0) && (bn>abs(pow(q,i)*b))) || ((bn<0) && abs(bn)>abs(pow(q,i)*b))){
                                        break;
                                    }
                                }
                                i++;
                            }

                            // n is either -1 or i+1, so this test passes only when a member
                            // matched.
                            if(n%1==0 && n>0) {
                                // q=1 is handled on its own because the closed form divides by
                                // 1−q; with b=2, q=3, n=4 the sum is 2·(1−81)/(1−3)=80.
                                double S = q == 1 ? b * n : (b*(1-pow(q,n)))/(1-q);
                                ((TextView) findViewById(R.id.textView7)).setText(String.format(ats1, n));
                                ((TextView) findViewById(R.id.textView21)).setText(String.format(atsS, S));
                            } else {
                                Toast.makeText(GeometrineProgresija.this, warning2, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Example b=3, q=2, n=5: bn = 3·2⁴ = 48 and S = 3·(1−32)/(1−2) = 93.
                            double n=Double.parseDouble(C);
                            // n%1==0 rejects fractions such as 2.5, and n>0 rejects 0 and negative
                            // values; both lead to warning1.
                            if (n % 1 == 0 && n>0) {
                                double bn=b*(pow(q,n-1));
                                double S = q == 1 ? b * n : (b*(1-pow(q,n)))/(1-q);
                                ((TextView) findViewById(R.id.textView7)).setText(String.format(ats2, bn));
                                ((TextView) findViewById(R.id.textView21)).setText(String.format(atsS, S));
                            } else {
                                Toast.makeText(GeometrineProgresija.this, warning1, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(GeometrineProgresija.this, warning3 , Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }


    /**
     * Home is the up arrow enabled in onCreate; finishing returns to the screen that opened this
     * one, and other items are passed to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives only touches that no view consumed, such as taps on empty space; it hides the
     * focused field's keyboard, if there is one, and returns true to consume the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }

        return true;
    }
}
