// Stand-in for the sign-in service's screen: the login and the three dialogs start it for result.
package com.facebook;

import android.app.Activity;

public class FacebookActivity extends Activity {
}
