/*
 * Common parent type for the shake and shop screens; it declares no members of its own.
 */
package com.pelnodor.android.ui;

public class Y1yBaseActivity extends BackableTitleBarActivity {
}
