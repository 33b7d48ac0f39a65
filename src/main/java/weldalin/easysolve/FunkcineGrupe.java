/*
 * Shows seven organic compound groups. Each group has a button and a block of text views for its
 * formula label, examples label, names label and example names. onCreate reads the saved language
 * code, fills the string fields in Lithuanian or English and writes them into the views.
 * OnClickListenerButton then makes each button show or hide its own scroll view. The string fields
 * carry the texts from the language branch to the view updates that follow it.
 */
package weldalin.easysolve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class FunkcineGrupe extends AppCompatActivity {

    /**
     * In view ids tvNM, N picks the field (1 bendform, 2 pavyz, 3 pavad, 4 nameX) and M from 2 to
     * 8 picks group M−1. For example, tv45 gets name4 and tv13 gets the group 2 heading. Any
     * language value other than "en", including the "0" default, gives the Lithuanian texts.
     */
    String bendform, pavyz, pavad, name1, name2, name3, name4, name5, name6, name7,
            but1, but2, but3, but4, but5, but6, but7;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funkcine_grupe);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A local variable here, unlike the field in the other screens; it stays "0" when the file
        // is missing.
        String languageSet = "0";

        // Lines are joined without separators, and any read error is printed while the default is
        // kept.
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

        // Any value other than "en", including the default "0" of a fresh install, gives the
        // Lithuanian texts. This branch leaves the screen title as it is.
        if (!languageSet.equals("en")) {
            // The three labels are the same for every group, so each of bendform, pavyz and pavad
            // is written into seven views below.
            bendform = "Bendroji formulė";
            pavyz = "Pavyzdžiai";
            pavad = "Pavadinimai";

            name1 = "Metanas, etanas, propanas";
            name2 = "Etenas, propenas, butenas";
            name3 = "Etinas, propinas, butinas";
            name4 = "Benzenas";
            name5 = "Metanolis, etanolis, propanolis";
            name6 = "Metanalis, etanalis, propanalis";
            name7 = "Metano, etano, propano (rūgštis)";

            but1 = "Alkanai";
            but2 = "Alkenai";
            but3 = "Alkinai";
            but4 = "Arenai";
            but5 = "Alkoholiai";
            but6 = "Aldehidai";
            but7 = "Karboksirūgštys";
        }
        // English also replaces the screen title. The two branches cannot both run, because
        // the value is compared for exact equality.
        if (languageSet.equals("en")) {
            // The English strings line up one to one with the Lithuanian ones: name1 to name7 and
            // but1 to but7 keep the same group order, alkanes first, carboxylic acids last.
            setTitle("Organic Chemistry");
            bendform = "General formula";
            pavyz = "Examples";
            pavad = "Names";

            name1 = "Methane, ethane, propane";
            name2 = "Ethene, propene, buthene";
            name3 = "Ethyne, propyne, buthyne";
            name4 = "Benzene";
            name5 = "Methanol, ethanol, propanol";
            name6 = "Methanale, ethanale, propanale";
            name7 = "Methanoic, ethanoic, propanoic acid";

            but1 = "Alkane";
            but2 = "Alkene";
            but3 = "Alkyne";
            but4 = "Aryne";
            but5 = "Alcohol";
            but6 = "Aldehyde";
            but7 = "Carboxylic acid";
        }

        ((TextView) findViewById(R.id.tv12)).setText(bendform);
        ((TextView) findViewById(R.id.tv13)).setText(bendform);
        ((TextView) findViewById(R.id.tv14)).setText(bendform);
        ((TextView) findViewById(R.id.tv15)).setText(bendform);
        ((TextView) findViewById(R.id.tv16)).setText(bendform);
        ((TextView) findViewById(R.id.tv17)).setText(bendform);
        ((TextView) findViewById(R.id.tv18)).setText(bendform);

        ((TextView) findViewById(R.id.tv22)).setText(pavyz);
        ((TextView) findViewById(R.id.tv23)).setText(pavyz);
        ((TextView) findViewById(R.id.tv24)).setText(pavyz);
        ((TextView) findViewById(R.id.tv25)).setText(pavyz);
        ((TextView) findViewById(R.id.tv26)).setText(pavyz);
        ((TextView) findViewById(R.id.tv27)).setText(pavyz);
        ((TextView) findViewById(R.id.tv28)).setText(pavyz);

        ((TextView) findViewById(R.id.tv32)).setText(pavad);
        ((TextView) findViewById(R.id.tv33)).setText(pavad);
        ((TextView) findViewById(R.id.tv34)).setText(pavad);
        ((TextView) findViewById(R.id.tv35)).setText(pavad);
        ((TextView) findViewById(R.id.tv36)).setText(pavad);
        ((TextView) findViewById(R.id.tv37)).setText(pavad);
        ((TextView) findViewById(R.id.tv38)).setText(pavad);

        ((TextView) findViewById(R.id.tv42)).setText(name1);
        ((TextView) findViewById(R.id.tv43)).setText(name2);
        ((TextView) findViewById(R.id.tv44)).setText(name3);
        ((TextView) findViewById(R.id.tv45)).setText(name4);
        ((TextView) findViewById(R.id.tv46)).setText(name5);
        ((TextView) findViewById(R.id.tv47)).setText(name6);
        ((TextView) findViewById(R.id.tv48)).setText(name7);

        ((Button) findViewById(R.id.el1)).setText(but1);
        ((Button) findViewById(R.id.el2)).setText(but2);
        ((Button) findViewById(R.id.el3)).setText(but3);
        ((Button) findViewById(R.id.el4)).setText(but4);
        ((Button) findViewById(R.id.el5)).setText(but5);
        ((Button) findViewById(R.id.el6)).setText(but6);
        ((Button) findViewById(R.id.el7)).setText(but7);


        // By this point every string field is set, because exactly one of the two language
        // branches ran. The buttons already carry their group names when the listeners are
        // attached.
        OnClickListenerButton();

    }


    /**
     * Button elN toggles scrollViewN for N from 1 to 7. Each listener looks up its scroll view
     * again on every click instead of keeping a reference.
     */
    public void OnClickListenerButton() {

        ((Button) findViewById(R.id.el1)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScrollView sw = (ScrollView) findViewById(R.id.scrollView1);
                        // The toggle turns VISIBLE into GONE and GONE into VISIBLE; a view left
                        // INVISIBLE matches neither test and does not change. For example, if
                        // scrollView1 starts GONE in the layout, the first tap on el1 shows it and
                        // the second hides it again.
                        if (sw.getVisibility() == View.VISIBLE) sw.setVisibility(View.GONE);
                        else if (sw.getVisibility() == View.GONE) sw.setVisibility(View.VISIBLE);

                    }
                }
        );
        ((Button) findViewById(R.id.el2)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Group 2 (alkenes) works like group 1, with its own scroll view, so
                        // opening one group does not close the others.
                        ScrollView sw = (ScrollView) findViewById(R.id.scrollView2);
                        if (sw.getVisibility() == View.VISIBLE) sw.setVisibility(View.GONE);
                        else if (sw.getVisibility() == View.GONE) sw.setVisibility(View.VISIBLE);

                    }
                }
        );
        ((Button) findViewById(R.id.el3)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScrollView sw = (ScrollView) findViewById(R.id.scrollView3);
                        if (sw.getVisibility() == View.VISIBLE) sw.setVisibility(View.GONE);
                        else if (sw.getVisibility() == View.GONE) sw.setVisibility(View.VISIBLE);

                    }
                }
        );
        ((Button) findViewById(R.id.el4)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Group 4 uses scrollView4; several groups can be open at once, since no
                        // listener touches another group's view.
                        ScrollView sw = (ScrollView) findViewById(R.id.scrollView4);
                        if (sw.getVisibility() == View.VISIBLE) sw.setVisibility(View.GONE);
                        else if (sw.getVisibility() == View.GONE) sw.setVisibility(View.VISIBLE);

                    }
                }
        );
        ((Button) findViewById(R.id.el5)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScrollView sw = (ScrollView) findViewById(R.id.scrollView5);
                        if (sw.getVisibility() == View.VISIBLE) sw.setVisibility(View.GONE);
                        else if (sw.getVisibility() == View.GONE) sw.setVisibility(View.VISIBLE);

                    }
                }
        );
        ((Button) findViewById(R.id.el6)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScrollView sw = (ScrollView) findViewById(R.id.scrollView6);
                        if (sw.getVisibility() == View.VISIBLE) sw.setVisibility(View.GONE);
                        else if (sw.getVisibility() == View.GONE) sw.setVisibility(View.VISIBLE);

                    }
                }
        );
        ((Button) findViewById(R.id.el7)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last group, carboxylic acids, is opened and closed by el7 in the
                        // same way.
                        ScrollView sw = (ScrollView) findViewById(R.id.scrollView7);
                        if (sw.getVisibility() == View.VISIBLE) sw.setVisibility(View.GONE);
                        else if (sw.getVisibility() == View.GONE) sw.setVisibility(View.VISIBLE);

                    }
                }
        );

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes this screen; the super call still runs and its result is returned.
        if (id == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
    }
}
