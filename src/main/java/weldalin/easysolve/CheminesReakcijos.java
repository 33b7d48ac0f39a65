/*
 * Shows eight reaction-type buttons, each labelled with a formatted generic equation, and a tap
 * opens a dialog with that reaction's name, explanation and worked example. onCreate first reads
 * the saved language choice. It then fills three parallel arrays and the dismiss label with either
 * Lithuanian or English texts. Only after that does it set the button texts and install the click
 * handlers through OnClickListenerButton, because the handlers read those arrays when tapped. The
 * action bar's up arrow closes the activity.
 */
package weldalin.easysolve;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class CheminesReakcijos extends AppCompatActivity {
    /**
     * Label for the dialog's dismiss button.
     */
    String ButtonOk;
    /**
     * Generic equations used as button labels, built from HTML so the subscripts render; slots 1
     * to 8 are filled and line up with buttons lyg1 to lyg8, while slots 0 and 9 stay null.
     */
    Spanned[] Lygtys = new Spanned[10];
    /**
     * Dialog message for each reaction: a plain-text explanation, a blank line from the two
     * newlines, and an example equation whose subscripts are Unicode characters rather than
     * markup; indexed the same way as Lygtys.
     */
    String[] Hintai = new String[10];
    /**
     * Dialog title for each reaction, naming the two kinds of reactant; same 1-to-8 indexing as
     * Lygtys and Hintai.
     */
    String[] Pavadinimai = new String[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemines_reakcijos);

        // Shows the up arrow in the action bar; its tap arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Nustatymai apie kalbos pasirinkima
        String languageSet = "0";
        try {
            // Reads the app-private file that holds the language choice. If the file has never
            // been written, FileNotFoundException is only logged and languageSet stays "0", which
            // selects the Lithuanian branch below.
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined with no separator, so a file holding "en" followed by a newline
            // still yields exactly "en".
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

        // Any value other than "en", including the default "0" of a fresh install, gives the
        // Lithuanian texts.
        if(!languageSet.equals("en")) {
            // The nested small tags inside sub make the subscript both lowered and shrunk two
            // steps; every equation below uses the same pattern.
            Lygtys[1] = Html.fromHtml("R + B ➜ Dr + H<sub><small><small>2</small></small></sub>O");
            Lygtys[2] = Html.fromHtml("R + B.O ➜ Dr + H<sub><small><small>2</small></small></sub>O");
            Lygtys[3] = Html.fromHtml("B + R.O ➜ Dr + H<sub><small><small>2</small></small></sub>O");
            Lygtys[4] = Html.fromHtml("B.O + R.O ➜ Dr");
            Lygtys[5] = Html.fromHtml("Dr<sub><small><small>aq</small></small></sub> + Dr<sub><small><small>aq</small></small></sub> ➜ Dr<sub><small><small>k</small></small></sub> + Dr<sub><small><small>aq</small></small></sub>");
            // This subscript holds a further subscript, so the inner digit is lowered and shrunk
            // again relative to the outer text.
            Lygtys[6] = Html.fromHtml("R + Me<sub><small><small>iki H<sub><small><small>2</small></small></sub></small></small></sub> ➜ Dr + H<sub><small><small>2</small></small></sub>");
            Lygtys[7] = Html.fromHtml("R + Dr ➜ Dr + R");
            Lygtys[8] = Html.fromHtml("B + Dr ➜ Dr + B");

            Hintai[1] = "Rūgštys reaguoja su bazėmis (neutralizacijos reakcija). Susidaro druska ir vanduo. \n\nFe(OH)₂ + H₂SO₄ ➜ FeSO₄ + 2H₂O";
            Hintai[2] = "Rūgštys reaguoja su baziniais oksidais, sudarydamos druską ir vandenį. \n\nFe₂O₃ + 6HNO₃ ➜ 2Fe(NO₃)₃ + 3H₂O";
            Hintai[3] = "Bazės reaguoja su rūgštiniais oksidais, sudarydamos druską ir vandenį. \n\n2NaOH + CO₂ ➜ Na₂CO₃ + H₂O";
            Hintai[4] = "Baziniai ir rūgštiniai oksidai reaguoja tarpusavyje, susidaro druska. \n\nCaO + CO₂ ➜ CaCO₃";
            Hintai[5] = "Dvi tirpios druskos reaguoja tarpusavyje, jei susidaro netirpi druska. \n\n ZnCl₂ + Na₂S ➜ ZnS + 2NaCl";
            Hintai[6] = "Rūgštys reaguoja su metalais (metalų įtampų eilėje esančius iki vandenilio). Išsiskiria druska ir vandenilis (burbuliukai). \n\nZn + 2HCl ➜ ZnCl₂ + H₂";
            Hintai[7] = "Rūgštys reaguoja su druskomis, jeigu susidaro netirpus junginys. \n\n H₂SO₄ + BaCl₂ ➜ BaSO₄ + 2HCl";
            Hintai[8] = "Bazės reaguoja su druskomis, jeigu susidaro netirpus junginys. \n\nCuSO₄+ 2NaOH ➜ Cu(OH)₂ + Na₂SO₄";

            Pavadinimai[1] = "Rūgštis + Bazė";
            Pavadinimai[2] = "Rūgštis + Bazinis oksidas";
            Pavadinimai[3] = "Bazė + Rūgštinis oksidas";
            Pavadinimai[4] = "Bazinis oksidas + Rūgštinis oksidas";
            Pavadinimai[5] = "Druska + Druska";
            Pavadinimai[6] = "Rūgštis + Metalas";
            Pavadinimai[7] = "Rūgštis + Druska";
            Pavadinimai[8] = "Bazė + Druska";

            // ButtonOk is set here and in the English branch. Between them the two branches cover
            // every value of languageSet, so ButtonOk is never null when a dialog is built.
            ButtonOk = "Gerai";

        }

        // This is a separate test rather than an else, but it is the exact opposite of the first
        // one, so exactly one branch runs. Only this branch changes the title and swaps the
        // explanatory image for its English drawable; the Lithuanian branch leaves both as they
        // are.
        if(languageSet.equals("en")) {
            setTitle("Chemical reactions");
            ((ImageView)findViewById(R.id.imageView35)).setImageResource(R.drawable.reakcijupaaiskinimai_eng);


            Lygtys[1] = Html.fromHtml("A + B ➜ Sa + H<sub><small><small>2</small></small></sub>O");
            Lygtys[2] = Html.fromHtml("A + B.O ➜ Sa + H<sub><small><small>2</small></small></sub>O");
            Lygtys[3] = Html.fromHtml("B + A.O ➜ Sa + H<sub><small><small>2</small></small></sub>O");
            Lygtys[4] = Html.fromHtml("B.O + A.O ➜ Sa");
            Lygtys[5] = Html.fromHtml("Sa<sub><small><small>aq</small></small></sub> + Sa<sub><small><small>aq</small></small></sub> ➜ Sa<sub><small><small>i</small></small></sub> + Sa<sub><small><small>aq</small></small></sub>");
            Lygtys[6] = Html.fromHtml("A + Me<sub><small><small>to H<sub><small><small>2</small></small></sub></small></small></sub> ➜ Sa + H<sub><small><small>2</small></small></sub>");
            Lygtys[7] = Html.fromHtml("A + Sa ➜ Sa + A");
            Lygtys[8] = Html.fromHtml("B + Sa ➜ Sa + B");

            Hintai[1] = "Acids react with bases (neutralization reaction). Salt and water are formed. \n\nFe(OH)₂ + H₂SO₄ ➜ FeSO₄ + 2H₂O";
            Hintai[2] = "Acids react with basic oxides. Salt and water are formed. \n\nFe₂O₃ + 6HNO₃ ➜ 2Fe(NO₃)₃ + 3H₂O";
            Hintai[3] = "Bases react with acidic oxides. Salt and water are formed. \n\n2NaOH + CO₂ ➜ Na₂CO₃ + H₂O";
            Hintai[4] = "Basic and acidic oxides react with each other. Salt is formed. \n\nCaO + CO₂ ➜ CaCO₃";
            Hintai[5] = "Two soluble salts react with each other if insoluble salt is formed. \n\n ZnCl₂ + Na₂S ➜ ZnS + 2NaCl";
            Hintai[6] = "Acids react with metals. Salt and hydrogen are formed (bubbles). \n\nZn + 2HCl ➜ ZnCl₂ + H₂";
            Hintai[7] = "Acids react with salts if insoluble compound is formed. \n\n H₂SO₄ + BaCl₂ ➜ BaSO₄ + 2HCl";
            Hintai[8] = "Bases react with salts if insoluble compound is formed. \n\nCuSO₄+ 2NaOH ➜ Cu(OH)₂ + Na₂SO₄";

            Pavadinimai[1] = "Acid + Base";
            Pavadinimai[2] = "Acid + Basic oxide";
            Pavadinimai[3] = "Base + Acidic oxide";
            Pavadinimai[4] = "Basic oxide + Acidic oxide";
            Pavadinimai[5] = "Salt + Salt";
            Pavadinimai[6] = "Acid + Metal";
            Pavadinimai[7] = "Acid + Salt";
            Pavadinimai[8] = "Base + Salt";

            ButtonOk = "OK";
        }

        // Parodyti lygtis

        ((Button)findViewById(R.id.lyg1)).setText(Lygtys[1]);
        ((Button)findViewById(R.id.lyg2)).setText(Lygtys[2]);
        ((Button)findViewById(R.id.lyg3)).setText(Lygtys[3]);
        ((Button)findViewById(R.id.lyg4)).setText(Lygtys[4]);
        ((Button)findViewById(R.id.lyg5)).setText(Lygtys[5]);
        ((Button)findViewById(R.id.lyg6)).setText(Lygtys[6]);
        ((Button)findViewById(R.id.lyg7)).setText(Lygtys[7]);
        ((Button)findViewById(R.id.lyg8)).setText(Lygtys[8]);

        // Called only after the texts are filled, so the listeners it installs find the arrays and
        // ButtonOk already set.
        OnClickListenerButton();
    }

    /**
     * Gives each of the eight equation buttons its own listener. The listeners differ only in
     * their fixed index, which picks the matching entries of Pavadinimai and Hintai.
     */
    public void OnClickListenerButton() {

        ((Button)findViewById(R.id.lyg1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must match the button's number: lyg1 uses 1, and so on up to lyg8 with 8.
                int index = 1;
                // A new builder and dialog are made on every tap; nothing is kept between taps.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CheminesReakcijos.this);
                alertDialog.setTitle(Pavadinimai[index]);
                alertDialog.setMessage(Hintai[index]);
                // With a null listener the button only closes the dialog, which is the standard
                // AlertDialog behaviour.
                alertDialog.setPositiveButton(ButtonOk, null);
                alertDialog.show();
            }
        });

        ((Button)findViewById(R.id.lyg2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = 2;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CheminesReakcijos.this);
                alertDialog.setTitle(Pavadinimai[index]);
                alertDialog.setMessage(Hintai[index]);
                alertDialog.setPositiveButton(ButtonOk, null);
                alertDialog.show();
            }
        });

        ((Button)findViewById(R.id.lyg3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = 3;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CheminesReakcijos.this);
                alertDialog.setTitle(Pavadinimai[index]);
                alertDialog.setMessage(Hintai[index]);
                alertDialog.setPositiveButton(ButtonOk, null);
                alertDialog.show();
            }
        });

        ((Button)findViewById(R.id.lyg4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = 4;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CheminesReakcijos.this);
                alertDialog.setTitle(Pavadinimai[index]);
                alertDialog.setMessage(Hintai[index]);
                alertDialog.setPositiveButton(ButtonOk, null);
                alertDialog.show();
            }
        });

        ((Button)findViewById(R.id.lyg5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = 5;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CheminesReakcijos.this);
                alertDialog.setTitle(Pavadinimai[index]);
                alertDialog.setMessage(Hintai[index]);
                alertDialog.setPositiveButton(ButtonOk, null);
                alertDialog.show();
            }
        });

        ((Button)findViewById(R.id.lyg6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = 6;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CheminesReakcijos.this);
                alertDialog.setTitle(Pavadinimai[index]);
                alertDialog.setMessage(Hintai[index]);
                alertDialog.setPositiveButton(ButtonOk, null);
                alertDialog.show();
            }
        });

        ((Button)findViewById(R.id.lyg7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = 7;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CheminesReakcijos.this);
                alertDialog.setTitle(Pavadinimai[index]);
                alertDialog.setMessage(Hintai[index]);
                alertDialog.setPositiveButton(ButtonOk, null);
                alertDialog.show();
            }
        });

        ((Button)findViewById(R.id.lyg8)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the last handler. Index 8 is the highest filled slot, so slot 9 of each
                // array is never read.
                int index = 8;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CheminesReakcijos.this);
                alertDialog.setTitle(Pavadinimai[index]);
                alertDialog.setMessage(Hintai[index]);
                alertDialog.setPositiveButton(ButtonOk, null);
                alertDialog.show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate; finish closes this screen.
        if(item.getItemId() == android.R.id.home)
        {
            // Close the activity
            finish();
        }

        // Every item, including home after finish, still goes to the superclass handler.
        return super.onOptionsItemSelected(item);
    }



}
