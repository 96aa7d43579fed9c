package com.spring.happy.event;

import java.io.Serializable;

/**
 * Body of IM signal 26, sent when the account is frozen; no field of it is read.
 */
public class AccountFrozenEvent implements Serializable {
}
