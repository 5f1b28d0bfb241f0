/*
 * Declares looking up a message object by message id; it is returned as Object, so callers cast it
 * to the type they expect.
 */
package com.module.common;

public interface GetTUIMessageBeanService {
    Object getTUIMessageBean(String messageID);
}
