/*
 * Settings screen that lets the user switch the app between Lithuanian and English. On creation it
 * reads the language code stored in the private file "LanguageSet", checks the matching radio
 * button and, for "en", translates its own labels and title. Each language button overwrites that
 * same file with its code. It then finishes the running main screen and starts a new one, so the
 * main screen is rebuilt in the new language. Other screens read the same file when they are
 * created.
 */
package weldalin.easysolve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Nustatymai extends AppCompatActivity {
    private Switch tabview;
    private RadioButton eng, liet, rus;
    /**
     * "0" is the fallback when the file cannot be read. It matches neither "lt" nor "en", so the
     * radio buttons are then left as the layout sets them and no text is translated.
     */
    String languageSet="0", tabSet="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nustatymai);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reads the whole file and joins its lines without separators. A missing or unreadable
        // file only prints a stack trace and keeps the "0" fallback.
        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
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
        // "lt" checks radioButton13 (Lithuanian) and "en" checks radioButton12 (English). Both are
        // set explicitly, so only one appears selected.
        if(languageSet.equals("lt")){
            ((RadioButton) findViewById(R.id.radioButton13)).setChecked(true);
            ((RadioButton) findViewById(R.id.radioButton12)).setChecked(false);
        }
        if(languageSet.equals("en")){
            ((RadioButton) findViewById(R.id.radioButton13)).setChecked(false);
            ((RadioButton) findViewById(R.id.radioButton12)).setChecked(true);
            ((TextView) findViewById(R.id.textView66)).setText("Language");
            ((TextView) findViewById(R.id.textView89)).setText("App language");
            setTitle("Settings");
        }
        OnClickListenerRadioButton();
    }
    /**
     * Binds radioButton12 to English and radioButton13 to Lithuanian. Both handlers follow the
     * same steps and differ only in the code written and the toast text.
     */
    public void OnClickListenerRadioButton(){
        eng = (RadioButton) findViewById(R.id.radioButton12);
        liet = (RadioButton) findViewById(R.id.radioButton13);
        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String file_name = "LanguageSet";
                try {
                    // MODE_PRIVATE replaces the file's contents, so it always holds only the
                    // latest choice ("en" here). An I/O failure is only logged, and the restart
                    // below still runs.
                    FileOutputStream fileOutputStream = openFileOutput(file_name, MODE_PRIVATE);
                    fileOutputStream.write("en".getBytes());
                    fileOutputStream.close();
                }
                catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                // Requires MainActivity's static mainActivity field to point at the running main
                // screen. That screen is closed, and a new one is started through the action
                // string so it re-reads the file. This settings screen is not finished and stays
                // on the back stack.
                MainActivity.mainActivity.finish();
                Toast.makeText(Nustatymai.this, "English selected", Toast.LENGTH_LONG).show();
                Intent intent = new Intent("weldalin.easysolve.MainActivity");
                startActivity(intent);
            }
        });
        liet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String file_name = "LanguageSet";
                try {
                    FileOutputStream fileOutputStream = openFileOutput(file_name, MODE_PRIVATE);
                    // Writes "lt", which the screens check for by leaving their Lithuanian
                    // defaults in place, since only "en" triggers translation.
                    fileOutputStream.write("lt".getBytes());
                    fileOutputStream.close();
                }
                catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                MainActivity.mainActivity.finish();
                Toast.makeText(Nustatymai.this, "Pasirinkta lietuvių kalba", Toast.LENGTH_LONG).show();
                Intent intent = new Intent("weldalin.easysolve.MainActivity");
                startActivity(intent);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The action-bar up arrow enabled in onCreate simply closes this screen, returning to
        // whichever screen opened it.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
