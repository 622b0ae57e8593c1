/*
 * Declares a getter and a setter for every stored notification field, so code can read or write a
 * notification through this interface without naming the model class.
 */
package unnamed;

/**
 * Accessors of the stored NotificationWrapper fields (the shape of the model's Realm proxy interface).
 */
public interface NotificationInfo {

    boolean isSeen();

    int getImageType();

    String getBannerDataJson();

    int getUserId();

    int getId();

    void setId(int id);

    void setTitle(String title);

    void setType(int type);

    void setSeen(boolean seen);

    int getType();

    void setDescription(String description);

    /**
     * The creation date is kept as a String, so any parsing or ordering by date is up to the
     * caller.
     */
    String getCreationDate();

    String getTitle();

    void setUserId(int userId);

    String getImageUri();

    void setImageType(int imageType);

    void setCreationDate(String creationDate);

    void setImageUri(String imageUri);

    String getDescription();

    void setBannerDataJson(String bannerDataJson);
}
