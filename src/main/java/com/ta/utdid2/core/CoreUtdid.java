/*
 * Declares a memberless public class whose only usable operation is default construction.
 */
package com.ta.utdid2.core;

public class CoreUtdid {
}
