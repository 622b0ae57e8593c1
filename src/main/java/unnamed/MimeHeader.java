/*
 * Header field that holds a name, a raw value and the HeaderContent parser chosen for it, and
 * prints itself as "name: value". The static block compiles a header-name pattern and fills a map
 * from lowercase header names to parser singletons.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class MimeHeader implements MimeField {
    public final HeaderContent parser;
    public final String value;
    public final String name;

    /**
     * Arguments are stored as given, without trimming or checks, so toString shows exactly what
     * was passed.
     */
    public MimeHeader(String name, String value, HeaderContent parser) {
        super();
        this.name = name;
        this.value = value;
        this.parser = parser;
    }

    @Override
    public HeaderContent getParser() {
        return this.parser;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // For example, name "Subject" and value "Hi" give "Subject: Hi"; a null value prints as
        // "null".
        return this.name + ": " + this.value;
    }

    static {
        // The class covers printable ASCII from 0x21 to 0x7e but skips 0x3a, the colon, so the
        // name must be at least one character and stops at the first colon.
        Pattern.compile("^([\\x21-\\x39\\x3b-\\x7e]+):");
        Map parsers = new HashMap();
        HeaderFieldParser unstructuredParser = UnstructuredParser.PARSER;
        HeaderFieldParser contentTransferEncodingParser = ContentTransferEncodingParser.PARSER;
        // Keys are lowercased when stored, so a lookup must lowercase the header name first to
        // match "Content-Type" written in any case.
        parsers.put("Content-Transfer-Encoding".toLowerCase(), contentTransferEncodingParser);
        HeaderFieldParser contentTypeParser = ContentTypeParser.PARSER;
        parsers.put("Content-Type".toLowerCase(), contentTypeParser);
        HeaderFieldParser contentDispositionParser = ContentDispositionParser.PARSER;
        parsers.put("Content-Disposition".toLowerCase(), contentDispositionParser);
        HeaderFieldParser dateParser = DateParser.PARSER;
        parsers.put("Date".toLowerCase(), dateParser);
        // Each Resent- variant maps to the same parser instance as its base header.
        parsers.put("Resent-Date".toLowerCase(), dateParser);
        HeaderFieldParser fromParser = FromParser.PARSER;
        parsers.put("From".toLowerCase(), fromParser);
        parsers.put("Resent-From".toLowerCase(), fromParser);
        HeaderFieldParser senderParser = SenderParser.PARSER;
        parsers.put("Sender".toLowerCase(), senderParser);
        parsers.put("Resent-Sender".toLowerCase(), senderParser);
        HeaderFieldParser recipientsParser = RecipientsParser.PARSER;
        // To, Cc, Bcc, Reply-To and their Resent- forms all share the single RecipientsParser
        // instance.
        parsers.put("To".toLowerCase(), recipientsParser);
        parsers.put("Resent-To".toLowerCase(), recipientsParser);
        parsers.put("Cc".toLowerCase(), recipientsParser);
        parsers.put("Resent-Cc".toLowerCase(), recipientsParser);
        parsers.put("Bcc".toLowerCase(), recipientsParser);
        parsers.put("Resent-Bcc".toLowerCase(), recipientsParser);
        parsers.put("Reply-To".toLowerCase(), recipientsParser);
    }
}
