/*
 * Mutable slot for one camera use case, null until assigned.
 */
package unnamed;

public final class UseCaseHolder {
    public CameraUseCase useCase;
}
