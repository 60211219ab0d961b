// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. Started when a push is
// clicked, with the intent to open in the extra "mIntent": it starts that intent and closes.
package ie.nordavex.extremepush.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class OnclickPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent target = getIntent().getParcelableExtra("mIntent");
        if (target != null) {
            startActivity(target);
        }
        finish();
    }
}
