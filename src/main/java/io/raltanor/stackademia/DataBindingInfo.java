/*
 * Declares an empty public class with no fields, methods or constructors beyond the implicit
 * default.
 */
package io.raltanor.stackademia;

public class DataBindingInfo {
}
