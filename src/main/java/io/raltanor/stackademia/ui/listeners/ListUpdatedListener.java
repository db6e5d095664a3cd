/*
 * Interface with no methods, so implementing it requires no code.
 */
package io.raltanor.stackademia.ui.listeners;

public interface ListUpdatedListener {
}
