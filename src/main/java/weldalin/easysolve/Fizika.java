/*
 * Menu screen for physics topics: each of eight buttons opens another screen by starting an intent
 * with an action string. onCreate reads the saved language code, and for "en" it sets the title,
 * relabels seven buttons and hides button19. It then calls OnClickButtonListener, which must run
 * after setContentView because it looks the buttons up in this layout. The button fields hold the
 * looked-up views so the listeners can be attached.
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

public class Fizika extends AppCompatActivity {

    /**
     * These fields are assigned when OnClickButtonListener runs, so they hold this screen's
     * views.
     */
    private Button button_visfiz;
    private Button button_judjeg;
    private Button button_makrosist;
    private Button button_elektra;
    private Button button_svyrban;
    private Button button_modern;
    private Button button_konstantos;
    private Button button_si;
    /**
     * Left as "0" if the file is missing or unreadable, and then the layout's own texts stay in
     * place.
     */
    String languageSet = "0";
    String toShow = "10";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fizika);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Same read pattern as the other screens: all lines are joined with no separator, and
        // errors are only printed, so a failure keeps the default.
        try {
            FileInputStream fis = openFileInput("LanguageSet");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            languageSet = sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Only an exact "en" match changes anything; every other value leaves the title and the
        // labels as the layout sets them.
        if (languageSet.equals("en")) {
            // In English, button19 is set to GONE, so it takes no space; its listener is still
            // attached below but cannot be tapped while the button is hidden.
            setTitle("Physics");

            ((Button) findViewById(R.id.button19)).setVisibility(View.GONE);
            ((Button) findViewById(R.id.button50)).setText("Electricity and magnetism");
            ((Button) findViewById(R.id.button51)).setText("Statistical physics");
            ((Button) findViewById(R.id.button52)).setText("Forces and motion");
            ((Button) findViewById(R.id.button53)).setText("Fluctuations and waves");
            ((Button) findViewById(R.id.button54)).setText("Constants");
            ((Button) findViewById(R.id.button55)).setText("Modern physics");
            ((Button) findViewById(R.id.button75)).setText("SI base units");
        }
        // Called after the relabeling; it must follow setContentView, because before that
        // findViewById returns null and the setOnClickListener calls would throw.
        OnClickButtonListener();

    }


    /**
     * Each listener builds an implicit intent from the action name alone, so the target screen
     * must declare a matching intent filter. If none matches, startActivity throws
     * ActivityNotFoundException.
     */
    public void OnClickButtonListener() {

        button_visfiz = (Button) findViewById(R.id.button19);
        button_visfiz.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("weldalin.easysolve.VisosFizFormules");
                        // Fizika.this is needed because a plain this inside the anonymous class is
                        // the listener, not the activity.
                        Fizika.this.startActivity(intent);
                    }
                }
        );


        // Ids do not follow the order of the labels: button52 is relabeled "Forces and motion" in
        // English and opens JudejimasIrJegos.
        button_judjeg = (Button) findViewById(R.id.button52);
        button_judjeg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("weldalin.easysolve.JudejimasIrJegos");
                        Fizika.this.startActivity(intent);
                    }
                }
        );

        button_makrosist = (Button) findViewById(R.id.button51);
        button_makrosist.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("weldalin.easysolve.MakrosistemuFizika");
                        Fizika.this.startActivity(intent);
                    }
                }
        );

        // button50 is the button labeled "Electricity and magnetism" in English and opens
        // ElektraIrMagnetizmas.
        button_elektra = (Button) findViewById(R.id.button50);
        button_elektra.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("weldalin.easysolve.ElektraIrMagnetizmas");
                        Fizika.this.startActivity(intent);
                    }
                }
        );

        button_svyrban = (Button) findViewById(R.id.button53);
        button_svyrban.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("weldalin.easysolve.SvyravimaiIrBangos");
                        Fizika.this.startActivity(intent);
                    }
                }
        );

        button_modern = (Button) findViewById(R.id.button55);
        button_modern.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("weldalin.easysolve.ModerniojiFizika");
                        Fizika.this.startActivity(intent);
                    }
                }
        );

        button_konstantos = (Button) findViewById(R.id.button54);
        button_konstantos.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("weldalin.easysolve.FizikosKonstantos");
                        Fizika.this.startActivity(intent);
                    }
                }
        );

        // button75 is labeled "SI base units" in English and starts SiVienetai the same way.
        button_si = (Button) findViewById(R.id.button75);
        button_si.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("weldalin.easysolve.SiVienetai");
                        Fizika.this.startActivity(intent);
                    }
                }
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes this menu and returns to the screen that opened it.
        if (id == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
    }
}
