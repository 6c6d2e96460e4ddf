/*
 * Integer codes that identify version-check events on the event bus. The eight values run
 * consecutively from 97 to 104, so each code is distinct.
 */
package com.galtalor.lib.versionchecklib.eventbus;

public class AllenEventType {
    public static final int SHOW_VERSION_DIALOG = 97;
    public static final int START_DOWNLOAD_APK = 98;
    public static final int REQUEST_PERMISSION = 99;
    public static final int UPDATE_DOWNLOADING_PROGRESS = 100;
    public static final int DOWNLOAD_COMPLETE = 101;
    public static final int CLOSE_DOWNLOADING_ACTIVITY = 102;
    public static final int UPDATE_DOWBLOADING_FAILED = 103;
    public static final int UPDATE_DOWNLOADING_START = 104;
}
