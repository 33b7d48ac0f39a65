/*
 * Computes a cone's slant height, lateral area, total surface area and volume from a height and a
 * base radius typed into two fields. onCreate inflates the layout and wires the button's click
 * handler. It then reads the app-private LanguageSet file, and when the content is exactly "en" it
 * swaps the formula picture, hints, button text, title, and the message and result format strings
 * held in fields. The click handler reads those fields only when pressed, so it uses whichever
 * language was set. Touches that reach the activity, and a successful calculation, hide the soft
 * keyboard.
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

public class Kugis extends AppCompatActivity {
    private Button button_enter;

    /**
     * Stays "0" when LanguageSet cannot be opened or read. Any content other than exactly "en"
     * keeps the Lithuanian strings.
     */
    String languageSet = "0";
    String empt = "Yra tuščių laukų";
    String Hint_R1 = "Pagrindo spindulys";
    String Hint_A = "Kūgio aukštinė";

    /**
     * These are String.format patterns, each with one %.3f for a double, so replacements must keep
     * that placeholder. The decimal separator follows the device's default locale.
     */
    String Ans1_1 = "Šoninis paviršiaus plotas: %.3f";
    String Ans1_2 = "Paviršiaus plotas: %.3f";
    String Ans2 = "Kūgio tūris: %.3f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kugis);
        // Registering the listener before the language is read works because the handler looks up
        // Ans1_1, Ans1_2, Ans2 and empt only on each click.
        OnButtonClickListener();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine strips line terminators, so a file holding "en" plus a newline still gives
            // "en". Several lines are joined with no separator.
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

        if(languageSet.equals("en")){
            ImageView img = (ImageView)findViewById(R.id.imageView8);
            img.setImageResource(R.drawable.en_kugioformules);
            empt = "Do not leave blank fields";
            Hint_R1 = "Cone's height";
            Hint_A = "Base radius";

            Ans1_1 = "Lateral area: %.3f";
            Ans1_2 = "Surface area: %.3f";
            Ans2 = "Cone's Volume: %.3f";

            EditText et1 = (EditText) findViewById(R.id.editText22);
            et1.setHint(Hint_R1);
            EditText et2 = (EditText) findViewById(R.id.editText23);
            et2.setHint(Hint_A);
            Button btn = (Button) findViewById(R.id.button7);
            btn.setText("Calculate");
            setTitle("Cone");
        }
    }

    void OnButtonClickListener() {
        button_enter = (Button) findViewById(R.id.button7);

        button_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText e1 = (EditText) findViewById(R.id.editText22);
                String text = e1.getText().toString();
                EditText e2 = (EditText) findViewById(R.id.editText23);
                String text2 = e2.getText().toString();
                double R, h, Sson, V, l, S;
                TextView t1 = (TextView) findViewById(weldalin.easysolve.R.id.textView7);
                TextView t2 = (TextView) findViewById(weldalin.easysolve.R.id.textView21);
                TextView t3 = (TextView) findViewById(weldalin.easysolve.R.id.textView22);
                // Both fields must hold a number; one that is empty or holds only a point, which
                // parseDouble cannot read, shows empt.
                if (!text.matches("-?\\.?") && !text2.matches("-?\\.?")) {
                    final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // editText22 is parsed as the height h and editText23 as the radius R,
                    // matching the English hints set in onCreate.
                    h = Double.parseDouble(e1.getText().toString());
                    R = Double.parseDouble(e2.getText().toString());
                    // slant height
                    l = Math.sqrt((h * h) + (R * R));
                    // Example: R = 3 and h = 4 give l = 5, Sson = 15π ≈ 47.124, S = 15π + 9π ≈
                    // 75.398 and V = 36π/3 ≈ 37.699.
                    Sson = (Math.PI * R * l);
                    S = (Sson + (Math.PI * R * R));
                    V = (Math.PI * R * R * h) / 3;
                    t1.setText(String.format(Ans1_1, Sson));
                    t2.setText(String.format(Ans1_2, S));
                    t3.setText(String.format(Ans2, V));
                } else {
                    Toast.makeText(Kugis.this, empt, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Return back
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The home arrow closes this screen, and super is still called with the same item.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed land here. The focused view's keyboard is hidden,
        // and returning true marks the event as handled.
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }

}
