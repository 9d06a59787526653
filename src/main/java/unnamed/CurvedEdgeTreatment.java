/*
 * Draws a rounded corner as an arc whose size scales with interpolation.
 */
package unnamed;

public class CurvedEdgeTreatment extends ByteBufferEncoder {

    public CurvedEdgeTreatment() {
        super(3);
    }

    public void getCornerPath(ShapePath shapePath, float roundtopvalue, float interpolation, float cornerSize) {
        // The path starts on the left edge at cornerSize × interpolation. With cornerSize 8 and
        // interpolation 0.5 it starts at y 4, and the arc's box is 8 by 8, swept roundtopvalue
        // degrees from 180.
        shapePath.reset(0.0f, cornerSize * interpolation, 180.0f, 180.0f - roundtopvalue);
        float diameter = 2.0f * cornerSize;
        shapePath.addArc(0.0f, 0.0f, diameter * interpolation, diameter * interpolation, 180.0f, roundtopvalue);
    }

}
