package unnamed;

/**
 * Char compressor
 */
public final class CharCompressor extends ByteBufferEncoder {
    public CharCompressor() {
        super(4);
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public int encodeChar(char ch, StringBuilder builder) {
        char r;
        // number of chars written for this character
        int length = 1;
        if (ch == ' ') {
            r = 3;
        } else if (ch >= '0' && ch <= '9') {
            r = (char)(ch - '0' + 4);
        } else if (ch >= 'a' && ch <= 'z') {
            r = (char)(ch - 'a' + 14);
        } else if (ch < ' ') {
            // control characters get a zero prefix and are kept as they are
            builder.append('\u0000');
            r = ch;
            length = 2;
        } else if (ch >= '!' && ch <= '/') {
            builder.append(((char)(1)));
            r = (char)(ch - 33);
            length = 2;
        } else if (ch >= ':' && ch <= '@') {
            builder.append((char) 1);
            r = (char)(ch - 58 + 15);
            length = 2;
        } else if (ch >= '[' && ch <= '_') {
            builder.append((char) 1);
            r = (char)(ch - 91 + 22);
            length = 2;
        } else if (ch == '`') {
            builder.append((char) 2);
            r = (char)(ch - 96);
            length = 2;
        } else if (ch >= 'A' && ch <= 'Z') {
            builder.append((char) 2);
            r = (char)(ch - 65 + 1);
            length = 2;
        } else if (ch >= '{' && ch <= '\u007f') {
            builder.append((char) 2);
            r = (char)(ch - 123 + 27);
            length = 2;
        } else {
            // characters above 127 get an escape prefix and are encoded shifted down by 128
            builder.append('\u0001');
            builder.append('\u001E');
            return encodeChar((char)(ch - 128), builder) + 2;
        }

        builder.append(r);
        return length;
    }
}
