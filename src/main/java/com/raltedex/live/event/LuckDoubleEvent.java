package com.raltedex.live.event;

/** Event of a lucky-gift bet (double or nothing); the gift combo view closes on it. */
public class LuckDoubleEvent {
}
