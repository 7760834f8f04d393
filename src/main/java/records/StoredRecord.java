package records;

import pusher.PusherChannel;
import pusher.PusherEvent;
import pusher.RecordListener;
import pusher.RecordSet;

/**
 *  A stored record set that is a {@link PusherChannel} and can be compared with other stored records.
 */
public interface StoredRecord extends PusherChannel, Comparable<StoredRecord> {

    /**
     * Returns the name of the stored record set.
     *
     * @return The name of the record set
     */
    String getName();

    /**
     * Returns the description of the stored record set.
     *
     * @return The description of the record set
     */
    String getDescription();

    /**
     * Adds a filter to the stored record set.
     *
     * @param filter The PusherEvent filter to add
     */
    void addFilter(PusherEvent filter);

    /**
     * Sets the {@link RecordListener} associated with the stored record.
     *
     * @param listener The listener to be set
     */
    void setListener(RecordListener listener);

    /**
     * Sets the {@link RecordSet} snapshot for the stored record.
     *
     * @param snapshot The snapshot to be set
     */
    void setSnapshot(RecordSet snapshot);

    /**
     * Returns {@link RecordSet} snapshot for the stored record.
     *
     * @return The associated snapshot
     */
    RecordSet getSnapshot();
}
