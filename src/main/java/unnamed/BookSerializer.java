package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.RateWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Writes a BookWrapper as one flat JSON object. Key names are written exactly as given, including
 * the mixed-case "PublisherID", "PhysicalPrice" and "ISBN", so any reader must use the same
 * spelling.
 */
public class BookSerializer implements JsonSerializer {
    @Override
    public JsonValue serialize(Object object, Type type, SerializationContext serializationCompleter) {
        BookWrapper book = (BookWrapper) object;
        JsonObjectWriter writer = new JsonObjectWriter();
        writer.put("id", writer.createValue(book.getId()));
        writer.put("type", writer.createValue(book.getType()));
        writer.put("title", writer.createValue(book.getTitle()));
        writer.put("description", writer.createValue(book.getDescription()));
        writer.put("PublisherID", writer.createValue(book.getPublisherId()));
        writer.put("publisher", writer.createValue(book.getPublisher()));
        writer.put("isRtl", writer.createValue(book.isRtl()));
        writer.put("numberOfPages", writer.createValue(book.getNumberOfPages()));
        writer.put("price", writer.createValue(book.getPriceValue()));
        writer.put("currencyPrice", writer.createValue(book.getCurrencyPriceValue()));
        writer.put("PhysicalPrice", writer.createValue(book.getPhysicalPrice()));
        writer.put("downloads", writer.createValue(book.getDownloads()));
        writer.put("rating", writer.createValue(book.getRating()));
        writer.put("ISBN", writer.createValue(book.getIsbn()));
        writer.put("firstPublishDate", writer.createValue(book.getFirstPublishDate()));
        writer.put("publishDate", writer.createValue(book.getPublishDate()));

        writer.put("destination", writer.createValue(book.destination));
        writer.put("coverUri", writer.createValue(book.coverUri));
        writer.put("shareUri", writer.createValue(book.shareUri));
        writer.put("sticker", writer.createValue(book.sticker));
        writer.put("priceColor", writer.createValue(book.priceColor));
        writer.put("headerColor", writer.createValue(book.headerColor));
        writer.put("offText", writer.createValue(book.offText));
        writer.put("beforeOffPrice", writer.createValue(book.getBeforeOffPriceInt()));
        writer.put("currencyBeforeOffPrice", writer.createValue(book.getCurrencyBeforeOffPrice()));
        writer.put("cloudBook", writer.createValue(book.cloudBook));
        writer.put("presentFileFilter", writer.createValue(book.getPresentFileFilter()));
        writer.put("subscriptionAvailable", writer.createValue(book.subscriptionAvailable));

        // Collection fields are not written inline: rates, labels, authors and categories are
        // handed to the collection serializer so each element is serialized by its own serializer.
        ArrayList<RateWrapper> rates = book.rates;
        // The context must be a Serializers.CollectionSerializer; any other context type makes
        // this cast throw ClassCastException before the four collection keys are written.
        Serializers.CollectionSerializer context = (Serializers.CollectionSerializer) serializationCompleter;
        writer.put("rates", context.serialize(rates));
        writer.put("labels", context.serialize(book.labels));
        writer.put("authors", context.serialize(book.authors));
        writer.put("categories", context.serialize(book.categories));
        return writer;
    }
}
