/*
 * Screen that, from an angle in degrees and a radius, shows a circle sector's area, its arc length
 * and the area of the matching segment. onCreate attaches the Calculate listener and then reads
 * the saved language setting, switching hints, title and result texts to English when it is "en".
 * The listener validates both fields, refuses angles above 360 and writes the three results to
 * three text views.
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

public class Ispjova extends AppCompatActivity {
    private Button button_enter;

    /**
     * Stays "0" if the "LanguageSet" file can't be read, leaving the Lithuanian texts in place.
     */
    String languageSet = "0";
    String empt = "Yra tuščių laukų";
    String warning = "Įvedėte per didelį kampą";
    /**
     * Three format patterns, one for each result view, each rounding to three decimals.
     */
    String Ans = "Išpjovos Plotas: %.3f";
    String Ans2 = "Išpjovos Lanko Ilgis: %.3f";
    String Ans3 = "Nuopjovos Plotas: %.3f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ispjova);
        // The listener is attached before the language is read; this still works because it reads
        // Ans, Ans2, Ans3, empt and warning only when clicked.
        OnButtonClickListener();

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

        // Only an exact "en" switches the picture, hints, button label, title and all three result
        // patterns.
        if(languageSet.equals("en")){
            ((ImageView) findViewById(R.id.imageView9)).setImageResource(R.drawable.en_ispjovuformules);
            ((EditText)findViewById(R.id.editText22)).setHint("Angle");
            ((EditText)findViewById(R.id.editText23)).setHint("Radius");
            empt = "Do not leave blank fields";
            warning = "Angle is bigger than 360 degrees";
            ((Button)findViewById(R.id.button7)).setText("Calculate");
            setTitle("Circle sector and segment");
            Ans = "Area of sector: %.3f";
            Ans2 = "Length of arc: %.3f";
            Ans3 = "Area of segment: %.3f";
        }
    }

    void OnButtonClickListener()
    {
        button_enter = (Button)findViewById(R.id.button7);
        button_enter.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                double a, S, r,Sn=0, l;
                EditText e1 = (EditText)findViewById(R.id.editText22);
                String tekstas1 = e1.getText().toString();

                EditText e3 = (EditText)findViewById(R.id.editText23);
                String tekstas3 = e3.getText().toString();

                TextView t1 = (TextView)findViewById(R.id.textView7);
                TextView t2 = (TextView)findViewById(R.id.textView22);
                TextView t3 = (TextView)findViewById(R.id.textView23);

                // Fields that are empty or hold only a point are screened because parseDouble
                // throws on them. In that case the keyboard stays open.
                if(tekstas1.matches("-?\\.?") || tekstas3.matches("-?\\.?")){
                    Toast.makeText(Ispjova.this, empt, Toast.LENGTH_SHORT).show();
                }
                else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // The angle is parsed and checked before the radius, so an angle over 360
                    // stops the work without reading the radius. An angle of exactly 360 is
                    // accepted.
                    a = Double.parseDouble(e1.getText().toString());
                    if (a > 360){
                        Toast.makeText(Ispjova.this, warning, Toast.LENGTH_SHORT).show();
                    }

                    else {
                        r = Double.parseDouble(e3.getText().toString());
                        // Sector area πr²·a/360 and arc 2πr·a/360. Example: r = 2, a = 90 gives S
                        // = π ≈ 3.142 and l = π ≈ 3.142.
                        S = Math.PI * r * r * a / 360;
                        l = 2 * Math.PI * r * a / 360;
                        // The segment is the sector minus the triangle ½r²·sin a when a < 180, or
                        // plus the triangle's area when a > 180. Example: r = 2, a = 90 gives π −
                        // 2 ≈ 1.142; a = 270 gives 3π + 2 ≈ 11.425; a = 180 leaves the sector
                        // itself.
                        if (a < 180)
                            Sn = S - 0.5 * r * r * (Math.sin(Math.toRadians(a)));
                        else if (a > 180)
                            Sn = S + 0.5 * r * r * Math.abs(Math.sin(Math.toRadians(a)));
                        else
                            Sn = S;

                        // All three views are updated together; they keep their previous values
                        // when a Toast is shown instead.
                        t1.setText(String.format(Ans, S));
                        t2.setText(String.format(Ans2, l));
                        t3.setText(String.format(Ans3, Sn));
                    }
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow ends this activity, and the item still goes to the superclass.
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
