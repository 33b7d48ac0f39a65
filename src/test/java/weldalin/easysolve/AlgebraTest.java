/*
 * Drives the maths tab's calculator screens under Robolectric and pins what they show as exact
 * strings. Each test opens a screen by its class name, passes a button id, field ids and input
 * strings to calculate, then compares label text, hints, pictures and toast or dialog messages.
 * MainTabActivity.languageSet is reset to "0" before every test. With that value most screens
 * speak Lithuanian, while Procentai, TrupmenosPrastinimas and GeometrineProgresija default to
 * English. Tests reopen a screen through english or lithuanian to check the other wording, and
 * within guards calls that might never return.
 */
package weldalin.easysolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weldalin.easysolve.Steps.*;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The maths tab's calculators: algebra, fractions and progressions. */
@RunWith(RobolectricTestRunner.class)
public class AlgebraTest {


    /**
     * Runs before every test so each one starts with no stored language.
     */
    @Before
    public void nothingStored() {
        // languageSet is static, so it outlives every activity; a value left by an earlier test
        // would change the next test's language and wording.
        MainTabActivity.languageSet = "0";
    }

    // Diskriminantas

    private static final int[] ABC = {R.id.editText, R.id.editText2, R.id.editText3};

    /**
     * Field order in ABC is a, b, c, which the English hint "Number a" confirms.
     */
    @Test
    public void discriminantGivesBothRoots() throws Exception {
        // Lithuanian is expected here because languageSet is "0".
        Activity screen = screen("Diskriminantas");
        // a=1, b=-3, c=2: D = 9 - 8 = 1, so the roots are (3 ± 1) / 2, giving 2 and 1.
        calculate(screen, R.id.button4, ABC, "1", "-3", "2");
        assertEquals("D = 1", text(screen, R.id.textView6));
        // Whole roots are expected without decimals.
        assertEquals("X₁ = 2", text(screen, R.id.textView4));
        assertEquals("X₂ = 1", text(screen, R.id.textView5));

        screen = english("Diskriminantas");
        assertEquals("Number a", hint(screen, R.id.editText));
        // a=2, b=3, c=-1: D = 9 + 8 = 17, and √17 ≈ 4.1231, so the roots are (-3 ± 4.1231) / 4,
        // giving 0.2808 and -1.7808 to four places.
        calculate(screen, R.id.button4, ABC, "2", "3", "-1");
        assertEquals("D = 17", text(screen, R.id.textView6));
        assertEquals("X₁ = 0.2808", text(screen, R.id.textView4));
        assertEquals("X₂ = -1.7808", text(screen, R.id.textView5));
    }

    @Test
    public void discriminantZeroNegativeAndEmpty() throws Exception {
        Activity screen = screen("Diskriminantas");
        // a=1, b=2, c=1 gives D = 0, and the single root -1 is written on the first line with the
        // second left empty.
        calculate(screen, R.id.button4, ABC, "1", "2", "1");
        assertEquals("X₁, X₂ = -1", text(screen, R.id.textView4));
        assertEquals("", text(screen, R.id.textView5));
        // a=4, b=4, c=1 also gives D = 0, but the root -0.5 is expected with a different label and
        // four decimals.
        calculate(screen, R.id.button4, ABC, "4", "4", "1");
        assertEquals("X = -0.5000", text(screen, R.id.textView4));
        // a=1, b=0, c=1 gives D = -4; D is still shown, the root is cleared and a warning toast
        // follows.
        calculate(screen, R.id.button4, ABC, "1", "0", "1");
        assertEquals("D = -4", text(screen, R.id.textView6));
        assertEquals("", text(screen, R.id.textView4));
        assertEquals("Diskriminantas neigiamas, sprendinių nėra", toast());
        // A lone minus sign counts as empty input, the same as a blank field.
        calculate(screen, R.id.button4, ABC, "1", "-", "1");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button4, ABC, "1", "", "1");
        assertEquals(EMPTY, toast());
        // After empty input the D label is expected to be cleared as well.
        assertEquals("", text(screen, R.id.textView6));

        screen = english("Diskriminantas");
        calculate(screen, R.id.button4, ABC, "1", "0", "1");
        assertEquals("Discriminant is lower than 0, no solutions", toast());
        // An empty a in English gets the English form of the empty-input warning.
        calculate(screen, R.id.button4, ABC, "", "0", "1");
        assertEquals(EMPTY_EN, toast());
    }

    // Kombinatorika

    private static final int[] KN = {R.id.editText29, R.id.editText30};

    /**
     * KN holds k, the number chosen, then n, the total number of elements.
     */
    @Test
    public void combinatoricsCountsArrangements() throws Exception {
        Activity screen = screen("Kombinatorika");
        // In the first mode the count is arrangements, n! / (n - k)!: 5 × 4 = 20 for k=2 and n=5,
        // and 5! = 120 for k = n = 5.
        calculate(screen, R.id.button31, KN, "2", "5");
        assertEquals("Gretinių skaičius: 20", text(screen, R.id.textView27));
        calculate(screen, R.id.button31, KN, "5", "5");
        assertEquals("Gretinių skaičius: 120", text(screen, R.id.textView27));

        screen = english("Kombinatorika");
        // 10 × 9 × 8 = 720; in English this count carries the label "Permutations".
        calculate(screen, R.id.button31, KN, "3", "10");
        assertEquals("Permutations: 720", text(screen, R.id.textView27));
    }

    @Test
    public void combinatoricsModesAndWarnings() {
        Activity screen = screen("Kombinatorika");
        // Choosing this mode swaps the picture and disables the second field, so only n is read
        // and the result is n! (5! = 120).
        click(screen, R.id.radioButton11);
        assertEquals(R.drawable.keliniai, picture(screen, R.id.imageView7));
        assertTrue(!screen.findViewById(R.id.editText30).isEnabled());
        calculate(screen, R.id.button31, new int[] {R.id.editText29}, "5");
        assertEquals("Kėlinių skaičius: 120", text(screen, R.id.textView27));
        click(screen, R.id.radioButton10);
        // Combinations: C(10, 3) = 720 / 3! = 120, and C(5, 5) = 1.
        calculate(screen, R.id.button31, KN, "3", "10");
        assertEquals("Derinių skaičius: 120", text(screen, R.id.textView27));
        calculate(screen, R.id.button31, KN, "5", "5");
        assertEquals("Derinių skaičius: 1", text(screen, R.id.textView27));
        // k greater than n is refused with a toast.
        calculate(screen, R.id.button31, KN, "5", "3");
        assertEquals("Visų elementų turi būti daugiau nei renkamų", toast());
        // Both 99999999999 and 21 are refused as too large; 21! is about 5.1e19, above
        // Long.MAX_VALUE, while 20! still fits below it.
        calculate(screen, R.id.button31, KN, "2", "99999999999");
        assertEquals("Skaičių faktorialai yra per dideli sistemai", toast());
        calculate(screen, R.id.button31, KN, "2", "21");
        assertEquals("Skaičių faktorialai yra per dideli sistemai", toast());
        calculate(screen, R.id.button31, KN, "2", "");
        assertEquals(EMPTY, toast());
    }

    /**
     * Pins that a fresh screen ignores the mode chosen on an earlier one and counts arrangements
     * again.
     */
    @Test
    public void combinatoricsStartsAgainInItsFirstMode() {
        click(screen("Kombinatorika"), R.id.radioButton11);
        Activity again = screen("Kombinatorika");
        calculate(again, R.id.button31, KN, "2", "5");
        assertEquals("Gretinių skaičius: 20", text(again, R.id.textView27));
    }

    // Procentai: English unless a language is stored

    private static final int[] AMOUNT_PERCENT = {R.id.editText27, R.id.editText26};

    /**
     * AMOUNT_PERCENT is the amount, then the percentage.
     */
    @Test
    public void percentageDecreasesAndIncreases() throws Exception {
        // English is expected here although languageSet is "0".
        Activity screen = screen("Procentai");
        // A decrease is the default mode: 200 - 15% = 170.00.
        calculate(screen, R.id.button18, AMOUNT_PERCENT, "200", "15");
        assertEquals("Final amount: 170.00", text(screen, R.id.textView24));

        screen = lithuanian("Procentai");
        assertEquals("Sumažėjimas", text(screen, R.id.radioButton8));
        // 80 - 12.5% = 80 - 10 = 70.00.
        calculate(screen, R.id.button18, AMOUNT_PERCENT, "80", "12.5");
        assertEquals("Galutinė suma: 70.00", text(screen, R.id.textView24));
        // Switching to increase also changes the percentage field's hint.
        click(screen, R.id.radioButton7);
        assertEquals("Padidėjimas", hint(screen, R.id.editText26));
        // 200 + 15% = 230.00.
        calculate(screen, R.id.button18, AMOUNT_PERCENT, "200", "15");
        assertEquals("Galutinė suma: 230.00", text(screen, R.id.textView24));
        calculate(screen, R.id.button18, AMOUNT_PERCENT, "80", "-");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button18, AMOUNT_PERCENT, "", "15");
        assertEquals(EMPTY, toast());
    }

    // Proporcijos

    @Test
    public void proportionFillsTheEmptyField() throws Exception {
        // The four fields keep editText22 × editText25 = editText23 × editText24, and the one left
        // empty is solved for.
        Activity screen = screen("Proporcijos");
        enter(screen, R.id.editText22, "2", R.id.editText24, "4", R.id.editText23, "3");
        // 2 × ? = 3 × 4 gives 6; the solved field shows "6.0" and the label shows three decimals.
        click(screen, R.id.button43);
        assertEquals("6.0", text(screen, R.id.editText25));
        assertEquals("Nežinomas skaičius: 6.000", text(screen, R.id.textView7));
        // "-" in editText22 and a cleared editText25 leave two unusable fields, so the warning
        // asks for 3 of 4.
        enter(screen, R.id.editText22, "-", R.id.editText25, "");
        click(screen, R.id.button43);
        assertEquals("Užpildykite 3 iš 4 laukų", toast());

        screen = english("Proporcijos");
        // ? × 4 = 3 × 10 gives 7.5 in editText22.
        enter(screen, R.id.editText24, "10", R.id.editText23, "3", R.id.editText25, "4");
        click(screen, R.id.button43);
        assertEquals("7.5", text(screen, R.id.editText22));
        assertEquals("Value: 7.500", text(screen, R.id.textView7));
    }

    @Test
    public void proportionSolvesEachFieldAndNeedsExactlyOneEmpty() {
        Activity screen = screen("Proporcijos");
        // 2 × 5 = ? × 4 gives 2.5 in editText23.
        enter(screen, R.id.editText22, "2", R.id.editText24, "4", R.id.editText25, "5");
        click(screen, R.id.button43);
        assertEquals("2.5", text(screen, R.id.editText23));
        // 3 × 2 = 7 × ? gives 6 / 7 ≈ 0.857 in the emptied editText24.
        enter(screen, R.id.editText22, "3", R.id.editText24, "", R.id.editText23, "7", R.id.editText25, "2");
        click(screen, R.id.button43);
        assertEquals("Nežinomas skaičius: 0.857", text(screen, R.id.textView7));
        // A second press finds all four fields filled, including the answer just written, so
        // exactly one empty field is required and the warning follows.
        click(screen, R.id.button43);
        assertEquals("Užpildykite 3 iš 4 laukų", toast());
        // This button brings up a dialog with the same text as the warning.
        click(screen, R.id.button17);
        assertEquals("Užpildykite 3 iš 4 laukų", message(dialog()));
    }

    // DesimtainesVertimas

    @Test
    public void decimalBecomesAFraction() throws Exception {
        Activity screen = screen("DesimtainesVertimas");
        // 0.75 = 75/100, reduced by 25 to 3/4; -1.25 reduces to -5/4, with the sign on the
        // numerator.
        calculate(screen, R.id.button61, new int[] {R.id.editText34}, "0.75");
        assertEquals("3", text(screen, R.id.textView91));
        assertEquals("4", text(screen, R.id.textView69));
        assertEquals("Paprastoji trupmena", text(screen, R.id.textView95));
        calculate(screen, R.id.button61, new int[] {R.id.editText34}, "-1.25");
        assertEquals("-5", text(screen, R.id.textView91));
        assertEquals("4", text(screen, R.id.textView69));
        // "-." has no digits and counts as empty.
        calculate(screen, R.id.button61, new int[] {R.id.editText34}, "-.");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button61, new int[] {R.id.editText34}, "");
        assertEquals(EMPTY, toast());
        // Empty input is expected to clear the numerator left by the earlier result.
        assertEquals("", text(screen, R.id.textView91));

        screen = english("DesimtainesVertimas");
        // 3.14 = 314/100, reduced by 2 to 157/50.
        calculate(screen, R.id.button61, new int[] {R.id.editText34}, "3.14");
        assertEquals("157", text(screen, R.id.textView91));
        assertEquals("50", text(screen, R.id.textView69));
        assertEquals("Fraction", text(screen, R.id.textView95));
    }

    // AtsitiktinisSkaicius: its language comes from the tabs

    private static final int[] MIN_MAX = {R.id.editText36, R.id.editText37};

    /**
     * MIN_MAX holds the minimum, then the maximum.
     */
    @Test
    public void randomNumberIsAnyWholeNumberFromMinToMax() throws Exception {
        // Lithuanian is expected here because languageSet is "0".
        Activity screen = screen("AtsitiktinisSkaicius");
        Set<String> seen = new HashSet<>();
        // 200 draws from 0 to 1 must produce both values, so both ends are included; missing one
        // by chance has a probability of about 2 × 0.5^200.
        for (int i = 0; i < 200; i++) {
            calculate(screen, R.id.button64, MIN_MAX, "0", "1");
            seen.add(text(screen, R.id.textView96));
        }
        assertEquals(new HashSet<>(Arrays.asList("Atsitiktinis skaičius: 0", "Atsitiktinis skaičius: 1")), seen);
        for (int i = 0; i < 50; i++) {
            // Fifty draws from -5 to 5 must each parse as a whole number inside the range.
            calculate(screen, R.id.button64, MIN_MAX, "-5", "5");
            int n = Integer.parseInt(text(screen, R.id.textView96).replace("Atsitiktinis skaičius: ", ""));
            assertTrue(n >= -5 && n <= 5);
        }

        screen = english("AtsitiktinisSkaicius");
        calculate(screen, R.id.button64, MIN_MAX, "7", "8");
        assertTrue(text(screen, R.id.textView96).matches("Random number: [78]"));
    }

    @Test
    public void randomNumberWarnings() throws Exception {
        Activity screen = screen("AtsitiktinisSkaicius");
        // Equal bounds are refused: the maximum must be strictly greater than the minimum.
        calculate(screen, R.id.button64, MIN_MAX, "5", "5");
        assertEquals("Didžiausia reikšmė turi būti didesnė nei mažiausia", toast());
        calculate(screen, R.id.button64, MIN_MAX, "-", "5");
        assertEquals(EMPTY, toast());
        // 99999999999 is above Integer.MAX_VALUE (2147483647) and gets the "too big" toast, as
        // does -99999999999 below; a lone "-" counts as empty.
        calculate(screen, R.id.button64, MIN_MAX, "0", "99999999999");
        assertEquals("Per didelis skaičius", toast());
        calculate(screen, R.id.button64, MIN_MAX, "", "5");
        assertEquals(EMPTY, toast());
        screen = english("AtsitiktinisSkaicius");
        calculate(screen, R.id.button64, MIN_MAX, "6", "5");
        assertEquals("Max value must be greater than min value", toast());
        calculate(screen, R.id.button64, MIN_MAX, "-99999999999", "5");
        assertEquals("Number is too big", toast());
    }

    // TrupmenosPrastinimas: English unless a language is stored

    private static final int[] FRACTION = {R.id.editText22, R.id.editText23};

    /**
     * FRACTION is the numerator, then the denominator; the result is shown as whole part,
     * numerator and denominator.
     */
    @Test
    public void fractionIsReducedToAMixedNumber() throws Exception {
        Activity screen = screen("TrupmenosPrastinimas");
        assertEquals("Numerator", hint(screen, R.id.editText22));
        // -7/3 is expected as -2 and 1/3.
        calculate(screen, R.id.button43, FRACTION, "-7", "3");
        assertEquals("-2", text(screen, R.id.textView23));
        assertEquals("1", text(screen, R.id.textView24));
        assertEquals("3", text(screen, R.id.textView25));

        screen = lithuanian("TrupmenosPrastinimas");
        assertEquals("Skaitiklis", hint(screen, R.id.editText22));
        // 12/8 reduces to 3/2, which is shown as 1 and 1/2.
        calculate(screen, R.id.button43, FRACTION, "12", "8");
        assertEquals("1", text(screen, R.id.textView23));
        assertEquals("1", text(screen, R.id.textView24));
        assertEquals("2", text(screen, R.id.textView25));
    }

    @Test
    public void fractionWholeNegativeAndWrongInput() throws Exception {
        Activity screen = lithuanian("TrupmenosPrastinimas");
        // 6/3 is the whole number 2, so the fraction part is hidden.
        calculate(screen, R.id.button43, FRACTION, "6", "3");
        assertEquals("2", text(screen, R.id.textView23));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.textView24).getVisibility());
        // 3/-4 has no whole part: the sign moves to the numerator (-3/4), the whole part is left
        // empty and the denominator stays visible.
        calculate(screen, R.id.button43, FRACTION, "3", "-4");
        assertEquals("", text(screen, R.id.textView23));
        assertEquals("-3", text(screen, R.id.textView24));
        assertEquals("4", text(screen, R.id.textView25));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView25).getVisibility());
        // 0/-4 is expected as a whole 0 with the fraction hidden.
        calculate(screen, R.id.button43, FRACTION, "0", "-4");
        assertEquals("0", text(screen, R.id.textView23));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.textView24).getVisibility());
        // A zero denominator is refused with its own toast, before any division.
        calculate(screen, R.id.button43, FRACTION, "3", "0");
        assertEquals("Vardiklis negali būti 0", toast());
        calculate(screen, R.id.button43, FRACTION, "3", "-");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button43, FRACTION, "", "4");
        assertEquals(EMPTY, toast());
    }

    // AritmetinisVidurkis

    private static void add(Activity screen, String number) {
        enter(screen, R.id.editText35, number);
        click(screen, R.id.button68);
    }

    @Test
    public void averageOfTheAddedNumbers() throws Exception {
        Activity screen = screen("AritmetinisVidurkis");
        add(screen, "2");
        add(screen, "3");
        add(screen, "7");
        assertEquals("2.0 3.0 7.0 ", text(screen, R.id.textView97));
        // The average is (2 + 3 + 7) / 3 = 4.000.
        click(screen, R.id.button69);
        assertEquals("Vidurkis: 4.000", text(screen, R.id.textView99));

        screen = english("AritmetinisVidurkis");
        add(screen, "-1");
        add(screen, "4");
        add(screen, "0.5");
        // (-1 + 4 + 0.5) / 3 = 3.5 / 3 ≈ 1.167.
        click(screen, R.id.button69);
        assertEquals("Average: 1.167", text(screen, R.id.textView99));
    }

    @Test
    public void averageWarningsAndClear() {
        Activity screen = screen("AritmetinisVidurkis");
        // On this screen "-" and "." are refused as invalid numbers, not as empty input, and
        // nothing is added.
        add(screen, "-");
        assertEquals("Neteisingas skaičius", toast());
        add(screen, ".");
        assertEquals("Neteisingas skaičius", toast());
        // Asking for the average with no numbers added gives its own warning, not a division by
        // zero.
        click(screen, R.id.button69);
        assertEquals("Neįvestas nei vienas elementas", toast());
        add(screen, "5");
        // The clear button resets the list text to a single space and forgets the stored numbers,
        // so the average warns again.
        click(screen, R.id.button67);
        assertEquals(" ", text(screen, R.id.textView97));
        click(screen, R.id.button69);
        assertEquals("Neįvestas nei vienas elementas", toast());
    }

    // AritmetineProgresija

    private static final int[] PROGRESSION = {R.id.editText22, R.id.editText23, R.id.editText24};

    /**
     * PROGRESSION is the first member, the difference or ratio, then the member number or the
     * target value.
     */
    @Test
    public void arithmeticProgressionFindsAMemberAndTheSum() throws Exception {
        Activity screen = screen("AritmetineProgresija");
        // a1=2, d=3, n=4: a4 = 2 + 3 × 3 = 11, and S4 = (2 + 11) × 4 / 2 = 26.
        calculate(screen, R.id.button43, PROGRESSION, "2", "3", "4");
        assertEquals("Elemento reikšmė: 11.000", text(screen, R.id.textView7));
        assertEquals("Progresijos suma: 26.000", text(screen, R.id.textView21));

        screen = english("AritmetineProgresija");
        // a10 = 1.5 + 9 × (-0.5) = -3, and S10 = (1.5 - 3) × 10 / 2 = -7.5.
        calculate(screen, R.id.button43, PROGRESSION, "1.5", "-0.5", "10");
        assertEquals("Member's value: -3.000", text(screen, R.id.textView7));
        assertEquals("Arithmetic series: -7.500", text(screen, R.id.textView21));
    }

    @Test
    public void arithmeticProgressionFindsANumberAndWarns() {
        Activity screen = screen("AritmetineProgresija");
        // A fractional member number is refused.
        calculate(screen, R.id.button43, PROGRESSION, "2", "3", "2.5");
        assertEquals("Nario numeris turi būti natūralusis skaičius", toast());
        // This mode finds a member's number from its value, and the label and hint change to
        // match.
        click(screen, R.id.radioButton5);
        assertEquals("aₙ = ", text(screen, R.id.textView102));
        assertEquals("Ieškomas narys", hint(screen, R.id.editText24));
        // n = (0 - 10) / (-2) + 1 = 6, and S6 = (10 + 0) × 6 / 2 = 30.
        calculate(screen, R.id.button43, PROGRESSION, "10", "-2", "0");
        assertEquals("Elemento numeris: 6", text(screen, R.id.textView7));
        assertEquals("Progresijos suma: 30.000", text(screen, R.id.textView21));
        // In doubles (0.3 - 0.1) / 0.1 is just below 2, yet member 3 is expected, so values this
        // close must count as whole.
        calculate(screen, R.id.button43, PROGRESSION, "0.1", "0.1", "0.3");
        assertEquals("Elemento numeris: 3", text(screen, R.id.textView7));
        // (12 - 2) / 3 is not whole, so 12 does not belong to the progression.
        calculate(screen, R.id.button43, PROGRESSION, "2", "3", "12");
        assertEquals("Įvestas skaičius nepriklauso progresijai", toast());
        calculate(screen, R.id.button43, PROGRESSION, "2", "-.", "12");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button43, PROGRESSION, "2", "", "12");
        assertEquals(EMPTY, toast());
        // Going back to the first mode restores "n = " and clears the first-member field.
        click(screen, R.id.radioButton6);
        assertEquals("n = ", text(screen, R.id.textView102));
        assertEquals("", text(screen, R.id.editText22));
    }

    // GeometrineProgresija: English unless a language is stored

    @Test
    public void geometricProgressionFindsAMemberAndTheSum() throws Exception {
        // English, and its picture, are expected here although languageSet is "0".
        Activity screen = screen("GeometrineProgresija");
        assertEquals(R.drawable.en_geom_pr, picture(screen, R.id.imageView));
        // With a ratio of 1 every member is 4, so b5 = 4 and S5 = 5 × 4 = 20.
        calculate(screen, R.id.button43, PROGRESSION, "4", "1", "5");
        assertEquals("Member's value: 4.000", text(screen, R.id.textView7));
        assertEquals("Geometric series: 20.000", text(screen, R.id.textView21));

        screen = lithuanian("GeometrineProgresija");
        // b4 = 2 × 3³ = 54, and S4 = 2 × (3⁴ - 1) / (3 - 1) = 80.
        calculate(screen, R.id.button43, PROGRESSION, "2", "3", "4");
        assertEquals("Elemento reikšmė: 54.000", text(screen, R.id.textView7));
        assertEquals("Progresijos suma: 80.000", text(screen, R.id.textView21));
    }

    @Test
    public void geometricProgressionFindsTheNumberOfAMember() throws Exception {
        Activity screen = lithuanian("GeometrineProgresija");
        click(screen, R.id.radioButton5);
        assertEquals("bₙ = ", text(screen, R.id.textView104));
        // 2, 6, 18, 54, so 54 is member 4.
        calculate(screen, R.id.button43, PROGRESSION, "2", "3", "54");
        assertEquals("Elemento numeris: 4", text(screen, R.id.textView7));
        assertEquals("Progresijos suma: 80.000", text(screen, R.id.textView21));
        // 5, 2.5, 1.25, so a ratio below 1 works and 1.25 is member 3.
        calculate(screen, R.id.button43, PROGRESSION, "5", "0.5", "1.25");
        assertEquals("Elemento numeris: 3", text(screen, R.id.textView7));
        // 3, -6, 12, -24: with a negative ratio the signs alternate; 3 - 6 + 12 - 24 = -15.
        calculate(screen, R.id.button43, PROGRESSION, "3", "-2", "-24");
        assertEquals("Elemento numeris: 4", text(screen, R.id.textView7));
        assertEquals("Progresijos suma: -15.000", text(screen, R.id.textView21));
        // 1, 0.1, 0.01, 0.001 is member 4, and the sum 1.111 is reached despite rounding in 0.1
        // powers.
        calculate(screen, R.id.button43, PROGRESSION, "1", "0.1", "0.001");
        assertEquals("Elemento numeris: 4", text(screen, R.id.textView7));
        assertEquals("Progresijos suma: 1.111", text(screen, R.id.textView21));
        calculate(screen, R.id.button43, PROGRESSION, "2", "3", "10");
        assertEquals("Įvestas skaičius nepriklauso progresijai", toast());
    }

    @Test
    public void geometricProgressionWithANegativeFirstMember() throws Exception {
        Activity screen = lithuanian("GeometrineProgresija");
        click(screen, R.id.radioButton5);
        // -2, -6, -18 is member 3, summing to -26.
        calculate(screen, R.id.button43, PROGRESSION, "-2", "3", "-18");
        assertEquals("Elemento numeris: 3", text(screen, R.id.textView7));
        assertEquals("Progresijos suma: -26.000", text(screen, R.id.textView21));
        // -8, -4, -2 is member 3, summing to -14; -20 is skipped over and is not a member.
        calculate(screen, R.id.button43, PROGRESSION, "-8", "0.5", "-2");
        assertEquals("Elemento numeris: 3", text(screen, R.id.textView7));
        assertEquals("Progresijos suma: -14.000", text(screen, R.id.textView21));
        calculate(screen, R.id.button43, PROGRESSION, "-2", "3", "-20");
        assertEquals("Įvestas skaičius nepriklauso progresijai", toast());
    }

    /** Runs a step, and fails the test with ThreadDeath instead of hanging when it never returns. */
    @SuppressWarnings("deprecation")
    private static void within(long millis, Runnable step) {
        // Captured before the watchdog starts, so the lambda stops the test thread and not itself.
        Thread running = Thread.currentThread();
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(millis);
                // Raises ThreadDeath in the test thread once millis have passed, which fails the
                // test.
                running.stop();
            } catch (InterruptedException returned) {
            }
        });
        // Started before the step, so the timer covers the whole step.
        watchdog.start();
        try {
            step.run();
        } finally {
            // Runs whether the step returns or throws, and wakes the watchdog from its sleep; it
            // catches the interruption and ends without stopping anything.
            watchdog.interrupt();
        }
    }

    @Test
    public void geometricProgressionEndsForNumbersThatAreNoMembers() throws Exception {
        Activity screen = lithuanian("GeometrineProgresija");
        click(screen, R.id.radioButton5);
        // 4, -4, so -4 is member 2 and the two cancel to a sum of 0.
        calculate(screen, R.id.button43, PROGRESSION, "4", "-1", "-4");
        assertEquals("Elemento numeris: 2", text(screen, R.id.textView7));
        assertEquals("Progresijos suma: 0.000", text(screen, R.id.textView21));
        // Values no member reaches: ratio 0.5 only nears 0, ratio 1 stays at 2, ratio -1
        // alternates ±4, and ratio 3 grows away from 0.
        for (String[] none : new String[][] {{"2", "0.5", "0"}, {"2", "1", "5"}, {"4", "-1", "-5"}, {"2", "3", "0"}}) {
            // Each case must end within 10 seconds with the "not a member" toast rather than
            // search forever.
            within(10000, () -> calculate(screen, R.id.button43, PROGRESSION, none));
            assertEquals("Įvestas skaičius nepriklauso progresijai", toast());
        }
    }

    @Test
    public void geometricProgressionWarnings() throws Exception {
        Activity screen = screen("GeometrineProgresija");
        // A ratio of 0 is refused in both languages.
        calculate(screen, R.id.button43, PROGRESSION, "2", "0", "3");
        assertEquals("Common ratio cannot be 0", toast());
        screen = lithuanian("GeometrineProgresija");
        calculate(screen, R.id.button43, PROGRESSION, "2", "0", "3");
        assertEquals("Progresijos vardiklis negali būti lygus 0", toast());
        // In the first mode the third field is a member number, so 0 is refused as not natural.
        calculate(screen, R.id.button43, PROGRESSION, "2", "3", "0");
        assertEquals("Nario numeris turi būti natūralusis skaičius", toast());
        calculate(screen, R.id.button43, PROGRESSION, "2", "-", "3");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button43, PROGRESSION, "2", "3", "");
        assertEquals(EMPTY, toast());
    }

    // AritmetinesRadimas

    private static final int[] N_M_VALUES = {R.id.editText22, R.id.editText23, R.id.editText25, R.id.editText26};

    /**
     * N_M_VALUES holds two member numbers n and m, then two values.
     */
    @Test
    public void progressionSolverFromTwoMembers() throws Exception {
        Activity screen = screen("AritmetinesRadimas");
        // Members 2 and 4 are 5 and 11: d = (11 - 5) / (4 - 2) = 3, and a1 = 5 - 3 = 2.
        calculate(screen, R.id.button43, N_M_VALUES, "2", "4", "5", "11");
        assertEquals("Pirmasis narys: 2.000", text(screen, R.id.textView7));
        assertEquals("Progresijos skirtumas: 3.000", text(screen, R.id.textView21));

        screen = english("AritmetinesRadimas");
        // Members 1 and 10 are 3 and 30: d = 27 / 9 = 3, and a1 = 3.
        calculate(screen, R.id.button43, N_M_VALUES, "1", "10", "3", "30");
        assertEquals("First member's value: 3.000", text(screen, R.id.textView7));
        assertEquals("Progression's difference: 3.000", text(screen, R.id.textView21));
    }

    @Test
    public void progressionSolverFromTwoSumsAndWarnings() {
        Activity screen = screen("AritmetinesRadimas");
        // Here the values are the sums of the first n and the first m members, and the picture and
        // hint change to match.
        click(screen, R.id.radioButton5);
        assertEquals(R.drawable.ar_pr_pagal_sumas, picture(screen, R.id.imageView));
        assertEquals("n narių suma", hint(screen, R.id.editText25));
        // S2 = 2a1 + d = 7 and S3 = 3a1 + 3d = 15 give a1 = 2 and d = 3.
        calculate(screen, R.id.button43, N_M_VALUES, "2", "3", "7", "15");
        assertEquals("Pirmasis narys: 2.000", text(screen, R.id.textView7));
        assertEquals("Progresijos skirtumas: 3.000", text(screen, R.id.textView21));
        // A member count of 0 is refused.
        calculate(screen, R.id.button43, N_M_VALUES, "0", "3", "7", "15");
        assertEquals("Įvedėte netinkamus skaičius", toast());
        click(screen, R.id.radioButton6);
        assertEquals(R.drawable.ar_pr_pagal_skirt_narius, picture(screen, R.id.imageView));
        // With n equal to m the two values cannot fix both unknowns, so the input is refused.
        calculate(screen, R.id.button43, N_M_VALUES, "3", "3", "7", "15");
        assertEquals("Įvedėte netinkamus skaičius", toast());
        calculate(screen, R.id.button43, N_M_VALUES, "3", "4", "-", "15");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button43, N_M_VALUES, "3", "", "7", "15");
        assertEquals(EMPTY, toast());
    }
}
