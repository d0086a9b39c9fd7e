/*
 * Stand-in for the channel SDK's launch callback (see OutFace).
 */
package fly.fish.aidl;

public interface CallBackListener {
    void callback(int code, boolean hasExitBox);
}
