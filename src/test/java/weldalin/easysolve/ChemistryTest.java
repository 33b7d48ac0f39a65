/*
 * Drives the chemistry menu's reactions and organic chemistry screens under Robolectric and checks
 * their text, pictures and dialogs against fixed strings. Each test opens a screen through the
 * shared Steps helpers, taps views and reads back labels or the latest dialog. Language cases call
 * store("LanguageSet", ...) and then open a fresh screen, because only screens created after the
 * store show the new language. The first half of each language test runs before anything is stored
 * and expects the Lithuanian texts.
 */
package weldalin.easysolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weldalin.easysolve.Steps.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chemical reactions and organic chemistry screens of the chemistry menu. */
@RunWith(RobolectricTestRunner.class)
public class ChemistryTest {

    /**
     * Opens the chemistry menu and taps the given button; tap is handed the class the button is
     * expected to open.
     */
    private static Activity fromChemistryMenu(int button, Class<? extends Activity> screen) {
        return tap(screen("Chemija"), button, screen);
    }

    /**
     * A reaction view opens its explanation in a dialog. The dialog must already be showing when
     * it is returned, so each caller only needs to check its title, message and button.
     */
    private static AlertDialog reaction(Activity screen, int button) {
        click(screen, button);
        AlertDialog explanation = dialog();
        assertTrue(explanation.isShowing());
        return explanation;
    }

    /**
     * Label of the dialog's positive button, which changes with the language ("Gerai" or "OK").
     */
    private static String ok(AlertDialog dialog) {
        return dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
    }

    @Test
    public void reactionTapOpensItsExplanation() {
        Activity screen = fromChemistryMenu(R.id.button71, CheminesReakcijos.class);
        // The equation is shown in shorthand on the screen. Tapping it opens the full explanation,
        // whose message ends with a worked example.
        assertEquals("R + Meiki H2 ➜ Dr + H2", text(screen, R.id.lyg6));
        AlertDialog explanation = reaction(screen, R.id.lyg6);
        assertEquals("Rūgštis + Metalas", title(explanation));
        assertTrue(message(explanation).endsWith("\n\nZn + 2HCl ➜ ZnCl₂ + H₂"));
        assertEquals("Gerai", ok(explanation));
    }

    @Test
    public void reactionsInEachLanguage() throws Exception {
        // Nothing is stored yet, so this first pass checks the default labels.
        Activity screen = screen("CheminesReakcijos");
        assertEquals("R + B ➜ Dr + H2O", text(screen, R.id.lyg1));
        AlertDialog explanation = reaction(screen, R.id.lyg8);
        assertEquals("Bazė + Druska", title(explanation));
        assertTrue(message(explanation).endsWith("CuSO₄+ 2NaOH ➜ Cu(OH)₂ + Na₂SO₄"));

        store("LanguageSet", "lt");
        screen = screen("CheminesReakcijos");
        assertEquals("Cheminės reakcijos", screen.getTitle().toString());
        assertEquals("Rūgštis + Bazė", title(reaction(screen, R.id.lyg1)));

        store("LanguageSet", "en");
        screen = screen("CheminesReakcijos");
        assertEquals("Chemical reactions", screen.getTitle().toString());
        // English swaps in its own explanation picture as well as its own shorthand. The example
        // equation at the end of the message is the same in both languages.
        assertEquals(R.drawable.reakcijupaaiskinimai_eng, picture(screen, R.id.imageView35));
        assertEquals("B + Sa ➜ Sa + B", text(screen, R.id.lyg8));
        explanation = reaction(screen, R.id.lyg8);
        assertEquals("Base + Salt", title(explanation));
        assertTrue(message(explanation).endsWith("CuSO₄+ 2NaOH ➜ Cu(OH)₂ + Na₂SO₄"));
        assertEquals("OK", ok(explanation));
    }

    @Test
    public void functionalGroupTapShowsAndHidesItsDetails() {
        Activity screen = fromChemistryMenu(R.id.button62, FunkcineGrupe.class);
        View details = screen.findViewById(R.id.scrollView1);
        // Each group's details start hidden. One tap on the group's name shows them and a second
        // tap hides them again.
        assertEquals(View.GONE, details.getVisibility());
        click(screen, R.id.el1);
        assertTrue(details.isShown());
        assertEquals("Bendroji formulė", text(screen, R.id.tv12));
        assertEquals("Metanas, etanas, propanas", text(screen, R.id.tv42));
        // Opening the first group leaves the seventh group's details hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.scrollView7).getVisibility());
        click(screen, R.id.el1);
        assertEquals(View.GONE, details.getVisibility());
    }

    @Test
    public void functionalGroupsInEachLanguage() throws Exception {
        Activity screen = screen("FunkcineGrupe");
        assertEquals("Alkanai", text(screen, R.id.el1));
        assertEquals("Karboksirūgštys", text(screen, R.id.el7));
        click(screen, R.id.el7);
        assertTrue(screen.findViewById(R.id.scrollView7).isShown());
        assertEquals("Metano, etano, propano (rūgštis)", text(screen, R.id.tv48));

        store("LanguageSet", "lt");
        // Storing lt gives the same Lithuanian labels that showed before anything was stored.
        assertEquals("Pavyzdžiai", text(screen("FunkcineGrupe"), R.id.tv25));

        store("LanguageSet", "en");
        screen = screen("FunkcineGrupe");
        assertEquals("Organic Chemistry", screen.getTitle().toString());
        assertEquals("Alkane", text(screen, R.id.el1));
        assertEquals("General formula", text(screen, R.id.tv18));
        assertEquals("Methanoic, ethanoic, propanoic acid", text(screen, R.id.tv48));
    }
}
