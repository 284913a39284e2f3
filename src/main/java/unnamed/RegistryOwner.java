/*
 * Pairs one Registry with one Controller; each is created with the owner and returned by its
 * getter. The Registry appends registrations to a list in call order and keeps duplicates. The
 * Controller keeps only the last Attachment it was given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns a registry of registrations and the controller that attaches it.
 */
public class RegistryOwner {
    public final Registry registry = new Registry();
    public final Controller controller = new Controller();

    public Registry getRegistry() {
        return registry;
    }

    public Controller getController() {
        return controller;
    }

    public static final class Registry {
        public final List<Registration> registrations = new ArrayList<>();

        public void register(Registration registration) {
            registrations.add(registration);
        }
    }

    public static final class Controller {
        public Attachment attachment;

        public void attach(Attachment attachment) {
            this.attachment = attachment;
        }
    }
}
