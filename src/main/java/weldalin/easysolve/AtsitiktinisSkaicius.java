/*
 * Draws a random whole number between two typed bounds, both included, and switches its texts to
 * English when MainTabActivity.languageSet equals "en". onCreate relabels the views and then
 * attaches the generate button's listener. That listener checks that both fields are filled,
 * parses them as ints, checks their order, and writes the drawn number into the output view. Each
 * refusal shows a toast and leaves the output empty.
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

import java.util.Random;

public class AtsitiktinisSkaicius extends AppCompatActivity {

    private Button button_skaic ;
    /**
     * Prefix joined to the drawn number, giving for example "Random number: 7".
     */
    String ans = "Atsitiktinis skaičius: ";
    String empt = "Yra tuščių laukų";
    String warning = "Didžiausia reikšmė turi būti didesnė nei mažiausia";
    /**
     * Shown when Integer.parseInt rejects a field, such as a value beyond the int range.
     */
    String warning2 = "Per didelis skaičius";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atsitiktinis_skaicius);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The language comes from a static field of MainTabActivity here, not from the setting
        // file.
        if(MainTabActivity.languageSet.equals("en")){
            ans = "Random number: ";
            empt = "Do not leave blank fields";
            ((Button)this.findViewById(R.id.button64)).setText("Generate");
            ((EditText) this.findViewById(R.id.editText36)).setHint("Min value");
            ((EditText) this.findViewById(R.id.editText37)).setHint("Max value");
            warning = "Max value must be greater than min value";
            warning2 = "Number is too big";
            setTitle("Random number generator");
        }

        OnClickListenerButton();
    }

    public void OnClickListenerButton(){
        button_skaic = (Button)findViewById(R.id.button64);
        button_skaic.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ((TextView) findViewById(R.id.textView96)).setText("");
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard so the result and the toasts are visible.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                String min = ((EditText) findViewById(R.id.editText36)).getText().toString();
                String max = ((EditText) findViewById(R.id.editText37)).getText().toString();

                // Both fields must hold a number; a lone minus sign counts as an empty field.
                if(!min.matches("-?") && !max.matches("-?")){
                    int min1, max1;
                    // A number too long for an int is refused with warning2.
                    try {
                        min1 = Integer.parseInt(min);
                        max1 = Integer.parseInt(max);
                    } catch (NumberFormatException e) {
                        Toast.makeText(AtsitiktinisSkaicius.this, warning2, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Max must be strictly greater than min. Equal or reversed values get the
                    // warning toast. The bound max - min + 1 lets every whole number from min to
                    // max, both included, be drawn.
                    if(max1 > min1){
                        // A new generator is created on each press.
                        Random r = new Random();
                        // For min 3 and max 7, nextInt(5) returns 0 to 4, and adding 3 gives 3 to
                        // 7.
                        int i1 = r.nextInt(max1-min1+1)+min1;
                        ((TextView) findViewById(R.id.textView96)).setText(ans + String.valueOf(i1));
                    }
                    else {
                        Toast.makeText(AtsitiktinisSkaicius.this, warning,Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Reached when either field is empty or holds only a minus sign.
                    Toast.makeText(AtsitiktinisSkaicius.this, empt,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { //grižtam atgal į main activity pagal piktogramą
        // The up arrow enabled in onCreate closes this screen and returns to the one below it.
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
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        // The touch is reported as handled once the keyboard has been hidden.
        return true;
    }
}
