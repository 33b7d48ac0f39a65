/*
 * Converts an angle between degrees and radians, with the direction chosen by two radio buttons.
 * onCreate wires the button and radio listeners, then reads the app-private LanguageSet file. When
 * the file holds exactly "en", it swaps hints, messages, result formats, radio labels, button text
 * and title. Each radio click resets the input and the result. The button parses the input and
 * applies Math.toDegrees or Math.toRadians depending on which radio is checked. Touches that reach
 * the activity hide the soft keyboard.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class LaipsniaiRadianai extends AppCompatActivity {
    private Button button_skaic;

    String empt = "Laukas tuščias";
    String ans1 = "Kampas radianais: %.3f";
    String ans2 = "Kampas laipsniais: %.3f";
    String warning = "Neteisingi duomenys, sprendinys neegzistuoja";

    /**
     * Keeps "0" if LanguageSet is missing or unreadable. Only the exact text "en" switches to
     * English.
     */
    String languageSet = "0";
    String hint1 = "Kampas laipsniais";
    String hint2 = "Kampas radianais";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laipsniai_radianai);
        OnButtonClickListener();
        OnRadioButtonClickListener();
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

        if(languageSet.equals("en")) {
            hint1 = "Angle in degrees";
            hint2 = "Angle in radians";
            empt = "Do not leave blank fields";
            warning = "You have entered wrong angle size";

            // In English both formats read the same, so the conversion direction is shown only by
            // the "°" or " RAD" suffix that the click handler appends.
            ans1 = "Angle: %.3f";
            ans2 = "Angle: %.3f";

            setTitle("Degrees to radians converter");
            RadioButton rd1 = (RadioButton) findViewById(R.id.radioButton16);
            rd1.setText("From degrees to radians");
            RadioButton rd2 = (RadioButton) findViewById(R.id.radioButton17);
            rd2.setText("From radians to degrees");
            EditText et1 = (EditText) findViewById(R.id.editText28);
            et1.setHint(hint1);
            Button btn = (Button) findViewById(R.id.button46);
            btn.setText("Calculate");
        }
    }

    /**
     * Each radio click clears the input and the last result, so a value typed for one unit is
     * never converted as the other. hint1 and hint2 are read at click time, so they carry the
     * English text once onCreate has replaced them.
     */
    public void OnRadioButtonClickListener()
    {
        RadioButton radioG2b = (RadioButton) findViewById(R.id.radioButton16);
        radioG2b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et2 = (EditText) findViewById(R.id.editText28);
                et2.setHint(hint1);
                et2.setText("");
                TextView t1 = (TextView) findViewById(R.id.textView73);
                t1.setText("");
            }
        });
        RadioButton radioG2 = (RadioButton) findViewById(R.id.radioButton17);
        radioG2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et2 = (EditText) findViewById(R.id.editText28);
                et2.setHint(hint2);
                et2.setText("");
                TextView t1 = (TextView) findViewById(R.id.textView73);
                t1.setText("");
            }
        });
    }

    public void OnButtonClickListener()
    {
        button_skaic = (Button) findViewById(R.id.button46);
        button_skaic.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                EditText e1 = (EditText) findViewById(R.id.editText28);
                String a = e1.getText().toString();
                // Empty text, a lone sign or a lone point shows empt; anything else the field
                // takes is a number that parseDouble reads.
                if(!a.matches("-?\\.?")) {
                    TextView t2 = (TextView) findViewById(R.id.textView73);
                    // The result is blanked before the radio test. If neither radio is checked,
                    // the old result disappears and nothing new is written.
                    t2.setText("");
                    final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    double an = Double.parseDouble(a);
                    // radioButton17 is tested first. Example: input 1 with it checked gives
                    // 57.29578, shown with the "°" suffix as 57.296.
                    if (((RadioButton) findViewById(R.id.radioButton17)).isChecked()) {
                        an = Math.toDegrees(an);
                        t2.setText(String.format(ans2, an)+"°");
                    } else if (((RadioButton) findViewById(R.id.radioButton16)).isChecked()) {
                        // Example: input 180 gives π, formatted as "Angle: 3.142" in English and
                        // followed by " RAD".
                        an = Math.toRadians(an);
                        t2.setText(String.format(ans1, an)+" RAD");
                    }
                }else{
                    Toast.makeText(LaipsniaiRadianai.this, empt, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Return back
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The home arrow finishes the activity, and super still receives the item.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches not consumed by a child view arrive here. Returning true keeps them from
        // propagating further.
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
