package unnamed;

/**
 * The task that a TaskRunner made with an auth context runs for its reply (kind 12).
 */
public interface AuthContext extends Task {
}
