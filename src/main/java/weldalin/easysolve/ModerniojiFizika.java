package weldalin.easysolve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Static page: Formulas of modern physics, shown as a picture. Up returns to the physics menu, the parent the manifest names.
 */
public class ModerniojiFizika extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modernioji_fizika);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
