/*
 * Starts the app the way the home-screen launcher does. It checks that the resolved screen is
 * MainActivity with five visible buttons in a fixed order with fixed English labels, and prints
 * the title and each label.
 */
package weldalin.easysolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Also the README's start command: it prints what the start screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherStartsTheStartScreenWithItsFiveButtons() {
        // The package manager builds the launch intent from the manifest's launcher entry, so the
        // test follows the manifest instead of naming the start class.
        Intent launcher = Steps.context().getPackageManager()
                .getLaunchIntentForPackage(Steps.context().getPackageName());
        Activity start = Steps.launch(launcher);

        assertTrue(start instanceof MainActivity);
        System.out.println("Screen: " + start.getTitle());
        // Parallel arrays: the i-th button id must show the i-th label.
        int[] buttons = {R.id.button, R.id.button35, R.id.button2, R.id.button17, R.id.button39};
        String[] labels = {"Math", "Physics", "Chemistry", "Settings", "About"};
        for (int i = 0; i < buttons.length; i++) {
            Button button = (Button) start.findViewById(buttons[i]);
            System.out.println("  [" + button.getText() + "]");
            assertTrue(button.isShown());
            assertEquals(labels[i], button.getText().toString());
        }
    }
}
