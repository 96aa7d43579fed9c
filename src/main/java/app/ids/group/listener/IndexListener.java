/*
 * Single-method callback that receives an integer index.
 */
package app.ids.group.listener;

public interface IndexListener {

    void onIndex(int index);
}
