package weldalin.easysolve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Static page: Table of physical constants, shown as a picture. Up returns to the physics menu, the parent the manifest names.
 */
public class FizikosKonstantos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fizikos_konstantos);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
