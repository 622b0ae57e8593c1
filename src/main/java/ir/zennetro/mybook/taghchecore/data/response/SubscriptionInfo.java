/*
 * Holds the subscription expiry text, index data, remaining seconds and a list of items on desk.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import java.util.List;

public class SubscriptionInfo {
    public String expirationDate;
    public String indexData;
    public long subscriptionRemainingSeconds;
    public List<ItemsOnDesk> itemsOnDesk;
}
