package weldalin.easysolve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Static page: Physics formulas of electricity and magnetism, shown as a picture. Up returns to the physics menu, the parent the manifest names.
 */
public class ElektraIrMagnetizmas extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elektra_ir_magnetizmas);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
