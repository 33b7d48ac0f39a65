/*
 * Calculates a cylinder's side area, full surface area and volume from a radius and a height typed
 * by the user. onCreate inflates the layout and wires the calculate button. It then reads the
 * saved language code from the app's private "LanguageSet" file and, for "en", swaps the image,
 * hints, button text, title and result patterns to English. The click listener reads the pattern
 * fields at click time, so the swap made later in onCreate still reaches it. A button click and a
 * touch outside the input fields both hide the soft keyboard.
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

public class Ritinys extends AppCompatActivity {

    // Button mygtuko objektas.
    private Button button_skaic;
    /**
     * Stays "0" when the language file is missing or unreadable, which leaves the Lithuanian texts
     * below in place.
     */
    String languageSet = "0";
    String empt = "Yra tuščių laukų";
    String Ans1;
    String Ans2;
    String Ans3;

    // Programos paleidimas
    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        // Format patterns for the three result lines, each with three decimals; String.format
        // follows the device locale, so the decimal separator may be a comma.
        Ans1 = "Šoninio paviršiaus plotas: %.3f";
        Ans2 = "Visas paviršiaus plotas: %.3f";
        Ans3 = "Tūris: %.3f";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ritinys);
        // Must come after setContentView, because findViewById finds views only in the inflated
        // layout.
        OnClickListenerButton();

        getSupportActionBar().setDisplayShowHomeEnabled(true); //show the activity icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            // Lines are joined with no separator, so a file holding "en" followed by a newline
            // still compares equal to "en".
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
        // Any code other than "en" keeps the Lithuanian defaults.
        if (languageSet.equals("en")) {

            //Update task's image
            ImageView image = (ImageView) findViewById(R.id.imageView14);
            image.setImageResource(R.drawable.en_ritinioformules);

            //Update hints
            EditText r = (EditText) findViewById(R.id.editText6);
            r.setHint("Radius");

            EditText h = (EditText) findViewById(R.id.editText7);
            h.setHint("Height");

            empt = "Do not leave blank fields";
            Ans1 = "Side surface area: %.3f";
            Ans2 = "Surface area: %.3f";
            Ans3 = "Volume: %.3f";

            //english button
            Button Button33 = (Button) findViewById(R.id.button33);
            Button33.setText("Calculate");

            //english activity title
            setTitle("Cylinder");
        }


    }

    // Button mygtuko spaudimo reakcijos metodas
    public void OnClickListenerButton ()
    {
        button_skaic = (Button) findViewById(R.id.button33);
        button_skaic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EditText suredaguojami duomenys
                EditText e1 = (EditText) Ritinys.this
                        .findViewById(R.id.editText6);
                String t1 = e1.getText().toString();

                EditText e2 = (EditText) Ritinys.this
                        .findViewById(R.id.editText7);
                String t2 = e2.getText().toString();
                // The keyboard is hidden before validation, so it also closes when the empty-field
                // toast shows.
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                TextView t10 = (TextView) Ritinys.this.findViewById(R.id.textView9);
                TextView t11 = (TextView) Ritinys.this.findViewById(R.id.textView28);
                TextView t12 = (TextView) Ritinys.this.findViewById(R.id.textView29);



                // Empty fields and a lone point are caught here; any other text goes on to parseDouble.
                if (t1.matches("-?\\.?") || t2.matches("-?\\.?"))
                {
                    Toast.makeText(Ritinys.this, empt,
                            Toast.LENGTH_SHORT).show();
                }
                else
                {

                    // Worked example: R = 1 and H = 2 give side area 2πRH = 12.566, base area π,
                    // full area 2π + 4π = 18.850 and volume πR²H = 6.283.
                    double R = Double.parseDouble(e1.getText().toString());
                    double H = Double.parseDouble(e2.getText().toString());

                    double Spav = (2*Math.PI*R*H);
                    double Spag = (Math.PI)*R*R;

                    double V = Math.PI*R*R*H;
                    t10.setText(String.format(Ans1, Spav));
                    // The full surface is the side area plus two circular bases.
                    t11.setText(String.format(Ans2, (2*Spag+Spav)));
                    t12.setText(String.format(Ans3, V));

                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The Up arrow enabled in onCreate arrives as android.R.id.home; it closes this screen,
        // and the event is still passed on to the superclass.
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
