/*
 * Converts one trigonometric ratio of an angle into the other. The user enters sine or cosine as
 * numerator over hypotenuse. The result comes from sin² + cos² = 1: its numerator is the square
 * root of the denominator squared minus the numerator squared, and its denominator is the same.
 * Two radio buttons choose the direction, and each one resets the inputs and outputs and swaps the
 * illustration. The calculate handler writes the entered fraction and the result into four views
 * and labels them by which radio button is checked. The language file is read after the listeners
 * are attached; the messages are read only on click.
 */
package weldalin.easysolve;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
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

public class TrupmenosVertimas extends AppCompatActivity {

    private Button button_skaic;
    /**
     * languageSet keeps "0" when the file cannot be read, which leaves the Lithuanian messages in
     * place.
     */
    String languageSet="0"; String empt="Yra tuščių laukų"; String warning="Trupmena negali būti didesnė už 1";
    /**
     * These are fields because the calculate handler reads rb1 later to choose which label goes
     * with which fraction.
     */
    RadioButton rb1; RadioButton rb2;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trupmenos_vertimas);
        OnClickListenerButton();
        OnClickListenerRadioButton();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The lines are concatenated with no separator before being compared with "en".
        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");

            InputStreamReader inputStreamReader =
                    new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            languageSet=stringBuilder.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(languageSet.equals("en")){
            ((EditText)findViewById(R.id.editText9)).setHint("Numerator");
            ((EditText)findViewById(R.id.editText10)).setHint("Denominator");
            ((RadioButton)findViewById(R.id.radioButton3)).setText("Sin to Cos");
            ((RadioButton)findViewById(R.id.radioButton4)).setText("Cos to Sin");
            empt="Do not leave blank fields";
            warning="Fraction cannot be bigger than 1";
            ((Button)findViewById(R.id.button10)).setText("Calculate");
            setTitle("Trigonometric fraction");
        }
    }
    public void OnClickListenerRadioButton(){

        rb1=findViewById(R.id.radioButton3);
        rb2=findViewById(R.id.radioButton4);

        // Changing direction empties both inputs and all seven output views, so a result from the
        // other direction is not left on screen. It then loads the picture for sine-to-cosine.
        rb1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((EditText) findViewById(R.id.editText9)).setText("");
                ((EditText) findViewById(R.id.editText10)).setText("");
                ((TextView) findViewById(R.id.textView10)).setText("");
                ((TextView) findViewById(R.id.textView11)).setText("");
                ((TextView) findViewById(R.id.textView12)).setText("");
                ((TextView) findViewById(R.id.textView13)).setText("");
                ((TextView) findViewById(R.id.textView14)).setText("");
                ((TextView) findViewById(R.id.textView15)).setText("");
                ((TextView) findViewById(R.id.textView16)).setText("");
                ((ImageView) findViewById(R.id.imageView16)).setImageResource(R.drawable.cosalygusina);
            }
        });
        // This is the same reset as the first button, with the cosine-to-sine picture.
        rb2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((EditText) findViewById(R.id.editText9)).setText("");
                ((EditText) findViewById(R.id.editText10)).setText("");
                ((TextView) findViewById(R.id.textView10)).setText("");
                ((TextView) findViewById(R.id.textView11)).setText("");
                ((TextView) findViewById(R.id.textView12)).setText("");
                ((TextView) findViewById(R.id.textView13)).setText("");
                ((TextView) findViewById(R.id.textView14)).setText("");
                ((TextView) findViewById(R.id.textView15)).setText("");
                ((TextView) findViewById(R.id.textView16)).setText("");
                ((ImageView) findViewById(R.id.imageView16)).setImageResource(R.drawable.sinalygucosa);
            }
        });
    }
    public void OnClickListenerButton(){

        button_skaic = findViewById(R.id.button10);

        button_skaic.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v){

                ((TextView)findViewById(R.id.textView10)).setText("");
                ((TextView)findViewById(R.id.textView11)).setText("");
                ((TextView)findViewById(R.id.textView12)).setText("");
                ((TextView)findViewById(R.id.textView13)).setText("");
                ((TextView)findViewById(R.id.textView14)).setText("");
                ((TextView)findViewById(R.id.textView15)).setText("");
                ((TextView)findViewById(R.id.textView16)).setText("");

                // The outputs above are cleared before validation, so a rejected input leaves the
                // result area empty.
                EditText e9 = (EditText)findViewById(R.id.editText9);
                EditText e10 = (EditText)findViewById(R.id.editText10);

                String at= e9.getText().toString();
                String bt= e10.getText().toString();

                TextView tw1=((TextView)findViewById(R.id.textView10));
                TextView tw2=((TextView)findViewById(R.id.textView11));
                TextView tw3=((TextView)findViewById(R.id.textView12));
                TextView tw4=((TextView)findViewById(R.id.textView13));
                TextView tw5=((TextView)findViewById(R.id.textView14));
                TextView tw6=((TextView)findViewById(R.id.textView15));
                TextView view=((TextView)findViewById(R.id.textView16));

                // An empty pattern matches only an empty string, so only a completely empty field
                // triggers the blank-field message.
                if(at.matches("") || bt.matches("")) {
                    Toast.makeText(TrupmenosVertimas.this, empt, Toast.LENGTH_SHORT).show();
                } else {
                    double a=Double.parseDouble(e9.getText().toString());
                    double b=Double.parseDouble(e10.getText().toString());
                    // c will hold the squared numerator of the result, and d its denominator.
                    double c=0;
                    double d=0;

                    // Sine and cosine cannot exceed 1, so a numerator larger than the denominator
                    // is refused. Equal values pass and give a result numerator of 0.
                    if(a>b){
                        Toast.makeText(TrupmenosVertimas.this, warning, Toast.LENGTH_SHORT).show();
                    } else {

                        // The entered numerator is underlined with a span to draw the fraction
                        // bar, while the result numerator below uses the underline paint flag.
                        // Every value is printed with %.0f, so decimal inputs appear rounded.
                        SpannableString content = new SpannableString(String.format("%.0f",a));
                        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                        tw1.setText(content);
                        tw2.setText(String.format("%.0f", b));

                        // For input 3/5, c = 25 - 9 = 16 and d = 5.
                        c = b*b - a*a;
                        d = b;

                        tw3.setPaintFlags(tw3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                        // A root with no fractional part is printed directly, so 3/5 gives 4/5.
                        // Otherwise the root sign is printed in front of c, so 1/2 gives √3 over
                        // 2.
                        if (Math.sqrt(c)%1 == 0){
                            tw3.setText(String.format("%.0f", Math.sqrt(c)));
                        }else {
                            tw3.setText("\u221A"+String.format("%.0f", c));
                        }
                        tw4.setText(String.format("%.0f", d));

                        // The keyboard is hidden only after input that passed both checks.
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // tw5 labels the entered fraction and tw6 the computed one. With rb1
                        // checked the input is the sine and the result the cosine; otherwise the
                        // two are swapped.
                        if(rb1.isChecked()) {
                            tw5.setText("sin \u03B1 = "); tw6.setText("cos \u03B1 = ");
                        } else{ tw6.setText("sin \u03B1 = "); tw5.setText("cos \u03B1 = "); }
                    }
                }
            }
        });
    }
    /**
     * The toolbar's home arrow ends this activity before the default handling runs.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Touching the background hides the keyboard for whichever view has focus, and always reports
     * the touch as consumed.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        View focused = getCurrentFocus();
        if (focused != null) {
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }
}
