/*
 * A callback that receives an error code and a message, both as strings.
 */
package app.elsator.base;

public interface ErrorCallback {
    void error(String code,String msg); //接口回调
}
