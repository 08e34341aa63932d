/*
 * Holds one public class that declares no members, so it offers no utility methods to call.
 */
package com.ta.utdid2.android.utils;

public class AndroidUtils {
}
