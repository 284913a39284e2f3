package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cameras in use, by id; released cameras are tracked as sessions until deinit ends.
 */
public class CameraRepository extends SessionTracker
{
    public final Map<String, CameraUnit> cameras = new LinkedHashMap<>();
}
