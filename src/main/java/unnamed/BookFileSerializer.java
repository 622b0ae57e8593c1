package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookFile;

import java.lang.reflect.Type;

public class BookFileSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object source, Type type,
                                 JsonSerializationContext jsonSerializationContext) {
        // A source that is not a BookFile fails this cast.
        BookFile bookFile = (BookFile) source;
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("size", jsonObject.createJsonElement(bookFile.getSize()));
        jsonObject.add("type", jsonObject.createJsonElement(bookFile.getType2()));
        jsonObject.add("id", jsonObject.createJsonElement(bookFile.getId()));
        jsonObject.add("storagePath", jsonObject.createJsonElement(bookFile.getStoragePath()));
        jsonObject.add("downloadId", jsonObject.createJsonElement(bookFile.getDownloadId()));
        jsonObject.add("title", jsonObject.createJsonElement(bookFile.getTitle()));
        jsonObject.add("duration", jsonObject.createJsonElement(bookFile.getDuration()));
        jsonObject.add("sequenceNo", jsonObject.createJsonElement(bookFile.getSequenceNo()));
        jsonObject.add("wrappedKeyBase64", jsonObject.createJsonElement(bookFile.getWrappedKeyString()));
        // The book is nested through the context so its own registered serializer applies; every
        // other field is written directly under a fixed key.
        jsonObject.add("book",
                ((TreeTypeAdapter.GsonContextImpl) jsonSerializationContext).serialize(
                        bookFile.getBook2()));
        return jsonObject;
    }
}
