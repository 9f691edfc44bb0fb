package app.classroom.ui;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.classroomsdk.common.ToolsType;
import com.classroomsdk.common.VideoPaint;
import com.mytalk.online.R;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.ui.TKBaseActivity;

import org.tkwebrtc.EglBase;
import org.tkwebrtc.SurfaceViewRenderer;

import java.util.Map;
import java.util.Timer;

import app.classroom.tools.EraserSettingsPanel;
import app.classroom.tools.PenSettingsPanel;

/**
 * The shared video of the room: its picture (a placeholder until the first frame), its volume (a
 * mute toggle and a level), its position and, for the teacher, stop and the drawing on it. The draw
 * button and each stroke hand the panel's data to the PanelCallback (the room shows the drawing to
 * all: "VideoWhiteboard"); the pen and eraser buttons pick the pad's tool and open its settings.
 */
public class MediaPanel extends Fragment implements View.OnClickListener {
    public interface PanelCallback {
        void onPanelAction(String panelData);
    }

    /** The sharer: the peer of the media stream. */
    public String peerId;
    public PanelCallback panelCallback;
    public SurfaceViewRenderer surfaceView;
    public View placeholderView, stopButton;
    /** The drawing over the video: the pen's and the eraser's pad. */
    public VideoPaint whiteboardView;
    public ImageView volumeIcon;
    public SeekBar volumeSeekBar, seekBar;
    /** True while muted: the toggle then restores the volume. */
    public boolean muted;
    public float volume = 1f;
    /** The panel's timer, while one runs (stopping the share cancels it). */
    public Timer timer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final IdleRunnable idleRunnable = new IdleRunnable(this);
    public EglFrameListener frameListener;
    public PenSettingsPanel penPanel;
    public EraserSettingsPanel eraserPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tk_layout_media_panel, container, false);
        surfaceView = v.findViewById(R.id.media_video);
        placeholderView = v.findViewById(R.id.media_placeholder);
        whiteboardView = v.findViewById(R.id.media_paint);
        volumeIcon = v.findViewById(R.id.media_volume);
        volumeSeekBar = v.findViewById(R.id.media_volume_bar);
        seekBar = v.findViewById(R.id.media_seek);
        stopButton = v.findViewById(R.id.media_stop);
        volumeIcon.setOnClickListener(new AudioVolumeToggleListener(this));
        volumeSeekBar.setOnSeekBarChangeListener(new MediaVolumeSeekListener(this));
        seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
        stopButton.setOnClickListener(new StopVideoShareClickListener(this));
        v.findViewById(R.id.media_draw).setOnClickListener(new RefreshClickListener(this));
        v.findViewById(R.id.media_pen).setOnClickListener(this);
        v.findViewById(R.id.media_eraser).setOnClickListener(this);
        v.findViewById(R.id.media_tools).setVisibility(TKRoomManager.getInstance().getMySelf().role == 0 ? View.VISIBLE : View.GONE);
        whiteboardView.setTouchHandler(new ShapeRefreshHandler(this));
        penPanel = new PenSettingsPanel(getActivity(), Color.RED, new PenSettingsListener(this));
        eraserPanel = new EraserSettingsPanel(getActivity(), new EraserWidthListener(this));
        surfaceView.init(EglBase.create().getEglBaseContext(), null);
        surfaceView.getHolder().addCallback(new PadSurfaceCallback(this));
        frameListener = new EglFrameListener(this);
        surfaceView.addFrameListener(frameListener, 0f);
        TKRoomManager.getInstance().playMedia(peerId, surfaceView);
        return v;
    }

    /** The pen or the eraser draws on the video, with its settings open. */
    @Override
    public void onClick(View v) {
        boolean pen = v.getId() == R.id.media_pen;
        whiteboardView.setToolsType(pen ? ToolsType.pen : ToolsType.eraser);
        if (pen) {
            penPanel.showAt(v, getView().getHeight(), null);
        } else {
            eraserPanel.showEraserPopup(v, getView().getHeight());
        }
    }

    /** The first frame is shown: the panel listens for frames no more. */
    public void stopRendering() {
        surfaceView.removeFrameListener(frameListener);
    }

    @Override
    public void onDestroyView() {
        surfaceView.release();
        super.onDestroyView();
    }

    public static boolean isMuted(MediaPanel panel) {
        return panel.muted;
    }

    public static void setMuted(MediaPanel panel, boolean muted) {
        panel.muted = muted;
    }

    public static float getVolume(MediaPanel panel) {
        return panel.volume;
    }

    public static void setVolume(MediaPanel panel, float volume) {
        panel.volume = volume;
    }

    public static String getPeerId(MediaPanel panel) {
        return panel.peerId;
    }

    public static ImageView getVolumeIcon(MediaPanel panel) {
        return panel.volumeIcon;
    }

    public static SeekBar getVolumeSeekBar(MediaPanel panel) {
        return panel.volumeSeekBar;
    }

    public static VideoPaint getPenPad(MediaPanel panel) {
        return panel.whiteboardView;
    }

    public static VideoPaint getEraserPad(MediaPanel panel) {
        return panel.whiteboardView;
    }

    public static VideoPaint getWhiteboardView(MediaPanel panel) {
        return panel.whiteboardView;
    }

    public static SurfaceView getSurfaceView(MediaPanel panel) {
        return panel.surfaceView;
    }

    public static View getPlaceholderView(MediaPanel panel) {
        return panel.placeholderView;
    }

    public static View getStopButton(MediaPanel panel) {
        return panel.stopButton;
    }

    public static Handler getHandler(MediaPanel panel) {
        return panel.handler;
    }

    public static Runnable getIdleRunnable(MediaPanel panel) {
        return panel.idleRunnable;
    }

    /** The attributes of the shared media ("duration", ms). */
    public static Map<String, Object> getMediaInfo(MediaPanel panel) {
        return ((TKBaseActivity) panel.getActivity()).mediaAttrs;
    }

    public static PanelCallback getPanelCallback(MediaPanel panel) {
        return panel.panelCallback;
    }

    /** What the room shows the drawing over: the sharer's video. */
    public static String getPanelData(MediaPanel panel) {
        return "{\"peerId\":\"" + panel.peerId + "\"}";
    }
}
