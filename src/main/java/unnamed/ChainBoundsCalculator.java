/*
 * Walks a graph of anchor nodes to find the smallest and largest offset reachable from a starting
 * anchor. Each step follows links to anchors of other runs, adding their margin. It also crosses
 * an anchor's own run from one side to the other using the run's size and margin. Barrier runs end
 * the walk with the value unchanged.
 */
package unnamed;

import java.util.ArrayList;

public class ChainBoundsCalculator {
    public LayoutRun owner = null;
    public ArrayList<LayoutRun> nodes = new ArrayList<>();
    public static int instanceCount = 0;

    public ChainBoundsCalculator(LayoutRun barrier, int dimension) {
        instanceCount++;
        owner = barrier;
    }

    public final long minOffset(AnchorNode startNode, long value) {
        LayoutRun owner = startNode.run;
        if (owner instanceof BarrierAnchor) return value;

        int count = startNode.targets.size();
        long result = value;

        for (int i = 0; i < count; i++) {
            AnchorLink to = startNode.targets.get(i);
            if (to instanceof AnchorNode) {
                AnchorNode ep = (AnchorNode) to;
                // Links into the same run are skipped; that run is crossed only through the size
                // step below.
                if (ep.run != owner) {
                    result = Math.min(result, minOffset(ep, ep.margin + value));
                }
            }
        }

        // From a run's end the walk steps back to its start by subtracting the run size and also
        // counts the start margin. Value 50, size 30 and start margin 4 give a walk from the start
        // anchor at 20 and a bound of 16.
        if (startNode == owner.end) {
            final long offset = owner.getSize();
            AnchorNode minimum = owner.start;

            result = Math.min(Math.min(result, minOffset(minimum, value - offset)), value - offset - owner.start.margin);
        }
        return result;
    }

    public final long maxOffset(AnchorNode startAnchor, long value) {
        LayoutRun widget = startAnchor.run;
        if (widget instanceof BarrierAnchor) return value;

        int count = startAnchor.targets.size();
        long result = value;
        for (int i = 0; i < count; i++) {
            AnchorLink n = startAnchor.targets.get(i);
            if (n instanceof AnchorNode) {
                AnchorNode anchor = (AnchorNode) n;
                if (anchor.run != widget) {
                    result = Math.max(result, maxOffset(anchor, value + anchor.margin));
                }
            }
        }
        // Mirror of the end case: value 10, size 30 and end margin 5 walk from the end anchor at
        // 40 and give a bound of 35.
        if (startAnchor == widget.start) {
            long boundsWidth = widget.getSize();
            AnchorNode anchor = widget.end;

            result = Math.max(Math.max(result, maxOffset(anchor, value + boundsWidth)), value + boundsWidth - widget.end.margin);
        }
        return result;
    }
}
