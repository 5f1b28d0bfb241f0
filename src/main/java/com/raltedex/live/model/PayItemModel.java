package com.raltedex.live.model;

/** A pay method: class_name picks the channel (Googlepay, Palpay, Paymentwall, Coda, PayerMax), name is shown. */
public class PayItemModel {
    public int id;
    public String class_name;
    public String name;

    public int getId() {
        return id;
    }

    public String getClass_name() {
        return class_name;
    }
}
