package unnamed;

/**
 * Implements Editor and EditorCallback while declaring no members of its own.
 */
public class ImagePlugin implements Editor, EditorCallback {
}
