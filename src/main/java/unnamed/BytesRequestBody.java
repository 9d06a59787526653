/*
 * Request body backed by a slice of a byte array, with its media type and length fixed at
 * construction; writing copies contentLength bytes starting at offset into the sink.
 */
package unnamed;

public final class BytesRequestBody extends HttpRequestBody {
    public final BodyMediaType mediaType;
    public final int contentLength;
    public final byte[] content;
    public final int offset;

    public BytesRequestBody(BodyMediaType mediaType, int contentLength, byte[] content, int offset) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public BodyMediaType getContentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(ByteSink byteSink) {
        ((BufferedByteSink) byteSink).write(this.content, this.offset, this.contentLength);
    }

    @Override
    public long getContentLength() {
        return (long) this.contentLength;
    }
}
