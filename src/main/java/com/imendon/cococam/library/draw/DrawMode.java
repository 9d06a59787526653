package com.imendon.cococam.library.draw;

/**
 * How a stroke acts on the drawing: DRAW paints with its tool, ERASE clears what it covers.
 */
public enum DrawMode {
    DRAW,
    ERASE
}
