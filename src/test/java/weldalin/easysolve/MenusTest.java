/*
 * Walks the app's navigation under Robolectric: the start screen, the settings screen that stores
 * the language, the math and geometry tabs, the physics and chemistry menus, and the picture-only
 * reference pages. Most tests open a screen, tap a button and name the screen class it must lead
 * to, or read labels after storing "LanguageSet". The version notes dialog depends on the stored
 * "Update12" flag, and accepting the dialog stores "0" so it does not show again. Up navigation is
 * checked through the parent activity named by the support library.
 */
package weldalin.easysolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldalin.easysolve.Steps.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start screen, settings, the tabs, the physics and chemistry menus and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * MainTabActivity.languageSet is static, so it keeps its value from one test to the next in
     * the same run. tabsAreEnglishWithEnStored expects it to become "en", so it is reset to "0"
     * before every test.
     */
    @Before
    public void nothingStored() {
        MainTabActivity.languageSet = "0";
    }

    private static Activity start() {
        return screen("MainActivity");
    }

    @Test
    public void startScreenButtonsOpenTheirScreens() {
        Activity main = start();
        // The same start screen is tapped five times. Each tap must open the matching class.
        tap(main, R.id.button, MainTabActivity.class);
        tap(main, R.id.button35, Fizika.class);
        tap(main, R.id.button17, Nustatymai.class);
        tap(main, R.id.button2, Chemija.class);
        tap(main, R.id.button39, ApiePrograma.class);
    }

    @Test
    public void startScreenIsLithuanianWithLtStored() throws Exception {
        store("LanguageSet", "lt");
        Activity main = start();
        assertEquals("Matematika", text(main, R.id.button));
        assertEquals("Fizika", text(main, R.id.button35));
        assertEquals("Nustatymai", text(main, R.id.button17));
        assertEquals("Chemija", text(main, R.id.button2));
        assertEquals("Apie Programėlę", text(main, R.id.button39));
    }

    @Test
    public void versionNotesShowOnceInTheStoredLanguage() throws Exception {
        // "Update12" set to "1" makes the start screen show the version 1.2 notes in the stored
        // language.
        store("Update12", "1");
        store("LanguageSet", "en");
        start();
        AlertDialog notes = dialog();
        assertEquals("What's new in version 1.2?", title(notes));
        assertTrue(message(notes).contains("Arithmetic progression solver"));
        // Accepting the notes must store "0" under "Update12". After that, a second start shows no
        // dialog.
        notes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0", stored("Update12"));
        // Clears the remembered dialog, so that the null check that follows looks only at the
        // second start.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Setting the flag again shows the notes again, this time with the Lithuanian title and
        // button.
        store("Update12", "1");
        store("LanguageSet", "lt");
        start();
        notes = dialog();
        assertEquals("Kas naujo versijoje 1.2?", title(notes));
        assertEquals("Gerai", notes.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void versionNotesShowOnceAfterALanguageIsChosen() throws Exception {
        // With nothing stored, no notes appear. Picking Lithuanian in settings restarts the start
        // screen, and that new start shows the notes.
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(screen("Nustatymai"), R.id.radioButton13, MainActivity.class);
        AlertDialog notes = dialog();
        assertEquals("Kas naujo versijoje 1.2?", title(notes));
        notes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0", stored("Update12"));
    }

    @Test
    public void settingsStoreTheLanguageAndRestartTheStartScreen() throws Exception {
        Activity oldMain = start();
        Nustatymai settings = tap(oldMain, R.id.button17, Nustatymai.class);
        // The English radio button stores "en", shows a toast and opens a new start screen. The
        // old start screen must be finishing, so only the new one, with English labels, stays on
        // the back stack.
        Activity english = tap(settings, R.id.radioButton12, MainActivity.class);
        assertEquals("en", stored("LanguageSet"));
        assertEquals("English selected", toast());
        assertTrue(oldMain.isFinishing());
        assertEquals("Math", text(english, R.id.button));
        assertEquals("Physics", tap(english, R.id.button35, Fizika.class).getTitle().toString());

        // Choosing Lithuanian from a fresh settings screen finishes the English start screen in
        // the same way and brings back the Lithuanian labels.
        Activity lithuanian = tap(screen("Nustatymai"), R.id.radioButton13, MainActivity.class);
        assertEquals("lt", stored("LanguageSet"));
        assertEquals("Pasirinkta lietuvių kalba", toast());
        assertTrue(english.isFinishing());
        assertEquals("Matematika", text(lithuanian, R.id.button));
        assertEquals("Fizika", tap(lithuanian, R.id.button35, Fizika.class).getTitle().toString());
    }

    @Test
    public void settingsShowTheStoredChoice() throws Exception {
        store("LanguageSet", "en");
        Activity settings = screen("Nustatymai");
        // The settings screen checks the radio button that matches the stored language:
        // radioButton12 for "en" and radioButton13 for "lt".
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButton12)).isChecked());
        assertEquals("App language", text(settings, R.id.textView89));
        store("LanguageSet", "lt");
        settings = screen("Nustatymai");
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButton13)).isChecked());
    }

    /**
     * Paired by index with MATH_SCREENS: button i on the math tab opens screen i. Both arrays hold
     * 11 entries, and they must keep the same order and length.
     */
    private static final int[] MATH_BUTTONS = {R.id.button3, R.id.button32, R.id.button57, R.id.button58,
            R.id.button59, R.id.button60, R.id.button65, R.id.button70, R.id.button72, R.id.button73, R.id.button74};
    private static final Class<?>[] MATH_SCREENS = {Diskriminantas.class, Kombinatorika.class, Procentai.class,
            Proporcijos.class, DesimtainesVertimas.class, AtsitiktinisSkaicius.class, TrupmenosPrastinimas.class,
            AritmetinisVidurkis.class, AritmetineProgresija.class, GeometrineProgresija.class, AritmetinesRadimas.class};
    /**
     * Paired by index with GEOMETRY_SCREENS, 21 entries each. The last button opens the
     * trigonometric table, which is a reference page, not a calculator.
     */
    private static final int[] GEOMETRY_BUTTONS = {R.id.button5, R.id.button6, R.id.button23, R.id.button24,
            R.id.button25, R.id.button26, R.id.button15, R.id.button30, R.id.button45, R.id.button12, R.id.button22,
            R.id.button27, R.id.button28, R.id.button8, R.id.button34, R.id.button41, R.id.button40, R.id.button42,
            R.id.button44, R.id.button56, R.id.button66};
    private static final Class<?>[] GEOMETRY_SCREENS = {VektoriausIlgis.class, Atstumas.class, Apskritimas.class,
            Keturkampis.class, HeronoFormule.class, PitagoroTeorema.class, Ispjova.class, Lygiagretainis.class,
            TrikampioKampuRadimas.class, Rutulys.class, Kugis.class, NupjautinisKugis.class, NupjautinePiramide.class,
            Ritinys.class, Piramide.class, TrupmenosVertimas.class, SinusuTeorema.class, KosinusuTeorema.class,
            LaipsniaiRadianai.class, VektoriuSandauga.class, TrigonometrijosLentele.class};

    /**
     * The paired arrays are typed Class<?>, so they are cast to Class<Activity> when handed to
     * tap, and that cast is unchecked.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void everyTabButtonOpensItsScreen() {
        Activity tabs = tap(start(), R.id.button, MainTabActivity.class);
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
        // With languageSet reset to "0", the tab titles are the Lithuanian ones.
        assertEquals("Matematika", pager.getAdapter().getPageTitle(0));
        assertEquals("Geometrija", pager.getAdapter().getPageTitle(1));
        // Both loops run to the length of the button array, so each screens array must be at least
        // that long.
        for (int i = 0; i < MATH_BUTTONS.length; i++) {
            tap(tabs, MATH_BUTTONS[i], (Class<Activity>) MATH_SCREENS[i]);
        }
        for (int i = 0; i < GEOMETRY_BUTTONS.length; i++) {
            tap(tabs, GEOMETRY_BUTTONS[i], (Class<Activity>) GEOMETRY_SCREENS[i]);
        }
    }

    @Test
    public void tabsAreEnglishWithEnStored() throws Exception {
        store("LanguageSet", "en");
        Activity tabs = tap(start(), R.id.button, MainTabActivity.class);
        // Opening the tabs copies the stored language into the static field.
        assertEquals("en", MainTabActivity.languageSet);
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
        assertEquals("Math", pager.getAdapter().getPageTitle(0));
        assertEquals("Geometry", pager.getAdapter().getPageTitle(1));
        assertEquals("Discriminant", text(tabs, R.id.button3));
        assertEquals("Progressions", text(tabs, R.id.textView109));
        assertEquals("Trigonometric table", text(tabs, R.id.button66));
        assertEquals("Coordinates", text(tabs, R.id.textView90));
        assertEquals("Random number generator",
                tap(tabs, R.id.button60, AtsitiktinisSkaicius.class).getTitle().toString());
    }

    @Test
    public void physicsMenuOpensEachTopic() {
        Activity physics = tap(start(), R.id.button35, Fizika.class);
        tap(physics, R.id.button19, VisosFizFormules.class);
        tap(physics, R.id.button52, JudejimasIrJegos.class);
        tap(physics, R.id.button51, MakrosistemuFizika.class);
        tap(physics, R.id.button50, ElektraIrMagnetizmas.class);
        tap(physics, R.id.button53, SvyravimaiIrBangos.class);
        tap(physics, R.id.button55, ModerniojiFizika.class);
        tap(physics, R.id.button54, FizikosKonstantos.class);
        tap(physics, R.id.button75, SiVienetai.class);
    }

    @Test
    public void physicsMenuInEnglishHidesAllFormulas() throws Exception {
        // The all-formulas button shows only in Lithuanian. With "en" stored it is GONE, which
        // takes it out of the layout.
        assertTrue(screen("Fizika").findViewById(R.id.button19).isShown());
        store("LanguageSet", "en");
        Activity physics = screen("Fizika");
        assertEquals(View.GONE, physics.findViewById(R.id.button19).getVisibility());
        assertEquals("Forces and motion", text(physics, R.id.button52));
        assertEquals("SI base units", text(physics, R.id.button75));
    }

    @Test
    public void chemistryMenuOpensEachScreen() {
        Activity chemistry = tap(start(), R.id.button2, Chemija.class);
        tap(chemistry, R.id.button36, PeriodineLentele.class);
        tap(chemistry, R.id.button37, TirpumoLentele.class);
        tap(chemistry, R.id.button29, ChemijosFormules.class);
        tap(chemistry, R.id.button38, ElektriniaiNeigiamumai.class);
        tap(chemistry, R.id.button62, FunkcineGrupe.class);
        tap(chemistry, R.id.button63, Proporcijos.class);
        tap(chemistry, R.id.button71, CheminesReakcijos.class);
    }

    private static void assertUpReturnsTo(Class<?> parent, Activity page) {
        // Selecting the home item must be handled (the call returns true), and the support parent
        // intent must name the expected parent class.
        assertTrue(page.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        assertEquals(parent.getName(),
                ((AppCompatActivity) page).getSupportParentActivityIntent().getComponent().getClassName());
    }

    private static int pagePicture(Activity page) {
        // The page's first content child is a container whose own first child is the ImageView.
        // The drawable's source resource id tells the pages apart.
        View picture = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        picture = ((ViewGroup) picture).getChildAt(0);
        assertTrue(picture.isShown());
        return shadowOf(((ImageView) picture).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void referencePagesShowTheirPictureAndGoUpToTheirMenu() {
        String[] pages = {"TrigonometrijosLentele", "VisosFizFormules", "JudejimasIrJegos", "MakrosistemuFizika",
                "ElektraIrMagnetizmas", "SvyravimaiIrBangos", "ModerniojiFizika", "FizikosKonstantos",
                "PeriodineLentele", "TirpumoLentele", "ElektriniaiNeigiamumai", "ChemijosFormules"};
        Set<Integer> pictures = new HashSet<>();
        // Index 0 is the trigonometric table, which goes up to the tabs. Indexes 1 to 7 are
        // physics pages, which go up to Fizika, and 8 to 11 are chemistry pages, which go up to
        // Chemija.
        for (int i = 0; i < pages.length; i++) {
            Activity page = screen(pages[i]);
            pictures.add(pagePicture(page));
            assertUpReturnsTo(i == 0 ? MainTabActivity.class : i < 8 ? Fizika.class : Chemija.class, page);
        }
        // The set collapses equal ids, so a size of 12 means every page shows a different picture.
        assertEquals(pages.length, pictures.size());
        // For SiVienetai only the up target is checked here. Its picture is checked by id in
        // siUnitsShowTheEnglishTitleAndPictureWithEnStored.
        assertUpReturnsTo(Fizika.class, screen("SiVienetai"));
    }

    @Test
    public void aboutShowsTheAppLabelAndVersion() {
        Activity about = screen("ApiePrograma");
        // The first two text views hold the app label and a line that contains the version "1.2".
        ViewGroup texts = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.app_name), ((TextView) texts.getChildAt(0)).getText().toString());
        assertTrue(((TextView) texts.getChildAt(1)).getText().toString().contains("1.2"));
        assertUpReturnsTo(MainActivity.class, about);
    }

    @Test
    public void siUnitsShowTheEnglishTitleAndPictureWithEnStored() throws Exception {
        Activity lithuanian = screen("SiVienetai");
        assertEquals("SI pagrindiniai vienetai", lithuanian.getTitle().toString());
        int lithuanianPicture = picture(lithuanian, R.id.imageView39);
        store("LanguageSet", "en");
        Activity english = screen("SiVienetai");
        assertEquals("SI Base Units", english.getTitle().toString());
        assertEquals(R.drawable.ic_sivienetaien_01, picture(english, R.id.imageView39));
        // The Lithuanian page must show a different drawable from the English one.
        assertNotEquals(lithuanianPicture, R.drawable.ic_sivienetaien_01);
    }
}
