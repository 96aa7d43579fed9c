package com.spring.happy.bean;

/**
 * The offline push ext of a chat message, {"entity": {...}}.
 */
public class OfflineMessageContainerBean {

    /**
     * This is null when the ext lacks the entity key, so check it before reading.
     */
    public OfflineMessageBean entity;
}
