/*
 * Compile-time constants for a release build of the guanwang flavor, version code 9 named 1.0.8,
 * with debugging off.
 */
package com.galtalor;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.galtalor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guanwang";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.8";
  public static final boolean DEBUG = false;
}
