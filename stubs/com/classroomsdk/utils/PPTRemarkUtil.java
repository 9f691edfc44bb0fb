/* Stand-in for the classroom SDK (com.classroomsdk): fetches the speaker notes of a slide from the
 * file server. The stand-in's documents carry no notes, so there is nothing to fetch. */
package com.classroomsdk.utils;

public class PPTRemarkUtil {
    private static final PPTRemarkUtil instance = new PPTRemarkUtil();

    public static PPTRemarkUtil getInstance() {
        return instance;
    }

    public void getPPTRemark(String host, String fileid, int page) {
    }
}
