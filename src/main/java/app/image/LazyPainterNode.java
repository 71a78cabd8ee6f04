/*
 * Gives the image painter node a painter field that callers assign directly. getPainter returns
 * the field, which stays null until set, and construction only forwards the layout and drawing
 * settings to the superclass.
 */
package app.image;

import asyncimage.ImageNodeConfig;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class LazyPainterNode extends ImagePainterNode {

    public Painter painter;

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    public LazyPainterNode(Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean clipToBounds, String contentDescription, ImageNodeConfig config) {
        super(alignment, contentScale, alpha, colorFilter, clipToBounds, contentDescription, config);
    }
}
