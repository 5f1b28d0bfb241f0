package com.norletix.utils.pay.google;

/** Asks CallService to go through the Google Play purchase history and resubmit the orders. */
public class SearchOrderEvent {
}
