/* Stand-in for the classroom SDK's whiteboard (com.classroomsdk): keeps the room's documents and
 * media files, the document and page shown and the drawing tool settings; follows the room's
 * "ShowPage" and "ClassBegin" messages and tells the app the page through its ShowPageInterface;
 * the file server and the media file last shared. It draws nothing. */
package com.classroomsdk.manage;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.bean.ShowPageBean;
import com.classroomsdk.common.Packager;
import com.classroomsdk.common.ToolsFormType;
import com.classroomsdk.common.ToolsPenType;
import com.classroomsdk.common.ToolsType;
import com.classroomsdk.interfaces.ShowPageInterface;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhiteBoradConfig {
    private static final WhiteBoradConfig instance = new WhiteBoradConfig();

    /** Tool settings as the app last set them. */
    public ToolsType toolsType = ToolsType.defaule;
    public boolean visibilityTop, hideDraw;
    public ToolsPenType penType;
    public ToolsFormType formType;
    public int penColor, penProgress, fontSize, fontColor, formColor, formWidth, eraserWidth;

    private final List<ShareDoc> docList = new ArrayList<>(), classDocList = new ArrayList<>(), adminDocList = new ArrayList<>();
    private final List<ShareDoc> mediaList = new ArrayList<>(), classMediaList = new ArrayList<>(), adminMediaList = new ArrayList<>();
    /** The blank whiteboard, file id 0: shown until a document is opened. */
    private ShareDoc whiteboard;
    private ShareDoc currentFileDoc;
    private ShowPageInterface showPage;

    public static WhiteBoradConfig getsInstance() {
        return instance;
    }

    public void setShowPageInterface(ShowPageInterface showPage) {
        this.showPage = showPage;
    }

    /** The room service: this client joined a room with these files; the whiteboard shows. */
    public void setRoomFiles(JSONArray files) {
        for (List<ShareDoc> list : Arrays.asList(docList, classDocList, adminDocList, mediaList, classMediaList, adminMediaList)) {
            list.clear();
        }
        for (int i = 0; files != null && i < files.length(); i++) {
            ShareDoc doc = new ShareDoc(files.optJSONObject(i));
            (doc.isMedia() ? mediaList : docList).add(doc);
            (doc.isMedia() ? doc.isAdmin() ? adminMediaList : classMediaList : doc.isAdmin() ? adminDocList : classDocList).add(doc);
        }
        try {
            whiteboard = new ShareDoc(new JSONObject().put("fileid", 0).put("filename", "whiteboard").put("filetype", "whiteboard"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        WBSession.isClassBegin = false;
        show(whiteboard);
        ProLoadingDoc.getInstance().load(docList.size());
    }

    /** The room service: a message reached this client (published, or deleted when !published). */
    public void onRoomMessage(String name, Object data, boolean published) {
        if ("ClassBegin".equals(name)) {
            WBSession.isClassBegin = published;
            if (showPage != null) {
                showPage.setViewState();
            }
        } else if ("ShowPage".equals(name) && published) {
            try {
                JSONObject filedata = new JSONObject(String.valueOf(data)).getJSONObject("filedata");
                ShareDoc doc = find(filedata.getLong("fileid"));
                if (doc != null) {
                    doc.setPagenum(filedata.getInt("pagenum"));
                    doc.setCurrentPage(filedata.getInt("currpage"));
                    show(doc);
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private ShareDoc find(long fileid) {
        for (ShareDoc doc : docList) {
            if (doc.getFileid() == fileid) {
                return doc;
            }
        }
        return fileid == 0 ? whiteboard : null;
    }

    private void show(ShareDoc doc) {
        currentFileDoc = doc;
        if (showPage != null) {
            showPage.SetShowPage(new ShowPageBean(Packager.pageSendData(doc)));
        }
    }

    /** Shows the document on this client only. */
    public void localChangeDoc(ShareDoc doc) {
        show(doc);
    }

    public void nextPage() {
        turnPage(1);
    }

    public void prePage() {
        turnPage(-1);
    }

    /** Once class has begun a page turn shows for the whole room; at its end the whiteboard grows a page. */
    private void turnPage(int step) {
        ShareDoc doc = currentFileDoc;
        int page = doc.getCurrentPage() + step;
        if (page < 1 || page > doc.getPagenum() && doc != whiteboard) {
            return;
        }
        doc.setPagenum(Math.max(page, doc.getPagenum()));
        doc.setCurrentPage(page);
        if (WBSession.isClassBegin) {
            TKRoomManager.getInstance().pubMsg("ShowPage", "DocumentFilePage_ShowPage", "__all", Packager.pageSendData(doc).toString(), true, null, null);
        } else {
            show(doc);
        }
    }

    /** Removes the file from the room; the room hears of it ("DocumentChange"), or only this client before class (toAll false). */
    public void delRoomFile(String roomId, long fileid, boolean isMedia, boolean toAll) {
        for (List<ShareDoc> list : Arrays.asList(docList, classDocList, adminDocList, mediaList, classMediaList, adminMediaList)) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getFileid() == fileid) {
                    list.remove(i);
                }
            }
        }
        if (currentFileDoc.getFileid() == fileid) {
            show(whiteboard);
        }
        TKRoomManager room = TKRoomManager.getInstance();
        try {
            JSONObject data = new JSONObject().put("fileid", fileid).put("isMedia", isMedia).put("isDel", true);
            room.pubMsg("DocumentChange", "DocumentChange", toAll ? "__all" : room.getMySelf().peerId, data.toString(), false, null, null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public ShareDoc getCurrentFileDoc() {
        return currentFileDoc;
    }

    /** All the room's documents (what a student sees). */
    public List<ShareDoc> getDocList() {
        return docList;
    }

    public List<ShareDoc> getClassDocList() {
        return classDocList;
    }

    public List<ShareDoc> getAdminDocList() {
        return adminDocList;
    }

    public List<ShareDoc> getMediaList() {
        return mediaList;
    }

    public List<ShareDoc> getClassMediaList() {
        return classMediaList;
    }

    public List<ShareDoc> getAdminmMediaList() {
        return adminMediaList;
    }

    public void setToolsType(ToolsType toolsType) {
        this.toolsType = toolsType;
    }

    public void setVisibilityTop(boolean visibilityTop) {
        this.visibilityTop = visibilityTop;
    }

    public void setHideDraw(boolean hideDraw) {
        this.hideDraw = hideDraw;
    }

    public void setmToolsPenType(ToolsPenType penType) {
        this.penType = penType;
    }

    public void setmToolsPenColor(int penColor) {
        this.penColor = penColor;
    }

    public void setmToolsPenProgress(int penProgress) {
        this.penProgress = penProgress;
    }

    public void setmToolsFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setmToolsFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public void setmToolsFormType(ToolsFormType formType) {
        this.formType = formType;
    }

    public void setmToolsFormColor(int formColor) {
        this.formColor = formColor;
    }

    public void setmToolsFormWidth(int formWidth) {
        this.formWidth = formWidth;
    }

    public void setmToolsEraserWidth(int eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    /** A recorded class plays or pauses: the whiteboard's playback follows. */
    public boolean playbackPlaying;

    public void playbackPlayAndPauseController(boolean playing) {
        playbackPlaying = playing;
    }

    // Shared media: the file server the room's files come from, and the media file last shared.
    private ShareDoc currentMediaDoc;

    /** The file server's host and port: the room's "host" and "port" properties. */
    public String getFileServierUrl() {
        return SharePadMgr.getInstance().getHost();
    }

    public int getFileServierPort() {
        return TKRoomManager.getInstance().getRoomProperties().optInt("port");
    }

    public ShareDoc getCurrentMediaDoc() {
        return currentMediaDoc;
    }

    public void setCurrentMediaDoc(ShareDoc currentMediaDoc) {
        this.currentMediaDoc = currentMediaDoc;
    }
}
