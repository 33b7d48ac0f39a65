/*
 * Fills the math tab: onCreateView inflates its layout and copies the language code from the
 * static MainTabActivity.languageSet, and onViewCreated, which Android calls after onCreateView
 * returns, uses that copy. When the code is "en", it sets English labels on eleven buttons and
 * three section headings; otherwise the layout texts stay. It then binds each of the eleven
 * buttons to an intent action that opens the matching calculator screen. The language is read once
 * per view creation, so a later change shows only when the view is rebuilt.
 */
package weldalin.easysolve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class MatematikaTAB extends Fragment {

    /**
     * Set in onCreateView and read in onViewCreated; Android calls these two in that order, so the
     * value is there before it is compared.
     */
    String languageSetTab;

    /**
     * These fields are rebound each time onViewCreated runs, so they point into the newest view of
     * this fragment.
     */
    private Button button_visosformules;
    private Button button_atsskaic;
    private Button button_procentai;
    private Button button_proporc;
    private Button button_destrup;
    private Button button_trupprast;
    private Button button_diskriminantas;
    private Button button_vidurk;
    private Button button_kombinatorika;
    private Button button_aritprog;
    private Button button_geometprog;
    private Button button_aritrad;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.matematika_tab, container, false);
        // If the static field is null when the view is created, the equals call in onViewCreated
        // throws NullPointerException.
        languageSetTab = MainTabActivity.languageSet;

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the exact, case-sensitive "en" triggers the English labels; "lt" or any other value
        // keeps the layout text.
        if(languageSetTab.equals("en")) {
            // Each relabeled ID is the same one bound below; for example, button3 is titled
            // Discriminant here and opens the Diskriminantas action.
            Button btnTag1 = (Button) view.findViewById(R.id.button3);
            btnTag1.setText("Discriminant");

            Button btnTag2 = (Button) view.findViewById(R.id.button32);
            btnTag2.setText("Combinatorics");

            Button btnTag3 = (Button) view.findViewById(R.id.button57);
            btnTag3.setText("Percentage");

            Button btnTag4 = (Button) view.findViewById(R.id.button58);
            btnTag4.setText("Proportion");

            Button btnTag5 = (Button) view.findViewById(R.id.button59);
            btnTag5.setText("Decimal to fraction");

            Button btnTag6 = (Button) view.findViewById(R.id.button60);
            btnTag6.setText("Random number generator");

            Button btnTag7 = (Button) view.findViewById(R.id.button65);
            btnTag7.setText("Fraction simplifier");

            Button btnTag8 = (Button) view.findViewById(R.id.button70);
            btnTag8.setText("Average");

            Button btnTag9 = (Button) view.findViewById(R.id.button72);
            btnTag9.setText("Arithmetic progression");

            Button btnTag10 = (Button) view.findViewById(R.id.button73);
            btnTag10.setText("Geometric progression");

            Button btnTag11 = (Button) view.findViewById(R.id.button74);
            btnTag11.setText("Arithmetic progression solver");

            // These three TextViews are section headings for the algebra, fraction and progression
            // groups, and they get no click listener.
            TextView text3 = (TextView) view.findViewById(R.id.textView100);
            text3.setText("Algebra");

            TextView text4 = (TextView) view.findViewById(R.id.textView108);
            text4.setText("Fractions");

            TextView text5 = (TextView) view.findViewById(R.id.textView109);
            text5.setText("Progressions");
        }


            // Binding happens for every language, after the labels are set, so the buttons work
            // whether or not they were relabeled.
            button_diskriminantas = (Button) view.findViewById(R.id.button3);
            button_diskriminantas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.Diskriminantas");
                    // Fragment.startActivity hands the intent to the host activity; Android
                    // resolves the action string through intent filters and throws
                    // ActivityNotFoundException when none matches.
                    startActivity(intent);
                }
            });

            button_kombinatorika = (Button) view.findViewById(R.id.button32);
            button_kombinatorika.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.Kombinatorika");
                    startActivity(intent);
                }
            });

            button_procentai = (Button) view.findViewById(R.id.button57);
            button_procentai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.Procentai");
                    startActivity(intent);
                }
            });

            // Binding order differs from the relabel order above (button59 before button58), which
            // has no effect because each listener is attached by ID.
            button_destrup = (Button) view.findViewById(R.id.button59);
            button_destrup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.DesimtainesVertimas");
                    startActivity(intent);
                }
            });

            button_proporc = (Button) view.findViewById(R.id.button58);
            button_proporc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.Proporcijos");
                    startActivity(intent);
                }
            });

            button_atsskaic = (Button) view.findViewById(R.id.button60);
            button_atsskaic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button60 entry is labeled as a random number generator in English and
                    // opens the AtsitiktinisSkaicius action.
                    Intent intent = new Intent("weldalin.easysolve.AtsitiktinisSkaicius");
                    startActivity(intent);
                }
            });

            button_trupprast = (Button) view.findViewById(R.id.button65);
            button_trupprast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.TrupmenosPrastinimas");
                    startActivity(intent);
                }
            });

            button_vidurk = (Button) view.findViewById(R.id.button70);
            button_vidurk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.AritmetinisVidurkis");
                    startActivity(intent);
                }
            });

            button_aritprog = (Button) view.findViewById(R.id.button72);
            button_aritprog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.AritmetineProgresija");
                    startActivity(intent);
                }
            });

            button_geometprog = (Button) view.findViewById(R.id.button73);
            button_geometprog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.GeometrineProgresija");
                    startActivity(intent);
                }
            });

            // button74 is the arithmetic progression solver, separate from button72, which opens
            // the arithmetic progression screen.
            button_aritrad = (Button) view.findViewById(R.id.button74);
            button_aritrad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("weldalin.easysolve.AritmetinesRadimas");
                    startActivity(intent);
                }
            });
        }
    }
