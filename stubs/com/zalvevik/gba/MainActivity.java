package com.zalvevik.gba;

import android.app.Activity;

/**
 * Stand-in for the emulator activity that PreActivity opens through PreActivity.className.
 * The emulator itself is not rebuilt: this is a plain, empty Activity.
 */
public class MainActivity extends Activity {
}
