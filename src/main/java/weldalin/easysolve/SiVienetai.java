/*
 * Shows an SI base units image. It reads the saved language code from the private "LanguageSet"
 * file into the static languageSet field of MainTabActivity, so the value is shared with that
 * class. For "en", the title and image switch to English versions.
 */
package weldalin.easysolve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class SiVienetai extends AppCompatActivity {


    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_si_vienetai);
        getSupportActionBar().setDisplayShowHomeEnabled(true); //show the activity icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            FileInputStream fileInputStream = openFileInput("LanguageSet");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            while ((line=bufferedReader.readLine())!=null)
            {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            // This writes the shared static field; when the file is missing, the field keeps its
            // previous value, and the checks below use that value.
            MainTabActivity.languageSet = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        catch (IOException e) {
            e.printStackTrace();
        }

        if (MainTabActivity.languageSet.equals("en"))
        {
            setTitle("SI Base Units");
            ImageView image = (ImageView) findViewById(R.id.imageView39);
            image.setImageResource(R.drawable.ic_sivienetaien_01);
        }

        if (MainTabActivity.languageSet.equals("lt"))
        {

        }

    }

}
