/*
 * Holds gradient stops as two parallel arrays, where colors[i] sits at positions[i]; the
 * fixed-size constructors spread stops evenly from 0 to 1.
 */
package unnamed;

import java.util.List;

public final class ColorStops {

    public final int[] colors;

    public final float[] positions;

    public ColorStops(int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.positions = new float[]{0.0f, 1.0f};
    }

    public ColorStops(int startColor, int centerColor, int endColor) {
        this.colors = new int[]{startColor, centerColor, endColor};
        this.positions = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Length follows colorList. positionList needs at least as many entries or get throws, extra
     * positions are ignored, and a null element fails on unboxing.
     */
    public ColorStops(List<Integer> colorList, List<Float> positionList) {
        int size = colorList.size();
        this.colors = new int[size];
        this.positions = new float[size];
        for (int i = 0; i < size; i++) {
            this.colors[i] = colorList.get(i).intValue();
            this.positions[i] = positionList.get(i).floatValue();
        }
    }
}
