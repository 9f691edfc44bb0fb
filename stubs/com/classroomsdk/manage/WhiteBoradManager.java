/* Stand-in for the classroom SDK (com.classroomsdk): the whiteboard seen from the page controls. */
package com.classroomsdk.manage;

import com.classroomsdk.bean.ShareDoc;

public class WhiteBoradManager {
    private static final WhiteBoradManager instance = new WhiteBoradManager();

    public static WhiteBoradManager getInstance() {
        return instance;
    }

    public ShareDoc getCurrentFileDoc() {
        return WhiteBoradConfig.getsInstance().getCurrentFileDoc();
    }
}
