/*
 * Single callback that receives a result code together with a download id.
 */
package app.service.ipc;

public interface ResultCallback {
    void onResult(int code, int dlId);
}
