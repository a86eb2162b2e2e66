/*
 * Holds a static start time that stays zero until some code sets it.
 */
package com.velvemex.autobots.common.data;

public class BaseAnalytics {
    /**
     * When the home screen started, in milliseconds since the epoch.
     */
    public static long startTime;
}
