package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * The reply to a log batch: how long to wait before the next one.
 */
public class ResponseParser
{
    public final long waitMillis;

    /**
     * Package-private, so instances come from parse.
     */
    ResponseParser(long waitMillis)
    {
        this.waitMillis = waitMillis;
    }

    public static ResponseParser parse(Reader reader) throws IOException
    {
        JsonReader json = new JsonReader(reader);
        Long waitMillis = null;
        // The top level must be a JSON object.
        json.beginObject();
        while (json.hasNext())
        {
            if (json.nextName().equals("nextRequestWaitMillis"))
            {
                // nextLong takes the number written as a JSON number or a string
                waitMillis = json.nextLong();
            } else
            {
                json.skipValue();
            }
        }
        // The field is required. Other fields are skipped, and a repeated field keeps its last
        // value.
        if (waitMillis == null)
        {
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        }
        return new ResponseParser(waitMillis);
    }
}
