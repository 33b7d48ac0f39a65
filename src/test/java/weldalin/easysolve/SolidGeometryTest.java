/*
 * Drives each solid-geometry and trigonometry screen as a user would. Every test opens a screen by
 * its action name through Steps, fills its input fields, taps its calculate button and compares
 * the shown text, hint, picture, toast or help dialog with exact strings. A screen is checked in
 * its starting language first and then again through english() or lithuanian(), which store the
 * language before the new screen is built. Radio buttons switch a screen's mode, which relabels
 * the fields and changes the formula applied to the same fields. The expected numbers are traced
 * from the inputs below.
 */
package weldalin.easysolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weldalin.easysolve.Steps.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The geometry tab's solids and trigonometry calculators. */
@RunWith(RobolectricTestRunner.class)
public class SolidGeometryTest {

    /**
     * Toast expected when the angle entered is 90°, shown by both pyramid screens in their angle
     * mode.
     */
    private static final String WRONG_ANGLE = "Įvedėte netinkamo dydžio kampą";

    @Before
    public void nothingStored() {
        // languageSet is a static field that english() sets, so a value left by an earlier test in
        // the same run could otherwise change the language a screen starts in; it is set back to
        // "0" before each test.
        MainTabActivity.languageSet = "0";
    }

    // Rutulys

    @Test
    public void sphereSurfaceAndVolume() throws Exception {
        Activity screen = screen("Rutulys");
        // With radius 1 the surface is 4π ≈ 12.566, shown as 12.57, and the volume is 4π/3 ≈
        // 4.189, shown as 4.19.
        calculate(screen, R.id.button11, new int[] {R.id.editText25}, "1");
        assertEquals("Paviršiaus Plotas: 12.57", text(screen, R.id.textView21));
        assertEquals("Tūris: 4.19", text(screen, R.id.textView22));
        // For radius 0.5 the surface is π and the volume is π/6 ≈ 0.523599. Every result below 1
        // in this test is expected with five decimals, and results of 1 or more with two.
        calculate(screen, R.id.button11, new int[] {R.id.editText25}, "0.5");
        assertEquals("Paviršiaus Plotas: 3.14", text(screen, R.id.textView21));
        assertEquals("Tūris: 0.52360", text(screen, R.id.textView22));
        // A lone decimal point is treated like an empty field and gives the same empty-fields
        // toast.
        calculate(screen, R.id.button11, new int[] {R.id.editText25}, ".");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button11, new int[] {R.id.editText25}, "");
        assertEquals(EMPTY, toast());

        // english() stores the language and opens a fresh screen, which is expected to show the
        // English picture and labels.
        screen = english("Rutulys");
        assertEquals(R.drawable.en_rutulioturis, picture(screen, R.id.imageView15));
        // Radius 0.2 gives surface 4π·0.04 ≈ 0.502655 and volume 4π·0.008/3 ≈ 0.033510, both shown
        // with five decimals.
        calculate(screen, R.id.button11, new int[] {R.id.editText25}, "0.2");
        assertEquals("Surface area: 0.50265", text(screen, R.id.textView21));
        assertEquals("Volume: 0.03351", text(screen, R.id.textView22));
    }

    // Kugis: the first field is the height, the second the radius

    private static final int[] HEIGHT_RADIUS = {R.id.editText22, R.id.editText23};

    @Test
    public void coneAreasAndVolume() throws Exception {
        Activity screen = screen("Kugis");
        assertEquals("Kūgio aukštinė", hint(screen, R.id.editText22));
        // Height 4 and radius 3 give slant height 5. The lateral area is π·3·5 = 15π ≈ 47.124, the
        // full surface adds π·9 for 24π ≈ 75.398, and the volume is π·9·4/3 = 12π ≈ 37.699.
        calculate(screen, R.id.button7, HEIGHT_RADIUS, "4", "3");
        assertEquals("Šoninis paviršiaus plotas: 47.124", text(screen, R.id.textView7));
        assertEquals("Paviršiaus plotas: 75.398", text(screen, R.id.textView21));
        assertEquals("Kūgio tūris: 37.699", text(screen, R.id.textView22));
        // Either field being unusable, the first as a lone point or the second empty, stops the
        // calculation with the same toast.
        calculate(screen, R.id.button7, HEIGHT_RADIUS, ".", "3");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button7, HEIGHT_RADIUS, "4", "");
        assertEquals(EMPTY, toast());

        screen = english("Kugis");
        assertEquals("Cone's height", hint(screen, R.id.editText22));
        // Height 12 and radius 5 give slant height 13: lateral area 65π ≈ 204.204, surface 90π ≈
        // 282.743 and volume 100π ≈ 314.159.
        calculate(screen, R.id.button7, HEIGHT_RADIUS, "12", "5");
        assertEquals("Lateral area: 204.204", text(screen, R.id.textView7));
        assertEquals("Surface area: 282.743", text(screen, R.id.textView21));
        assertEquals("Cone's Volume: 314.159", text(screen, R.id.textView22));
    }

    // NupjautinisKugis

    private static final int[] FRUSTUM = {R.id.Kug_Kint_1, R.id.Kug_Kint_2, R.id.Kug_Kint_3};

    @Test
    public void truncatedConeAreas() throws Exception {
        Activity screen = screen("NupjautinisKugis");
        // The figures fit the fields being the two radii and the slant height. The lateral area is
        // π(3 + 1)·2 = 8π ≈ 25.133, and adding π(9 + 1) for the bases gives 18π ≈ 56.549.
        calculate(screen, R.id.button7, FRUSTUM, "3", "1", "2");
        assertEquals("Šoninis paviršiaus plotas: 25.133", text(screen, R.id.Plotas_Turis));
        assertEquals("Paviršiaus plotas: 56.549", text(screen, R.id.Plotas));

        screen = english("NupjautinisKugis");
        // Radii 5 and 2 with slant height 5 give lateral area π·7·5 = 35π ≈ 109.956 and surface
        // 35π + 29π = 64π ≈ 201.062.
        calculate(screen, R.id.button7, FRUSTUM, "5", "2", "5");
        assertEquals("Lateral area: 109.956", text(screen, R.id.Plotas_Turis));
        assertEquals("Surface area: 201.062", text(screen, R.id.Plotas));
    }

    @Test
    public void truncatedConeVolumeAndEmptyFields() {
        Activity screen = screen("NupjautinisKugis");
        // The volume mode relabels the third field as the height and swaps in the volume picture.
        click(screen, R.id.radioButton6);
        assertEquals("h = ", text(screen, R.id.textView65));
        assertEquals(R.drawable.kugioturis, picture(screen, R.id.imageView11));
        // Radii 3 and 1 with height 3 give π·3/3·(9 + 3 + 1) = 13π ≈ 40.841.
        calculate(screen, R.id.button7, FRUSTUM, "3", "1", "3");
        assertEquals("Kūgio tūris: 40.841", text(screen, R.id.Plotas_Turis));
        // In volume mode the second result view is expected to be empty.
        assertEquals("", text(screen, R.id.Plotas));
        calculate(screen, R.id.button7, FRUSTUM, "3", ".", "3");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button7, FRUSTUM, "3", "", "3");
        assertEquals(EMPTY, toast());
    }

    // NupjautinePiramide

    private static final int[] TRUNCATED_PYRAMID = {R.id.Pir_Kint_1, R.id.Pir_Kint_2, R.id.Pir_Kint_3};

    @Test
    public void truncatedPyramidLateralAreaFromPerimeters() throws Exception {
        Activity screen = screen("NupjautinePiramide");
        // Perimeters 12 and 8 with apothem 5 give (12 + 8)/2·5 = 50. Results on this screen carry
        // three decimals in both languages.
        calculate(screen, R.id.button7, TRUNCATED_PYRAMID, "12", "8", "5");
        assertEquals("Šoninis plotas: 50.000", text(screen, R.id.Plotas_Turis));

        screen = english("NupjautinePiramide");
        // (10 + 6)/2·3 = 24.
        calculate(screen, R.id.button7, TRUNCATED_PYRAMID, "10", "6", "3");
        assertEquals("Lateral area: 24.000", text(screen, R.id.Plotas_Turis));
    }

    @Test
    public void truncatedPyramidOtherModesAndWarnings() {
        Activity screen = screen("NupjautinePiramide");
        // This mode takes two base areas and an angle, as the first field's new label shows.
        click(screen, R.id.radioButton6);
        assertEquals("S₁ = ", text(screen, R.id.textView50));
        // The expected value matches (9 − 1)/cos 45° = 8√2 ≈ 11.314.
        calculate(screen, R.id.button7, TRUNCATED_PYRAMID, "9", "1", "45");
        assertEquals("Šoninis plotas: 11.314", text(screen, R.id.Plotas_Turis));
        // An angle of 90° gives the wrong-angle toast instead of a result.
        calculate(screen, R.id.button7, TRUNCATED_PYRAMID, "10", "4", "90");
        assertEquals(WRONG_ANGLE, toast());
        click(screen, R.id.radioButton5);
        assertEquals(R.drawable.nupjautinespiramidesturis, picture(screen, R.id.imageView12));
        // In volume mode, areas 9 and 4 with height 3 give 3/3·(9 + 4 + √36) = 19.
        calculate(screen, R.id.button7, TRUNCATED_PYRAMID, "9", "4", "3");
        assertEquals("Piramidės tūris: 19.000", text(screen, R.id.Plotas_Turis));
        // A lone minus sign counts as empty, just like an empty field.
        calculate(screen, R.id.button7, TRUNCATED_PYRAMID, "9", "4", "-");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button7, TRUNCATED_PYRAMID, "9", "4", "");
        assertEquals(EMPTY, toast());
    }

    // Ritinys

    private static final int[] RADIUS_HEIGHT = {R.id.editText6, R.id.editText7};

    @Test
    public void cylinderAreasAndVolume() throws Exception {
        Activity screen = screen("Ritinys");
        calculate(screen, R.id.button33, RADIUS_HEIGHT, "1", "2");
        assertEquals("Šoninio paviršiaus plotas: 12.566", text(screen, R.id.textView9));
        assertEquals("Visas paviršiaus plotas: 18.850", text(screen, R.id.textView28));
        assertEquals("Tūris: 6.283", text(screen, R.id.textView29));
        calculate(screen, R.id.button33, RADIUS_HEIGHT, "1", ".");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button33, RADIUS_HEIGHT, "", "2");
        assertEquals(EMPTY, toast());

        screen = english("Ritinys");
        calculate(screen, R.id.button33, RADIUS_HEIGHT, "3", "5");
        assertEquals("Side surface area: 94.248", text(screen, R.id.textView9));
        assertEquals("Surface area: 150.796", text(screen, R.id.textView28));
        assertEquals("Volume: 141.372", text(screen, R.id.textView29));
    }

    // Piramide: two decimals in Lithuanian, three in English

    private static final int[] PYRAMID = {R.id.Pir_Kint_1, R.id.Pir_Kint_2};

    @Test
    public void pyramidLateralAreaFromSlantHeight() throws Exception {
        Activity screen = screen("Piramide");
        // Perimeter 12 and slant height 5 give 12·5/2 = 30, shown with two decimals in Lithuanian.
        calculate(screen, R.id.button7, PYRAMID, "12", "5");
        assertEquals("Šoninis plotas: 30.00", text(screen, R.id.Plotas_Turis));

        screen = english("Piramide");
        calculate(screen, R.id.button7, PYRAMID, "12", "5");
        // The same inputs in English are expected with three decimals.
        assertEquals("Lateral area: 30.000", text(screen, R.id.Plotas_Turis));
    }

    @Test
    public void pyramidOtherModesAndWarnings() {
        Activity screen = screen("Piramide");
        // This mode labels the second field as the angle φ.
        click(screen, R.id.radioButton6);
        assertEquals("φ = ", text(screen, R.id.textView54));
        // Base area 16 over cos 45° gives 16√2 ≈ 22.627, shown as 22.63.
        calculate(screen, R.id.button7, PYRAMID, "16", "45");
        assertEquals("Šoninis plotas: 22.63", text(screen, R.id.Plotas_Turis));
        calculate(screen, R.id.button7, PYRAMID, "16", "90");
        assertEquals(WRONG_ANGLE, toast());
        click(screen, R.id.radioButton5);
        assertEquals(R.drawable.taisyklingosiospyramidesturis, picture(screen, R.id.imageView13));
        // Base area 9 and height 4 give 9·4/3 = 12.
        calculate(screen, R.id.button7, PYRAMID, "9", "4");
        assertEquals("Piramidės tūris: 12.00", text(screen, R.id.Plotas_Turis));
        calculate(screen, R.id.button7, PYRAMID, "9", "-");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button7, PYRAMID, "", "4");
        assertEquals(EMPTY, toast());
    }

    // TrupmenosVertimas

    private static final int[] SIN_FRACTION = {R.id.editText9, R.id.editText10};

    @Test
    public void sineBecomesCosine() throws Exception {
        Activity screen = screen("TrupmenosVertimas");
        // For sin α = 3/5 the cosine numerator is √(5² − 3²) = 4 over the same denominator, with
        // the numerator and denominator each in its own view.
        calculate(screen, R.id.button10, SIN_FRACTION, "3", "5");
        assertEquals("sin α = ", text(screen, R.id.textView14));
        assertEquals("3", text(screen, R.id.textView10));
        assertEquals("5", text(screen, R.id.textView11));
        assertEquals("cos α = ", text(screen, R.id.textView15));
        assertEquals("4", text(screen, R.id.textView12));
        assertEquals("5", text(screen, R.id.textView13));

        screen = english("TrupmenosVertimas");
        calculate(screen, R.id.button10, SIN_FRACTION, "1", "2");
        // For 1/2 the numerator √(4 − 1) is not a whole number and is expected as the text √3.
        assertEquals("√3", text(screen, R.id.textView12));
        assertEquals("2", text(screen, R.id.textView13));
        // A numerator larger than the denominator gives a toast, here in English.
        calculate(screen, R.id.button10, SIN_FRACTION, "5", "3");
        assertEquals("Fraction cannot be bigger than 1", toast());
    }

    @Test
    public void cosineBecomesSineAndWarnings() {
        Activity screen = screen("TrupmenosVertimas");
        // radioButton4 reverses the screen so that it takes a cosine and gives the sine, and it
        // shows its own picture.
        click(screen, R.id.radioButton4);
        assertEquals(R.drawable.sinalygucosa, picture(screen, R.id.imageView16));
        // cos α = 5/13 gives sin α = √(169 − 25)/13 = 12/13, and the two labels swap places.
        calculate(screen, R.id.button10, SIN_FRACTION, "5", "13");
        assertEquals("cos α = ", text(screen, R.id.textView14));
        assertEquals("sin α = ", text(screen, R.id.textView15));
        assertEquals("12", text(screen, R.id.textView12));
        assertEquals("13", text(screen, R.id.textView13));
        // The same too-large fraction is rejected in Lithuanian on this screen.
        calculate(screen, R.id.button10, SIN_FRACTION, "5", "3");
        assertEquals("Trupmena negali būti didesnė už 1", toast());
        calculate(screen, R.id.button10, SIN_FRACTION, "5", "");
        assertEquals(EMPTY, toast());
    }

    // SinusuTeorema: English unless a language is stored

    private static final int[] SINES = {R.id.editText27, R.id.editText26, R.id.editText8};

    @Test
    public void lawOfSinesFindsAnAngle() throws Exception {
        Activity screen = screen("SinusuTeorema");
        // The angle fits the fields being a = 10, b = 5 and A = 30°: sin B = 5·0.5/10 = 0.25, so B
        // ≈ 14.48°. This screen shows English even though the test stored no language.
        calculate(screen, R.id.button43, SINES, "10", "5", "30");
        assertEquals("Angle B: 14.48°", text(screen, R.id.textView80));

        screen = lithuanian("SinusuTeorema");
        // sin B = 2·1/4 = 0.5 gives 30°.
        calculate(screen, R.id.button43, SINES, "4", "2", "90");
        assertEquals("Kampas B: 30.00°", text(screen, R.id.textView80));
    }

    @Test
    public void lawOfSinesFindsASideAndWarns() throws Exception {
        Activity screen = screen("SinusuTeorema");
        // radioButton15 switches to finding side b, and the third field becomes angle B.
        click(screen, R.id.radioButton15);
        // b = 10·sin 45°/sin 30° = 10√2 ≈ 14.14, with two decimals in English.
        calculate(screen, R.id.button43, SINES, "10", "30", "45");
        assertEquals("Side b: 14.14", text(screen, R.id.textView80));

        screen = lithuanian("SinusuTeorema");
        click(screen, R.id.radioButton15);
        assertEquals("B = ", text(screen, R.id.textView79));
        assertEquals("Kampas B", hint(screen, R.id.editText8));
        calculate(screen, R.id.button43, SINES, "6", "90", "30");
        // 6·sin 30°/sin 90° = 3, expected with three decimals in Lithuanian.
        assertEquals("Kraštinė b: 3.000", text(screen, R.id.textView80));
        // An angle of 180° is rejected with a toast.
        calculate(screen, R.id.button43, SINES, "6", "180", "30");
        assertEquals("Kampas turi būti mažesnis nei 180 laipsnių", toast());
        click(screen, R.id.radioButton14);
        // Back in angle mode, sin B = 30·0.5/10 = 1.5 exceeds 1, so no triangle exists and the
        // no-solution toast appears.
        calculate(screen, R.id.button43, SINES, "10", "30", "30");
        assertEquals("Neteisingi duomenys. Sprendinys neegzistuoja", toast());
        // The angle mode also rejects 180°.
        calculate(screen, R.id.button43, SINES, "10", "5", "180");
        assertEquals("Kampas turi būti mažesnis nei 180 laipsnių", toast());
        calculate(screen, R.id.button43, SINES, "10", ".", "30");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button43, SINES, "10", "", "30");
        assertEquals(EMPTY, toast());
    }

    /**
     * Taps a help button and checks that the newest alert dialog is showing, with the given title
     * and positive-button label.
     */
    private static void assertHelp(Activity screen, int button, String title, String ok) {
        click(screen, button);
        AlertDialog help = dialog();
        assertTrue(help.isShowing());
        assertEquals(title, title(help));
        assertEquals(ok, help.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void lawsOfSinesAndCosinesOpenTheirHelp() throws Exception {
        assertHelp(screen("SinusuTeorema"), R.id.button49, "Law of sines", "OK");
        assertHelp(screen("KosinusuTeorema"), R.id.button48, "Law of cosines", "OK");
        // Only the stored file is set here, not languageSet, which stays at "0" from the Before
        // method; the screens opened after it are expected in Lithuanian.
        store("LanguageSet", "lt");
        assertHelp(screen("SinusuTeorema"), R.id.button49, "Sinusų teorema", "Gerai");
        // dialog() still returns the sines dialog here, because no other dialog has opened since
        // it.
        assertTrue(message(dialog()).contains("'Skaičiuoti kampą'"));
        assertHelp(screen("KosinusuTeorema"), R.id.button48, "Kosinusų teorema", "Gerai");
    }

    // KosinusuTeorema

    private static final int[] COSINES = {R.id.editText27cos, R.id.editText26cos, R.id.editText8cos};

    @Test
    public void lawOfCosinesFindsAnAngle() throws Exception {
        Activity screen = screen("KosinusuTeorema");
        // Sides 3, 4 and 5 give cos α = (16 + 25 − 9)/(2·4·5) = 0.8, so α ≈ 36.87°. Unlike the
        // sines screen, this screen starts in Lithuanian.
        calculate(screen, R.id.button43cos, COSINES, "3", "4", "5");
        assertEquals("Kampas α: 36.87°", text(screen, R.id.textView80cos));

        screen = english("KosinusuTeorema");
        // An equilateral triangle gives cos α = 0.5, so α is 60°.
        calculate(screen, R.id.button43cos, COSINES, "1", "1", "1");
        assertEquals("Angle α: 60.00°", text(screen, R.id.textView80cos));
    }

    @Test
    public void lawOfCosinesFindsASideAndWarns() {
        Activity screen = screen("KosinusuTeorema");
        // Sides 5, 1 and 1 give cos α = (1 + 1 − 25)/2 = −11.5, outside [−1, 1], so the
        // no-solution toast appears.
        calculate(screen, R.id.button43cos, COSINES, "5", "1", "1");
        assertEquals("Neteisingi duomenys. Sprendinys neegzistuoja", toast());
        click(screen, R.id.radioButton15cos);
        assertEquals(R.drawable.kosinusu_teorema_krast, picture(screen, R.id.imageView20cos));
        assertEquals("α = ", text(screen, R.id.textView79cos));
        // Sides 5 and 8 with α = 60° give a² = 25 + 64 − 80·0.5 = 49, so a = 7.
        calculate(screen, R.id.button43cos, COSINES, "5", "8", "60");
        assertEquals("Kraštinė a: 7.000", text(screen, R.id.textView80cos));
        calculate(screen, R.id.button43cos, COSINES, "5", "8", "180");
        assertEquals("Kampas turi būti mažesnis nei 180 laipsnių", toast());
        calculate(screen, R.id.button43cos, COSINES, "5", ".", "60");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button43cos, COSINES, "5", "", "60");
        assertEquals(EMPTY, toast());
    }

    // LaipsniaiRadianai

    @Test
    public void degreesAndRadians() throws Exception {
        Activity screen = screen("LaipsniaiRadianai");
        // 180° is π ≈ 3.142 rad.
        calculate(screen, R.id.button46, new int[] {R.id.editText28}, "180");
        assertEquals("Kampas radianais: 3.142 RAD", text(screen, R.id.textView73));
        click(screen, R.id.radioButton17);
        assertEquals("Kampas radianais", hint(screen, R.id.editText28));
        // radioButton17 converts the other way: 1 rad is 180/π ≈ 57.296°.
        calculate(screen, R.id.button46, new int[] {R.id.editText28}, "1");
        assertEquals("Kampas laipsniais: 57.296°", text(screen, R.id.textView73));
        // This screen uses its own empty-field message rather than EMPTY, both for a lone minus
        // sign and for an empty field.
        calculate(screen, R.id.button46, new int[] {R.id.editText28}, "-");
        assertEquals("Laukas tuščias", toast());
        calculate(screen, R.id.button46, new int[] {R.id.editText28}, "");
        assertEquals("Laukas tuščias", toast());

        screen = english("LaipsniaiRadianai");
        calculate(screen, R.id.button46, new int[] {R.id.editText28}, "90");
        // 90° is π/2 ≈ 1.571 rad, under a shorter label in English.
        assertEquals("Angle: 1.571 RAD", text(screen, R.id.textView73));
        calculate(screen, R.id.button46, new int[] {R.id.editText28}, "");
        // The English screen's empty-field toast is the shared EMPTY_EN.
        assertEquals(EMPTY_EN, toast());
    }

    @Test
    public void reopenedScreensComputeTheModeTheyShow() {
        // Each pair picks a mode on one screen and then opens a new one. The new screen must
        // compute the lateral area of its default mode, so a mode picked earlier must not carry
        // over into a fresh screen's calculation.
        click(screen("NupjautinisKugis"), R.id.radioButton6);
        Activity again = screen("NupjautinisKugis");
        calculate(again, R.id.button7, FRUSTUM, "3", "1", "2");
        assertEquals("Šoninis paviršiaus plotas: 25.133", text(again, R.id.Plotas_Turis));

        click(screen("NupjautinePiramide"), R.id.radioButton5);
        again = screen("NupjautinePiramide");
        calculate(again, R.id.button7, TRUNCATED_PYRAMID, "12", "8", "5");
        assertEquals("Šoninis plotas: 50.000", text(again, R.id.Plotas_Turis));

        click(screen("Piramide"), R.id.radioButton5);
        again = screen("Piramide");
        calculate(again, R.id.button7, PYRAMID, "12", "5");
        assertEquals("Šoninis plotas: 30.00", text(again, R.id.Plotas_Turis));
    }
}
