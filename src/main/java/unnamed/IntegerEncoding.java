/*
 * Declares an enum of integer encodings whose only constant is DEFAULT.
 */
package unnamed;

public enum IntegerEncoding {
    DEFAULT
}
