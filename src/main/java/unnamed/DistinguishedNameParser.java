/*
 * Tokenizes an RFC 2253 distinguished name with a cursor that all its methods share. nextKeyword
 * leaves pos on the first character of the value. nextChar decodes a backslash escape at pos.
 * hexPair reads two hex digits without moving the cursor. Malformed input raises
 * IllegalStateException naming the whole DN.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    /**
     * Every scanning method reads this array; the constructor fills only dn and length, so the
     * array must hold the DN's characters before any call.
     */
    public char[] chars;
    public final String dn;
    /**
     * Bounds of the last keyword read; keyEnd is exclusive.
     */
    public int keyEnd;
    public int keyStart;
    public final int length;
    /**
     * Shared cursor into chars; each method starts from it and advances it.
     */
    public int pos;
    public int valueStart;

    public DistinguishedNameParser(X500Principal x500Principal) {
        this.dn = x500Principal.getName("RFC2253");
        this.length = this.dn.length();
    }

    /**
     * Trace for " CN = x": the leading space is skipped and keyStart is 1. The scan stops at the
     * space at 3, so keyEnd is 3. Spaces are skipped to '=' at 4, pos moves to 5 and then past the
     * space to 6, and "CN" is returned. Null means only spaces were left.
     */
    public final String nextKeyword() {
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        if (this.pos == this.length) {
            return null;
        }
        this.keyStart = this.pos;
        this.pos++;
        while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] != ' ') {
            this.pos++;
        }
        if (this.pos >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        this.keyEnd = this.pos;
        if (this.chars[this.pos] == ' ') {
            while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] == ' ') {
                this.pos++;
            }
            if (this.chars[this.pos] != '=' || this.pos == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
        }
        // Steps over '=' and any spaces after it.
        this.pos++;
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        // Strips an "OID." prefix from the keyword
        if (this.keyEnd - this.keyStart > 4 && this.chars[this.keyStart + 3] == '.' && (this.chars[this.keyStart] == 'O' || this.chars[this.keyStart] == 'o') && (this.chars[this.keyStart + 1] == 'I' || this.chars[this.keyStart + 1] == 'i') && (this.chars[this.keyStart + 2] == 'D' || this.chars[this.keyStart + 2] == 'd')) {
            this.keyStart += 4;
        }
        return new String(this.chars, this.keyStart, this.keyEnd - this.keyStart);
    }

    /**
     * Returns the byte value of the two hex digits at position and position+1, in either case. For
     * example, "4F" gives 4 << 4 = 64 plus 15, so 79. A non-hex character, or a pair that runs
     * past the end, throws.
     */
    public final int hexPair(int position) {
        int high;
        if (position + 1 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        int first = this.chars[position];
        // Digits subtract 48, lowercase letters 87 and uppercase letters 55, which maps '0'..'9'
        // to 0..9 and 'a'/'A'..'f'/'F' to 10..15.
        if (first >= 48 && first <= 57) {
            high = first - 48;
        } else if (first >= 97 && first <= 102) {
            high = first - 87;
        } else if (first < 65 || first > 70) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        } else {
            high = first - 55;
        }
        int shifted = high << 4;
        int second = this.chars[position + 1];
        if (second >= 48 && second <= 57) {
            return (second - 48) + shifted;
        }
        if (second >= 97 && second <= 102) {
            return (second - 87) + shifted;
        }
        if (second >= 65 && second <= 70) {
            return shifted + (second - 55);
        }
        throw new IllegalStateException("Malformed DN: " + this.dn);
    }

    // Decodes an escaped character; multi-byte UTF-8 sequences are read as hex pairs.
    public final char nextChar() {
        this.pos++;
        if (this.pos == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        // Special characters escaped directly are returned as themselves; anything else must begin
        // a hex pair.
        switch (this.chars[this.pos]) {
            case ' ':
            case '%':
            case '\\':
            case '_':
            case '\"':
            case '#':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
                return this.chars[this.pos];
            default:
                // After this step pos rests on the second hex digit.
                int value = hexPair(this.pos);
                this.pos++;
                if (value < 128) {
                    return (char) value;
                }
                // Bytes 128..191 cannot start a sequence, and this decoder takes no lead byte
                // above 247, so both decode as '?'.
                if (value < 192 || value > 247) {
                    return '?';
                }
                int byteCount = 1;
                // The lead byte sets how many continuation bytes follow and how many low bits it
                // keeps. 192..223 keeps 5 bits and takes one more byte, up to 239 keeps 4 bits and
                // takes two, and up to 247 keeps 3 bits and takes three.
                if (value <= 223) {
                    value &= 31;
                } else if (value <= 239) {
                    byteCount = 2;
                    value &= 15;
                } else {
                    byteCount = 3;
                    value &= 7;
                }
                int index = 0;
                while (index < byteCount) {
                    this.pos++;
                    // Each continuation byte must be written as its own backslash and hex pair; if
                    // one is missing the result is '?'.
                    if (this.pos == this.length || this.chars[this.pos] != '\\') {
                        return '?';
                    }
                    this.pos++;
                    int nextByte = hexPair(this.pos);
                    this.pos++;
                    if ((nextByte & 192) != 128) {
                        return '?';
                    }
                    index++;
                    // Example "\C3\A9": the lead byte 195 keeps 3. The continuation byte 169
                    // passes the 10xxxxxx check and adds 41. That gives 3 << 6 + 41 = 233, which
                    // is 'é'.
                    value = (value << 6) + (nextByte & 63);
                }
                return (char) value;
        }
    }
}
