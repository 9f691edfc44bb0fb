/* Stand-in for the classroom SDK (com.classroomsdk): packs the data of a "ShowPage" message, the
 * document and the page to show, as the whiteboard reads it back (ShowPageBean). */
package com.classroomsdk.common;

import com.classroomsdk.bean.ShareDoc;

import org.json.JSONException;
import org.json.JSONObject;

public class Packager {
    public static JSONObject pageSendData(ShareDoc doc) {
        try {
            JSONObject filedata = new JSONObject().put("fileid", doc.getFileid()).put("filename", doc.getFilename())
                    .put("filetype", doc.getFiletype()).put("currpage", doc.getCurrentPage()).put("pagenum", doc.getPagenum())
                    .put("pptstep", 0).put("steptotal", 0);
            String type = doc.getFiletype();
            return new JSONObject().put("filedata", filedata).put("isMedia", doc.isMedia())
                    .put("isDynamicPPT", doc.isDynamicPPT()).put("isH5Document", "zip".equals(type))
                    .put("isSvg", "svg".equals(type)).put("isGif", "gif".equals(type));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
