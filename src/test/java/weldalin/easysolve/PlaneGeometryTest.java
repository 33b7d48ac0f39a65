/*
 * Checks each plane and coordinate calculator on the geometry tab: it types into fields, presses
 * the calculate button and compares the result label or the latest toast with fixed strings. Each
 * calculator is tried in its default language and again through english(...), and screens with
 * radio buttons are also switched between modes. An input of ".", "-" or "" in any field that is
 * read must give the EMPTY warning (EMPTY_EN in English) and not a result. The last test checks
 * that a mode picked on one instance is not carried over to a screen opened later.
 */
package weldalin.easysolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static weldalin.easysolve.Steps.*;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The geometry tab's plane and coordinate calculators. */
@RunWith(RobolectricTestRunner.class)
public class PlaneGeometryTest {


    /**
     * MainTabActivity.languageSet is static and survives between tests, so it is reset before each
     * one.
     */
    @Before
    public void nothingStored() {
        MainTabActivity.languageSet = "0";
    }

    // Apskritimas

    @Test
    public void circleAreaAndCircumference() throws Exception {
        Activity screen = screen("Apskritimas");
        // Radius 3: area 3²π = 9π ≈ 28.274, circumference 2·3·π = 6π ≈ 18.850. The multiple of π
        // is printed without decimals when it is whole.
        calculate(screen, R.id.button14, new int[] {R.id.editText15}, "3");
        assertEquals("Plotas: 9π = 28.274", text(screen, R.id.textView19));
        assertEquals("Ilgis: 6π = 18.850", text(screen, R.id.textView18));
        calculate(screen, R.id.button14, new int[] {R.id.editText15}, "1.5");
        // Radius 1.5 gives 2.25π, which is not whole, so the multiple of π is shown as 2.250. The
        // circumference 3π is whole, so it shows as 3.
        assertEquals("Plotas: 2.250π = 7.069", text(screen, R.id.textView19));
        assertEquals("Ilgis: 3π = 9.425", text(screen, R.id.textView18));
        // A lone "." does not parse as a number, so it gets the same warning as an empty field.
        calculate(screen, R.id.button14, new int[] {R.id.editText15}, ".");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button14, new int[] {R.id.editText15}, "");
        assertEquals(EMPTY, toast());

        screen = english("Apskritimas");
        assertEquals(R.drawable.en_pirkvardatu, picture(screen, R.id.imageView));
        calculate(screen, R.id.button14, new int[] {R.id.editText15}, "3");
        assertEquals("Area: 9π = 28.274", text(screen, R.id.textView19));
        assertEquals("Circumference: 6π = 18.850", text(screen, R.id.textView18));
    }

    // Atstumas

    private static final int[] TWO_POINTS = {R.id.editText16, R.id.editText17, R.id.editText18,
            R.id.editText19, R.id.editText20, R.id.editText21};

    @Test
    public void distanceBetweenTwoPoints() throws Exception {
        Activity screen = screen("Atstumas");
        // Fields are x1, y1, z1, x2, y2, z2. From (1,2,3) to (4,6,15) the differences are 3, 4 and
        // 12, so √(9+16+144) = 13.000.
        calculate(screen, R.id.button16, TWO_POINTS, "1", "2", "3", "4", "6", "15");
        assertEquals("Atstumas: 13.000", text(screen, R.id.textView20));

        screen = english("Atstumas");
        // From (0,0,0) to (1,1,1): √3 ≈ 1.732.
        calculate(screen, R.id.button16, TWO_POINTS, "0", "0", "0", "1", "1", "1");
        assertEquals("Distance: 1.732", text(screen, R.id.textView20));
    }

    @Test
    public void distanceOnAPlaneAndEmptyFields() {
        Activity screen = screen("Atstumas");
        // Plane mode disables both z fields (editText18 and editText21), so only four fields are
        // typed: from (0,0) to (3,4) gives 5.000.
        click(screen, R.id.radioButton6);
        assertFalse(screen.findViewById(R.id.editText18).isEnabled());
        calculate(screen, R.id.button16, new int[] {R.id.editText16, R.id.editText17, R.id.editText19,
                R.id.editText20}, "0", "0", "3", "4");
        assertEquals("Atstumas: 5.000", text(screen, R.id.textView20));
        calculate(screen, R.id.button16, new int[] {R.id.editText16}, "-");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button16, new int[] {R.id.editText16}, "");
        assertEquals(EMPTY, toast());
        // Going back to space mode enables z2 again with its hint. A blank z1 in that mode must
        // still trigger the empty warning.
        click(screen, R.id.radioButton5);
        assertTrue(screen.findViewById(R.id.editText21).isEnabled());
        assertEquals("Z2", hint(screen, R.id.editText21));
        calculate(screen, R.id.button16, TWO_POINTS, "0", "0", "", "3", "4", "0");
        assertEquals(EMPTY, toast());
    }

    // HeronoFormule

    private static final int[] TRIANGLE = {R.id.Tr_Kint_1, R.id.Tr_Kint_2, R.id.Tr_Kint_3};

    @Test
    public void triangleAreaFromSideAndHeight() throws Exception {
        Activity screen = screen("HeronoFormule");
        // Default mode takes a side and its height: ½·6·4 = 12.000. In English ½·5·3 = 7.500.
        calculate(screen, R.id.button7, new int[] {R.id.Tr_Kint_1, R.id.Tr_Kint_2}, "6", "4");
        assertEquals("Trikampio plotas: 12.000", text(screen, R.id.Plotas));
        calculate(screen, R.id.button7, new int[] {R.id.Tr_Kint_1, R.id.Tr_Kint_2}, ".", "4");
        assertEquals(EMPTY, toast());

        screen = english("HeronoFormule");
        assertEquals(R.drawable.en_pagal_krastine_ir_aukstine, picture(screen, R.id.imageView3));
        calculate(screen, R.id.button7, new int[] {R.id.Tr_Kint_1, R.id.Tr_Kint_2}, "5", "3");
        assertEquals("Area of triangle: 7.500", text(screen, R.id.Plotas));
    }

    @Test
    public void triangleAreaModesByTheirLabelsInBothLanguages() throws Exception {
        for (boolean english : new boolean[] {false, true}) {
            Activity screen = english ? english("HeronoFormule") : screen("HeronoFormule");
            String area = english ? "Area of triangle: " : "Trikampio plotas: ";
            // radioButton6 selects two sides and the angle C between them: ½·4·5·sin 30° = 5.000.
            click(screen, R.id.radioButton6);
            assertEquals("C = ", text(screen, R.id.textView36));
            calculate(screen, R.id.button7, TRIANGLE, "4", "5", "30");
            assertEquals(area + "5.000", text(screen, R.id.Plotas));
            // An angle of 180° is rejected as too big before any area is computed.
            calculate(screen, R.id.button7, TRIANGLE, "4", "5", "180");
            assertEquals(english ? "Angle is too big" : "Įvedėte per didelį kampą", toast());
            click(screen, R.id.radioButton5);
            assertEquals(english ? R.drawable.en_herono_formule : R.drawable.heronas, picture(screen, R.id.imageView3));
            // radioButton5 switches to Heron's formula. Sides 3, 4, 5 give a half-perimeter of 6
            // and √(6·3·2·1) = 6.000.
            calculate(screen, R.id.button7, TRIANGLE, "3", "4", "5");
            assertEquals(area + "6.000", text(screen, R.id.Plotas));
            // 1 + 2 < 5, so no triangle has these sides.
            calculate(screen, R.id.button7, TRIANGLE, "1", "2", "5");
            assertEquals(english ? "Triangle does not exist" : "Trikampis neegzistuoja", toast());
            calculate(screen, R.id.button7, TRIANGLE, "1", ".", "5");
            assertEquals(english ? EMPTY_EN : EMPTY, toast());
            calculate(screen, R.id.button7, TRIANGLE, "1", "2", "");
            assertEquals(english ? EMPTY_EN : EMPTY, toast());
        }
    }

    // Keturkampis

    private static final int[] FOUR_SIDES = {R.id.editText11, R.id.editText12, R.id.editText13, R.id.editText14};

    @Test
    public void quadrangleArea() throws Exception {
        Activity screen = screen("Keturkampis");
        // The result matches Brahmagupta's formula. Sides 3, 4, 3, 4 give s = 7 and √(4·3·4·3) =
        // 12.000.
        calculate(screen, R.id.button13, FOUR_SIDES, "3", "4", "3", "4");
        assertEquals("Keturkampio plotas: 12.000", text(screen, R.id.textView17));
        // With 1, 1, 1, 5 one factor is s − 5 = −1, the product is negative, and the quadrangle is
        // reported as not existing.
        calculate(screen, R.id.button13, FOUR_SIDES, "1", "1", "1", "5");
        assertEquals("Keturkampis neegzistuoja", toast());
        calculate(screen, R.id.button13, FOUR_SIDES, "1", "1", ".", "5");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button13, FOUR_SIDES, "1", "1", "", "5");
        assertEquals(EMPTY, toast());

        screen = english("Keturkampis");
        calculate(screen, R.id.button13, FOUR_SIDES, "2", "3", "4", "5");
        // Sides 2, 3, 4, 5: s = 7 and √(5·4·3·2) = √120 ≈ 10.954.
        assertEquals("Area of quadrangle: 10.954", text(screen, R.id.textView17));
    }

    // Ispjova

    private static final int[] ANGLE_RADIUS = {R.id.editText22, R.id.editText23};

    @Test
    public void circleSectorAndSegment() throws Exception {
        Activity screen = screen("Ispjova");
        // 90° with radius 2: the sector is ¼·4π = π ≈ 3.142 and the arc is ¼·4π = π. The segment
        // is the sector minus ½·2²·sin 90° = 2, so 1.142.
        calculate(screen, R.id.button7, ANGLE_RADIUS, "90", "2");
        assertEquals("Išpjovos Plotas: 3.142", text(screen, R.id.textView7));
        assertEquals("Išpjovos Lanko Ilgis: 3.142", text(screen, R.id.textView22));
        assertEquals("Nuopjovos Plotas: 1.142", text(screen, R.id.textView23));

        screen = english("Ispjova");
        // 60° with radius 3: the sector is 9π/6 ≈ 4.712 and the arc is π ≈ 3.142. The segment is
        // 4.712 − ½·9·sin 60° ≈ 4.712 − 3.897 = 0.815.
        calculate(screen, R.id.button7, ANGLE_RADIUS, "60", "3");
        assertEquals("Area of sector: 4.712", text(screen, R.id.textView7));
        assertEquals("Length of arc: 3.142", text(screen, R.id.textView22));
        assertEquals("Area of segment: 0.815", text(screen, R.id.textView23));
    }

    @Test
    public void circleSegmentAboveHalfAndWarnings() {
        Activity screen = screen("Ispjova");
        // Above 180° the sine is negative, so the triangle term adds. For 270° with radius 2: 3π +
        // 2 ≈ 11.425.
        calculate(screen, R.id.button7, ANGLE_RADIUS, "270", "2");
        assertEquals("Nuopjovos Plotas: 11.425", text(screen, R.id.textView23));
        // Angles above 360° give the too-big warning.
        calculate(screen, R.id.button7, ANGLE_RADIUS, "400", "2");
        assertEquals("Įvedėte per didelį kampą", toast());
        calculate(screen, R.id.button7, ANGLE_RADIUS, "90", ".");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button7, ANGLE_RADIUS, "", "2");
        assertEquals(EMPTY, toast());
    }

    // Lygiagretainis

    private static final int[] PARALLELOGRAM = {R.id.editText22, R.id.editText23, R.id.editText24};

    @Test
    public void parallelogramAreaFromBaseAndHeight() throws Exception {
        Activity screen = screen("Lygiagretainis");
        // Default mode takes base and height: 5·3 = 15.000. In English 2.5·4 = 10.000.
        calculate(screen, R.id.button7, new int[] {R.id.editText22, R.id.editText23}, "5", "3");
        assertEquals("Plotas: 15.000", text(screen, R.id.textView7));
        calculate(screen, R.id.button7, new int[] {R.id.editText22, R.id.editText23}, ".", "3");
        assertEquals(EMPTY, toast());

        screen = english("Lygiagretainis");
        calculate(screen, R.id.button7, new int[] {R.id.editText22, R.id.editText23}, "2.5", "4");
        assertEquals("Area: 10.000", text(screen, R.id.textView7));
    }

    @Test
    public void parallelogramModesByTheirLabelsInBothLanguages() throws Exception {
        for (boolean english : new boolean[] {false, true}) {
            Activity screen = english ? english("Lygiagretainis") : screen("Lygiagretainis");
            String area = english ? "Area: " : "Plotas: ";
            click(screen, R.id.radioButton6);
            assertEquals(english ? R.drawable.en_lyg_plotas_pagal_sinusa : R.drawable.lygplotkampas,
                    picture(screen, R.id.imageView10));
            // radioButton6 takes two sides and the angle between them: 4·5·sin 30° = 10.000.
            calculate(screen, R.id.button7, PARALLELOGRAM, "4", "5", "30");
            assertEquals(area + "10.000", text(screen, R.id.textView7));
            // An angle of 180° is rejected with the wrong-angle warning.
            calculate(screen, R.id.button7, PARALLELOGRAM, "4", "5", "180");
            assertEquals(english ? "You have entered wrong angle size" : "Įvedėte netinkamo dydžio kampą", toast());
            click(screen, R.id.radioButton5);
            assertEquals("φ = ", text(screen, R.id.textView49));
            // radioButton5 takes the two diagonals and the angle φ between them: ½·6·8·sin 90° =
            // 24.000.
            calculate(screen, R.id.button7, PARALLELOGRAM, "6", "8", "90");
            assertEquals(area + "24.000", text(screen, R.id.textView7));
            calculate(screen, R.id.button7, PARALLELOGRAM, "6", "8", ".");
            assertEquals(english ? EMPTY_EN : EMPTY, toast());
            calculate(screen, R.id.button7, PARALLELOGRAM, "6", "", "90");
            assertEquals(english ? EMPTY_EN : EMPTY, toast());
        }
    }

    // PitagoroTeorema

    private static final int[] TWO_SIDES = {R.id.editText4, R.id.editText5};

    @Test
    public void pythagoreanHypotenuse() throws Exception {
        Activity screen = screen("PitagoroTeorema");
        // 3² + 4² = 25 is a perfect square, so only the whole root 5 is shown.
        calculate(screen, R.id.button7, TWO_SIDES, "3", "4");
        assertEquals("Įžambinė: 5", text(screen, R.id.textView8));
        calculate(screen, R.id.button7, TWO_SIDES, "1", "1");
        // 1² + 1² = 2 has no whole root, so it shows as √2 and its decimal value.
        assertEquals("Įžambinė: √2 = 1.414", text(screen, R.id.textView8));
        calculate(screen, R.id.button7, TWO_SIDES, "1.5", "2");
        // 1.5² + 2² = 6.25. The root 2.5 is not whole, so the √ form is kept even though the root
        // is exact.
        assertEquals("Įžambinė: √6.25 = 2.500", text(screen, R.id.textView8));

        screen = english("PitagoroTeorema");
        calculate(screen, R.id.button7, TWO_SIDES, "3", "4");
        assertEquals("Hypotenuse: 5", text(screen, R.id.textView8));
    }

    @Test
    public void pythagoreanSideByItsLabelInBothLanguages() throws Exception {
        for (boolean english : new boolean[] {false, true}) {
            Activity screen = english ? english("PitagoroTeorema") : screen("PitagoroTeorema");
            click(screen, R.id.radioButton);
            assertEquals("c = ", text(screen, R.id.textView55));
            // radioButton switches to finding a leg from the hypotenuse c and the other leg: √(25
            // − 9) = 4.
            calculate(screen, R.id.button7, TWO_SIDES, "5", "3");
            assertEquals(english ? "Side b: 4" : "Kraštinė b: 4", text(screen, R.id.textView8));
            // √(9 − 4) = √5 ≈ 2.236. The Lithuanian label now reads "Statinis" and not "Kraštinė",
            // unlike the whole-root case above.
            calculate(screen, R.id.button7, TWO_SIDES, "3", "2");
            assertEquals(english ? "Side b: √5 = 2.236" : "Statinis b: √5 = 2.236", text(screen, R.id.textView8));
            // A hypotenuse shorter than the leg gives a warning instead of a negative square root.
            calculate(screen, R.id.button7, TWO_SIDES, "3", "5");
            assertEquals(english ? "Hypotenuse cannot be shorter than side" : "Įžambinė negali būti trumpesnė nei statinis",
                    toast());
            calculate(screen, R.id.button7, TWO_SIDES, "3", ".");
            assertEquals(english ? EMPTY_EN : EMPTY, toast());
            calculate(screen, R.id.button7, TWO_SIDES, "", "5");
            assertEquals(english ? EMPTY_EN : EMPTY, toast());
        }
    }

    // TrikampioKampuRadimas

    private static final int[] THREE_SIDES = {R.id.editText31, R.id.editText32, R.id.editText33};

    @Test
    public void triangleAnglesFromThreeSides() throws Exception {
        Activity screen = screen("TrikampioKampuRadimas");
        // Angle A lies opposite the first side. For 3, 4, 5: A = acos(32/40) ≈ 36.87°, B ≈ 53.13°
        // and C = 90.00°, printed with two decimals.
        calculate(screen, R.id.button47, THREE_SIDES, "3", "4", "5");
        assertEquals("Kampas A: 36.87°", text(screen, R.id.textView83));
        assertEquals("Kampas B: 53.13°", text(screen, R.id.textView84));
        assertEquals("Kampas C: 90.00°", text(screen, R.id.textView85));
        calculate(screen, R.id.button47, THREE_SIDES, "1", "2", "5");
        assertEquals("Trikampis neegzistuoja", toast());
        calculate(screen, R.id.button47, THREE_SIDES, "1", ".", "5");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button47, THREE_SIDES, "1", "", "5");
        assertEquals(EMPTY, toast());

        screen = english("TrikampioKampuRadimas");
        // For 7, 8, 9: A = acos((64 + 81 − 49)/144) = acos(0.667) ≈ 48.19°.
        calculate(screen, R.id.button47, THREE_SIDES, "7", "8", "9");
        assertEquals("Angle A: 48.19°", text(screen, R.id.textView83));
        assertEquals("Angle B: 58.41°", text(screen, R.id.textView84));
        assertEquals("Angle C: 73.40°", text(screen, R.id.textView85));
        // 1 + 1 = 2 is a flat triangle, and it is reported as not existing just like 1, 2, 5.
        calculate(screen, R.id.button47, THREE_SIDES, "1", "1", "2");
        assertEquals("Triangle does not exist", toast());
    }

    // VektoriausIlgis

    private static final int[] XYZ = {R.id.editText22, R.id.editText23, R.id.editText24};

    @Test
    public void vectorLength() throws Exception {
        Activity screen = screen("VektoriausIlgis");
        // √(9 + 16 + 144) = 13. This calculator prints two decimals where the others print three.
        calculate(screen, R.id.button7, XYZ, "3", "4", "12");
        assertEquals("Vektoriaus Ilgis: 13.00", text(screen, R.id.textView7));

        screen = english("VektoriausIlgis");
        calculate(screen, R.id.button7, XYZ, "1", "1", "1");
        assertEquals("Length of a vector: 1.73", text(screen, R.id.textView7));
    }

    @Test
    public void vectorLengthOnAPlaneAndEmptyFields() {
        Activity screen = screen("VektoriausIlgis");
        click(screen, R.id.radioButton8);
        assertEquals(R.drawable.vektoriaus_ilgis_plokstumoj, picture(screen, R.id.imageView17));
        assertFalse(screen.findViewById(R.id.editText24).isEnabled());
        // Plane mode disables z and swaps the picture: √(9 + 16) = 5.00.
        calculate(screen, R.id.button7, new int[] {R.id.editText22, R.id.editText23}, "3", "4");
        assertEquals("Vektoriaus Ilgis: 5.00", text(screen, R.id.textView7));
        calculate(screen, R.id.button7, new int[] {R.id.editText22, R.id.editText23}, "-", "4");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button7, new int[] {R.id.editText22, R.id.editText23}, "3", "");
        assertEquals(EMPTY, toast());
        click(screen, R.id.radioButton7);
        assertEquals("z = ", text(screen, R.id.textView62));
        assertEquals(R.drawable.vektoriaus_ilgis_erdvej, picture(screen, R.id.imageView17));
        // Back in space mode, a blank z triggers the empty warning again.
        calculate(screen, R.id.button7, XYZ, "3", "4", "");
        assertEquals(EMPTY, toast());
    }

    // VektoriuSandauga

    private static final int[] TWO_VECTORS = {R.id.editText22, R.id.editText24, R.id.editText28,
            R.id.editText23, R.id.editText25, R.id.editText29};
    /**
     * Lengths of A and B followed by the angle between them, shown only in the lengths mode.
     */
    private static final int[] LENGTHS_ANGLE = {R.id.editText27, R.id.editText26, R.id.editText8};

    @Test
    public void dotProductFromCoordinates() throws Exception {
        Activity screen = screen("VektoriuSandauga");
        assertEquals("Vektorius A", text(screen, R.id.textView21));
        // Fields hold A = (1,2,3) and B = (4,5,6), laid out as paired columns. 1·4 + 2·5 + 3·6 =
        // 32.000.
        calculate(screen, R.id.button43, TWO_VECTORS, "1", "2", "3", "4", "5", "6");
        assertEquals("Skaliarinė sandauga: 32.000", text(screen, R.id.textView7));

        screen = english("VektoriuSandauga");
        // (2,−1,0)·(3,4,5) = 6 − 4 + 0 = 2.000, which shows that a leading minus sign parses.
        calculate(screen, R.id.button43, TWO_VECTORS, "2", "-1", "0", "3", "4", "5");
        assertEquals("Dot product: 2.000", text(screen, R.id.textView7));
    }

    @Test
    public void dotProductFromLengthsAndWarnings() {
        Activity screen = screen("VektoriuSandauga");
        calculate(screen, R.id.button43, TWO_VECTORS, "1", "2", "3", "-", "5", "6");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button43, TWO_VECTORS, "1", "2", "", "4", "5", "6");
        assertEquals(EMPTY, toast());
        // radioButton6 makes the length fields visible and hides the coordinate fields with
        // INVISIBLE, which keeps their space in the layout.
        click(screen, R.id.radioButton6);
        assertTrue(screen.findViewById(R.id.editText27).isShown());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.editText22).getVisibility());
        assertEquals(R.drawable.vektoriu_skaliarine_ilgis, picture(screen, R.id.imageView20));
        // |A|·|B|·cos θ = 2·3·cos 120° = −3.000.
        calculate(screen, R.id.button43, LENGTHS_ANGLE, "2", "3", "120");
        assertEquals("Skaliarinė sandauga: -3.000", text(screen, R.id.textView7));
        // Angles above 180° are rejected.
        calculate(screen, R.id.button43, LENGTHS_ANGLE, "2", "3", "200");
        assertEquals("Kampas tarp vektorių turėtų būti nedidesnis už 180 laipsnių", toast());
        calculate(screen, R.id.button43, LENGTHS_ANGLE, "2", ".", "60");
        assertEquals(EMPTY, toast());
        calculate(screen, R.id.button43, LENGTHS_ANGLE, "2", "", "60");
        assertEquals(EMPTY, toast());
        click(screen, R.id.radioButton5);
        // Coordinate mode hides the length fields with GONE and shows the coordinates again.
        assertEquals(View.GONE, screen.findViewById(R.id.editText27).getVisibility());
        assertTrue(screen.findViewById(R.id.editText22).isShown());
    }

    @Test
    public void reopenedScreensComputeTheModeTheyShow() {
        // A plane mode picked on one Atstumas instance must not carry over. The new screen still
        // reads all six fields and gives the three-dimensional 13.000.
        click(screen("Atstumas"), R.id.radioButton6);
        Activity again = screen("Atstumas");
        calculate(again, R.id.button16, TWO_POINTS, "1", "2", "3", "4", "6", "15");
        assertEquals("Atstumas: 13.000", text(again, R.id.textView20));

        // After Heron mode is picked on another instance, a new HeronoFormule screen is still in
        // side-and-height mode: ½·6·4 = 12.000.
        click(screen("HeronoFormule"), R.id.radioButton5);
        again = screen("HeronoFormule");
        calculate(again, R.id.button7, new int[] {R.id.Tr_Kint_1, R.id.Tr_Kint_2}, "6", "4");
        assertEquals("Trikampio plotas: 12.000", text(again, R.id.Plotas));

        // A new Lygiagretainis screen is back in base-and-height mode: 5·3 = 15.000.
        click(screen("Lygiagretainis"), R.id.radioButton6);
        again = screen("Lygiagretainis");
        calculate(again, R.id.button7, new int[] {R.id.editText22, R.id.editText23}, "5", "3");
        assertEquals("Plotas: 15.000", text(again, R.id.textView7));

        // A new VektoriausIlgis screen is back in space mode, so the third field counts: √(9 + 16
        // + 144) = 13.00.
        click(screen("VektoriausIlgis"), R.id.radioButton8);
        again = screen("VektoriausIlgis");
        calculate(again, R.id.button7, XYZ, "3", "4", "12");
        assertEquals("Vektoriaus Ilgis: 13.00", text(again, R.id.textView7));
    }
}
