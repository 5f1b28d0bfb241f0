package com.raltedex.hybrid.model;

import java.io.Serializable;

/**
 * The common part of every server answer: status 1 is success, anything else a failure whose text
 * is in error.
 */
public class BaseActModel implements Serializable {
    private int status;
    private String error;

    public boolean isOk() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
