/*
 * Holds one mutable result object.
 */
package unnamed;

public class ResultSource {
    public Object result;
}
