package com.galnelor.shoppingguide.network;

/** The API's answer: a status and its data. */
public class ApiResponse<T> {
    /**
     * Both come as the answer gives them; data stays null when the answer has none.
     */
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
