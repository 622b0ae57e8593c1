/*
 * Gson serializer that builds a flat JsonObject from a BookWrapper by hand. Scalar fields are
 * copied with addProperty, and nested values are handed to the serialization context. The key
 * names fix the output, including the mixed casing of PublisherID, PhysicalPrice and ISBN.
 * Renaming a key here changes the JSON that is produced.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.lang.reflect.Type;

public class BookWrapperSerializer implements JsonSerializer {

    @Override
    public JsonElement serialize(Object object, Type type, JsonSerializationContext context) {
        // The cast is unconditional, so any argument that is not a BookWrapper throws
        // ClassCastException before anything is written.
        BookWrapper bookWrapper = (BookWrapper) object;
        JsonObject jsonObject = new JsonObject();
        // Primitive getter results are boxed because addProperty takes Number, Boolean, String or
        // Character. Gson stores a null String value as JSON null, so the key is still written.
        jsonObject.addProperty("id", Integer.valueOf(bookWrapper.getId()));
        jsonObject.addProperty("type", bookWrapper.getType());
        jsonObject.addProperty("title", bookWrapper.getTitle());
        jsonObject.addProperty("description", bookWrapper.getDescription());
        jsonObject.addProperty("PublisherID", Integer.valueOf(bookWrapper.getPublisherId()));
        jsonObject.addProperty("publisher", bookWrapper.getPublisher());
        jsonObject.addProperty("isRtl", Boolean.valueOf(bookWrapper.isRtl()));
        jsonObject.addProperty("numberOfPages", Integer.valueOf(bookWrapper.getNumberOfPages()));
        jsonObject.addProperty("price", Double.valueOf(bookWrapper.getPrice()));
        jsonObject.addProperty("currencyPrice", Float.valueOf(bookWrapper.getCurrencyPrice()));
        jsonObject.addProperty("PhysicalPrice", Integer.valueOf(bookWrapper.getPhysicalPrice()));
        jsonObject.addProperty("downloads", Integer.valueOf(bookWrapper.getDownloads()));
        jsonObject.addProperty("rating", Float.valueOf(bookWrapper.getRating()));
        jsonObject.addProperty("ISBN", bookWrapper.getIsbn());
        jsonObject.addProperty("firstPublishDate", bookWrapper.getFirstPublishDate());
        // publishDate goes through the context rather than addProperty. Its format therefore comes
        // from whatever adapter the Gson instance has for that type.
        jsonObject.add("publishDate", context.serialize(bookWrapper.getPublishDate()));
        // From here several values are read straight from public fields instead of getters.
        jsonObject.addProperty("destination", Integer.valueOf(bookWrapper.destination));
        jsonObject.addProperty("coverUri", bookWrapper.coverUri);
        jsonObject.addProperty("shareUri", bookWrapper.shareUri);
        jsonObject.addProperty("sticker", bookWrapper.sticker);
        jsonObject.addProperty("priceColor", bookWrapper.priceColor);
        jsonObject.addProperty("headerColor", bookWrapper.headerColor);
        jsonObject.addProperty("offText", bookWrapper.offText);
        jsonObject.addProperty("beforeOffPrice", Float.valueOf(bookWrapper.getBeforeOffPrice()));
        jsonObject.addProperty("currencyBeforeOffPrice", Float.valueOf(bookWrapper.getCurrencyBeforeOffPrice()));
        jsonObject.addProperty("cloudBook", Boolean.valueOf(bookWrapper.cloudBook));
        jsonObject.addProperty("presentFileFilter", Integer.valueOf(bookWrapper.getPresentFileFilter()));
        jsonObject.addProperty("subscriptionAvailable", Boolean.valueOf(bookWrapper.subscriptionAvailable));
        jsonObject.addProperty("recommendReason", bookWrapper.recommendReason);
        jsonObject.addProperty("newsItemCreationDate", bookWrapper.newsItemCreationDate);
        jsonObject.addProperty("newsletterId", Integer.valueOf(bookWrapper.newsletterId));
        // The key newsletterSubscribed differs from the field name isSubscribedToNewsletter.
        // Anything reading this JSON must use the key.
        jsonObject.addProperty("newsletterSubscribed", Boolean.valueOf(bookWrapper.isSubscribedToNewsletter));

        // The gson context serializes the nested collections and objects.
        JsonSerializationContext serContext = context;
        // context.serialize returns JsonNull for a null value, so each of these keys is present
        // even when the field is null.
        jsonObject.add("files", serContext.serialize(bookWrapper.files));
        jsonObject.add("rates", serContext.serialize(bookWrapper.rates));
        jsonObject.add("labels", serContext.serialize(bookWrapper.labels));
        jsonObject.add("authors", serContext.serialize(bookWrapper.authors));
        jsonObject.add("categories", serContext.serialize(bookWrapper.categories));
        jsonObject.add("physical", serContext.serialize(bookWrapper.physical));

        return jsonObject;
    }
}
