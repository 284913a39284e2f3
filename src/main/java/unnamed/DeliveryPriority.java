/*
 * Three delivery priorities; in ordinal order VERY_LOW sits between DEFAULT and HIGHEST.
 */
package unnamed;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
