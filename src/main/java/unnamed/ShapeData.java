/*
 * Holds a vertex with its incoming and outgoing tangent points; the no-argument constructor gives
 * each one its own new point at (0, 0).
 */
package unnamed;

import android.graphics.PointF;

public class ShapeData {
  public final PointF vertex;
  public final PointF inTangent;
  public final PointF outTangent;

  /**
   * 一组参数构造方法。
   */
  public ShapeData(PointF vertex, PointF inTangent, PointF outTangent) {
    this.vertex = vertex;
    this.inTangent = inTangent;
    this.outTangent = outTangent;
  }

  /**
   * 无参数构造方法。
   */
  public ShapeData() {
    vertex = new PointF();
    inTangent = new PointF();
    outTangent = new PointF();
  }
}
