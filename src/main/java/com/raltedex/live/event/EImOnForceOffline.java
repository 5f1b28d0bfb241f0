package com.raltedex.live.event;

/** The IM server signed this device out: the account signed in on another device. */
public class EImOnForceOffline {
}
