package app.classroom.entity;

/**
 * A peer screen of the room: a peer that shows the participants' videos that it is sent.
 */
public class PeerEntry {
    public final String peerId, name;

    public PeerEntry(String peerId, String name) {
        this.peerId = peerId;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
