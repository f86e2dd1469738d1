// Stand-in for the material library's calendar view: N() switches between day and year selection.
package com.google.android.material.datepicker;

public class l_2 {
    public boolean yearSelector;

    public void N() {
        yearSelector = !yearSelector;
    }
}
