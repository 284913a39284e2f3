package unnamed;

/**
 * A camera stack to shut down: its monitor, its orientation slot, made on first use, and its
 * camera repository.
 */
public class ShutdownState extends CameraEnvironment
{
    public CameraMonitor monitor;
    public CameraPresence.LazyService<Slot> slot;
    public CameraRepository repository;
}
