/*
 * Builds the geometry tab: it inflates the geometrija_tab layout, copies the language code from
 * MainTabActivity, relabels headings and buttons when that code is "en", and then attaches a click
 * listener to each calculator button. Each listener builds an Intent that carries only an action
 * string and passes it to startActivity, so Android picks the target screen by matching that
 * action against declared intent filters. The language field links the two lifecycle methods:
 * onCreateView fills it and onViewCreated reads it, which works because the Fragment lifecycle
 * calls onViewCreated right after onCreateView returns that view.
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

/**
 * Tab that lists the geometry and trigonometry calculators. Each button opens its screen through
 * an implicit intent whose action is a "weldalin.easysolve." string, and labels are switched to
 * English only when the tab language is "en".
 */
public class GeometrijaTAB extends Fragment {

    /**
     * Each button field holds a view looked up in onViewCreated only long enough to attach its
     * listener; a few fields are assigned more than once there, and each listener stays on its
     * view, not on the field.
     */
    private Button button_vektoriusandauga;
    private Button button_vektorius;
    private Button button_atstumas;
    private Button button_keturkampis;
    private Button button_heronoformule;
    private Button button_apskritimas;
    private Button button_pitagoroteorema;
    private Button button_ispjova;
    private Button button_trkam;
    private Button button_rutulys;
    private Button button_kugis;
    private Button button_nupjkugis;
    private Button button_ritinys;
    private Button button_piramide;
    private Button button_trigreiksmes;
    private Button button_trupvert;
    private Button button_sinus;
    private Button button_cosinus;
    private Button button_lara;
    /**
     * Copy of MainTabActivity.languageSet taken at inflation; onViewCreated calls equals on it, so
     * it must be non-null by then, and a later change to the source field does not reach this tab
     * until the view is built again.
     */
    String languageSetTab;

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself; attaching it here as well would give the view a parent twice and throw.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.geometrija_tab,
                container, false);
        // Taken here so onViewCreated, which runs next on this same view, sees a value set for the
        // current view.
        languageSetTab = MainTabActivity.languageSet;
        return rootView;
    }

    /**
     * Relabeling and listener wiring are independent: labels change only text, and every listener
     * is found by view id, so languages other than "en" keep the layout's own texts and still get
     * working buttons.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        //Jei buvo pasirinkta anglų kalba
        if(languageSetTab.equals("en"))
        {
            ((Button)view.findViewById(R.id.button5)).setText("Length of a vector");
            ((Button)view.findViewById(R.id.button6)).setText("Distance between two points");
            ((Button)view.findViewById(R.id.button23)).setText("Circle");
            ((Button)view.findViewById(R.id.button24)).setText("Area of Quadrangle");
            ((Button)view.findViewById(R.id.button25)).setText("Area of Triangle");
            ((Button)view.findViewById(R.id.button26)).setText("Pythagorean theorem");
            ((Button)view.findViewById(R.id.button15)).setText("Circle sector and segment");
            ((Button)view.findViewById(R.id.button30)).setText("Parallelogram");
            ((Button)view.findViewById(R.id.button45)).setText("Angles of triangle");
            ((Button)view.findViewById(R.id.button12)).setText("Sphere");
            ((Button)view.findViewById(R.id.button22)).setText("Cone");
            ((Button)view.findViewById(R.id.button27)).setText("Truncated cone");
            ((Button)view.findViewById(R.id.button28)).setText("Truncated pyramid");
            ((Button)view.findViewById(R.id.button8)).setText("Cylinder");
            ((Button)view.findViewById(R.id.button34)).setText("Pyramid");
            ((Button)view.findViewById(R.id.button41)).setText("Trigonometric fraction \nconversion");
            ((Button)view.findViewById(R.id.button40)).setText("Law of sines");
            ((Button)view.findViewById(R.id.button42)).setText("Law of cosines");
            ((Button)view.findViewById(R.id.button44)).setText("Degrees to radians");
            ((TextView)view.findViewById(R.id.textView86)).setText("Plane Geometry");
            ((TextView)view.findViewById(R.id.textView87)).setText("Solid Geometry");
            ((TextView)view.findViewById(R.id.textView88)).setText("Trigonometry");
            ((TextView)view.findViewById(R.id.textView90)).setText("Coordinates");
            ((Button)view.findViewById(R.id.button56)).setText("Dot product");
            ((Button)view.findViewById(R.id.button66)).setText("Trigonometric table");

        }
        // button26, shown as Pythagorean theorem in English, opens the screen registered for the
        // PitagoroTeorema action; if no activity declares that action, startActivity throws
        // ActivityNotFoundException.
        button_pitagoroteorema = (Button) view.findViewById(R.id.button26);
        button_pitagoroteorema.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The intent carries no extras, so the opened calculator receives no data from
                // this tab.
                Intent intent = new Intent("weldalin.easysolve.PitagoroTeorema");
                startActivity(intent);
            }
        });
        // button25, shown as Area of Triangle in English, opens the screen registered for the
        // HeronoFormule action.
        button_heronoformule = (Button) view.findViewById(R.id.button25);
        button_heronoformule.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.HeronoFormule");
                startActivity(intent);
            }
        });
        // button24, shown as Area of Quadrangle in English, opens the screen registered for the
        // Keturkampis action.
        button_keturkampis = (Button) view.findViewById(R.id.button24);
        button_keturkampis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Keturkampis");
                startActivity(intent);
            }
        });
        // button23, shown as Circle in English, opens the screen registered for the Apskritimas
        // action.
        button_apskritimas = (Button) view.findViewById(R.id.button23);
        button_apskritimas.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Apskritimas");
                startActivity(intent);
            }
        });
        // button15, shown as Circle sector and segment in English, opens the screen registered for
        // the Ispjova action.
        button_ispjova = (Button) view.findViewById(R.id.button15);
        button_ispjova.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Ispjova");
                startActivity(intent);
            }
        });
        // The same field is reused for button30, shown as Parallelogram, which opens
        // Lygiagretainis; button15 keeps its own listener because listeners belong to views, not
        // to the field.
        button_ispjova = (Button) view.findViewById(R.id.button30);
        button_ispjova.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Lygiagretainis");
                startActivity(intent);
            }
        });
        // button45, shown as Angles of triangle in English, opens the screen registered for the
        // TrikampioKampuRadimas action.
        button_trkam = (Button) view.findViewById(R.id.button45);
        button_trkam.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.TrikampioKampuRadimas");
                startActivity(intent);
            }
        });
        // button12, shown as Sphere in English, opens the screen registered for the Rutulys
        // action.
        button_rutulys = (Button) view.findViewById(R.id.button12);
        button_rutulys.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Rutulys");
                startActivity(intent);
            }
        });
        // button22, shown as Cone in English, opens the screen registered for the Kugis action.
        button_kugis = (Button) view.findViewById(R.id.button22);
        button_kugis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Kugis");
                startActivity(intent);
            }
        });
        // button27, shown as Truncated cone in English, opens the screen registered for the
        // NupjautinisKugis action.
        button_nupjkugis = (Button) view.findViewById(R.id.button27);
        button_nupjkugis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.NupjautinisKugis");
                startActivity(intent);
            }
        });
        // The field is reused for button28, shown as Truncated pyramid, which opens
        // NupjautinePiramide; button27 keeps the listener attached just above.
        button_nupjkugis = (Button) view.findViewById(R.id.button28);
        button_nupjkugis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.NupjautinePiramide");
                startActivity(intent);
            }
        });
        // button8, shown as Cylinder in English, opens the screen registered for the Ritinys
        // action.
        button_ritinys = (Button) view.findViewById(R.id.button8);
        button_ritinys.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Ritinys");
                startActivity(intent);
            }
        });
        button_ritinys = (Button) view.findViewById(R.id.button8);
        button_ritinys.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Ritinys");
                startActivity(intent);
            }
        });
        // button34, shown as Pyramid in English, opens the screen registered for the Piramide
        // action.
        button_piramide = (Button) view.findViewById(R.id.button34);
        button_piramide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Piramide");
                startActivity(intent);
            }
        });
        // button5, shown as Length of a vector in English, opens the screen registered for the
        // VektoriausIlgis action.
        button_vektorius = (Button) view.findViewById(R.id.button5);
        button_vektorius.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.VektoriausIlgis");
                startActivity(intent);
            }
        });
        // button6, shown as Distance between two points in English, opens the screen registered
        // for the Atstumas action.
        button_atstumas = (Button) view.findViewById(R.id.button6);
        button_atstumas.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.Atstumas");
                startActivity(intent);
            }
        });
        // button41, shown as Trigonometric fraction conversion in English, opens the screen
        // registered for the TrupmenosVertimas action.
        button_trupvert = (Button) view.findViewById(R.id.button41);
        button_trupvert.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.TrupmenosVertimas");
                startActivity(intent);
            }
        });
        // button40, shown as Law of sines in English, opens the screen registered for the
        // SinusuTeorema action.
        button_sinus = (Button) view.findViewById(R.id.button40);
        button_sinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.SinusuTeorema");
                startActivity(intent);
            }
        });
        // button42, shown as Law of cosines in English, opens the screen registered for the
        // KosinusuTeorema action.
        button_cosinus = (Button) view.findViewById(R.id.button42);
        button_cosinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.KosinusuTeorema");
                startActivity(intent);
            }
        });
        // button44, shown as Degrees to radians in English, opens the screen registered for the
        // LaipsniaiRadianai action.
        button_lara = (Button) view.findViewById(R.id.button44);
        button_lara.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.LaipsniaiRadianai");
                startActivity(intent);
            }
        });
        // button56, shown as Dot product in English, opens the screen registered for the
        // VektoriuSandauga action.
        button_vektoriusandauga = (Button) view.findViewById(R.id.button56);
        button_vektoriusandauga.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.VektoriuSandauga");
                startActivity(intent);
            }
        });
        // button66, shown as Trigonometric table in English, opens the screen registered for the
        // TrigonometrijosLentele action.
        button_trigreiksmes = (Button) view.findViewById(R.id.button66);
        button_trigreiksmes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent("weldalin.easysolve.TrigonometrijosLentele");
                startActivity(intent);
            }
        });
    }
}
