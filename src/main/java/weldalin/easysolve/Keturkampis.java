/*
 * Screen that takes four side lengths of a quadrilateral and shows its area by Brahmagupta's
 * formula, √((p−a)(p−b)(p−c)(p−d)) with p the half perimeter. That is the area of a quadrilateral
 * with those sides inscribed in a circle. onCreate reads the saved language setting, switches
 * texts to English when it is "en" and then attaches the Calculate listener, which validates,
 * computes and shows the result or a Toast.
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
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class Keturkampis extends AppCompatActivity {

    private Button button_skaic;

    /**
     * Keeps "0" when the "LanguageSet" file is missing or unreadable, so the Lithuanian strings
     * stay in effect.
     */
    String languageSet = "0";
    String empt = "Yra tuščių laukų";
    String Ans = "Keturkampio plotas: %.3f";
    String warning = "Keturkampis neegzistuoja";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keturkampis);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while((line=bufferedReader.readLine())!=null)
                stringBuilder.append(line);
            bufferedReader.close();
            languageSet = stringBuilder.toString();
        }
        catch(FileNotFoundException e) {
            e.printStackTrace();
        }
        catch(IOException f) {
            f.printStackTrace();
        }

        // Only an exact "en" swaps the picture, the four hints, the button label, the title and
        // the messages.
        if(languageSet.equals("en")){
            ((ImageView) findViewById(R.id.imageView6)).setImageResource(R.drawable.en_keturkampio_plotas);
            ((EditText)findViewById(R.id.editText11)).setHint("Side a");
            ((EditText)findViewById(R.id.editText12)).setHint("Side b");
            ((EditText)findViewById(R.id.editText13)).setHint("Side c");
            ((EditText)findViewById(R.id.editText14)).setHint("Side d");
            empt = "Do not leave blank fields";
            ((Button)findViewById(R.id.button13)).setText("Calculate");
            setTitle("Area of quadrangle");
            Ans = "Area of quadrangle: %.3f";
            warning = "Quadrangle does not exist";
        }

        // Attached after the language is read; the listener uses empt, Ans and warning at click
        // time.
        OnClickListenerButton();
    }

    public void OnClickListenerButton()
    {
        button_skaic = (Button)findViewById(R.id.button13);
        button_skaic.setOnClickListener(new View.OnClickListener(){
            // Side lengths kept as fields of the listener object, so they outlive a click. Each
            // accepted click overwrites all four before they are used.
            double a,b,c,d;
            @Override
            public void onClick(View v){
                double pusp,s;

                EditText e11 = (EditText)findViewById(R.id.editText11);
                EditText e12 = (EditText)findViewById(R.id.editText12);
                EditText e13 = (EditText)findViewById(R.id.editText13);
                EditText e14 = (EditText)findViewById(R.id.editText14);

                String at = e11.getText().toString();
                String bt = e12.getText().toString();
                String ct = e13.getText().toString();
                String dt = e14.getText().toString();

                // The keyboard is hidden on every press, before the fields are checked.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                TextView tw1 = (TextView)findViewById(R.id.textView17);

                // A field that is empty or holds only a point counts as empty. The check keeps
                // parseDouble from seeing one.
                if(at.matches("-?\\.?") || bt.matches("-?\\.?") || ct.matches("-?\\.?") || dt.matches("-?\\.?")){
                    Toast.makeText(Keturkampis.this, empt, Toast.LENGTH_SHORT).show();
                }
                else {
                    a = Double.parseDouble(e11.getText().toString());
                    b = Double.parseDouble(e12.getText().toString());
                    c = Double.parseDouble(e13.getText().toString());
                    d = Double.parseDouble(e14.getText().toString());

                    // Example: sides 3, 4, 5, 6 give pusp = 9 and a product of 6·5·4·3 = 360, so s
                    // = √360 ≈ 18.974.
                    pusp = (a + b + c + d) / 2;
                    s = Math.sqrt((pusp - a) * (pusp - b) * (pusp - c) * (pusp - d));

                    // Only a negative product is refused. A zero product is shown as an area of 0:
                    // sides 1, 1, 1, 3 give pusp = 3 and 2·2·2·0 = 0, shown as "0.000".
                    if ((pusp - a) * (pusp - b) * (pusp - c) * (pusp - d) < 0) {
                        Toast.makeText(Keturkampis.this, warning, Toast.LENGTH_SHORT).show();
                    } else {
                        tw1.setText(String.format(Ans, s));
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still handed to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
