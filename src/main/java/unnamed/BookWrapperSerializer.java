package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.lang.reflect.Type;

public class BookWrapperSerializer implements uI {

    /**
     * Writes a book as a JSON object with fixed key names; the receiver may depend on their exact
     * spelling and casing, such as PublisherID and ISBN.
     */
    @Override
    public pI a(Object object, Type type, tI context) {
        // Only BookWrapper values may be passed, or the cast throws.
        BookWrapper bookWrapper = (BookWrapper) object;
        rI jsonObject = new rI();
        jsonObject.a("id", jsonObject.a(Integer.valueOf(bookWrapper.getId())));
        jsonObject.a("type", jsonObject.a(bookWrapper.getType()));
        jsonObject.a("title", jsonObject.a(bookWrapper.getTitle()));
        jsonObject.a("description", jsonObject.a(bookWrapper.getDescription()));
        jsonObject.a("PublisherID", jsonObject.a(Integer.valueOf(bookWrapper.getPublisherId())));
        jsonObject.a("publisher", jsonObject.a(bookWrapper.getPublisher()));
        // Primitive fields are boxed before they are written as JSON values.
        jsonObject.a("isRtl", jsonObject.a(Boolean.valueOf(bookWrapper.isRtl())));
        jsonObject.a("numberOfPages", jsonObject.a(Integer.valueOf(bookWrapper.getNumberOfPages())));
        jsonObject.a("price", jsonObject.a(Integer.valueOf(bookWrapper.getPrice())));
        jsonObject.a("currencyPrice", jsonObject.a(Float.valueOf(bookWrapper.getCurrencyPrice())));
        jsonObject.a("PhysicalPrice", jsonObject.a(Integer.valueOf(bookWrapper.getPhysicalPrice())));
        jsonObject.a("downloads", jsonObject.a(Integer.valueOf(bookWrapper.getDownloads())));
        jsonObject.a("rating", jsonObject.a(Float.valueOf(bookWrapper.getRating())));
        jsonObject.a("ISBN", jsonObject.a(bookWrapper.getIsbn()));
        jsonObject.a("firstPublishDate", jsonObject.a(bookWrapper.getFirstPublishDate()));
        jsonObject.a("publishDate", jsonObject.a(bookWrapper.getPublishDate()));
        jsonObject.a("destination", jsonObject.a(Integer.valueOf(bookWrapper.destination)));
        jsonObject.a("coverUri", jsonObject.a(bookWrapper.coverUri));
        jsonObject.a("shareUri", jsonObject.a(bookWrapper.shareUri));
        jsonObject.a("sticker", jsonObject.a(bookWrapper.sticker));
        jsonObject.a("priceColor", jsonObject.a(bookWrapper.priceColor));
        jsonObject.a("headerColor", jsonObject.a(bookWrapper.headerColor));
        jsonObject.a("offText", jsonObject.a(bookWrapper.offText));
        jsonObject.a("beforeOffPrice", jsonObject.a(Integer.valueOf(bookWrapper.getBeforeOffPrice())));
        jsonObject.a("currencyBeforeOffPrice", jsonObject.a(Float.valueOf(bookWrapper.getCurrencyBeforeOffPrice())));
        jsonObject.a("cloudBook", jsonObject.a(Boolean.valueOf(bookWrapper.cloudBook)));
        jsonObject.a("presentFileFilter", jsonObject.a(Integer.valueOf(bookWrapper.getPresentFileFilter())));
        jsonObject.a("subscriptionAvailable", jsonObject.a(Boolean.valueOf(bookWrapper.subscriptionAvailable)));
        jsonObject.a("recommendReason", jsonObject.a(bookWrapper.recommendReason));
        jsonObject.a("newsItemCreationDate", jsonObject.a(bookWrapper.newsItemCreationDate));
        jsonObject.a("newsletterId", jsonObject.a(Integer.valueOf(bookWrapper.newsletterId)));
        // The newsletter flag is written under newsletterSubscribed, not its field name.
        jsonObject.a("newsletterSubscribed", jsonObject.a(Boolean.valueOf(bookWrapper.isSubscribedToNewsletter)));

        // The context must be this FJ.a type, or the cast throws; it serializes the nested
        // collections and objects.
        FJ.a serContext = (FJ.a) context;
        // Lists and nested objects go through the context so their own registered serializers
        // apply.
        jsonObject.a("files", serContext.a(bookWrapper.files));
        jsonObject.a("rates", serContext.a(bookWrapper.rates));
        jsonObject.a("labels", serContext.a(bookWrapper.labels));
        jsonObject.a("authors", serContext.a(bookWrapper.authors));
        jsonObject.a("categories", serContext.a(bookWrapper.categories));
        jsonObject.a("physical", serContext.a(bookWrapper.physical));

        return jsonObject;
    }
}
