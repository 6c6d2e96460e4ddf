/*
 * Posts a bare CommonEvent on the default EventBus, with only the given type code set and the
 * success flag true.
 */
package com.galtalor.lib.versionchecklib.utils;

import com.galtalor.lib.versionchecklib.eventbus.CommonEvent;

import org.greenrobot.eventbus.EventBus;

public class AllenEventBusUtil {

    public static void sendEventBus(int eventType) {
        CommonEvent<Object> event = new CommonEvent<>();
        event.setSuccessful(true);
        event.setEventType(eventType);
        EventBus.getDefault().post(event);
    }
}
