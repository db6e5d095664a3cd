/*
 * Declares one public integer constant, _all, fixed at zero, and nothing else.
 */
package io.raltanor.stackademia;

public class BR {
    public static final int _all = 0;
}
