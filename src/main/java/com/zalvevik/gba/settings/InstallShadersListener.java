/*
 * A dialog button handler that, when pressed, opens the shader pack's store page in a view intent
 * started from the preference's context.
 */
package com.zalvevik.gba.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the store page of the shader pack from the preference's context.
 */
public class InstallShadersListener implements DialogInterface.OnClickListener {
  private final Preference preference;

  public InstallShadersListener(Preference preference) {
    this.preference = preference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Neither the dialog nor the button index is read, so whichever button this listener is
    // attached to leads to the same store page.
    preference.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=com.zalvevik.shaderpack")));
  }
}
