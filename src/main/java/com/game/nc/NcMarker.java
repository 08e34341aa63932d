/*
 * Declares an empty public class with no fields or methods.
 */
package com.game.nc;

public class NcMarker {}
