/*
 * Callback that receives a LabeledSwitch together with its new checked state.
 */
package app.listeners.toggle.callback;

import black.orange.caller.number.location.corner.toggle.LabeledSwitch;

public interface SwitchCheckedListener {
    void onCheckedChanged(LabeledSwitch labeledSwitch, boolean isChecked);
}
