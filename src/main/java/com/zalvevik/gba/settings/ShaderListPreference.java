/*
 * List preference whose choices come from the shaders and shader_names string arrays of the
 * com.zalvevik.shaderpack package. They are reloaded each time the dialog is prepared. A none
 * entry always comes first. If the package or its shaders array is missing, none is the only
 * choice, and the dialog gains a neutral button labelled from install_shaders.
 */
package com.zalvevik.gba.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.preference.ListPreference;
import android.util.AttributeSet;

import u548cu96e8QQ2760315396.R;

/**
 * Allows selecting one of the shaders provided by the shader pack package.
 */
public class ShaderListPreference extends ListPreference {
  public ShaderListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void loadShaders() {
    CharSequence[] names = null;
    CharSequence[] values = null;
    Context context = getContext();
    try {
      PackageManager pm = context.getPackageManager();
      final String packageName = "com.zalvevik.shaderpack";
      Resources res = pm.getResourcesForApplication(packageName);
      int valuesResourceId = res.getIdentifier("shaders", "array", packageName);
      // getIdentifier returns 0 for a missing array, so values stays null and only none is
      // offered.
      if (valuesResourceId != 0) {
        values = res.getTextArray(valuesResourceId);
      }
      int namesResourceId = res.getIdentifier("shader_names", "array", packageName);
      if (namesResourceId != 0) {
        names = res.getTextArray(namesResourceId);
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    CharSequence[] shaders;
    CharSequence[] shaderNames;

    if (values == null) {
      shaders = new CharSequence[]{"none"};
      shaderNames = new CharSequence[]{context.getText(R.string.shader_none)};
    } else {
      // Display names are used only when they pair one to one with values. Otherwise the values
      // are shown; for example, 3 values with 2 names show the 3 values.
      if (names == null || names.length != values.length) {
        names = values;
      }
      // Each new array is one longer than its source, with none at index 0 and the package entries
      // starting at index 1.
      shaders = new CharSequence[values.length + 1];
      shaders[0] = "none";
      System.arraycopy(values, 0, shaders, 1, values.length);

      shaderNames = new CharSequence[names.length + 1];
      shaderNames[0] = context.getText(R.string.shader_none);
      System.arraycopy(names, 0, shaderNames, 1, names.length);
    }

    setEntryValues(shaders);
    setEntries(shaderNames);
  }

  @Override
  protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
    loadShaders();
    // A single entry means only none was found. loadShaders runs first, so the count reflects
    // whatever the package provides at this moment.
    if (getEntries().length == 1) {
      builder.setNeutralButton(R.string.install_shaders,
          new InstallShadersListener(this));
    }
    super.onPrepareDialogBuilder(builder);
  }
}
