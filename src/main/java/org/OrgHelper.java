/*
 * Declares an empty public class in this package, holding no state and no logic.
 */
package org;

public class OrgHelper {
}
