/*
 * Defines an empty public class; instances carry no state and offer no behavior.
 */
package com.ta.utdid2.android;

public class AndroidInfo {
}
