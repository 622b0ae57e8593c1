/*
 * Declares the getter and setter pairs that read and write the fields of a stored purchase record.
 * They cover the store's purchase data, such as sku, token, order, time, state, payload and
 * signature, plus the app's own callback, response, message and status values and an int id. The
 * interface stores nothing itself; implementations hold the values.
 */
package unnamed;

/**
 * Accessors of the stored PurchaseWrapper fields (the shape of the model's Realm proxy interface).
 */
public interface PurchaseInterface {

    void setToken(String s);

    String getSku();

    String getToken();

    void setCallback(String callback);

    void setSignature(String signature);

    void setResponseMessage(String responseMessage);

    long getPurchaseTime();

    int getPurchaseState();

    String getOriginalJson();

    int getResponseCode();

    int getId();

    void setId(int s);

    String getPayload();

    String getSignature();

    void setPurchaseTime(long purchaseTime);

    void setPayload(String payload);

    void setItemType(String itemType);

    void setResponseCode(int responseCode);

    String getOrderId();

    String getPackageName();

    void setSku(String sku);

    String getMessage();

    void setOriginalJson(String originalJson);

    String getItemType();

    void setPurchaseState(int purchaseState);

    void setPackageName(String packageName);

    String getCallback();

    void setOrderId(String orderId);

    int getStatus();

    String getResponseMessage();

    void setStatus(int value);

    void setMessage(String message);
}
