/*
 * Gson serializer that turns a BookFile into a flat JSON object of its scalar fields. Only the
 * nested book is delegated to the serialization context, so whatever Gson handling is registered
 * for that type applies to it.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import ir.zennetro.mybook.taghchecore.data.BookFile;

import java.lang.reflect.Type;

public class BookFileSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object source, Type type,
                                 JsonSerializationContext jsonSerializationContext) {
        // The cast assumes Gson calls this only for BookFile values; any other source type throws
        // ClassCastException here.
        BookFile bookFile = (BookFile) source;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("size", bookFile.getSize());
        jsonObject.addProperty("type", bookFile.getType2());
        jsonObject.addProperty("id", bookFile.getId());
        jsonObject.addProperty("storagePath", bookFile.getStoragePath());
        jsonObject.addProperty("downloadId", bookFile.getDownloadId());
        jsonObject.addProperty("title", bookFile.getTitle());
        jsonObject.addProperty("duration", bookFile.getDuration());
        jsonObject.addProperty("sequenceNo", bookFile.getSequenceNo());
        // The JSON key differs from the getter name: the wrapped key string is written under
        // wrappedKeyBase64.
        jsonObject.addProperty("wrappedKeyBase64", bookFile.getWrappedKeyString());
        jsonObject.add("book",
                jsonSerializationContext.serialize(
                        bookFile.getBook2()));
        return jsonObject;
    }
}
