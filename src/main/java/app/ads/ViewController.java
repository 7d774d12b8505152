/*
 * Declares the show, hide, reset, resize and dismiss operations of a controllable view.
 */
package app.ads;

public interface ViewController {
    void show();

    void hide();

    void reset();

    void resize(int width, int height);

    void dismiss();
}
