/*
 * Declares an empty public class that holds no fields or methods.
 */
package io.raltanor.stackademia.data.models;

public class SharedContactModel {
}
