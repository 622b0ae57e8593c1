/*
 * Gson serializer that turns a BookWrapper into a JsonObject. Scalar values are copied with
 * addProperty, some through getters and some straight from public fields. The publish date and the
 * four collections go back to the serialization context, so the adapters gson has registered for
 * those types decide their shape. Key names are written exactly as shown, including mixed
 * capitalisation such as PublisherID and PhysicalPrice, so any reader of this JSON must use the
 * same spelling.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.RateWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BookSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationCompleter) {
        // Gson passes the value as Object; registering this serializer for any type other than
        // BookWrapper makes this cast throw ClassCastException.
        BookWrapper book = (BookWrapper) object;
        JsonObject writer = new JsonObject();
        writer.addProperty("id", book.getId());
        writer.addProperty("type", book.getType());
        writer.addProperty("title", book.getTitle());
        writer.addProperty("description", book.getDescription());
        writer.addProperty("PublisherID", book.getPublisherId());
        writer.addProperty("publisher", book.getPublisher());
        writer.addProperty("isRtl", book.isRtl());
        writer.addProperty("numberOfPages", book.getNumberOfPages());
        writer.addProperty("price", book.getPriceValue());
        writer.addProperty("currencyPrice", book.getCurrencyPriceValue());
        writer.addProperty("PhysicalPrice", book.getPhysicalPrice());
        writer.addProperty("downloads", book.getDownloads());
        writer.addProperty("rating", book.getRating());
        writer.addProperty("ISBN", book.getIsbn());
        writer.addProperty("firstPublishDate", book.getFirstPublishDate());
        writer.add("publishDate", serializationCompleter.serialize(book.getPublishDate()));

        // From here on most values are read directly from public fields rather than through
        // getters.
        writer.addProperty("destination", book.destination);
        writer.addProperty("coverUri", book.coverUri);
        writer.addProperty("shareUri", book.shareUri);
        writer.addProperty("sticker", book.sticker);
        writer.addProperty("priceColor", book.priceColor);
        writer.addProperty("headerColor", book.headerColor);
        writer.addProperty("offText", book.offText);
        writer.addProperty("beforeOffPrice", book.getBeforeOffPriceInt());
        writer.addProperty("currencyBeforeOffPrice", book.getCurrencyBeforeOffPrice());
        writer.addProperty("cloudBook", book.cloudBook);
        writer.addProperty("presentFileFilter", book.getPresentFileFilter());
        writer.addProperty("subscriptionAvailable", book.subscriptionAvailable);

        ArrayList<RateWrapper> rates = book.rates;
        // The gson context writes the four collection keys.
        JsonSerializationContext context = serializationCompleter;
        writer.add("rates", context.serialize(rates));
        writer.add("labels", context.serialize(book.labels));
        writer.add("authors", context.serialize(book.authors));
        writer.add("categories", context.serialize(book.categories));
        return writer;
    }
}
