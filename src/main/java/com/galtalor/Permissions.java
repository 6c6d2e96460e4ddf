/*
 * Holds the app-specific JPush message permission name as a string constant.
 */
package com.galtalor;

public final class Permissions {
  public static final class JPushPermission {
    public static final String JPUSH_MESSAGE = "com.galtalor.permission.JPUSH_MESSAGE";
  }
}
