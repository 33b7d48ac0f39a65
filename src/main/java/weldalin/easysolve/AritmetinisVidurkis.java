/*
 * Collects numbers typed one at a time and shows their arithmetic mean, switching the screen's
 * texts to English when the stored language setting is "en". onCreate reads that setting, relabels
 * the views and then wires the three buttons. The add button parses the field and stores the value
 * in Numbers, with k counting the filled slots; the clear button resets both; the calculate button
 * averages the first k entries. All three listeners share Numbers and k, so k must always equal
 * the number of values actually stored.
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
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

public class AritmetinisVidurkis extends AppCompatActivity {

    private Button button_add ;
    private Button button_skaic ;
    private Button button_clear ;

    /**
     * Stays "0" when the setting file can't be read, which keeps the default texts below; only the
     * exact string "en" switches them.
     */
    String languageSet = "0";
    String warning = "Neteisingas skaičius";
    String warning2 = "Neįvestas nei vienas elementas";
    /**
     * Format pattern for the result, with three decimals: values 1, 2 and 2 average 1.6667 and
     * show as 1.667, using the default locale's decimal separator.
     */
    String ans = "Vidurkis: %.3f";
    /**
     * Starts with room for 100 values and grows by doubling in the add handler; only the indices
     * below k hold entries.
     */
    double[] Numbers = new double[100];
    /**
     * Count of stored values, which is also the next free index in Numbers.
     */
    int k = 0;
    String Hint_A = "Skaitiklis";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, since those look up views in this
        // layout.
        setContentView(R.layout.activity_aritmetinis_vidurkis);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // read the saved language setting
        try {
            // openFileInput reads from the app's private storage; a missing file falls into the
            // FileNotFoundException branch, and the default language stays.
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined without separators, so a file holding "en" with or without a
            // trailing newline yields exactly "en".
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


        if(languageSet.equals("en")){
            warning = "Not a number";
            warning2 = "List is empty";
            ((EditText) this.findViewById(R.id.editText35)).setHint("Number");
            ans = "Average: %.3f";
            ((Button)this.findViewById(R.id.button69)).setText("Calculate");
            ((Button)this.findViewById(R.id.button67)).setText("Clear");
            ((Button)this.findViewById(R.id.button68)).setText("Add");
            setTitle("Average");
        }

        OnClickListenerButton();
    }

    public void OnClickListenerButton(){
        button_add = (Button)findViewById(R.id.button68);
        button_add.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                ((TextView) findViewById(R.id.textView99)).setText("");
                String N = ((EditText) findViewById(R.id.editText35)).getText().toString();
                ((EditText) findViewById(R.id.editText35)).setText("");
                // These inputs are rejected with the warning toast before parsing. The field has
                // already been cleared either way.
                if(N.equals("")||N.equals(",")||N.equals(".")||N.equals("-")||N.equals("-."))
                    Toast.makeText(AritmetinisVidurkis.this, warning,Toast.LENGTH_SHORT).show();
               else {
                    // Inputs such as "3" or "-2.5" parse here, and the value joins the list only
                    // after parsing returns.
                    double num = Double.parseDouble(N);
                    // The value is stored at index k and then k advances, so Numbers[k-1] is
                    // always the value just added. A full array is doubled first.
                    if (k == Numbers.length) Numbers = Arrays.copyOf(Numbers, 2 * k);
                    Numbers[k] = num;
                    k++;
                    ((TextView) findViewById(R.id.textView97)).append(String.valueOf(Numbers[k-1]));
                    ((TextView)findViewById(R.id.textView97)).append(" ");
                }
            }
        });

        button_clear = (Button)findViewById(R.id.button67);
        button_clear.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ((TextView) findViewById(R.id.textView99)).setText("");
                // A fresh 100-slot array replaces any grown one, and with k back at zero the
                // calculate button reports the empty-list warning until a value is added.
                Numbers = null;
                Numbers = new double[100];
                k = 0;
                ((TextView)findViewById(R.id.textView97)).setText(" ");
            }
        });

        button_skaic = (Button) findViewById(R.id.button69);
        button_skaic.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Hides the soft keyboard so the result and any toast are not covered.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                ((TextView) findViewById(R.id.textView99)).setText("");

                // With k at zero the division below would give NaN, so the empty case shows
                // warning2 instead.
                if(k>0) {
                    double sum = 0;
                    for (int i = 0; i < k; i++) sum += Numbers[i];
                    // For the values 2, 4 and 9, the sum is 15 and k is 3, so the average shown is
                    // 5.000.
                    double average = (sum / k);
                    ((TextView) findViewById(R.id.textView99)).setText(String.format(ans,average));
                }
                else{
                    Toast.makeText(AritmetinisVidurkis.this, warning2,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { //grižtam atgal į main activity pagal piktogramą
        // Only the action bar's up arrow, enabled in onCreate, closes this screen; other items go
        // to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    // hide the keyboard when the screen is touched
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        // Returning true marks the touch as handled by the activity once the keyboard has been
        // hidden.
        return true;
    }
}
