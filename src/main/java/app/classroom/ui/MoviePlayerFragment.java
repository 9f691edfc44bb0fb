/*
 * Shows a shared media file in a main SurfaceViewRenderer, with a VideoPaint drawing layer and a
 * loading overlay, plus a separate fullscreen layout that is handed to FloatingViewManager to show
 * a user's video. Views are set up in two steps: onCreateView inflates the layout and configures
 * videoPaint, then initView creates one EglBase and initialises both renderers on it. onStart
 * shows the loading overlay, replays the file stored by playFile and attaches a frame listener.
 * onStop detaches the listener, and onDestroyView releases the renderers and the EGL context and
 * clears the shared instance. Loading and remote-video requests are posted to the UI thread as
 * task objects.
 */
package app.classroom.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.classroomsdk.common.RoomControler;
import com.classroomsdk.common.ToolsType;
import com.classroomsdk.common.VideoPaint;
import com.classroomsdk.manage.SharePadMgr;
import com.zalnotra.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.tkwebrtc.EglBase;
import org.tkwebrtc.EglRenderer;
import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

import app.classroom.control.FloatingViewManager;
import app.classroom.control.RoomViewHelper;
import app.classroom.room.RoomConfig;
import app.classroom.room.RoomSession;

public class MoviePlayerFragment extends BaseFragment {

    /**
     * Shared instance created by getInstance and reset to null in onDestroyView.
     */
    public static MoviePlayerFragment instance;


    public SurfaceViewRenderer mainRenderer;
    /**
     * Last path given to playFile; onStart replays it when it is non-null.
     */
    public String filePath;
    public VideoPaint videoPaint;
    public RelativeLayout loadingLayout;
    public ImageView loadingImage;

    /**
     * 全屏布局
     */
    public RelativeLayout fullscreenLayout;
    public SurfaceViewRenderer fullscreenRenderer;
    public ImageView fullscreenBgBack;//背景图片
    public ImageView fullscreenImgBack;
    /**
     * Params stored by setLayoutParams. They are applied to the fullscreen views either
     * immediately or later in initView.
     */
    public RelativeLayout.LayoutParams layoutParams;
    //屏幕宽高
    public int height, width;
    public EglRenderer.FrameListener frameListener;
    public SurfaceHolderCallback holderCallback;
    public EglBase eglBase;


    /**
     * Static accessors that return the current field; getMainRenderer and getVideoPaint return
     * null before the views exist and after onDestroyView.
     */
    public static VideoPaint getVideoPaint(MoviePlayerFragment moviePlayerFragment) {
        return moviePlayerFragment.videoPaint;
    }

    public static RelativeLayout getLoadingLayout(MoviePlayerFragment moviePlayerFragment) {
        return moviePlayerFragment.loadingLayout;
    }

    public static SurfaceViewRenderer getMainRenderer(MoviePlayerFragment moviePlayerFragment) {
        return moviePlayerFragment.mainRenderer;
    }

    public MoviePlayerFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment on the first call and returns it until onDestroyView clears instance,
     * after which the next call builds a new fragment.
     */
    public static MoviePlayerFragment getInstance() {
        String tag = "";
        synchronized (tag) {
            if (instance == null) {
                instance = new MoviePlayerFragment();
            }
            return instance;
        }
    }

    public int getLayoutId() {
        return R.layout.tk_fragment_movie;
    }

    @Override
    public void initView(View v) {

        mainRenderer = v.findViewById(R.id.suf_mp4);
        // Both renderers share the context of one EglBase, released with the view.
        eglBase = EglBase.create();
        mainRenderer.init(eglBase.getEglBaseContext(), null);
        loadingLayout = v.findViewById(R.id.re_laoding);
        loadingImage = v.findViewById(R.id.loadingImageView);

        fullscreenLayout = v.findViewById(R.id.rel_fullscreen_mp4videoitem);
        fullscreenRenderer = fullscreenLayout.findViewById(R.id.fullscreen_sf_video);
        fullscreenRenderer.init(eglBase.getEglBaseContext(), null);
        fullscreenBgBack = fullscreenLayout.findViewById(R.id.fullscreen_bg_video_back);
        fullscreenImgBack = fullscreenLayout.findViewById(R.id.fullscreen_img_video_back);
        // videoPaint is assigned in onCreateView, which must already have run, or setVisibility
        // throws NullPointerException.
        if (RoomConfig.showVideoPaint) {
            videoPaint.setVisibility(View.VISIBLE);
        } else {
            videoPaint.setVisibility(View.INVISIBLE);
        }
        // Applies params that setLayoutParams stored before these views existed.
        if (this.layoutParams != null) {
            fullscreenRenderer.setLayoutParams(layoutParams);
            fullscreenBgBack.setLayoutParams(layoutParams);
            fullscreenImgBack.setLayoutParams(layoutParams);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 屏幕宽度（像素）
        width = dm.widthPixels;
        // 屏幕高度（像素）
        height = dm.heightPixels;
        // The screen pixel size and the fullscreen layout are handed to FloatingViewManager.
        if (fullscreenLayout != null) {
            FloatingViewManager.getInstance().setScreenSize(width, height);
            FloatingViewManager.getInstance().setFloatingView(fullscreenLayout);
        }
    }

    public void hideFullscreenVideo() {
        if (fullscreenLayout != null) {
            RoomViewHelper.showByRole(fullscreenLayout, null, false);
        }
    }

    public void showFullscreenVideoAt(int x) {
        if (fullscreenLayout != null) {
            RoomViewHelper.updateVideoLayout(fullscreenLayout, null, true, x);
        }
    }


    public void updateFullscreenVideo(boolean isMirror, int role) {
        if (fullscreenLayout != null) {
            RoomViewHelper.setBackgroundHintLayout(getContext(), fullscreenLayout, isMirror, role);
        }
    }

    /**
     * Does nothing before initView sets fullscreenRenderer. This method always passes true to
     * showByRole, while showUserVideoMuted passes the caller's flag.
     */
    public void showUserVideo(String peerId) {
        if (fullscreenRenderer != null) {
            RoomUser user = TKRoomManager.getInstance().getUser(peerId);
            RoomViewHelper.showByRole(fullscreenLayout, user, true);
        }
    }

    public void showUserVideoMuted(String peerId, boolean shown) {
        if (fullscreenRenderer != null) {
            RoomUser user = TKRoomManager.getInstance().getUser(peerId);
            RoomViewHelper.showByRole(fullscreenLayout, user, shown);
        }
    }

    public void setLayoutParams(RelativeLayout.LayoutParams params) {
        this.layoutParams = params;
        // All three views must exist; otherwise the params are only stored for initView.
        if (fullscreenRenderer != null && fullscreenBgBack != null && fullscreenImgBack != null) {
            fullscreenRenderer.setLayoutParams(this.layoutParams);
            fullscreenBgBack.setLayoutParams(this.layoutParams);
            fullscreenImgBack.setLayoutParams(this.layoutParams);
        }
    }


    /**
     * Starts playback in mainRenderer now and keeps the path so that onStart can restart it.
     */
    public void playFile(String filePath) {
        this.filePath = filePath;
        TKRoomManager.getInstance().playFile(filePath, mainRenderer);
    }

    //加载层显示
    @Override
    public void showLoading() {
        // A detached fragment has no activity, so the request is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ShowLoadingTask(this));
        }
    }

    @Override
    public void showRemoteVideo(boolean shown, String videoSrcPeeId, String nickName, long pubTime, Object o, String devInfo, String netQulityInfo, String from, JSONObject customInfo) {

        if (getActivity() != null) {
            // Only shown and nickName reach the task; the other arguments are ignored.
            getActivity().runOnUiThread(new ShowRemoteVideoTask(this, shown, nickName));
        }
    }

    @Override
    public void hideLoading() {
         /*
        去除加载层
         */
        if (getActivity() != null) {
            getActivity().runOnUiThread(new HideLoadingTask(this));
        }
    }

    public void showPlayingVideo()
    {
        // Does nothing unless RoomConfig enables fullscreen and RoomControler reports fullscreen
        // video. fullscreenLayout is used without a null check, so initView must have run.
        if(!RoomConfig.fullscreenEnabled||!RoomControler.isFullScreenVideo())
            return;

        fullscreenLayout.setVisibility(View.VISIBLE);
        fullscreenRenderer.setZOrderMediaOverlay(true);
        fullscreenRenderer.setVisibility(View.VISIBLE);
        // In room type 0, when the local user's role is not 2, the first video user with role 2 is
        // shown through showByRole, with null passed if none is found. Otherwise the first role-0
        // user's video plays in fullscreenRenderer.
        if(RoomSession.getInstance().getRoomType()==0&&TKRoomManager.getInstance().getMySelf().role!=2)
        {
            RoomUser user = null;
            for (int i = 0; i< RoomConfig.videoUsers.size(); i++){
                if (2 == RoomConfig.videoUsers.get(i).role){
                    user = RoomConfig.videoUsers.get(i);
                    break;
                }
            }
            RoomViewHelper.showByRole(fullscreenLayout, user, true);
        }
        else {
            for (int i = 0; i < RoomConfig.videoUsers.size(); i++) {
                if (RoomConfig.videoUsers.get(i).role == 0) {
                    TKRoomManager.getInstance().playVideo(RoomConfig.videoUsers.get(i).peerId, fullscreenRenderer, RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                    break;
                }
            }
        }
    }

    // --------------------------生命周期-----------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        // Wires videoPaint to the shared pad manager and the activity before initView sets its
        // visibility.
        videoPaint = v.findViewById(R.id.videoPaint);
        videoPaint.setPadMgr(SharePadMgr.getInstance());
        videoPaint.setContext(getActivity());
        videoPaint.setSoundEffectsEnabled(false);
        videoPaint.requestParentFocus(false);
        videoPaint.setToolsType(ToolsType.defaule);
        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The loading overlay and its animated GIF appear on every start, and onStop hides the
        // overlay again.
        loadingLayout.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).asGif().load(R.drawable.tk_loading).into(loadingImage);
        if (null != filePath) {
            // Playback restarts only when a file was set earlier through playFile.
            mainRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            TKRoomManager.getInstance().playFile(filePath, mainRenderer);
            mainRenderer.requestLayout();
            holderCallback = new SurfaceHolderCallback(this);
            mainRenderer.getHolder().addCallback(holderCallback);
            // mainRenderer is kept below media overlays while fullscreenRenderer is put on top, so
            // the fullscreen surface draws over the main video.
            mainRenderer.setZOrderMediaOverlay(false);
            fullscreenRenderer.setZOrderOnTop(true);
            fullscreenRenderer.setZOrderMediaOverlay(true);
            fullscreenRenderer.requestLayout();
        }

        // A new listener (and holder callback) is added on every start. onStop removes them, so
        // they do not pile up.
        frameListener = new VideoFrameListener(this);
        mainRenderer.addFrameListener(frameListener, 0.0f);
    }

    @Override
    public void onRoomLeaved() {

    }

    @Override
    public void onStop() {
        if (mainRenderer != null) {
            if (frameListener != null) {
                // Nulling the listener after removal leaves the field empty until the next onStart
                // attaches a fresh one.
                mainRenderer.removeFrameListener(frameListener);
                frameListener = null;
            }
            mainRenderer.getHolder().removeCallback(holderCallback);
        }
        loadingLayout.setVisibility(View.GONE);
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        // Resets the floating view's alignment and empties RoomConfig.movieData before releasing
        // resources.
        FloatingViewManager.getInstance().alignBottomRight();
        RoomConfig.movieData = new JSONArray();
        // Both renderers are released before eglBase, whose context they were initialised with.
        if (mainRenderer != null) {
            mainRenderer.release();
            mainRenderer = null;
        }
        if (fullscreenRenderer != null) {
            fullscreenRenderer.release();
            fullscreenRenderer = null;
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        if (videoPaint != null) {
            videoPaint = null;
        }
        instance = null;
        super.onDestroyView();
    }
}
