package unnamed;

import javax.security.auth.x500.X500Principal;

/**
 * Cursor over the {@code RFC2253} form of an {@link X500Principal}.
 *
 * @see X500Principal#getName(String)
 */
public final class X500NameParser {
    public int pos;
    public int tokenStart;
    public int tokenEnd;
    public int valueStart;
    public char[] chars;
    public final String name;
    public final int length;

    /**
     * Returns the next character for a name being parsed, decoding an
     * escaped UTF-8 sequence. If the bytes are not UTF-8 chars,
     * {@code '?'} is returned.
     */
    public final char nextChar() {
        // Expects pos on a backslash. It moves to the escaped character, and reaching length means
        // the escape is cut off.
        pos++;
        if (pos == length) {
            throw new IllegalStateException(StringBuilderFactory.create("Unexpected end of DN: ").append(name).toString());
        }

        char letter = chars[pos];

        // A special character escaped by a backslash is returned as it is, and no hex is read.
        switch (letter) {
            case ' ':
            case '%':
            case '\\':
            case '_':
            case '"':
            case '#':
            case ';':
            case '<':
            case '>':
                return chars[pos];
            case '+':
            case ',':
            case '=':
                return chars[pos];
            case '*':
                return chars[pos];
            default:
                break;
        }

        // Otherwise the escape is a hex byte. Afterwards pos rests on the last consumed character.
        // For example, "\C3\A9" gives lead 0xC3, so res = 0x03, then (0x03 << 6) + 0x29 = 233.
        int res = hexDigit(pos);
        pos++;
        if (res < 128) { // one byte: 0-7F
            return (char) res;
        } else if (res >= 192 && res <= 247) { // 2+ bytes: [C0-DF][80-BF]
            int count;
            if (res <= 223) { // 2 bytes
                count = 1;
                res = res & 0x1F;
            } else if (res <= 239) { // 3 bytes
                count = 2;
                res = res & 0x0F;
            } else { // 4 bytes
                count = 3;
                res = res & 0x07;
            }

            int b;
            for (int i = 0; i < count; i++) {
                pos++;
                // Each continuation byte must be another backslash-escaped hex pair, or '?' is
                // returned.
                if (pos == length || chars[pos] != '\\') {
                    return '?';
                }
                pos++;

                b = hexDigit(pos);
                pos++;

                // A continuation byte must match 10xxxxxx.
                if ((b & 0xC0) != 0x80) {
                    return '?';
                }

                res = (res << 6) + (b & 0x3F);
            }

            return (char) res;
        }

        return '?';
    }

    /**
     * @param name the principal whose RFC 2253 name is parsed
     */
    public X500NameParser(X500Principal name) {
        this.name = name.getName(X500Principal.RFC2253);
        this.length = this.name.length();
    }

    /**
     * Translates the hex pair starting at {@code position} to a byte
     */
    public final int hexDigit(int position) {
        // Needs both characters of the pair. Either letter case is accepted, and the result is
        // 0–255. For example, "3f" gives 63.
        int next = position + 1;
        if (next >= length) {
            throw new IllegalStateException(StringBuilderFactory.create("Malformed DN: ").append(name).toString());
        }

        int high = chars[position];
        if (high >= '0' && high <= '9') {
            high = high - '0';
        } else if (high >= 'a' && high <= 'f') {
            high = high - 'a' + 10;
        } else {
            if (high < 'A' || high > 'F') {
                throw new IllegalStateException(StringBuilderFactory.create("Malformed DN: ").append(name).toString());
            }
            high = high - 'A' + 10;
        }

        int low = chars[next];
        if (low >= '0' && low <= '9') {
            low = low - '0';
        } else if (low >= 'a' && low <= 'f') {
            low = low - 'a' + 10;
        } else {
            if (low < 'A' || low > 'F') {
                throw new IllegalStateException(StringBuilderFactory.create("Malformed DN: ").append(name).toString());
            }
            low = low - 'A' + 10;
        }

        return (high << 4) + low;
    }

    /**
     * Gets the next token.
     *
     * @return The token or {@code null} if end of DN.
     */
    public final String nextKeyword() {
        // Skip preceding space chars
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }

        // Returns null once only spaces remain.
        if (pos == length) {
            return null; // EOF
        }

        int beg = pos;

        // Get the token
        for (pos++; pos < length
            && chars[pos] != '='
            && chars[pos] != ' ';
             pos++);

        // A keyword must be followed by '=' or a space before the end of the name.
        if (pos >= length) {
            throw new IllegalStateException(StringBuilderFactory.create("Unexpected end of DN: ").append(name).toString());
        }

        tokenEnd = pos;

        // Skip trailing space chars before '='.
        if (chars[pos] == ' ') {
            while (pos < length && chars[pos] != '=' && chars[pos] == ' ') {
                pos++;
            }

            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException(StringBuilderFactory.create("Unexpected end of DN: ").append(name).toString());
            }
        }

        pos++; // skip '='

        // Skip space chars between '=' and value
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }

        tokenStart = beg;

        // skip 'oid.'
        if (tokenEnd - tokenStart > 4
            && chars[tokenStart + 3] == '.'
            && (chars[tokenStart] == 'O' || chars[tokenStart] == 'o')
            && (chars[tokenStart + 1] == 'I' || chars[tokenStart + 1] == 'i')
            && (chars[tokenStart + 2] == 'D' || chars[tokenStart + 2] == 'd')) {
            tokenStart += 4;
        }

        // On return, pos is at the first non-space character of the value.
        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }
}
