/*
 * Computes the Euclidean distance between two points typed as coordinates, either in space or in
 * the plane, and switches its texts to English when the stored language setting is "en". onCreate
 * reads that setting, relabels the views and attaches the radio and calculate listeners. The radio
 * buttons set is_erdv, enable or disable the z fields and clear every input and the result. The
 * calculate listener reads is_erdv to decide whether the z values come from the fields or are
 * fixed at zero, checks for blanks and writes the formatted distance.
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

public class Atstumas extends AppCompatActivity {

    private Button button_skaic;
    private RadioButton plokst,erdv;
    /**
     * True in space mode, as the screen starts. The calculation reads it to decide whether the z
     * fields count.
     */
    private boolean is_erdv = true;

    /**
     * Stays "0" if the setting file is missing or unreadable, so the default texts are kept.
     */
    String languageSet = "0";
    String empt = "Yra tuščių laukų";
    String warning = "Įvedėte per didelį kampą";
    /**
     * Three decimals: points (0,0,0) and (1,1,1) are √3 apart, which shows as 1.732.
     */
    String Ans = "Atstumas: %.3f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atstumas);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // read the saved language setting
        try {
            // Reads the setting from the app's private storage; any failure is printed and the
            // default language stays.
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are concatenated without separators, so a trailing newline after "en" still
            // leaves exactly "en".
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            languageSet = stringBuilder.toString();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }


        // Only the exact string "en" relabels the views; any other content keeps the layout's own
        // texts.
        if(languageSet.equals("en")){
            ((TextView) this.findViewById(R.id.textView2)).setText("First point");
            ((TextView) this.findViewById(R.id.textView3)).setText("Second point");
            ((RadioButton) this.findViewById(R.id.radioButton5)).setText("3D system");
            ((RadioButton) this.findViewById(R.id.radioButton6)).setText("2D system");
            empt = "Do not leave blank fields";
            ((Button)this.findViewById(R.id.button16)).setText("Calculate");
            setTitle("Distance between two points");
            Ans = "Distance: %.3f";
        }

        // Both listener setups run after setContentView, because they look up their views in this
        // layout.
        OnClickListenerButton();
        OnClickListenerRadioButton();
    }

    /**
     * Both radio buttons clear all six fields and the result, so coordinates typed in one mode
     * never carry over into the other.
     */
    public void OnClickListenerRadioButton(){
        plokst = (RadioButton)findViewById(R.id.radioButton6);
        erdv = (RadioButton)findViewById(R.id.radioButton5);
        plokst.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ((EditText) findViewById(R.id.editText18)).setEnabled(false);
                ((EditText) findViewById(R.id.editText21)).setEnabled(false);
                ((EditText) findViewById(R.id.editText18)).setHint("");
                ((EditText) findViewById(R.id.editText21)).setHint("");
                ((EditText) findViewById(R.id.editText16)).setText("");
                ((EditText) findViewById(R.id.editText17)).setText("");
                ((EditText) findViewById(R.id.editText18)).setText("");
                ((EditText) findViewById(R.id.editText19)).setText("");
                ((EditText) findViewById(R.id.editText20)).setText("");
                ((EditText) findViewById(R.id.editText21)).setText("");
                ((TextView) findViewById(R.id.textView20)).setText("");
                // Read by the calculate listener when it is pressed, so the change applies from
                // the next press on.
                is_erdv = false;
            }
        });

        erdv.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    ((EditText) findViewById(R.id.editText18)).setEnabled(true);
                    ((EditText) findViewById(R.id.editText21)).setEnabled(true);
                    ((EditText) findViewById(R.id.editText18)).setHint("Z1");
                    ((EditText) findViewById(R.id.editText21)).setHint("Z2");
                    ((EditText) findViewById(R.id.editText16)).setText("");
                    ((EditText) findViewById(R.id.editText17)).setText("");
                    ((EditText) findViewById(R.id.editText18)).setText("");
                    ((EditText) findViewById(R.id.editText19)).setText("");
                    ((EditText) findViewById(R.id.editText20)).setText("");
                    ((EditText) findViewById(R.id.editText21)).setText("");
                    ((TextView) findViewById(R.id.textView20)).setText("");
                    is_erdv = true;
                }
            }
        );
    }

    public void OnClickListenerButton(){
        button_skaic = (Button)findViewById(R.id.button16);
        button_skaic.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                EditText e16 = (EditText) findViewById(R.id.editText16);
                EditText e17 = (EditText) findViewById(R.id.editText17);
                EditText e18 = (EditText) findViewById(R.id.editText18);
                EditText e19 = (EditText) findViewById(R.id.editText19);
                EditText e20 = (EditText) findViewById(R.id.editText20);
                EditText e21 = (EditText) findViewById(R.id.editText21);

                String x1t = e16.getText().toString();
                String y1t = e17.getText().toString();
                String x2t = e19.getText().toString();
                String y2t = e20.getText().toString();
                String z1t;
                String z2t;

                // In plane mode the z strings are set to "0" so that they pass the blank check
                // below.
                if(is_erdv) {
                    z1t = e18.getText().toString();
                    z2t = e21.getText().toString();
                }
                else{
                    z1t = "0";
                    z2t = "0";
                }

                final TextView tw1 = (TextView) findViewById(R.id.textView20);

                // Every coordinate must be filled, and a lone sign or point counts as empty.
                // Otherwise a toast is shown and nothing is computed.
                if(!x1t.matches("-?\\.?") && !y1t.matches("-?\\.?") && !z1t.matches("-?\\.?") && !x2t.matches("-?\\.?") && !y2t.matches("-?\\.?") && !z2t.matches("-?\\.?")) {
                    // Parsing happens only after every field has passed the blank check.
                    double x1 = Double.parseDouble(e16.getText().toString());
                    double y1 = Double.parseDouble(e17.getText().toString());
                    double z1;
                    double x2 = Double.parseDouble(e19.getText().toString());
                    double y2 = Double.parseDouble(e20.getText().toString());
                    double z2;

                    // The z values are zero in plane mode, so the z term adds nothing and the
                    // formula reduces to the 2D distance.
                    if (is_erdv) {
                        z1 = Double.parseDouble(e18.getText().toString());
                        z2 = Double.parseDouble(e21.getText().toString());
                    } else {
                        z1 = 0;
                        z2 = 0;
                    }

                    // For (1,2,3) and (4,6,3), the squared differences 9, 16 and 0 sum to 25, so
                    // the distance is 5.000.
                    double atstumas = Math.sqrt(( Math.pow((x2 - x1), 2.0) + Math.pow((y2 - y1), 2.0) + Math.pow((z2 - z1), 2.0) ));

                    tw1.setText(String.format(Ans, atstumas));
                }
                else{
                    // Reached when any coordinate that counts in the current mode is blank.
                    Toast.makeText(Atstumas.this, empt,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { //grižtam atgal į main activity pagal piktogramą
        // The action bar's up arrow closes this screen; other items are passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    // hide the keyboard when the screen is touched
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            // Hides the keyboard only when a view holds focus, because getCurrentFocus can return
            // null.
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
