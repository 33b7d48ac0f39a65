/*
 * Sets up the start screen: it inflates the layout, reads a language code from the app-private
 * file "LanguageSet" and, when that code is "lt", replaces the five button labels with Lithuanian
 * text. It then reads the flag file "Update12" and, while the flag is "1", shows the version 1.2
 * notes in English or Lithuanian. The confirm button of those notes writes "0", so later launches
 * skip them. Finally OnClickButtonListener binds each of the five buttons to an implicit intent
 * action that opens its screen. The layout must be set before any findViewById call, so the order
 * of steps in onCreate matters.
 */
package weldalin.easysolve;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Start screen. It reads the stored language code from the private file "LanguageSet", shows the
 * version 1.2 notes once while the file "Update12" is missing or holds "1", and links each subject
 * button to its screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These fields are assigned only in OnClickButtonListener, so they stay null until onCreate
     * has inflated the layout and called that method.
     */
    private Button button_mat;
    private Button button_fiz;
    private Button button_nust;
    private Button button_chem;
    private Button button_apie;

    /**
     * Assigned in onCreate to the instance being created, so it refers to the latest MainActivity
     * and is not reset here when that activity goes away.
     */
    public static Activity mainActivity;

    String tabSet = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first: the findViewById calls below and in
        // OnClickButtonListener look up views in it and would return null before this call.
        setContentView(R.layout.activity_main);

        mainActivity = this; // Tai padaro mainActivity kintamasis prilygus MainActivityklasei

        // Keeps "0" when the file is missing or reading fails partway; "0" matches neither "en"
        // nor "lt", so the layout labels stay and no notes dialog is shown.
        String languageSet = "0";
        try {
            FileInputStream fis = openFileInput("LanguageSet");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined with no separator, so a stored "lt" followed by a newline still
            // reads back as exactly "lt".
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

        // The match is exact and case-sensitive, so "LT" or "lt " leaves the layout texts in
        // place.
        if(languageSet.equals("lt")) {
            // These IDs are the same ones OnClickButtonListener binds: button is math, button35
            // physics, button17 settings, button2 chemistry and button39 the about screen.
            Button btnTag1 = (Button) findViewById(R.id.button);
            btnTag1.setText("Matematika");

            Button btnTag2 = (Button) findViewById(R.id.button35);
            btnTag2.setText("Fizika");

            Button btnTag3 = (Button) findViewById(R.id.button17);
            btnTag3.setText("Nustatymai");

            Button btnTag4 = (Button) findViewById(R.id.button2);
            btnTag4.setText("Chemija");

            Button btnTag5 = (Button) findViewById(R.id.button39);
            btnTag5.setText("Apie Programėlę");
        }

        // The notes dialog appears when "Update12" holds exactly "1". A missing file leaves "1",
        // so the notes show until OK writes "0".
        String toShow = "1";
        try {
            FileInputStream fis = openFileInput("Update12");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            // Any stored text other than exactly "1", such as the "0" written by the dialog, turns
            // the notes off.
            toShow = sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(toShow.equals("1")) {
            // If the language is neither "en" nor "lt", no dialog is shown and "Update12" is left
            // as it is.
            if(languageSet.equals("en")) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("What's new in version 1.2?");
                alertDialog.setMessage("\nPhysics\n" +
                        "• All formulas with explanations!\n" +
                        "\nMath\n" +
                        "• Progressions\n" +
                        "  • Arithmetic progression\n" +
                        "  • Geometric progression\n" +
                        "  • Arithmetic progression solver\n" +
                        "\nChemistry\n" +
                        "• Organic chemistry\n" +
                        "• Chemistry formulas\n" +
                        "• Chemical reactions\n" +
                        "\n• Minor improvements");
                // Only this button records that the notes were seen; closing the dialog another
                // way, such as with the back key, writes nothing, and the notes return on the next
                // onCreate.
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String file_name = "Update12";
                        try {
                            // MODE_PRIVATE replaces any earlier content, so the file ends up
                            // holding just "0".
                            FileOutputStream fos = openFileOutput(file_name, Context.MODE_PRIVATE);
                            fos.write("0".getBytes());
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // show returns at once, so onCreate goes on to bind the buttons while the dialog
                // is still open.
                alertDialog.show();
            }
            if(languageSet.equals("lt")) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Kas naujo versijoje 1.2?");
                alertDialog.setMessage("\nFizika\n" +
                        "• Visos formulės su paaiškinimais!\n" +
                        "\nMatematika\n" +
                        "• Progresijos\n" +
                        "  • Aritmetinė progresija\n" +
                        "  • Geometrinė progresija\n" +
                        "  • Aritmetinės progresijos radimas\n" +
                        "\nChemija\n" +
                        "• Organinė chemija\n" +
                        "• Chemijos formulės\n" +
                        "• Cheminės reakcijos\n" +
                        "\n• Smulkūs patobulinimai");
                // Same persistence as the English branch: pressing this button writes "0" to
                // "Update12", and that alone stops the notes from reappearing.
                alertDialog.setPositiveButton("Gerai", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String file_name = "Update12";
                        try {
                            FileOutputStream fos = openFileOutput(file_name, Context.MODE_PRIVATE);
                            fos.write("0".getBytes());
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                alertDialog.show();
            }
        }


        // Called after both optional dialogs, so the buttons work whatever the language and
        // whether or not the notes were shown.
        OnClickButtonListener();

    }

    /**
     * Each listener builds an Intent that carries only an action string, and Android starts the
     * activity whose intent filter declares that action; if no activity declares it, startActivity
     * throws ActivityNotFoundException. This method must run after setContentView, because it
     * looks the buttons up in the inflated layout.
     */
    public void OnClickButtonListener() {
            button_mat = (Button) findViewById(R.id.button);
            button_mat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.MainTabActivity");
                    startActivity(intent);
                }
            });

            button_fiz = (Button) findViewById(R.id.button35);
            button_fiz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.Fizika");
                    startActivity(intent);
                }
            });

            button_nust = (Button) findViewById(R.id.button17);
            button_nust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.Nustatymai");
                    startActivity(intent);
                }
            });

            button_chem = (Button) findViewById(R.id.button2);
            button_chem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.Chemija");
                    startActivity(intent);
                }
            });

        button_apie = (Button) findViewById(R.id.button39);
        button_apie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("weldalin.easysolve.ApiePrograma");
                startActivity(intent);
            }
        });
    }
}
