/*
 * Declares a public class with no fields or methods, only the implicit default constructor.
 */
package com.ta.utdid2.aid;

public class AidManager {
}
