/*
 * Enum of option priorities whose only constant is DEFAULT.
 */
package unnamed;

public enum OptionPriority {
    DEFAULT
}
