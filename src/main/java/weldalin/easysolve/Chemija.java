/*
 * Acts as a menu screen whose buttons each open another screen, and switches its labels to English
 * when the stored language setting is "en". onCreate reads the setting file, relabels the seven
 * buttons and the title, and then attaches the listeners. Each listener starts an activity through
 * an implicit intent whose action string names the target screen. The app's manifest must
 * therefore declare a matching intent filter for startActivity to find each one.
 */
package weldalin.easysolve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class Chemija extends AppCompatActivity {

    private Button button_elneig ;
    private Button button_perlent ;
    private Button button_formules;
    private Button button_tirplent ;
    private Button button_prop;
    private Button button_fungrup;
    private Button button_chemr;

    /**
     * Stays "0" when the setting file can't be read, and only "en" switches the labels.
     */
    String languageSet = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemija);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // read the saved language setting
        try {
            // The setting is read from the app's private file storage; a missing file is printed
            // and ignored.
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined with no separator, so "en" followed by a newline still compares
            // equal to "en".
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


        // Any content other than exactly "en", including an unreadable file, keeps the layout's
        // own labels.
        if(languageSet.equals("en")){
            ((Button)this.findViewById(R.id.button36)).setText("Periodic table of elements");
            ((Button)this.findViewById(R.id.button37)).setText("Solubility table");
            ((Button)this.findViewById(R.id.button29)).setText("Chemistry formulas");
            ((Button)this.findViewById(R.id.button38)).setText("Electronegativities");
            ((Button)this.findViewById(R.id.button62)).setText("Organic chemistry");
            ((Button)this.findViewById(R.id.button63)).setText("Proportion");
            ((Button)this.findViewById(R.id.button71)).setText("Chemical reactions");
            setTitle("Chemistry");

        }

        // Runs after setContentView, since each listener setup looks its button up in this layout.
        OnClickButtonListener();
    }

    public void OnClickButtonListener() {

        button_perlent = (Button)findViewById(R.id.button36);
        button_perlent.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The target is named by an action string rather than a class; if no activity
                // declares this action, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("weldalin.easysolve.PeriodineLentele");
                startActivity(intent);
            }
        });

        button_tirplent = (Button)findViewById(R.id.button37);
        button_tirplent.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Same pattern as above: the action string must match an intent filter declared
                // for the solubility table screen.
                Intent intent = new Intent("weldalin.easysolve.TirpumoLentele");
                startActivity(intent);
            }
        });

        button_elneig = (Button)findViewById(R.id.button38);
        button_elneig.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Every listener creates a new intent on each press, so each tap starts a fresh
                // instance unless the target's launch mode says otherwise.
                Intent intent = new Intent("weldalin.easysolve.ElektriniaiNeigiamumai");
                startActivity(intent);
            }
        });

        button_formules = (Button)findViewById(R.id.button29);
        button_formules.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent("weldalin.easysolve.ChemijosFormules");
                startActivity(intent);
            }
        });

        button_fungrup = (Button)findViewById(R.id.button62);
        button_fungrup.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent("weldalin.easysolve.FunkcineGrupe");
                startActivity(intent);
            }
        });

        button_prop = (Button)findViewById(R.id.button63);
        button_prop.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The proportion screen is reached through the same action-string lookup as the
                // others.
                Intent intent = new Intent("weldalin.easysolve.Proporcijos");
                startActivity(intent);
            }
        });

        button_chemr = (Button)findViewById(R.id.button71);
        button_chemr.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The action string for the reactions screen, like the rest, is resolved by the
                // system when the button is pressed.
                Intent intent = new Intent("weldalin.easysolve.CheminesReakcijos");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { //grižtam atgal į main activity pagal piktogramą
        // The up arrow enabled in onCreate closes this menu; other items go to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
