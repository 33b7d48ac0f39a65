/*
 * Solves a quadratic a·x² + b·x + c = 0 typed into three fields and shows the discriminant and the
 * real roots. onCreate reads the saved language code once. For "en" it swaps the hints, the button
 * text, the title and the two message strings, which onButtonClick later uses to report blank
 * input or a negative discriminant. The soft keyboard is hidden both by a touch outside the views
 * and at the end of a calculation.
 */
package weldalin.easysolve;

import android.content.Context;
import android.content.SharedPreferences;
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

public class Diskriminantas extends AppCompatActivity {

    /**
     * Stays "0" when the LanguageSet file is missing or unreadable, and that keeps every
     * Lithuanian text.
     */
    String languageSet = "0";
    /**
     * The defaults are Lithuanian, and onCreate overwrites both for English before any click can
     * read them.
     */
    String empt = "Yra tuščių laukų";
    String warning = "Diskriminantas neigiamas, sprendinių nėra";
    SharedPreferences langData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diskriminantas);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The file's lines are joined with no separator, so a stored "en" followed by a newline
        // still compares equal to "en".
        try {
            FileInputStream fis = openFileInput("LanguageSet");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            languageSet = sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (languageSet.equals("en")) {
            ((EditText) findViewById(R.id.editText)).setHint("Number a");
            ((EditText) findViewById(R.id.editText2)).setHint("Number b");
            ((EditText) findViewById(R.id.editText3)).setHint("Number c");
            empt = "Do not leave blank fields";
            ((Button) findViewById(R.id.button4)).setText("Calculate");
            setTitle("Discriminant");
            warning = "Discriminant is lower than 0, no solutions";
        }
    }

    public void onButtonClick(View v) {

        EditText e1 = (EditText) findViewById(R.id.editText);
        EditText e2 = (EditText) findViewById(R.id.editText2);
        EditText e3 = (EditText) findViewById(R.id.editText3);

        TextView tw1 = (TextView) findViewById(R.id.textView4);
        TextView tw2 = (TextView) findViewById(R.id.textView5);
        TextView tw3 = (TextView) findViewById(R.id.textView6);


        String at = e1.getText().toString();
        String bt = e2.getText().toString();
        String ct = e3.getText().toString();

        // Clearing first means a rejected or negative case leaves no results from the previous
        // click on screen.
        tw1.setText("");
        tw2.setText("");
        tw3.setText("");



        // A field that is empty or holds only a sign or a point counts as empty.
        if(at.matches("-?\\.?") || bt.matches("-?\\.?") || ct.matches("-?\\.?")){
            Toast.makeText(this, empt, Toast.LENGTH_SHORT).show();
        }
        else {
            double a = Double.parseDouble(e1.getText().toString());
            double b = Double.parseDouble(e2.getText().toString());
            double c = Double.parseDouble(e3.getText().toString());


            // Example: a=1, b=-3, c=2 gives D = 9 − 8 = 1, so x1 = (3+1)/2 = 2 and x2 = (3−1)/2 =
            // 1, both shown without decimals. Both roots are computed before D is checked. For a
            // negative D, Math.sqrt returns NaN, but the last branch below only shows the warning.
            double diskr = b * b - 4 * a * c;
            double x1 = (-b + Math.sqrt(diskr)) / (2 * a);
            double x2 = (-b - Math.sqrt(diskr)) / (2 * a);

            // Whole numbers are shown without decimals
            if (diskr % 1 != 0) {
                tw3.setText(String.format("D = %.4f", diskr));
            } else {
                tw3.setText(String.format("D = %.0f", diskr));
            }


            // With D > 0 each root is formatted on its own, for example a=1, b=0, c=-2 gives X₁ =
            // 1.4142 and X₂ = -1.4142.
            if (diskr > 0) {

                if (x1 % 1 != 0) {
                    tw1.setText(String.format("X₁ = %.4f", x1));
                } else tw1.setText(String.format("X₁ = %.0f", x1));

                if (x2 % 1 != 0) {
                    tw2.setText(String.format("X₂ = %.4f", x2));
                } else tw2.setText(String.format("X₂ = %.0f", x2));

            } else if (diskr == 0) {

                // When D is 0 both roots equal −b/(2a), so only tw1 is filled; a=1, b=-2, c=1
                // shows "X₁, X₂ = 1".
                if (x1 % 1 != 0) {
                    tw1.setText(String.format("X = %.4f", x1));
                } else tw1.setText(String.format("X₁, X₂ = %.0f", x1));

            } else Toast.makeText(this, warning, Toast.LENGTH_SHORT).show();

            // The keyboard is hidden only after a calculation, so it stays open while a blank
            // field is being filled.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow closes this screen and returns to the previous activity; the
        // super call still runs afterwards.
        if (id == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        // Returning true marks the touch as consumed. The activity receives only touches that no
        // child view handled.
        return true;
    }

}
