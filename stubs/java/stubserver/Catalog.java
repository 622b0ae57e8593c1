// Stand-in for the app's servers (test use only): the book catalogue, read from
// stubs/data/catalog.json, with the book files and covers made from that data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Catalog {
    /** File types as the app numbers them: pdf full/sample, epub full/sample, audio track. */
    public static final int PDF = 1, PDF_SAMPLE = 2, EPUB = 3, EPUB_SAMPLE = 4, AUDIO = 8;

    public static final class BookFile {
        public int id;
        public int type;
        public String title;
        public int sequenceNo;
        public long duration;
        public byte[] data;
        public String mime;
    }

    public static final class Book {
        public int id;
        public String title;
        public String kind; // epub, pdf or audio
        public int price;
        public int beforeOffPrice;
        public int publisherId;
        public String publisher;
        public int[] authors;
        public int[] categories;
        public float rating;
        public int pages;
        public String publishDate;
        public int downloads;
        public String description;
        public byte[] cover;
        public final List<BookFile> files = new ArrayList<>();

        public boolean isFree() {
            return price == 0;
        }

        public boolean isAudio() {
            return "audio".equals(kind);
        }

        public BookFile file(int type) {
            for (BookFile f : files) if (f.type == type) return f;
            return null;
        }

        public BookFile fileById(int fileId) {
            for (BookFile f : files) if (f.id == fileId) return f;
            return null;
        }

        /** The full file type of a text book, or of its sample. */
        public int fileType(boolean sample) {
            if ("pdf".equals(kind)) return sample ? PDF_SAMPLE : PDF;
            return sample ? EPUB_SAMPLE : EPUB;
        }
    }

    public final Map<Integer, Book> books = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> authors = new LinkedHashMap<>();
    public final Map<Integer, String> categories = new LinkedHashMap<>();
    public final JsonArray boxes;

    public Catalog(Path dataFile) throws IOException {
        JsonObject root;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(r).getAsJsonObject();
        }
        Map<Integer, String> publishers = new LinkedHashMap<>();
        for (JsonElement e : root.getAsJsonArray("publishers")) {
            publishers.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement e : root.getAsJsonArray("categories")) {
            categories.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("title").getAsString());
        }
        for (JsonElement e : root.getAsJsonArray("authors")) {
            authors.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        boxes = root.getAsJsonArray("boxes");
        int nextFileId = 1;
        for (JsonElement e : root.getAsJsonArray("books")) {
            JsonObject o = e.getAsJsonObject();
            Book b = new Book();
            b.id = o.get("id").getAsInt();
            b.title = o.get("title").getAsString();
            b.kind = o.get("kind").getAsString();
            b.price = o.get("price").getAsInt();
            b.beforeOffPrice = o.get("beforeOffPrice").getAsInt();
            b.publisherId = o.get("publisher").getAsInt();
            b.publisher = publishers.get(b.publisherId);
            b.authors = ints(o.getAsJsonArray("authors"));
            b.categories = ints(o.getAsJsonArray("categories"));
            b.rating = o.get("rating").getAsFloat();
            b.pages = o.get("pages").getAsInt();
            b.publishDate = o.get("publishDate").getAsString();
            b.downloads = o.get("downloads").getAsInt();
            b.description = o.get("description").getAsString();
            b.cover = Content.cover(b.title, o.get("color").getAsString());
            String author = authorNames(b);
            if (b.isAudio()) {
                int seq = 0;
                for (JsonElement t : o.getAsJsonArray("tracks")) {
                    JsonArray track = t.getAsJsonArray();
                    BookFile f = new BookFile();
                    f.id = nextFileId++;
                    f.type = AUDIO;
                    f.title = track.get(0).getAsString();
                    f.sequenceNo = seq++;
                    f.duration = track.get(1).getAsInt() * 1000L;
                    f.data = Content.wav(track.get(1).getAsInt(), track.get(2).getAsInt());
                    f.mime = "audio/wav";
                    b.files.add(f);
                }
            } else {
                List<String[]> chapters = new ArrayList<>();
                for (JsonElement c : o.getAsJsonArray("chapters")) {
                    chapters.add(new String[]{c.getAsJsonArray().get(0).getAsString(), c.getAsJsonArray().get(1).getAsString()});
                }
                List<String[]> sample = chapters.subList(0, 1);
                boolean pdf = "pdf".equals(b.kind);
                for (int s = 0; s < 2; s++) {
                    BookFile f = new BookFile();
                    f.id = nextFileId++;
                    f.type = b.fileType(s == 1);
                    f.title = b.title;
                    List<String[]> text = s == 1 ? sample : chapters;
                    f.data = pdf ? Content.pdf(b.title, text) : Content.epub(b.id, b.title, author, text);
                    f.mime = pdf ? "application/pdf" : "application/epub+zip";
                    b.files.add(f);
                }
            }
            books.put(b.id, b);
        }
    }

    private static int[] ints(JsonArray a) {
        int[] r = new int[a.size()];
        for (int i = 0; i < r.length; i++) r[i] = a.get(i).getAsInt();
        return r;
    }

    public String authorNames(Book b) {
        StringBuilder s = new StringBuilder();
        for (int id : b.authors) {
            JsonObject a = authors.get(id);
            if (s.length() > 0) s.append(", ");
            s.append(a.get("firstName").getAsString()).append(' ').append(a.get("lastName").getAsString());
        }
        return s.toString();
    }

    /** The book as the app's BookWrapper reads it (Gson field names of that class). */
    public JsonObject bookJson(Book b, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("title", b.title);
        o.addProperty("description", b.description);
        o.addProperty("publisher", b.publisher);
        o.addProperty("PublisherID", b.publisherId);
        o.addProperty("rating", b.rating);
        o.addProperty("price", b.price);
        o.addProperty("beforeOffPrice", b.beforeOffPrice);
        o.addProperty("currencyPrice", b.price);
        o.addProperty("currencyBeforeOffPrice", b.beforeOffPrice);
        o.addProperty("type", b.isAudio() ? "Audio" : "Book");
        o.addProperty("numberOfPages", b.pages);
        o.addProperty("downloads", b.downloads);
        o.addProperty("publishDate", b.publishDate);
        o.addProperty("firstPublishDate", b.publishDate);
        o.addProperty("isRtl", false);
        o.addProperty("coverUri", base + "/covers/" + b.id + ".png");
        o.addProperty("shareUri", base + "/book/" + b.id);
        o.addProperty("shareText", b.title);
        if (b.beforeOffPrice > b.price) {
            o.addProperty("offText", (100 - b.price * 100 / b.beforeOffPrice) + "%");
        }
        JsonArray files = new JsonArray();
        for (BookFile f : b.files) {
            JsonObject fo = new JsonObject();
            fo.addProperty("id", f.id);
            fo.addProperty("type", f.type);
            fo.addProperty("title", f.title);
            fo.addProperty("size", f.data.length);
            fo.addProperty("duration", f.duration);
            fo.addProperty("sequenceNo", f.sequenceNo);
            files.add(fo);
        }
        o.add("files", files);
        JsonArray as = new JsonArray();
        for (int id : b.authors) as.add(authors.get(id).deepCopy());
        o.add("authors", as);
        JsonArray cs = new JsonArray();
        for (int id : b.categories) {
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("title", categories.get(id));
            cs.add(c);
        }
        o.add("categories", cs);
        return o;
    }
}
