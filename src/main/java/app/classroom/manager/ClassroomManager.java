/*
 * Fans out room-service callbacks. A single lazily created instance registers itself with
 * TKRoomManager as the observer. Each callback is forwarded with the same arguments to every
 * registered RoomObserver, in registration order, on the thread that delivered it. Events reach
 * this class only after getInstance has run once, so that call must come before any room events
 * are expected. Observers may register or unregister at any time, even from inside a callback.
 */
package app.classroom.manager;

import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The room service's one observer: hands each room event on to every observer registered here (the
 * open room screen and JoinManager).
 */
public class ClassroomManager implements RoomObserver {

    /**
     * Created by the first getInstance call and never cleared, so the room service stays
     * registered to this one object.
     */
    private static ClassroomManager instance;
    /**
     * Copy-on-write iteration walks a snapshot of the list. An observer that registers or
     * unregisters during a dispatch causes no ConcurrentModificationException and only takes
     * effect from the next event.
     */
    private final List<RoomObserver> observers = new CopyOnWriteArrayList<>();

    /**
     * Synchronized so that two threads racing here create only one instance and register it with
     * the room service only once.
     */
    public static synchronized ClassroomManager getInstance() {
        if (instance == null) {
            instance = new ClassroomManager();
            TKRoomManager.getInstance().registerRoomObserver(instance);
        }
        return instance;
    }

    public void register(RoomObserver observer) {
        // A repeat registration of the same observer (by equals) is ignored, so each observer gets
        // each event once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregister(RoomObserver observer) {
        // Removing an observer that was never registered changes nothing.
        observers.remove(observer);
    }

    @Override
    public void onRoomJoined() {
        // If one observer throws, the loop stops and the observers after it miss this event.
        for (RoomObserver o : observers) o.onRoomJoined();
    }

    @Override
    public void onRoomLeft() {
        for (RoomObserver o : observers) o.onRoomLeft();
    }

    @Override
    public void onError(int code, String message) {
        for (RoomObserver o : observers) o.onError(code, message);
    }

    @Override
    public void onWarning(int code) {
        for (RoomObserver o : observers) o.onWarning(code);
    }

    @Override
    public void onUserJoined(RoomUser user, boolean inList) {
        for (RoomObserver o : observers) o.onUserJoined(user, inList);
    }

    @Override
    public void onUserLeft(RoomUser user) {
        for (RoomObserver o : observers) o.onUserLeft(user);
    }

    @Override
    public void onUserPropertyChanged(RoomUser user, Map<String, Object> changed, String fromId) {
        for (RoomObserver o : observers) o.onUserPropertyChanged(user, changed, fromId);
    }

    @Override
    public void onMessagePublished(String id, String name, long ts, Object data, boolean inList, String fromId) {
        for (RoomObserver o : observers) o.onMessagePublished(id, name, ts, data, inList, fromId);
    }

    @Override
    public void onMessageDeleted(String id, String name, long ts, Object data, boolean inList) {
        for (RoomObserver o : observers) o.onMessageDeleted(id, name, ts, data, inList);
    }

    @Override
    public void onNetworkQuality(int level, int delay) {
        for (RoomObserver o : observers) o.onNetworkQuality(level, delay);
    }

    @Override
    public void onConnectionLost() {
        for (RoomObserver o : observers) o.onConnectionLost();
    }

    @Override
    public void onMessageReceived(RoomUser from, String text, Map<String, Object> extra, long ts) {
        for (RoomObserver o : observers) o.onMessageReceived(from, text, extra, ts);
    }

    @Override
    public void onGetRoomUsers(int code, ArrayList<RoomUser> users) {
        for (RoomObserver o : observers) o.onGetRoomUsers(code, users);
    }

    @Override
    public void onPlayBackDuration(long startTime, long endTime) {
        // The recording's range is passed on unchanged, in the room service's time units, to each
        // observer.
        for (RoomObserver o : observers) o.onPlayBackDuration(startTime, endTime);
    }

    @Override
    public void onPlayBackUpdateTime(long time) {
        for (RoomObserver o : observers) o.onPlayBackUpdateTime(time);
    }

    @Override
    public void onPlayBackEnd() {
        for (RoomObserver o : observers) o.onPlayBackEnd();
    }

    // Shared media and screens.

    @Override
    public void onShareMediaState(String peerId, int state, Map<String, Object> attrs) {
        // The media state and attributes are forwarded as given; this class does not interpret
        // them.
        for (RoomObserver o : observers) o.onShareMediaState(peerId, state, attrs);
    }

    @Override
    public void onUpdateAttributeStream(String peerId, long pos, boolean isPlay, Map<String, Object> attrs) {
        for (RoomObserver o : observers) o.onUpdateAttributeStream(peerId, pos, isPlay, attrs);
    }

    @Override
    public void onShareScreenState(String peerId, int state) {
        // Forwarded like every other event here, with no filtering by peerId.
        for (RoomObserver o : observers) o.onShareScreenState(peerId, state);
    }
}
