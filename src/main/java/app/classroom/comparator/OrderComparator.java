package app.classroom.comparator;

import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.classroom.ui.model.ExchangeVideoItem;

/**
 * Orders video tiles as their users came into the room, or the other way round.
 */
public class OrderComparator implements Comparator<ExchangeVideoItem> {
    private boolean reverse;

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(ExchangeVideoItem a, ExchangeVideoItem b) {
        List<String> order = new ArrayList<>(TKRoomManager.getInstance().getUsers().keySet());
        int d = Integer.compare(order.indexOf(a.peerId), order.indexOf(b.peerId));
        return reverse ? -d : d;
    }
}
