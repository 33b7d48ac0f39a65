/*
 * Calculates a sphere's surface area and volume from one radius. onCreate inflates the layout and
 * attaches the button listener. It then reads the language code from the private "LanguageSet"
 * file and, for "en", replaces the image, hint, button text, title and four result patterns with
 * English ones. Each result is printed with five decimals when below 1 and with two otherwise, so
 * small values do not round away. A touch outside the inputs hides the keyboard.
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

public class Rutulys extends AppCompatActivity {

    // Button mygtuko objektas.
    private Button button_skaic;
    /**
     * Stays "0" when the file can't be read, which keeps the Lithuanian texts.
     */
    String languageSet = "0";
    String empt = "Yra tuščių laukų";
    String Ans1_1;
    String Ans1_2;
    String Ans2_1;
    String Ans2_2;
    // Programos paleidimas
    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        // There are two patterns per quantity: the _1 forms keep five decimals for values under 1,
        // and the _2 forms keep two.
        Ans1_1 = "Paviršiaus Plotas: %.5f";
        Ans1_2 = "Paviršiaus Plotas: %.2f";
        Ans2_1 = "Tūris: %.5f";
        Ans2_2 = "Tūris: %.2f";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutulys);
        // Must follow setContentView, since the button is looked up in the inflated layout.
        OnClickListenerButton();

        getSupportActionBar().setDisplayShowHomeEnabled(true); //show the activity icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            // Lines are joined without separators, so a trailing newline in the file does not
            // spoil the "en" comparison.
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
        if (languageSet.equals("en")) {

            //Update task's image
            ImageView image = (ImageView) findViewById(R.id.imageView15);
            image.setImageResource(R.drawable.en_rutulioturis);

            //Update hints
            EditText r = (EditText) findViewById(R.id.editText25);
            r.setHint("Radius");

            empt = "Do not leave blank fields";
            Ans1_1 = "Surface area: %.5f";
            Ans1_2 = "Surface area: %.2f";
            Ans2_1 = "Volume: %.5f";
            Ans2_2 = "Volume: %.2f";

            //english button
            Button Button11 = (Button) findViewById(R.id.button11);
            Button11.setText("Calculate");

            //english activity title
            setTitle("Sphere");
        }

    }

    // Button mygtuko spaudimo reakcijos metodas
    public void OnClickListenerButton ()
    {
        button_skaic = (Button) findViewById(R.id.button11);
        button_skaic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EditText suredaguojami duomenys
                EditText er = (EditText) Rutulys.this
                        .findViewById(R.id.editText25);
                String rt = er.getText().toString();

                TextView t01 = (TextView) Rutulys.this.findViewById(R.id.textView21);
                TextView t02 = (TextView) Rutulys.this.findViewById(R.id.textView22);



                // Empty text or a lone point shows empt; anything else goes on to parseDouble.
                if (rt.matches("-?\\.?"))
                {
                    Toast.makeText(Rutulys.this, empt,
                            Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // S = 4πR² and V = 4πR³/3. For R = 0.2, S = 0.50265 and V = 0.03351, both
                    // below 1 and so shown with five decimals. R = 1 gives 12.57 and 4.19, shown
                    // with two.
                    double R = Double.parseDouble(er.getText().toString());
                    double S = 4*Math.PI*Math.pow(R, 2);
                    double turis = (4*Math.PI*Math.pow(R, 3))/3;
                    // The threshold is checked separately for each value, so one line can show
                    // five decimals while the other shows two.
                    if (S<1)
                    {
                        t01.setText(String.format(Ans1_1, S));
                    }
                    else
                    {
                        t01.setText(String.format(Ans1_2, S));
                    }
                    if (turis<1)
                    {
                        t02.setText(String.format(Ans2_1, turis));
                    }
                    else
                    {
                        t02.setText(String.format(Ans2_2, turis));
                    }

                    // The keyboard is hidden only after a calculation; when the empty-field toast
                    // shows, it stays open.
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The Up arrow arrives as android.R.id.home and closes the screen; the event still goes on
        // to the superclass.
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
