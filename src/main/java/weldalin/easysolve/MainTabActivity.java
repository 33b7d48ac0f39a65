package weldalin.easysolve;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Holds the maths and geometry tabs (MatematikaTAB and GeometrijaTAB) in a ViewPager, with the tab
 * titles in the stored language.
 */
public class MainTabActivity extends AppCompatActivity {

    /**
     * The stored language code ("en", "lt"), or "0" while nothing is stored. The tabs,
     * AtsitiktinisSkaicius and SiVienetai call equals on it, so it is never null.
     */
    public static String languageSet = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the tabs are created, because their views copy this value.
        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            languageSet = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_main_tab);
        if (languageSet.equals("en")) {
            setTitle("Math and Geometry");
        }

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new MatematikaTAB() : new GeometrijaTAB();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (languageSet.equals("en")) return position == 0 ? "Math" : "Geometry";
                return position == 0 ? "Matematika" : "Geometrija";
            }
        });
    }
}
