/* Stand-in for the classroom SDK (com.classroomsdk): a document or media file of the room, as the
 * room table lists it, with the page the whiteboard last showed of it. */
package com.classroomsdk.bean;

import org.json.JSONObject;

public class ShareDoc {
    private final long fileid;
    private final String filename, filetype, swfpath, uploadtime;
    private final boolean media, dynamicPPT, admin;
    private int pagenum, currentPage = 1;

    public ShareDoc(JSONObject file) {
        fileid = file.optLong("fileid");
        filename = file.optString("filename");
        filetype = file.optString("filetype");
        swfpath = file.optString("swfpath");
        uploadtime = file.optString("uploadtime");
        media = file.optBoolean("media");
        dynamicPPT = file.optBoolean("dynamicppt");
        admin = file.optBoolean("admin");
        pagenum = file.optInt("pagenum", 1);
    }

    public long getFileid() {
        return fileid;
    }

    public String getFilename() {
        return filename;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getSwfpath() {
        return swfpath;
    }

    /** "yyyy-MM-dd HH:mm:ss": sorts as text. */
    public String getUploadtime() {
        return uploadtime;
    }

    public boolean isMedia() {
        return media;
    }

    public boolean isDynamicPPT() {
        return dynamicPPT;
    }

    /** A document of the school's common library rather than of this class. */
    public boolean isAdmin() {
        return admin;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
