// Stand-in for appcompat's activity: a plain Activity.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
