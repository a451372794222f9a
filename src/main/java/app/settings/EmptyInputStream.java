/*
 * An InputStream whose read returns 0 forever when mode is 0, and -1, end of stream, for any other
 * mode.
 */
package app.settings;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    public final int mode;
    public EmptyInputStream(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int read() {
        return (mode == 0 ? 0 : -1);
    }
}
