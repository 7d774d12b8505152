/*
 * Enumerates four ad size choices: STANDARD, LARGE, RESPONSIVE and MATCH_PARENT.
 */
package ads;

public enum AdSize2 {

    STANDARD,
    LARGE,
    RESPONSIVE,
    MATCH_PARENT;
}
