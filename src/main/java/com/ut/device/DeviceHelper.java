/*
 * Provides a public class with no declared fields, methods or constructors.
 */
package com.ut.device;

public class DeviceHelper {
}
