/* Stand-in for the classroom SDK (com.classroomsdk): how the whiteboard tells the app the page it
 * shows. */
package com.classroomsdk.interfaces;

import com.classroomsdk.bean.ShowPageBean;

public interface ShowPageInterface {
    /** The whiteboard shows this page. */
    void SetShowPage(ShowPageBean bean);

    /** The class began or ended: the page buttons may change. */
    void setViewState();
}
