// Stand-in for the support library's activity base class, known to the code by its shrunk name "e":
// a plain Activity, nothing more.
package android.support.v7.app;

import android.app.Activity;

public class e extends Activity {
}
