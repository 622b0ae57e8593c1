/*
 * Contract for creating a Subscription2 from its key and for adding or removing subscriptions.
 */
package unnamed;

public interface SubscriptionRegistry {
    Subscription2 createItem(Subscription2.SubscriptionKey subscriptionKey);

    void addItem(Subscription2 subscription2);

    void removeItem(Subscription2 subscription2);
}
