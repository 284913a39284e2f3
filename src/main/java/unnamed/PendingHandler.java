package unnamed;

public interface PendingHandler {
}
