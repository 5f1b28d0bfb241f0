package com.raltedex.library.adapter.http.model;

/**
 * One server answer as the callbacks get it: the body text, or the throwable of a failed request.
 * The server answers in plain JSON, so the decrypted result is the body itself.
 */
public class SDResponse {
    private String result;
    private Throwable throwable;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDecryptedResult() {
        return result;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
