package app.elsator.bean;

import java.io.Serializable;

/**
 * The envelope of every answer: code 200 means success and data holds the result; otherwise msg
 * says why.
 */
public class BaseResultEntity<T> implements Serializable {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
