/*
 * Receives a payment outcome as a result status string and a message.
 */
package app.pay.image;

public interface PayResultCallback {

    void onPayResult(String resultStatus, String msg);

}
