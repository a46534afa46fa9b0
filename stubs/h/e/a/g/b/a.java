/*
 * Stand-in for the MagicShow image-editor library (obfuscated name of its GL program): there is
 * no GL here, so attaching it to a view does nothing.
 */
package h.e.a.g.b;

import com.zero.magicshow.core.widget.MagicImageView;

public class a {
    public a() {
    }

    /**
     * No-op stand-in for binding the GL program to the view.
     */
    public void a(MagicImageView view) {
    }
}
