// Stand-in for the support library's AppCompatActivity, which no registry reached here serves:
// it extends support-v4's FragmentActivity, as the real one does, and hands the action bar on to the framework's.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /**
     * Gives the framework ActionBar; the library's returns its own support ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
