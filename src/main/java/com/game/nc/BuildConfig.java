package com.game.nc;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
