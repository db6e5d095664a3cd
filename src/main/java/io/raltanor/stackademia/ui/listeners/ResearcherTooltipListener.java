/*
 * Callback with no arguments that asks the implementer to show a tooltip.
 */
package io.raltanor.stackademia.ui.listeners;

public interface ResearcherTooltipListener {
    void showTooltip();
}
