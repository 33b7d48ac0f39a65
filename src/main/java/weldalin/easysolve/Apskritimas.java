/*
 * Takes a radius and shows a circle's area and circumference, each as a multiple of π and as a
 * decimal. onCreate loads the layout and attaches the button handler. It then reads a language
 * code from the app-private file "LanguageSet"; when that code is "en" it replaces the image,
 * hint, button label, title and the message and prefix strings with English ones. The click
 * handler reads those string fields only when pressed, so it uses whatever the language step left
 * in them. Touches that no view takes hide the soft keyboard.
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
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class Apskritimas extends AppCompatActivity {
    //backend'as skaičiavimams
    private Button button_skaic;
    /**
     * Stays "0" when the language file is missing or unreadable; any value other than "en" keeps
     * the Lithuanian texts.
     */
    String languageSet = "0";

    String empt = "Yra tuščių laukų", warning = "Trupmena negali būti didesnė už 1";
    /**
     * Prefixes for the area and circumference lines, replaced with English ones in onCreate.
     */
    String Ans1 = "Plotas: ", Ans2 = "Ilgis: ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apskritimas);

        OnClickListenerButton();

        // The Up arrow turned on here is handled in onOptionsItemSelected, which closes the
        // screen.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // Throws FileNotFoundException when the file was never written, which leaves
            // languageSet at its default.
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            //return string containing all text
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();

            String line;
            // readLine drops line breaks, so a stored "en" followed by a newline still compares
            // equal below. Several lines would be joined with nothing between them.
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

        // Case-sensitive exact match; "EN" or "en " keeps Lithuanian.
        if (languageSet.equals("en")) {
            ImageView v = (ImageView) findViewById(R.id.imageView);
            v.setImageResource(R.drawable.en_pirkvardatu);

            EditText et = (EditText) findViewById(R.id.editText15);
            et.setHint("Radius");

            empt = "Do not leave blank fields";

            Button bt = (Button) findViewById(R.id.button14);
            bt.setText("Calculate");

            setTitle("Circle");

            Ans1 = "Area: ";
            Ans2 = "Circumference: ";
        }

    }

    public void OnClickListenerButton() {
        button_skaic = (Button) findViewById(R.id.button14);
        button_skaic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText e15 = (EditText) findViewById(R.id.editText15);
                String rt = e15.getText().toString();
                TextView tw1 = (TextView) findViewById(R.id.textView18);
                TextView tw2 = (TextView) findViewById(R.id.textView19);

                // Matches an empty field and a lone "-", "." or "-.", none of which
                // Double.parseDouble accepts.
                if (rt.matches("-?\\.?")) {
                    Toast.makeText(Apskritimas.this, empt, Toast.LENGTH_SHORT).show();
                } else {
                    double r = Double.parseDouble(e15.getText().toString());
                    // s = r² is the coefficient of π in the area and l = 2r that of the
                    // circumference; for r = 1.5, s = 2.25 and l = 3.
                    double s = r * r;
                    double l = 2 * r;
                    // A whole coefficient is printed without decimals. For r = 1.5 this gives
                    // "Area: 2.250π = 7.069" in textView19 and "Circumference: 3π = 9.425" in
                    // textView18. String.format uses the default locale, so the decimal separator
                    // may be a comma.
                    if (s % 1 == 0) tw2.setText(Ans1 + String.format("%.0f", s) + "π = " + String.format("%.3f", s * Math.PI));
                    else tw2.setText(Ans1 + String.format("%.3f", s) + "π = " + String.format("%.3f", s * Math.PI));
                    if (l % 1 == 0) tw1.setText(Ans2 + String.format("%.0f", l) + "π = " + String.format("%.3f", l * Math.PI));
                    else tw1.setText(Ans2 + String.format("%.3f", l) + "π = " + String.format("%.3f", l * Math.PI));
                    // The keyboard is hidden only after a result is shown; the empty-field toast
                    // leaves it open.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //Pašalina klaviatūrą iš ekrano mygtuko paspaudimu
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //Pašalina klaviatūrą iš ekrano
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }

}
