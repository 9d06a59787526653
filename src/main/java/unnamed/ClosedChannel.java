/*
 * A marker node for a closed channel. The offer and receive results are the node itself, and both
 * resume attempts report RESUMED. The completion and send callbacks do nothing. getCloseCause
 * builds a new ChannelClosedException on each call. toString prints "Closed@", the identity hash
 * in hex, and "[null]".
 */
package unnamed;

public final class ClosedChannel<E> extends SendNode implements ReceiveResult<E> {
    @Override
    public Object getOfferResult() {
        return this;
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public void completeResumeReceive() {
    }

    public final Throwable getCloseCause() {
        return new ChannelClosedException("Channel was closed");
    }

    @Override
    public void resumeSend(E e) {
    }

    @Override
    public String toString() {
        return StringBuilders.of("Closed@").append(CommonUtils.identityHashHex(this)).append('[').append((Object) null).append(']').toString();
    }

    @Override
    public ResumeToken tryResumeReceive(ListNode.Prepare prepare) {
        return ResumeMarkers.RESUMED;
    }

    @Override
    public ResumeToken tryResumeSend(E e, ListNode.Prepare prepare) {
        return ResumeMarkers.RESUMED;
    }
}
