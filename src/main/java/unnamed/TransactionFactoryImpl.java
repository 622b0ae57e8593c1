/*
 * HeaderParser that builds every field as a ContentTransferEncodingParser, whatever the field
 * name.
 */
package unnamed;

public final class TransactionFactoryImpl implements HeaderParser {
    @Override
    public MimeField createTransaction(String fieldName, String rawBody, HeaderContent content) {
        return new ContentTransferEncodingParser(fieldName, rawBody, content);
    }
}
