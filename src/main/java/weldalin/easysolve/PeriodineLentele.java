package weldalin.easysolve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Static page: Periodic table of elements, shown as a picture. Up returns to the chemistry menu, the parent the manifest names.
 */
public class PeriodineLentele extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periodine_lentele);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
