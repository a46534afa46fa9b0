/*
 * Stand-in for the MagicShow image-editor library's GL program: there is no GL here, so attaching
 * it to a view does nothing.
 */
package com.zero.magicshow.core;

import com.zero.magicshow.core.widget.MagicImageView;

public class OpenGLProgram {
    public OpenGLProgram() {
    }

    /**
     * No-op stand-in for binding the GL program to the view.
     */
    public void attach(MagicImageView view) {
    }
}
