/*
 * Four ready-made text direction heuristics. Two always report a fixed direction. The other two
 * scan for the first strongly directional character and fall back to a fixed default when none is
 * found. Each check validates the range, asks the heuristic's algorithm for a verdict if it has
 * one, and otherwise uses isRtl; both first-strong constants share one stateless
 * FirstStrongHeuristic.
 */
package unnamed;

public final class TextDirections {

    public static final DirectionHeuristic LTR;

    public static final DirectionHeuristic RTL;

    public static final DirectionHeuristic FIRST_STRONG_LTR;

    public static final DirectionHeuristic FIRST_STRONG_RTL;

    static {
        // With no algorithm, isRtlText skips scanning and always answers with the fixed direction.
        LTR = new FixedDirectionHeuristic(null, false);
        RTL = new FixedDirectionHeuristic(null, true);
        FIRST_STRONG_LTR = new FixedDirectionHeuristic(
                FirstStrongHeuristic.INSTANCE, false);
        FIRST_STRONG_RTL = new FixedDirectionHeuristic(
                FirstStrongHeuristic.INSTANCE, true);
    }

    public interface TextDirectionAlgorithm {

        int detect(CharSequence text, int start, int length);
    }

    public static abstract class BaseDirectionHeuristic implements DirectionHeuristic {

        public final TextDirectionAlgorithm algorithm;

        public BaseDirectionHeuristic(TextDirectionAlgorithm algorithm) {
            this.algorithm = algorithm;
        }

        public boolean isRtlText(CharSequence text, int start, int length) {
            // Negative start or length, or a range running past the end of the text, is rejected;
            // for text of length 5, start 3 with length 3 throws because 5 - 3 < 3.
            if (start < 0 || length < 0 || text.length() - length < start) {
                throw new IllegalArgumentException();
            }
            final TextDirectionAlgorithm algorithm = this.algorithm;
            if (algorithm == null) {
                return isRtl();
            }
            // 0 表示从右到左，1 表示从左到右，其余交给固定方向
            switch (algorithm.detect(text, start, length)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return isRtl();
            }
        }

        public abstract boolean isRtl();
    }

    public static class FirstStrongHeuristic implements TextDirectionAlgorithm {

        public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        @Override
        public int detect(CharSequence text, int start, int length) {
            final int end = start + length;
            // 2 means no strong character has been seen yet, and the loop stops at the first
            // character that yields 0 or 1.
            int result = 2;
            while (start < end && result == 2) {
                // The text is examined one char at a time, from start up to start + length.
                final byte directionality = Character.getDirectionality(text.charAt(start));
                switch (directionality) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT: result = 1; break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING: // fall through
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE: result = 0; break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING: // fall through
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE: result = 1; break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT: result = 0; break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC: result = 0; break;
                    // Weak and neutral classes such as digits, spaces and punctuation keep the
                    // scan going; for "123 abc" the scan reaches 'a' and returns 1.
                    default: result = 2;
                }
                start++;
            }
            return result;
        }
    }

    public static class FixedDirectionHeuristic extends BaseDirectionHeuristic {

        public final boolean fixedDirection;

        public FixedDirectionHeuristic(TextDirectionAlgorithm algorithm, boolean fixedDirection) {
            super(algorithm);
            this.fixedDirection = fixedDirection;
        }

        @Override
        public boolean isRtl() {
            // Used both when there is no algorithm and when the scan finds no strong character.
            return fixedDirection;
        }
    }
}
