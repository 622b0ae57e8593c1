/*
 * Each stored field has a getter and a setter here, paired by name though declared in no fixed
 * order; the interface holds no logic.
 */
package unnamed;

import java.util.Date;

/**
 * Accessors of the stored ReadingEvent fields (the shape of the model's Realm proxy interface).
 */
public interface ReadingEventInterface {

    int getBookId();

    void setClosedPosition(String value);

    String getSign();

    Date getOpenedTime();

    Date getClosedTime();

    int getAccountId();

    int getId();

    void setId(int value);

    void setLocalId(String value);

    void setClosedTime(Date value);

    void setOpenedTime(Date value);

    /**
     * The read time is typed as a String, as are the opened and closed positions, while the ids
     * and file type are ints.
     */
    String getReadTimeSec();

    void setOpenedPosition(String value);

    String getLocalId();

    String getClosedPosition();

    void setBookId(int value);

    void setSign(String value);

    void setFileType(int value);

    void setAccountId(int value);

    void setReadTimeSec(String value);

    String getOpenedPosition();

    int getFileType();
}
