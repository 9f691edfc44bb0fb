/* Stand-in for the classroom SDK (com.classroomsdk): the page the whiteboard shows, read from the
 * data of a "ShowPage" message (Packager.pageSendData). */
package com.classroomsdk.bean;

import org.json.JSONObject;

public class ShowPageBean {
    private FiledataBean filedata = new FiledataBean();
    private boolean dynamicPPT, h5Document, svg, gif;

    public ShowPageBean() {
    }

    public ShowPageBean(JSONObject data) {
        JSONObject f = data.optJSONObject("filedata");
        filedata.fileid = f.optString("fileid");
        filedata.currpage = f.optInt("currpage");
        filedata.pagenum = f.optInt("pagenum");
        filedata.pptstep = f.optInt("pptstep");
        filedata.steptotal = f.optInt("steptotal");
        dynamicPPT = data.optBoolean("isDynamicPPT");
        h5Document = data.optBoolean("isH5Document");
        svg = data.optBoolean("isSvg");
        gif = data.optBoolean("isGif");
    }

    @Override
    public ShowPageBean clone() {
        ShowPageBean copy = new ShowPageBean();
        copy.filedata = filedata.copy();
        copy.dynamicPPT = dynamicPPT;
        copy.h5Document = h5Document;
        copy.svg = svg;
        copy.gif = gif;
        return copy;
    }

    public FiledataBean getFiledata() {
        return filedata;
    }

    public boolean isDynamicPPT() {
        return dynamicPPT;
    }

    public boolean isH5Document() {
        return h5Document;
    }

    public boolean isSvg() {
        return svg;
    }

    public boolean isGif() {
        return gif;
    }

    public static class FiledataBean {
        String fileid = "";
        int currpage, pagenum, pptstep, steptotal;

        FiledataBean copy() {
            FiledataBean copy = new FiledataBean();
            copy.fileid = fileid;
            copy.currpage = currpage;
            copy.pagenum = pagenum;
            copy.pptstep = pptstep;
            copy.steptotal = steptotal;
            return copy;
        }

        public String getFileid() {
            return fileid;
        }

        public int getCurrpage() {
            return currpage;
        }

        public int getPagenum() {
            return pagenum;
        }

        public int getPptstep() {
            return pptstep;
        }

        public int getSteptotal() {
            return steptotal;
        }
    }
}
