package com.raltedex.live.event;

/** The unread and invitation messages can be set up (the IM is signed in). */
public class EIMInvitationSuccess {
}
