// Stand-in for an ads JSON-writer callback: writes its part of a request log.
package K1;

import android.util.JsonWriter;
import java.io.IOException;

public interface c_2 {
    void i(JsonWriter writer) throws IOException;
}
