/*
 * Binds a RememberPainter's lifecycle to this node's: the painter is remembered on attach,
 * forgotten on detach and updated with null on reset, while the drawing settings go to the
 * superclass.
 */
package app.image;

import asyncimage.ImageNodeConfig;
import asyncimage.RememberPainter;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlinx.coroutines.CoroutineScope;

public final class RememberPainterNode extends ImagePainterNode {

    /**
     * Final, so the same painter serves every attach and detach cycle of this node.
     */
    public final RememberPainter painter;

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final void onAttach() {
        CoroutineScope coroutineScope = getCoroutineScope();
        RememberPainter rememberPainter = this.painter;
        // The scope is stored before onRemembered so it is already in place when that call runs;
        // each attach replaces it with the node's scope at that time.
        rememberPainter.scope = coroutineScope;
        rememberPainter.onRemembered();
    }

    @Override
    public final void onDetach() {
        this.painter.onForgotten();
    }

    @Override
    public final void onReset() {
        this.painter.update(null);
    }

    public RememberPainterNode(RememberPainter rememberPainter, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean clipToBounds, String contentDescription, ImageNodeConfig config) {
        super(alignment, contentScale, alpha, colorFilter, clipToBounds, contentDescription, config);
        this.painter = rememberPainter;
    }
}
