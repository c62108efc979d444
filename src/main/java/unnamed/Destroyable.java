/*
 * Lets an object release its resources; Session destroys its WebView.
 */
package unnamed;

public interface Destroyable {
    void destroy();
}
