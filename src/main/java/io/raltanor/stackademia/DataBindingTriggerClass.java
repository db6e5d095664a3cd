/*
 * Declares an empty public class that has no fields or methods.
 */
package io.raltanor.stackademia;

public class DataBindingTriggerClass {
}
