/*
 * Callback for a MyWheelView selection change.
 */
package com.android.chengcheng.user.widget;

import java.util.List;

public interface IWheelViewSelectedListener {

    /**
     * Receives the wheel, its selected data and the selected index.
     */
    void wheelViewSelectedChanged(MyWheelView wheel, List<String> selectedData, int selectedIndex);

}
