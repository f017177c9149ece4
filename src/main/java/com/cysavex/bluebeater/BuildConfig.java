package com.cysavex.bluebeater;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
