/*
 * Works out the length of a vector from its coordinates, either in space (X, Y, Z) or in the plane
 * (X, Y only). onCreate wires the calculate button and the two radio buttons, then reads the saved
 * UI language and switches the texts to English when it is "en". The radio listeners toggle
 * is_erdv, and the button listener reads that flag to decide whether the Z field takes part. The
 * result is shown in a text view, and a failed check shows a toast instead.
 */
package weldalin.easysolve;

import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class VektoriausIlgis extends AppCompatActivity {
    private Button button_enter;
    private RadioButton erdv, plokst;
    /**
     * True while the space (3D) mode is chosen; it starts true, so the Z field counts until the
     * plane radio button is clicked.
     */
    private boolean is_erdv=true;
    String languageSet="0";
    /**
     * Lithuanian defaults, replaced in onCreate only when the language file holds "en".
     */
    String empt="Yra tuščių laukų";
    String Z_coord="Z koordinatė";
    /**
     * Format string for the result, rounded to two decimals by String.format.
     */
    String Ans ="Vektoriaus Ilgis: %.2f";
    /**
     * Listeners are attached before the language is read; they only look up the text fields when a
     * click happens, so they pick up the English strings set later in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vektoriaus_ilgis);
        OnButtonClickListener();
        OnClickListenerRadioButton();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read the chosen UI language from the app's private file
        try {
            // If the file does not exist, the exception is caught and languageSet keeps "0", so
            // the Lithuanian texts stay.
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);

            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();

            String line;
            // Lines are joined with no separator, so the file must contain exactly "en" to count
            // as English.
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
        if (languageSet.equals("en")) {
            ((EditText) findViewById(R.id.editText22)).setHint("X coordinate");
            ((EditText) findViewById(R.id.editText23)).setHint("Y coordinate");
            ((EditText) findViewById(R.id.editText24)).setHint("Z coordinate");
            // Kept in a field because the space radio listener puts this hint back on the Z field
            // after the plane mode has blanked it.
            Z_coord="Z coordinate";
            ((RadioButton) findViewById(R.id.radioButton7)).setText("3D system");
            ((RadioButton) findViewById(R.id.radioButton8)).setText("2D system");

            empt = "Do not leave blank fields";
            Ans="Length of a vector: %.2f";
            ((Button) findViewById(R.id.button7)).setText("Calculate");
            setTitle("Length of a Vector");
        }

    }
    public void OnClickListenerRadioButton(){
        plokst=(RadioButton)findViewById(R.id.radioButton8);
        erdv=(RadioButton)findViewById(R.id.radioButton7);
        // Plane mode disables and empties the Z field, clears the other inputs and the old result,
        // and swaps the picture; is_erdv=false then makes the button use z=0.
        plokst.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText24)).setEnabled(false);
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText24)).setHint("");
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText24)).setText("");
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText22)).setText("");
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText23)).setText("");
                ((TextView)VektoriausIlgis.this.findViewById(R.id.textView7)).setText("");
                ((TextView)VektoriausIlgis.this.findViewById(R.id.textView62)).setText("");
                ((ImageView) VektoriausIlgis.this.findViewById(R.id.imageView17)).setImageResource(R.drawable.vektoriaus_ilgis_plokstumoj);
                is_erdv=false;
            }

        });
        // Space mode re-enables the Z field with the stored hint, clears all inputs and the
        // result, and sets the "z = " label again.
        erdv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText24)).setEnabled(true);
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText24)).setHint(Z_coord);
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText24)).setText("");
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText22)).setText("");
                ((EditText) VektoriausIlgis.this.findViewById(R.id.editText23)).setText("");
                ((TextView)VektoriausIlgis.this.findViewById(R.id.textView7)).setText("");
                ((TextView)VektoriausIlgis.this.findViewById(R.id.textView62)).setText("z = ");
                ((ImageView) VektoriausIlgis.this.findViewById(R.id.imageView17)).setImageResource(R.drawable.vektoriaus_ilgis_erdvej);
                is_erdv=true;
            }

        });
    }

    /**
     * Reads the three fields, checks that none is blank, computes the length and writes it to
     * textView7.
     */
    void OnButtonClickListener(){
        button_enter=(Button)findViewById(R.id.button7);
        button_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                EditText e1 = (EditText) VektoriausIlgis.this.findViewById(R.id.editText22);
                EditText e2 = (EditText) VektoriausIlgis.this.findViewById(R.id.editText23);
                EditText e3 = (EditText) VektoriausIlgis.this.findViewById(R.id.editText24);
                String text="";
                // In the plane the Z field is disabled, so treat it as filled
                if(is_erdv){
                   text = e3.getText().toString();
                }
                else{
                    text="0";
                }
                String text1=e2.getText().toString();
                String text2=e1.getText().toString();
                // The pattern matches "", "-", "." and "-.", which Double.parseDouble cannot read,
                // so any of these shows the empty-fields toast and nothing is computed.
                if(text.matches("-?\\.?")||text1.matches("-?\\.?")||text2.matches("-?\\.?"))
                {
                    Toast.makeText(VektoriausIlgis.this, empt, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    double length, x, y, z;
                    x=Double.parseDouble(e1.getText().toString());
                    y=Double.parseDouble(e2.getText().toString());
                    if(is_erdv) {
                        z = Double.parseDouble(e3.getText().toString());
                    }else{
                        z=0;
                    }
                    // Example: in the plane, x=3 and y=4 give sqrt(9+16)=5, shown as 5.00; in
                    // space, 1, 2, 2 give sqrt(9)=3.
                    length =Math.sqrt(x*x+y*y+z*z);

                    TextView t1 = (TextView)VektoriausIlgis.this.findViewById(R.id.textView7);
                    // String.format uses the device's default locale, so the decimal separator
                    // follows that locale.
                    t1.setText(String.format(Ans, length));

                    // The keyboard is hidden only after a successful calculation, so it stays open
                    // when the toast asks the user to fill the fields.
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }
    /**
     * The action bar's up arrow closes this screen; other items, and the up arrow after finish(),
     * still go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Hide the keyboard when the screen is touched outside the fields
    public boolean onTouchEvent(MotionEvent event) {

        InputMethodManager imm = (InputMethodManager)   getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        // Returning true marks every touch that reaches the activity as handled.
        return true;
    }
}
