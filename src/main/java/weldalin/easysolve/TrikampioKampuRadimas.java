/*
 * Computes a triangle's three interior angles from its three side lengths with the law of cosines
 * and shows them in degrees. onCreate reads a saved language code from the app's private file.
 * When the code is "en", it switches the hints, title and message strings to English, then
 * attaches the button listener. Each click reads the fields and the message strings at that
 * moment.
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
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class TrikampioKampuRadimas extends AppCompatActivity {

    private Button button_skaic;
    /**
     * The default texts are Lithuanian. ans1 to ans3 are String.format patterns with two decimals,
     * and the degree sign is appended after formatting. languageSet stays "0" when the language
     * file cannot be read.
     */
    String languageSet="0";String ans1="Kampas C: %.2f"; String ans2="Kampas A: %.2f";String ans3="Kampas B: %.2f";
    String empt="Yra tuščių laukų"; String warning="Trikampis neegzistuoja";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trikampio_kampu_radimas);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // All lines of the file are joined without separators, so a file holding "en" and a
        // trailing newline still equals "en".
        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");

            InputStreamReader inputStreamReader =
                    new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            languageSet=stringBuilder.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(languageSet.equals("en")){
            ((EditText)findViewById(R.id.editText31)).setHint("Side CB");
            ((EditText)findViewById(R.id.editText32)).setHint("Side AC");
            ((EditText)findViewById(R.id.editText33)).setHint("Side AB");

            empt="Do not leave blank fields"; warning="Triangle does not exist";
            ((Button)findViewById(R.id.button47)).setText("Calculate");

            setTitle("Triangle's angles");

            ans1="Angle C: %.2f"; ans2="Angle A: %.2f"; ans3="Angle B: %.2f";
        }
        OnClickListenerButton();
    }
    public void OnClickListenerButton(){

        button_skaic = findViewById(R.id.button47);

        button_skaic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                String at= ((EditText)findViewById(R.id.editText31)).getText().toString();
                String bt= ((EditText)findViewById(R.id.editText32)).getText().toString();
                String ct= ((EditText)findViewById(R.id.editText33)).getText().toString();

                // matches needs the whole text to fit, so this rejects an empty field and the lone
                // inputs "-", "." and "-.".
                if (at.matches("-?\\.?") || bt.matches("-?\\.?") || ct.matches("-?\\.?")) {
                    Toast.makeText(TrikampioKampuRadimas.this, empt, Toast.LENGTH_SHORT).show();
                } else {
                    double a = Double.parseDouble(at);
                    double b = Double.parseDouble(bt);
                    double c = Double.parseDouble(ct);
                    // acos yields NaN when the sides cannot form a triangle
                    double AB = Math.toDegrees(Math.acos((a * a + b * b - c * c) / (2 * a * b)));
                    // Each angle comes from the two sides that meet at it. AB is the angle
                    // opposite c, CB is opposite a, and AC is opposite b. Sides 3, 4, 5 give
                    // 90.00, 36.87 and 53.13.
                    double CB = Math.toDegrees(Math.acos((b * b + c * c - a * a) / (2 * c * b)));
                    double AC = Math.toDegrees(Math.acos((a * a + c * c - b * b) / (2 * a * c)));

                    // Any comparison with NaN is false, so sides that make acos return NaN end at
                    // the warning. A flat triangle such as 1, 2, 3 also fails, because its angles
                    // come out as 180, 0 and 0.
                    if (AB > 0 && CB > 0 && AC > 0) {
                        ((TextView) findViewById(R.id.textView83)).setText(String.format(ans2, CB)+"°");
                        ((TextView) findViewById(R.id.textView84)).setText(String.format(ans3, AC)+"°");
                        ((TextView) findViewById(R.id.textView85)).setText(String.format(ans1, AB)+"°");
                    }
                    else Toast.makeText(TrikampioKampuRadimas.this, warning, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * The toolbar's up arrow closes this screen.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * A touch that reaches the activity itself, outside the input views, hides the soft keyboard.
     * Returning true marks the event as handled.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        View focused = getCurrentFocus();
        if (focused != null) {
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }

}
