package weldalin.easysolve;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldalin.easysolve.Steps.screen;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every calculator hides the keyboard when the user touches the screen outside its fields. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    private static final String[] CALCULATORS = {"Apskritimas", "AritmetineProgresija", "AritmetinesRadimas",
            "AritmetinisVidurkis", "AtsitiktinisSkaicius", "Atstumas", "DesimtainesVertimas", "Diskriminantas",
            "GeometrineProgresija", "HeronoFormule", "Ispjova", "Keturkampis", "Kombinatorika", "KosinusuTeorema",
            "Kugis", "LaipsniaiRadianai", "Lygiagretainis", "NupjautinePiramide", "NupjautinisKugis", "Piramide",
            "PitagoroTeorema", "Procentai", "Proporcijos", "Ritinys", "Rutulys", "SinusuTeorema",
            "TrikampioKampuRadimas", "TrupmenosPrastinimas", "TrupmenosVertimas", "VektoriausIlgis",
            "VektoriuSandauga"};

    @Test
    public void touchingTheBackgroundHidesTheKeyboard() {
        for (String name : CALCULATORS) {
            Activity calculator = screen(name);
            // The window gives the first field focus when the screen opens (in touch mode too, with
            // targetSdkVersion 25); Robolectric's getCurrentFocus() reports only what it is handed.
            View focused = calculator.getWindow().getDecorView().findFocus();
            assertNotNull(name, focused);
            shadowOf(calculator).setCurrentFocus(focused);
            InputMethodManager keyboard = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(focused, 0);
            assertTrue(name, shadowOf(keyboard).isSoftInputVisible());
            long now = SystemClock.uptimeMillis();
            assertTrue(calculator.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
            assertFalse(name, shadowOf(keyboard).isSoftInputVisible());
        }
    }

    @Test
    public void aTouchWhileNoViewHoldsFocusIsHandled() {
        for (String name : CALCULATORS) {
            Activity calculator = screen(name);
            // As after a keyboard user moved the focus to a button and then touched the screen,
            // which leaves nothing focused.
            shadowOf(calculator).setCurrentFocus(null);
            long now = SystemClock.uptimeMillis();
            assertTrue(name, calculator.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        }
    }
}
