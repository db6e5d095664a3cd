/*
 * Callback that receives the name of the clicked tool.
 */
package io.raltanor.stackademia.ui.listeners;

public interface ToolsListener {
    void onClick(String name);
}
