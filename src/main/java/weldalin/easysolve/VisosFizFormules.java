package weldalin.easysolve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Static page: All physics formulas, shown as a picture. Up returns to the physics menu, the parent the manifest names.
 */
public class VisosFizFormules extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visos_fiz_formules);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
