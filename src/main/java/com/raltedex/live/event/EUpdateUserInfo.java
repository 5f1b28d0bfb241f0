package com.raltedex.live.event;

/** Posted when the signed-in user's info has been stored anew. */
public class EUpdateUserInfo {
}
